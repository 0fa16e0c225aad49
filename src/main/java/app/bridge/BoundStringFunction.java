/*
 * Function that casts each element to String and returns
 * AppPreferences.buildCountryDiscrepancyAction for it with the bound preferences.
 */
package app.bridge;

import java9.util.function.Function;


public final class BoundStringFunction implements Function {
    public final AppPreferences preferences;

    public BoundStringFunction(AppPreferences appPreferences) {
        this.preferences = appPreferences;
    }

    @Override // java9.util.function.Function
    public Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    @Override // java9.util.function.Function
    public final Object apply(Object code) {
        // A non-String element throws ClassCastException here; a null passes the cast and reaches
        // the helper.
        return AppPreferences.buildCountryDiscrepancyAction(this.preferences, (String) code);
    }

    @Override // java9.util.function.Function
    public Function compose(Function function) {
        return Function.super.compose(function);
    }
}
