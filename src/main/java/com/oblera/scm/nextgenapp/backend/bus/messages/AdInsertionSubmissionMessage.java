/*
 * Each instance holds one of a reply or an error, set by whichever constructor built it, and the
 * other stays null. isError checks only the error, so a message built from a null error counts as
 * a success, and getModel then returns null.
 */
package com.oblera.scm.nextgenapp.backend.bus.messages;

import com.android.volley.VolleyError;
import com.oblera.scm.nextgenapp.models.InsertAdReplyApiModel;

/**
 * Result of an ad submission: the reply, or the error.
 */
public class AdInsertionSubmissionMessage implements Message {
    private InsertAdReplyApiModel model;
    private VolleyError error;

    public AdInsertionSubmissionMessage(InsertAdReplyApiModel model) {
        this.model = model;
    }

    public AdInsertionSubmissionMessage(VolleyError error) {
        this.error = error;
    }

    public boolean isError() {
        return error != null;
    }

    public VolleyError getError() {
        return error;
    }

    public InsertAdReplyApiModel getModel() {
        return model;
    }
}
