/*
 * Function that maps an AdsListFragment to the result of its getCurrentFilter. A null element
 * throws NullPointerException, and an element of another type throws ClassCastException.
 */
package com.renvarix.encuentra24.activities;

import app.ads.list.AdsListFragment;

import java9.util.function.Function;


public final class CurrentFilterFunction implements Function {
    public Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    public final Object apply(Object fragment) {
        return ((AdsListFragment) fragment).getCurrentFilter();
    }

    public Function compose(Function function) {
        return Function.super.compose(function);
    }
}
