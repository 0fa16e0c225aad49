/*
 * Checks a description against an empty-field rule and configured length bounds, showing the first
 * failing rule's message in the error view; validateDescription() stores the result that isValid()
 * returns, which is false until it runs.
 */
package com.oblera.scm.nextgenapp.utils.validator.formvalidator;

import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.config.ConfigContainer;
import com.oblera.scm.nextgenapp.ui.views.ErrorView;
import com.oblera.scm.nextgenapp.utils.validator.EmptyFieldValidator;
import com.oblera.scm.nextgenapp.utils.validator.MaxLengthValidator;
import com.oblera.scm.nextgenapp.utils.validator.MinLengthValidator;
import com.oblera.scm.nextgenapp.utils.validator.Validator;

import java.util.ArrayList;

public class DescriptionValidator extends Validator {

    private boolean isValidDescription = false;

    public DescriptionValidator(String text, ErrorView errorView) {
        super(errorView, null, text);
    }

    public void validateDescription() {
        ArrayList<Validator> validators = new ArrayList<>();

        EmptyFieldValidator emptyFieldValidator = new EmptyFieldValidator(getValue(), getErrorView(), R.string.insert_ad_no_description_error);
        // Both bounds are read from the current config on every call, so changed limits apply at
        // the next validation.
        MinLengthValidator minLengthValidator = new MinLengthValidator(ConfigContainer.getConfig().getDescriptionMinimumLength(), getValue(), getErrorView(), R.string.ad_insert_desc_min_char_error);
        MaxLengthValidator maxLengthValidator = new MaxLengthValidator(ConfigContainer.getConfig().getDescriptionMaximumLength(), getValue(), getErrorView(), R.string.ad_insert_desc_max_char_error);
        validators.add(emptyFieldValidator);
        validators.add(minLengthValidator);
        validators.add(maxLengthValidator);

        // Rules run in list order; the first whose isValid() is true counts as failed, shows its
        // message and stops the loop, so a text the empty rule flags never reaches the length
        // rules. Passing rules clear the view as they go.
        for (Validator validator : validators) {
            if (validator.isValid()) {
                validator.getErrorView().setErrorMessage(validator.getErrorMessage());
                isValidDescription = false;
                return;
            } else {
                validator.getErrorView().clearErrorMessage();
                isValidDescription = true;
            }
        }
    }

    @Override
    public boolean isValid() {
        return isValidDescription;
    }

}
