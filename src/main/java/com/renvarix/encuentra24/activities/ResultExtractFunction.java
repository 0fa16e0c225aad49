/*
 * Maps each LoginTabsFragment to the value of its getResult(), as a stream map step; other types
 * fail the cast.
 */
package com.renvarix.encuentra24.activities;

import java9.util.function.Function;

import app.register.LoginTabsFragment;

public final class ResultExtractFunction implements Function {
    public ResultExtractFunction() {
        super();
    }

    public final Object apply(Object fragment) {
        return ((LoginTabsFragment) fragment).getResult();
    }
}
