/*
 * Counts of ads by state, read from JSON. Counts missing from the JSON stay 0, and unknown
 * properties are ignored.
 */
package com.oblera.scm.nextgenapp.data.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AdCountsEntity {
    @JsonProperty("active")
    private int active;
    /**
     * Read as given; nothing checks that it equals the sum of the other counts.
     */
    @JsonProperty("all")
    private int all;
    @JsonProperty("inactive")
    private int inactive;
    @JsonProperty("pending_review")
    private int pendingReview;
    @JsonProperty("unpaid")
    private int unpaid;

    public int getActive() {
        return active;
    }

    public int getAll() {
        return all;
    }

    public int getInactive() {
        return inactive;
    }

    public int getPendingReview() {
        return pendingReview;
    }

    public int getUnpaid() {
        return unpaid;
    }
}
