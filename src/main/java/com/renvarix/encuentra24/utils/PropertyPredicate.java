/*
 * Tests a whole value through one of its properties: test applies property, then the predicate to
 * the result. A null property value reaches the predicate unchanged.
 */
package com.renvarix.encuentra24.utils;

import java9.util.function.Function;
import java9.util.function.Predicate;

/**
 * Tests a value by testing one of its properties.
 */
class PropertyPredicate<T, S> implements Predicate<T> {

    private final Predicate<S> predicate;
    private final Function<T, S> property;

    PropertyPredicate(Predicate<S> predicate, Function<T, S> property) {
        this.predicate = predicate;
        this.property = property;
    }

    @Override
    public boolean test(T value) {
        return predicate.test(property.apply(value));
    }
}
