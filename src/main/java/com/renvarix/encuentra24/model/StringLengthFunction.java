/*
 * Function returning a String's length boxed as an Integer; null throws NullPointerException and a
 * non-String throws ClassCastException.
 */
package com.renvarix.encuentra24.model;

import java9.util.function.Function;


public final class StringLengthFunction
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
        return Integer.valueOf(((String) paramObject).length());
    }

    @Override
    public Function compose(Function function)
    {
        return Function.super.compose(function);
    }
}
