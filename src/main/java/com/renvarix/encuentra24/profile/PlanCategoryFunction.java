/*
 * Wraps a PlanPagerAdapter as a java9 Function, so code that takes a Function can turn a page
 * position into that page's fragment.
 */
package com.renvarix.encuentra24.profile;

import java9.util.function.Function;


// Maps a page position to the adapter's fragment for that position.
public final class PlanCategoryFunction implements Function {
    public final PlanCategorySelectionActivity.PlanPagerAdapter source;

    public PlanCategoryFunction(PlanCategorySelectionActivity.PlanPagerAdapter planPagerAdapter) {
        this.source = planPagerAdapter;
    }

    @Override
    public Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    @Override
    public final Object apply(Object position) {
        // The argument must be an Integer: any other type throws ClassCastException, and null
        // throws NullPointerException on unboxing.
        return this.source.getFragmentAt(((Integer) position).intValue());
    }

    @Override
    public Function compose(Function function) {
        return Function.super.compose(function);
    }
}
