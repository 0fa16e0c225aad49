/*
 * Consumer that hands each StatFieldView, together with the held StatsActivity, to
 * StatsActivity.addFieldViewFromActivity. Its input type matches the views that StatFieldFunction
 * produces.
 */
package com.renvarix.encuentra24.activities;

import form.StatFieldView;

import java9.util.function.Consumer;


public final class StatsResultConsumer implements Consumer {

    public final StatsActivity statsActivity;

    public StatsResultConsumer(StatsActivity statsActivity) {
        this.statsActivity = statsActivity;
    }

    public final void accept(Object fieldView) {
        StatsActivity.addFieldViewFromActivity(this.statsActivity, (StatFieldView) fieldView);
    }

    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
