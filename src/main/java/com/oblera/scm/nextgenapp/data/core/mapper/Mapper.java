/*
 * Converts between two types in both directions. Subclasses supply the single-item map and
 * reverseMap. The list overloads apply these element by element into a new ArrayList in the same
 * order, and a null list throws NullPointerException at size().
 */
package com.oblera.scm.nextgenapp.data.core.mapper;

import java.util.ArrayList;
import java.util.List;

public abstract class Mapper<T1, T2> {
    public abstract T2 map(T1 input);

    public abstract T1 reverseMap(T2 output);

    public List<T2> map(List<T1> input) {
        final List<T2> collection = new ArrayList<>(input.size());
        for (T1 value : input) {
            collection.add(map(value));
        }

        return collection;
    }

    public List<T1> reverseMap(List<T2> output) {
        final List<T1> collection = new ArrayList<>(output.size());
        for (T2 value : output) {
            collection.add(reverseMap(value));
        }

        return collection;
    }
}
