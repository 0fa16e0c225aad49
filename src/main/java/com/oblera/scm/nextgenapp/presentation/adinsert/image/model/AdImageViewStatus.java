/*
 * Int status codes for an image slot, WAITING 0 and FILLED 1, declared inside a source-retained
 * annotation type.
 */
package com.oblera.scm.nextgenapp.presentation.adinsert.image.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AdImageViewStatus {
  @Retention(RetentionPolicy.SOURCE)
  public @interface Status {
    int WAITING = 0;
    int FILLED = 1;
  }
}
