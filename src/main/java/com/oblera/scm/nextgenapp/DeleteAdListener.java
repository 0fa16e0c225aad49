package com.oblera.scm.nextgenapp;

/**
 * Host of a list that can drop ads: by ad id (the row's delete button) or by list position
 * (a row whose ad no longer exists).
 */
public interface DeleteAdListener {
    void onAdDeleted(String adId);

    void onAdDeleted(int position);
}
