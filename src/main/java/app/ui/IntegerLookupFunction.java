package app.ui;

import java9.util.function.Function;

import java9.util.function.Function;

/**
 * Function that maps an Integer position to source.getStatusAt. andThen and compose are built
 * through FunctionDefaults.
 */
public final class IntegerLookupFunction implements Function {
    public final ProfilePagerFragment.ProfilePagerAdapter source;

    public IntegerLookupFunction(ProfilePagerFragment.ProfilePagerAdapter source) {
        this.source = source;
    }

    @Override
    public Function andThen(Function after) {
        return FunctionDefaults.andThen(this, after);
    }

    @Override
    public final Object apply(Object source) {
        // Input that is not an Integer throws ClassCastException.
        return this.source.getStatusAt((Integer)source);
    }

    @Override
    public Function compose(Function before) {
        return FunctionDefaults.compose(this, before);
    }
}
