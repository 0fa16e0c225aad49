/*
 * Runs the title, description, category and region checks of a form as each is requested and keeps
 * every checked validator, so validate() can report whether all of them passed. Each check updates
 * its error view at once; validate() only reads the stored results.
 */
package com.oblera.scm.nextgenapp.utils.validator.formvalidator;

import com.oblera.scm.nextgenapp.database.vo.DbCategoryNode;
import com.oblera.scm.nextgenapp.models.RegionPathApiModel;
import com.oblera.scm.nextgenapp.ui.views.ErrorView;
import com.oblera.scm.nextgenapp.utils.validator.Validator;

import java.util.ArrayList;

public class FormValidator {

    /**
     * Only grows: a field checked twice on one instance leaves both results, and an older failure
     * still makes validate() false.
     */
    private ArrayList<Validator> validators = new ArrayList<>();

    public void checkFormTitle(String text, ErrorView errorView) {
        TitleValidator titleValidator = new TitleValidator(text, errorView);
        titleValidator.validateTitle();
        addValidator(titleValidator);
    }

    public void checkFormDescription(String text, ErrorView errorView) {
        DescriptionValidator descriptionValidator = new DescriptionValidator(text, errorView);
        descriptionValidator.validateDescription();
        addValidator(descriptionValidator);
    }

    public void checkFormCategory(DbCategoryNode category, ErrorView errorView) {
        CategoryValidator categoryValidator = new CategoryValidator(category, errorView);
        categoryValidator.validateCategory();
        addValidator(categoryValidator);
    }

    public void checkFormRegion(RegionPathApiModel regionPathApiModel, ErrorView errorView) {
        RegionValidator regionValidator = new RegionValidator(regionPathApiModel, errorView);
        regionValidator.validateCategory();
        addValidator(regionValidator);
    }


    private void addValidator(Validator validator) {
        validators.add(validator);
    }


    public boolean validate() {
        // Starts false, so an instance with no checks yet returns false; otherwise the loop
        // returns false at the first failed validator and true only when every one passed.
        boolean isValid = false;
        for (Validator validator : validators) {
            if (!validator.isValid()) {
                return false;
            } else {
                isValid = validator.isValid();
            }
        }
        return isValid;
    }
}
