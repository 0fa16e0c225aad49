package com.oblera.scm.nextgenapp.models;

/**
 * A frequent question a buyer can send to the seller, as the remote config lists them.
 */
public class FrequentQuestion {
    private String message;

    public FrequentQuestion() {
    }

    public FrequentQuestion(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
