/*
 * Declares the tracking calls for the ad insertion flow, split between Firebase events and Braze
 * events.
 */
package com.oblera.scm.nextgenapp.presentation.adinsert.tracking;

import com.oblera.scm.nextgenapp.domain.model.category.CategoryModel;
import com.oblera.scm.nextgenapp.domain.model.category.SubCategoryModel;
import com.oblera.scm.nextgenapp.models.submodels.Account;
import com.oblera.scm.nextgenapp.models.submodels.Ad;
import com.oblera.scm.nextgenapp.presentation.adinsert.insert.AdInsertSource;

public interface AdInsertEvents {
    void firebaseAdCarSuccess(AdInsertSource source, Ad ad, Account account);

    void firebaseAdStart(Account account);

    /**
     * The Firebase success event also takes the site language and country and the chosen category
     * and subcategory, alongside the ad and the account.
     */
    void firebaseAdSuccess(Ad ad, Account account, String siteLanguage, String siteCountry,
                                  CategoryModel category, SubCategoryModel subCategory);

    void brazeAdStart();

    void brazeAdSubmit();

    void brazeAdSuccess(Ad ad);

    /**
     * The car appraisal calls take no arguments, so the method that is called is the only thing
     * that tells them apart.
     */
    void firebaseCarAppraisalShow();

    void firebaseCarAppraisalClickedMin();

    void firebaseCarAppraisalClickedMax();

    void firebaseCarAppraisalClickedAvg();
}
