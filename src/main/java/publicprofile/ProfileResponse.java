package publicprofile;

import com.renvarix.encuentra24.model.UserPublicProfile;

import api.ApiResponse;

/**
 * A user's public profile; null unless parsing succeeded.
 */
public class ProfileResponse extends ApiResponse {

    private UserPublicProfile profile;

    public UserPublicProfile getProfile() {
        return profile;
    }

    public void setProfile(UserPublicProfile profile) {
        this.profile = profile;
    }
}
