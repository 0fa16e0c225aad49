/*
 * Mutable holder for one image slot on the ad insertion screen. It keeps the uploaded media
 * response, the local URI, and int codes for the slot's type and status, each read and written
 * through plain accessors.
 */
package com.oblera.scm.nextgenapp.presentation.adinsert.image.model;

import com.oblera.scm.nextgenapp.domain.model.MediaResponseModel;

public class AdImageView {

  private MediaResponseModel model;
  private String uri;
  /**
   * No annotation ties this to AdImageViewType.Type or viewStatus to AdImageViewStatus.Status, so
   * any int is accepted.
   */
  private int viewType;
  private int viewStatus;

  public MediaResponseModel getModel() {
    return model;
  }

  public void setModel(MediaResponseModel model) {
    this.model = model;
  }

  public String getUri() {
    return uri;
  }

  public void setUri(String uri) {
    this.uri = uri;
  }

  public int getViewType() {
    return viewType;
  }

  public void setViewType(int viewType) {
    this.viewType = viewType;
  }

  public int getViewStatus() {
    return viewStatus;
  }

  public void setViewStatus(int viewStatus) {
    this.viewStatus = viewStatus;
  }
}
