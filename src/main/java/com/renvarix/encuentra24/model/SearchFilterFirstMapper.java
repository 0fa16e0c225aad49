/*
 * Function that turns a SearchFilter into whatever Filter.streamCars returns; any other input type
 * throws ClassCastException, and composition uses the interface defaults.
 */
package com.renvarix.encuentra24.model;

import java9.util.function.Function;


public final class SearchFilterFirstMapper
        implements Function
{
    @Override
    public Function andThen(Function function)
    {
        return Function.super.andThen(function);
    }

    @Override
    public final Object apply(Object paramObject)
    {
        return Filter.streamCars((SearchFilter) paramObject);
    }

    @Override
    public Function compose(Function function)
    {
        return Function.super.compose(function);
    }
}
