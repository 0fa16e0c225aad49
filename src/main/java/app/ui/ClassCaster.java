/*
 * Narrows an ApiResponse to the Class given at construction and returns it typed as
 * UserAdsResponse.
 */
package app.ui;

import api.ApiResponse;

import app.api.userads.UserAdsResponse;

import java9.util.function.Function;


public final class ClassCaster implements Function {
    public final Class type;

    public ClassCaster(Class type) {
        this.type = type;
    }

    @Override
    public Function andThen(Function after) {
        return Function.super.andThen(after);
    }

    @Override
    public final Object apply(Object item) {
        // Class.cast throws ClassCastException when the item is not an instance of type; a null
        // item passes through both casts as null.
        return (UserAdsResponse) type.cast((ApiResponse) item);
    }

    @Override
    public Function compose(Function before) {
        return Function.super.compose(before);
    }
}
