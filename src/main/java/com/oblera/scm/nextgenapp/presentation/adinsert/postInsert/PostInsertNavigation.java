/*
 * Navigation choices offered to the user after an ad is posted.
 */
package com.oblera.scm.nextgenapp.presentation.adinsert.postInsert;

public interface PostInsertNavigation {
    void goPostAnother();

    void goPostCars();

    void goListing();
}
