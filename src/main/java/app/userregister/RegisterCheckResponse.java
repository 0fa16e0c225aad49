/*
 * Result of the register check: whether the user is registered, and the email, mobile and cleaned
 * text returned. Fields stay null or false when RegisterCheckParser finds no value for them.
 */
package app.userregister;

import api.ApiResponse;

public class RegisterCheckResponse extends ApiResponse {
    private String email;
    private String mobile;
    private boolean registered;
    /**
     * Filled only when email or mobile was present; otherwise the parser stores the text as the
     * message instead.
     */
    private String text;

    public String getEmail() {
        return this.email;
    }

    public String getMobile() {
        return this.mobile;
    }

    public String getText() {
        return this.text;
    }

    public boolean isRegistered() {
        return this.registered;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setRegistered(boolean registered) {
        this.registered = registered;
    }

    public void setText(String text) {
        this.text = text;
    }
}
