/*
 * Function that turns each StatField into whatever StatsActivity.createFieldViewForIterator
 * returns, passing along the held activity and iterator. Every call receives the same iterator
 * instance.
 */
package com.renvarix.encuentra24.activities;

import com.renvarix.encuentra24.model.StatField;

import java.util.Iterator;

import java9.util.function.Function;


public final class StatFieldFunction implements Function {

    public final StatsActivity statsActivity;

    public final Iterator iterator;

    public StatFieldFunction(StatsActivity statsActivity, Iterator it) {
        this.statsActivity = statsActivity;
        this.iterator = it;
    }

    public Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    public final Object apply(Object field) {
        return StatsActivity.createFieldViewForIterator(this.statsActivity, this.iterator, (StatField) field);
    }

    public Function compose(Function function) {
        return Function.super.compose(function);
    }
}
