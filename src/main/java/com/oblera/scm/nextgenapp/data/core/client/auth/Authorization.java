/*
 * Gives the value for an Authorization header; BasicAuth builds one from an email and a password.
 */
package com.oblera.scm.nextgenapp.data.core.client.auth;

public interface Authorization {
    String getAuthorization();
}
