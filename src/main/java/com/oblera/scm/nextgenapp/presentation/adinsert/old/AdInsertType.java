/*
 * Ad insertion types, each bound to an AdInsertCategory. isFeeJobs reports whether that category
 * is the fee jobs one, which is true for the single FEE_JOBS constant.
 */
package com.oblera.scm.nextgenapp.presentation.adinsert.old;

public enum AdInsertType {

    FEE_JOBS(AdInsertCategory.AD_INSERT_FEE_JOBS);

    private final AdInsertCategory adInsertCategory;

    AdInsertType(final AdInsertCategory adInsertCategory) {
        this.adInsertCategory = adInsertCategory;
    }

    public boolean isFeeJobs() {
        return adInsertCategory.equals(AdInsertCategory.AD_INSERT_FEE_JOBS);
    }

}
