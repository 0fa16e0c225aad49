/*
 * Carries the User built by UserParser, beside the status held by ApiResponse.
 */
package user.response;

import com.renvarix.encuentra24.model.User;

import api.ApiResponse;

public class UserResponse extends ApiResponse {

    private User user;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
