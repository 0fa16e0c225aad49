package com.renvarix.encuentra24.utils;

import java9.util.function.Function;


/**
 * Maps a failure to the result of LocationUtils.fallbackToNewLocation. The input must be a
 * Throwable, or the cast throws ClassCastException.
 */
public final class LocationErrorFunction implements Function {


    @Override
    public final Object apply(Object throwable) {
        return LocationUtils.fallbackToNewLocation((Throwable) throwable);
    }

    /**
     * Generates a {@link Function} function that performs one operation
     * and then the {@code after} operation for the arguments.
     *
     * @param after the operation to perform after the functional interface
     * @return a functional interface that performs in sequence the operation
     */
    @Override
    public Function andThen(Function after) {
        // This function's output becomes the input of after.
        return Function.super.andThen(after);
    }

    /**
     * Generates a {@link Function} function that performs one operation
     * and then the {@code before} operation for the arguments.
     *
     * @param before the operation to perform before the functional interface
     * @return a functional interface that performs in sequence the operation
     */
    @Override
    public Function compose(Function before) {
        // before runs first, and its output becomes this function's input.
        return Function.super.compose(before);
    }


}
