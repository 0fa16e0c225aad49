/*
 * Checks that a category was chosen, shows or clears the matching message in the error view, and
 * keeps the outcome for isValid(); validateCategory() must run first, as isValid() is false until
 * then.
 */
package com.oblera.scm.nextgenapp.utils.validator.formvalidator;

import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.database.vo.DbCategoryNode;
import com.oblera.scm.nextgenapp.ui.views.ErrorView;
import com.oblera.scm.nextgenapp.utils.validator.EmptyFieldValidator;
import com.oblera.scm.nextgenapp.utils.validator.Validator;

public class CategoryValidator extends Validator {

    private ErrorView errorView;
    private DbCategoryNode category;
    private boolean isValidCategoryField = false;

    public CategoryValidator(DbCategoryNode category, ErrorView errorView) {
        this.category = category;
        this.errorView = errorView;
    }

    public void validateCategory() {

        // A null category goes to an empty-field rule given an empty string; a true isValid() from
        // that rule counts as a failure and shows its message.
        if (category == null) {
            EmptyFieldValidator emptyFieldValidator = new EmptyFieldValidator("", errorView, R.string.ad_insert_category_error);
            if (emptyFieldValidator.isValid()) {
                emptyFieldValidator.getErrorView().setErrorMessage(emptyFieldValidator.getErrorMessage());
                isValidCategoryField = false;
            } else {
                emptyFieldValidator.getErrorView().clearErrorMessage();
                isValidCategoryField = true;
            }
        } else {
            // Any non-null category passes and clears an earlier message.
            isValidCategoryField = true;
            errorView.clearErrorMessage();
        }
    }


    @Override
    public boolean isValid() {
        return isValidCategoryField;
    }


}
