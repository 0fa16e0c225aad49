/*
 * Carries the four values of a finished account sign-in (token, email, display name and profile
 * image URL) as a plain mutable bean with no validation or derived state.
 */
package com.oblera.scm.nextgenapp.models.internal;

public class GooglePlusSignInResult {

    private String mToken;
    private String mEmail;
    private String mDisplayName;
    private String mProfileImageUrl;

    /**
     * Stores the arguments as given; none is checked, so any of them may be null.
     */
    public GooglePlusSignInResult(String token, String email, String displayName, String profileImageUrl) {
        mToken = token;
        mEmail = email;
        mDisplayName = displayName;
        mProfileImageUrl = profileImageUrl;
    }

    public String getToken() {
        return mToken;
    }

    public void setToken(String token) {
        mToken = token;
    }

    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String email) {
        mEmail = email;
    }

    public String getDisplayName() {
        return mDisplayName;
    }

    public void setDisplayName(String displayName) {
        mDisplayName = displayName;
    }

    public String getProfileImageUrl() {
        return mProfileImageUrl;
    }

    public void setProfileImageUrl(String profileImageUrl) {
        mProfileImageUrl = profileImageUrl;
    }
}
