/*
 * Holds an email and password as a process-wide instance. The first getInstance(email, password)
 * call creates it, and later calls return that same instance and ignore their arguments, while
 * getInstance() returns null until that first call.
 */
package com.oblera.scm.nextgenapp.utils;

public class UserCredentials {

    private static UserCredentials instance = null;

    private String email;
    private String password;

    public UserCredentials(String email, String password) {
        this.email = email;
        this.password = password;
    }

    public static UserCredentials getInstance(String email, String password) {
        if (instance == null) {
            instance = new UserCredentials(email, password);
        }

        return instance;
    }

    public static UserCredentials getInstance() {
        return instance;
    }


    public String getEmail() {
        return this.email;
    }

    public String getPassword() {
        return this.password;
    }
}
