/*
 * Callbacks for three image actions: viewing, sorting and editing.
 */
package com.oblera.scm.nextgenapp.presentation.adinsert.oldImages;

public interface AdImagesActionListener {
    void seeImage();
    void sortImages();
    void editImage();
}
