/*
 * Request body holding only an email, which Gson writes as an email JSON property.
 */
package cl.evveria.user.account.data.datasource.remote.model;

import com.google.gson.annotations.SerializedName;

public final class RequestAccount {
    @SerializedName("email") private final String email;

    public RequestAccount(final String email) {
        this.email = email;
    }
}
