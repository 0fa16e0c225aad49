/*
 * Function that narrows a Fragment with Class.cast on the held type and returns it as a
 * MessagesTabFragment. A null input passes through as null, and a fragment not of the held type
 * throws ClassCastException. Unlike the sibling wrappers, its andThen and compose go through
 * FunctionDefaults.
 */
package com.renvarix.encuentra24.activities;

import androidx.fragment.app.Fragment;

import chat.MessagesTabFragment;

import java9.util.function.Function;

import functions.FunctionDefaults;

public final class MessagesTabFragmentCastFunction implements Function {

    public final Class type;

    public MessagesTabFragmentCastFunction(Class cls) {
        this.type = cls;
    }

    public Function andThen(Function function) {
        return FunctionDefaults.andThen(this, function);
    }

    public final Object apply(Object obj) {
        return (MessagesTabFragment) this.type.cast((Fragment) obj);
    }

    public Function compose(Function function) {
        return FunctionDefaults.compose(this, function);
    }
}
