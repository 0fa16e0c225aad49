/*
 * Groups two sign-in bus messages; UpdatePasswordField's setter returns this, so a caller can
 * create it and set the error label in one expression.
 */
package com.oblera.scm.nextgenapp.backend.bus.messages;

public class SignInMessages {

    public static class ShowSubmitDialog implements Message {
    }

    public static class UpdatePasswordField implements Message {
        private String errorLabel;

        public UpdatePasswordField setErrorLabel(String errorLabel) {
            this.errorLabel = errorLabel;
            return this;
        }

        public String getErrorLabel() {
            return errorLabel;
        }
    }
}
