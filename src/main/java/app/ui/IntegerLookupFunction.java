package app.ui;

import java9.util.function.Function;


/**
 * Function that maps an Integer position to source.getStatusAt. andThen and compose are built
 * as the interface's default methods.
 */
public final class IntegerLookupFunction implements Function {
    public final ProfileFragment.ProfilePagerAdapter source;

    public IntegerLookupFunction(ProfileFragment.ProfilePagerAdapter source) {
        this.source = source;
    }

    @Override
    public Function andThen(Function after) {
        return Function.super.andThen(after);
    }

    @Override
    public final Object apply(Object source) {
        // Input that is not an Integer throws ClassCastException.
        return this.source.getStatusAt((Integer)source);
    }

    @Override
    public Function compose(Function before) {
        return Function.super.compose(before);
    }
}
