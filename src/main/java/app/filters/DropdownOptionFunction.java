/*
 * Function that maps a string input to a label by calling the static lookupLabel with the activity
 * given at construction; andThen and compose just use the interface defaults.
 */
package app.filters;

import com.renvarix.encuentra24.ads.list.filters.DropdownOptionsActivity;

import java9.util.function.Function;


public final class DropdownOptionFunction implements Function {

    public final DropdownOptionsActivity activity;

    public DropdownOptionFunction(DropdownOptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public Function andThen(Function after) {
        return Function.super.andThen(after);
    }

    @Override
    public final Object apply(Object input) {
        // The input must be a String or null; any other type throws ClassCastException.
        return DropdownOptionsActivity.lookupLabel(activity, (String) input);

    }

    @Override
    public Function compose(Function before) {
        return Function.super.compose(before);
    }

}
