/*
 * Checks that a region was chosen, showing the location error or clearing the view, and keeps the
 * outcome for isValid(), which stays false until validateCategory() runs.
 */
package com.oblera.scm.nextgenapp.utils.validator.formvalidator;

import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.models.RegionPathApiModel;
import com.oblera.scm.nextgenapp.ui.views.ErrorView;
import com.oblera.scm.nextgenapp.utils.validator.EmptyFieldValidator;
import com.oblera.scm.nextgenapp.utils.validator.Validator;

public class RegionValidator extends Validator {

    private boolean isValidRegion = false;
    private ErrorView errorView;
    private RegionPathApiModel regionNode;

    public RegionValidator(RegionPathApiModel regionNode, ErrorView errorView) {
        this.regionNode = regionNode;
        this.errorView = errorView;
    }

    public void validateCategory() {

        // A null region goes to an empty-field rule given an empty string; a true isValid() from
        // it counts as a failure and shows the location message.
        if (regionNode == null) {
            EmptyFieldValidator emptyFieldValidator = new EmptyFieldValidator("", errorView, R.string.ad_insert_location_error);
            if (emptyFieldValidator.isValid()) {
                emptyFieldValidator.getErrorView().setErrorMessage(emptyFieldValidator.getErrorMessage());
                isValidRegion = false;
            } else {
                emptyFieldValidator.getErrorView().clearErrorMessage();
                isValidRegion = true;
            }
        } else {
            // Any non-null region passes, and the view is cleared.
            errorView.clearErrorMessage();
            isValidRegion = true;
        }
    }


    @Override
    public boolean isValid() {
        return isValidRegion;
    }


}
