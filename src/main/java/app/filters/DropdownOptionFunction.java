package app.filters;

import com.renvarix.encuentra24.ads.list.filters.DropdownOptionsActivity;

import java9.util.function.Function;

import functional.FunctionDefaults;

public final class DropdownOptionFunction implements Function {

    public final DropdownOptionsActivity activity;

    public DropdownOptionFunction(DropdownOptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public Function andThen(Function after) {
        return FunctionDefaults.andThen(this, after);
    }

    /**
     * Input must be a String. It is passed with the held activity to
     * DropdownOptionsActivity.lookupLabel, and that result is returned.
     */
    @Override
    public final Object apply(Object input) {
        return DropdownOptionsActivity.lookupLabel(activity, (String) input);

    }

    @Override
    public Function compose(Function before) {
        return FunctionDefaults.compose(this, before);
    }

}
