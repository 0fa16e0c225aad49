/*
 * Static helpers that test a java9 predicate against a value derived from an object: testProperty
 * applies fun to property and tests the result, while property wraps the same pair into a
 * PropertyPredicate.
 */
package com.renvarix.encuentra24.utils;

import java9.util.function.Function;

public class Predicate {

    public static boolean testProperty(final java9.util.function.Predicate apply, final Function fun, Object property) {
        return applyProperty(apply, fun, property);
    }

    private static boolean applyProperty(java9.util.function.Predicate apply, Function fun, Object property) {
        return apply.test(fun.apply(property));
    }

    public static <T, S> java9.util.function.Predicate<T> property(Function<T, S> property, java9.util.function.Predicate<S> predicate) {
        return new PropertyPredicate(predicate, property);
    }
}
