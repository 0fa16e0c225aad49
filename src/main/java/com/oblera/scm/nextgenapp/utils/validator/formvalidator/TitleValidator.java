/*
 * Checks a title against six rules (empty field, configured length bounds, disallowed words, an
 * e-mail check and a web-page check), showing the first failing rule's message in the shared error
 * view; validateTitle() stores the outcome that isValid() returns, false until it runs.
 */
package com.oblera.scm.nextgenapp.utils.validator.formvalidator;

import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.config.ConfigContainer;
import com.oblera.scm.nextgenapp.ui.views.ErrorView;
import com.oblera.scm.nextgenapp.utils.validator.EmailValidator;
import com.oblera.scm.nextgenapp.utils.validator.EmptyFieldValidator;
import com.oblera.scm.nextgenapp.utils.validator.HasNotAllowedWordsValidator;
import com.oblera.scm.nextgenapp.utils.validator.MaxLengthValidator;
import com.oblera.scm.nextgenapp.utils.validator.MinLengthValidator;
import com.oblera.scm.nextgenapp.utils.validator.Validator;
import com.oblera.scm.nextgenapp.utils.validator.WebPageValidator;

import java.util.ArrayList;

public class TitleValidator extends Validator {

    private boolean isValidTitle = false;

    public TitleValidator(String text, ErrorView errorView) {
        super(errorView, null, text);
    }

    public void validateTitle() {

        EmptyFieldValidator emptyFieldValidator = new EmptyFieldValidator(getValue(), getErrorView(), R.string.ad_insert_title_error);
        MinLengthValidator minLengthValidator = new MinLengthValidator(ConfigContainer.getConfig().getTitleMinimumLength(), getValue(), getErrorView(), R.string.ad_insert_min_characters_error);
        MaxLengthValidator maxLengthValidator = new MaxLengthValidator(ConfigContainer.getConfig().getTitleMaximumLength(), getValue(), getErrorView(), R.string.ad_insert_max_characters_error);
        // The words rule takes a pattern resource besides its message; the e-mail and web-page
        // rules share one message.
        HasNotAllowedWordsValidator hasNotAllowedWordsValidator = new HasNotAllowedWordsValidator(getValue(), R.string.regex_not_allowed_words, getErrorView(), R.string.ad_insert_not_allowed_words_error);
        EmailValidator emailValidator = new EmailValidator(getValue(), getErrorView(), R.string.ad_insert_not_email_or_webpage_error);
        WebPageValidator webPageValidator = new WebPageValidator(getValue(), getErrorView(), R.string.ad_insert_not_email_or_webpage_error);
        // Order in this list, not construction order, sets priority: the minimum-length rule is
        // built second but checked last.
        ArrayList<Validator> validators = new ArrayList<>();
        validators.add(emptyFieldValidator);
        validators.add(maxLengthValidator);
        validators.add(hasNotAllowedWordsValidator);
        validators.add(emailValidator);
        validators.add(webPageValidator);
        validators.add(minLengthValidator);

        // The first rule whose isValid() is true counts as failed, shows its message and ends the
        // loop; e.g. if the web-page and minimum-length rules both flag a title, only the web-page
        // message appears. Passing rules clear the view as they go.
        for (Validator validator : validators) {
            if (validator.isValid()) {
                validator.getErrorView().setErrorMessage(validator.getErrorMessage());
                isValidTitle = false;
                return;
            } else {
                validator.getErrorView().clearErrorMessage();
                isValidTitle = true;
            }
        }
    }

    @Override
    public boolean isValid() {
        return isValidTitle;
    }

}
