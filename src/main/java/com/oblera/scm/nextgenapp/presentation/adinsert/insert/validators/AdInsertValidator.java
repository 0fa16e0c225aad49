/*
 * Checks the ad insertion form fields, reports each problem to a ValidationErrors callback and
 * collects the types of the fields that failed. validateFields runs the title, category, location
 * and description checks in that order. Each private check either shows an error and returns
 * false, or clears its field's error and returns true. The returned list holds one
 * AdInsertValidatorTypes.Type code per failed field and is empty when all fields pass.
 */
package com.oblera.scm.nextgenapp.presentation.adinsert.insert.validators;

import android.util.Patterns;

import com.oblera.scm.nextgenapp.config.ConfigContainer;
import com.oblera.scm.nextgenapp.domain.model.CommuneModel;
import com.oblera.scm.nextgenapp.domain.model.RegionModel;
import com.oblera.scm.nextgenapp.domain.model.category.CategoryContract;
import com.oblera.scm.nextgenapp.presentation.adinsert.insert.AdInsertContract;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class AdInsertValidator {

    /**
     * These limits and the forbidden-word pattern are read from the configuration in static
     * initialisers, so the configuration must be available before this class is first used.
     */
    private static final int TITLE_MIN = ConfigContainer.getConfig().getTitleMinimumLength();
    private static final int TITLE_MAX = ConfigContainer.getConfig().getTitleMaximumLength();
    private static final int DESCRIPTION_MIN = ConfigContainer.getConfig().getDescriptionMinimumLength();
    private static final int DESCRIPTION_MAX = ConfigContainer.getConfig().getDescriptionMaximumLength();
    private static final String NOT_ALLOWED_WORDS = ConfigContainer.getConfig().getAdInsertNotAllowedWords();

    private final AdInsertContract.ValidationErrors validationErrors;

    public AdInsertValidator(AdInsertContract.ValidationErrors validationErrors) {
        this.validationErrors = validationErrors;
    }

    public List<Integer> validateFields(String title, String description,
                                        CategoryContract category, RegionModel region, CommuneModel commune) {
        // Every check runs even after an earlier one fails, so each field has its error shown or
        // cleared in one pass; e.g. an empty title and a missing commune give [TITLE, LOCATION],
        // which is [0, 2].
        List<Integer> results = new ArrayList<>();
        if (!validateTitle(title)) {
            results.add(AdInsertValidatorTypes.Type.TITLE);
        }
        // A null category adds CATEGORY without calling showErrorCategoryEmpty or
        // clearErrorCategory, so the category error display is left untouched.
        if (category == null) {
            results.add(AdInsertValidatorTypes.Type.CATEGORY);
        } else {
            if (!validateCategory(category.getCode())) {
                results.add(AdInsertValidatorTypes.Type.CATEGORY);
            }
        }
        if (!validateLocation(region, commune)) {
            results.add(AdInsertValidatorTypes.Type.LOCATION);
        }
        if (!validateDescription(description)) {
            results.add(AdInsertValidatorTypes.Type.DESCRIPTION);
        }
        return results;
    }

    private boolean validateTitle(String title) {
        // The checks stop at the first failure, so only one title error is shown, and the title
        // must not be null. E.g. with TITLE_MIN of 5, "Bike" fails on length through
        // showErrorTitleMin(5) before the word pattern is tried.
        if (title.isEmpty()) {
            validationErrors.showErrorTitleEmpty();
            return false;
        }
        if (title.length() < TITLE_MIN) {
            validationErrors.showErrorTitleMin(TITLE_MIN);
            return false;
        }
        if (title.length() > TITLE_MAX) {
            validationErrors.showErrorTitleMax(TITLE_MAX);
            return false;
        }
        // The configured string is used as a regular expression, and find() rejects the title if a
        // match occurs anywhere in it; an invalid pattern throws PatternSyntaxException.
        final Pattern pattern = Pattern.compile(NOT_ALLOWED_WORDS);
        if (pattern.matcher(title).find()) {
            validationErrors.showErrorNotAllowedWords();
            return false;
        }
        // matches() requires the whole title to be an email address or URL, so a title that only
        // contains one passes these two checks.
        if (android.util.Patterns.EMAIL_ADDRESS.matcher(title).matches()) {
            validationErrors.showErrorTitleEmail();
            return false;
        }
        if (android.util.Patterns.WEB_URL.matcher(title).matches()) {
            validationErrors.showErrorTitleWebPage();
            return false;
        }
        validationErrors.clearErrorTitle();
        return true;
    }

    private boolean validateDescription(String description) {
        // Uses the same order as the title checks (empty, below the minimum, above the maximum)
        // and stops at the first failure; the description must not be null.
        if (description.isEmpty()) {
            validationErrors.showErrorDescriptionEmpty();
            return false;
        }
        if (description.length() < DESCRIPTION_MIN) {
            validationErrors.showErrorDescriptionMin(DESCRIPTION_MIN);
            return false;
        }
        if (description.length() > DESCRIPTION_MAX) {
            validationErrors.showErrorDescriptionMax(DESCRIPTION_MAX);
            return false;
        }
        validationErrors.clearErrorDescription();
        return true;
    }

    private boolean validateCategory(String categoryCode) {
        if (categoryCode == null || categoryCode.isEmpty()) {
            validationErrors.showErrorCategoryEmpty();
            return false;
        }
        validationErrors.clearErrorCategory();
        return true;
    }

    private boolean validateLocation(RegionModel regionItem, CommuneModel communeItem) {
        // Both a region and a commune are required.
        if (regionItem == null || communeItem == null) {
            validationErrors.showErrorLocationEmpty();
            return false;
        }
        validationErrors.clearErrorLocation();
        return true;
    }

}
