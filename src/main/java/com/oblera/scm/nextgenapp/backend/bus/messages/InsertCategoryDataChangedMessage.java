package com.oblera.scm.nextgenapp.backend.bus.messages;

/**
 * Posted once the categories are stored, so it always tells of a success.
 */
public class InsertCategoryDataChangedMessage implements Message {

    public boolean isSuccess() {
        return true;
    }
}
