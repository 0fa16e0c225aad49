/*
 * Enumerates the three actions offered after an ad is posted, each paired with a fixed string
 * label that getLabel returns.
 */
package com.oblera.scm.nextgenapp.presentation.adinsert.postInsert.analytics;

public enum PostInsertActionType {
    POST_CAR("postCar"),
    POST_ANOTHER("postAnother"),
    GO_LISTING("goListing");

    private final String label;

    PostInsertActionType(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return this.label;
    }
}
