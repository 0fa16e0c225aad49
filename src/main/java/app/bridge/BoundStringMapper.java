/*
 * Function that casts each element to String and returns AppPreferences.actionFromJson for it with
 * the bound preferences.
 */
package app.bridge;

import java9.util.function.Function;


public final class BoundStringMapper implements Function {
    public final AppPreferences preferences;

    public BoundStringMapper(AppPreferences appPreferences) {
        this.preferences = appPreferences;
    }

    @Override // java9.util.function.Function
    public Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    @Override // java9.util.function.Function
    public final Object apply(Object payload) {
        // A non-String element throws ClassCastException; a null passes the cast unchanged into
        // actionFromJson.
        return AppPreferences.actionFromJson(this.preferences, (String) payload);
    }

    @Override // java9.util.function.Function
    public Function compose(Function function) {
        return Function.super.compose(function);
    }
}
