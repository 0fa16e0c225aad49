/*
 * Int kind codes for an image slot, IMAGE 0 and UPLOAD 1, declared inside a source-retained
 * annotation type.
 */
package com.oblera.scm.nextgenapp.presentation.adinsert.image.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AdImageViewType {
  @Retention(RetentionPolicy.SOURCE)
  public @interface Type {
    int IMAGE = 0;
    int UPLOAD = 1;
  }
}
