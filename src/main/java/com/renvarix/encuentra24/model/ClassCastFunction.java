/*
 * Function that casts its input to the Class given at construction and then to String; composition
 * methods just use the interface defaults.
 */
package com.renvarix.encuentra24.model;

import java9.util.function.Function;


public final class ClassCastFunction
        implements Function
{
    public final Class targetClass;

    public ClassCastFunction(Class paramClass)
    {
        this.targetClass = paramClass;
    }

    @Override
    public Function andThen(Function function)
    {
        return Function.super.andThen(function);
    }

    @Override
    public final Object apply(Object paramObject)
    {
        // Two casts run in turn: targetClass.cast throws ClassCastException for inputs not of that
        // class, then the String cast throws unless the object is a String; null passes both and
        // comes back as null.
        return (String)this.targetClass.cast(paramObject);
    }

    @Override
    public Function compose(Function function)
    {
        return Function.super.compose(function);
    }
}
