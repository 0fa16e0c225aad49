/*
 * Maps a Category to its getParent result; a null input throws NullPointerException at the call.
 */
package com.renvarix.encuentra24.activities;

import com.renvarix.encuentra24.model.Category;

import java9.util.function.Function;

public final class CategoryParentFunction implements Function {
    @Override
    public Object apply(Object value) {
        return ((Category) value).getParent();
    }

}
