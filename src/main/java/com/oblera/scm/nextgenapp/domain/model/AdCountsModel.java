/*
 * Five int ad counters (active, all, inactive, pending review, unpaid), each 0 until set. Setters
 * accept any int, including negatives, and nothing here ties all to the sum of the others.
 */
package com.oblera.scm.nextgenapp.domain.model;

public class AdCountsModel {

    private int active;
    private int all;
    private int inactive;
    private int pendingReview;
    private int unpaid;

    public int getActive() {
        return active;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public int getAll() {
        return all;
    }

    public void setAll(int all) {
        this.all = all;
    }

    public int getInactive() {
        return inactive;
    }

    public void setInactive(int inactive) {
        this.inactive = inactive;
    }

    public int getPendingReview() {
        return pendingReview;
    }

    public void setPendingReview(int pendingReview) {
        this.pendingReview = pendingReview;
    }

    public int getUnpaid() {
        return unpaid;
    }

    public void setUnpaid(int unpaid) {
        this.unpaid = unpaid;
    }
}
