/*
 * Plain holder for two counters, an email count and a views count, with getters and setters and no
 * parceling.
 */
package com.oblera.scm.nextgenapp.domain.model;

public class StatisticModel {
    /**
     * Both counters start at 0 until their setters are called.
     */
    private int emailCount;
    private int viewsCount;

    public int getEmailCount() {
        return emailCount;
    }

    public void setEmailCount(int emailCount) {
        this.emailCount = emailCount;
    }

    public int getViewsCount() {
        return viewsCount;
    }

    public void setViewsCount(int viewsCount) {
        this.viewsCount = viewsCount;
    }
}
