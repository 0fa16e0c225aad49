/*
 * Holds the ad insertion type status of an ad, which stays null until the setter is called.
 */
package com.oblera.scm.nextgenapp.presentation.adinsert.old;

public class AdInsert {

    private AdInsertType adInsertTypeStatus;

    public AdInsertType getAdInsertTypeStatus() {
        return adInsertTypeStatus;
    }

    public void setAdInsertTypeStatus(AdInsertType adInsertCategory) {
        this.adInsertTypeStatus = adInsertCategory;
    }

}
