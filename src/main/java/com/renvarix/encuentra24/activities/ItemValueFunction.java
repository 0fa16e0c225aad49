/*
 * Function that maps a MessagesTabFragment to the result of its getCurrentType. An input of
 * another class throws ClassCastException, and the composition methods are the interface defaults.
 */
package com.renvarix.encuentra24.activities;

import chat.MessagesTabFragment;

import java9.util.function.Function;


public final class ItemValueFunction implements Function {
    public Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    public final Object apply(Object fragment) {
        return ((MessagesTabFragment) fragment).getCurrentType();
    }

    public Function compose(Function function) {
        return Function.super.compose(function);
    }
}
