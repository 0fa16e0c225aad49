/*
 * Result message built from either an account-update reply or a Volley error. isSuccess is true
 * whenever the error is null, so the reply constructor always gives success, even when passed
 * null.
 */
package com.oblera.scm.nextgenapp.backend.bus.messages;

import com.android.volley.VolleyError;
import com.oblera.scm.nextgenapp.models.AccountUpdateReply;

/**
 * Result of an account update: the reply, or the error.
 */
public class UpdateAccountMessage implements Message {
    private AccountUpdateReply reply;
    private VolleyError error;

    public UpdateAccountMessage(AccountUpdateReply reply) {
        this.reply = reply;
    }

    public UpdateAccountMessage(VolleyError error) {
        this.error = error;
    }

    public boolean isSuccess() {
        return error == null;
    }

    public VolleyError getError() {
        return error;
    }
}
