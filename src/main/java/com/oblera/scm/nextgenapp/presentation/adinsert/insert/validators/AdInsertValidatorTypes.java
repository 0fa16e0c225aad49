/*
 * Integer codes that name which ad insertion field failed validation, as placed in the list
 * returned by AdInsertValidator.validateFields.
 */
package com.oblera.scm.nextgenapp.presentation.adinsert.insert.validators;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AdInsertValidatorTypes {

    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {

        int TITLE = 0;

        int CATEGORY = 1;

        int LOCATION = 2;

        int DESCRIPTION = 3;
    }
}
