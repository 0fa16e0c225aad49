/*
 * Views the post-insert screen can be asked to show.
 */
package com.oblera.scm.nextgenapp.presentation.adinsert.postInsert;

public interface PostInsertView {

    void makePro();

    void makePaymentFailure();

    void makeCarsBanner();
}
