/*
 * Holds the JWT string; getJwt and getToken return the same field that UserProfileService sets.
 */
package jwt;

import api.ApiResponse;

/**
 * The JWT of the signed-in user.
 */
public class JwtResponse extends ApiResponse {

    private String jwt;

    public String getJwt() {
        return jwt;
    }

    public String getToken() {
        return jwt;
    }

    public void setJwt(String jwt) {
        this.jwt = jwt;
    }
}
