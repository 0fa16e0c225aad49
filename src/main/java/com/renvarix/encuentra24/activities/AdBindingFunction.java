/*
 * Function for stream-style pipelines that takes an AdsListFragment and returns whatever
 * Encuentra24MainActivity.findAdInList yields for the held ad. An input of any other type throws
 * ClassCastException, and andThen and compose use the interface defaults.
 */
package com.renvarix.encuentra24.activities;

import com.renvarix.encuentra24.model.Ad;

import app.ads.list.AdsListFragment;

import java9.util.function.Function;


public final class AdBindingFunction implements Function {

    public final Ad ad;

    public AdBindingFunction(Ad ad) {
        this.ad = ad;
    }

    public Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    public final Object apply(Object fragment) {
        return Encuentra24MainActivity.findAdInList(this.ad, (AdsListFragment) fragment);
    }

    public Function compose(Function function) {
        return Function.super.compose(function);
    }
}
