/*
 * Function that casts each element to LocalNotificationAction and returns
 * AppPreferences.actionToJson for it with the bound preferences.
 */
package app.bridge;

import com.renvarix.encuentra24.model.LocalNotificationAction;

import java9.util.function.Function;


public final class NotificationActionFunction implements Function {
    public final AppPreferences preferences;

    public NotificationActionFunction(AppPreferences appPreferences) {
        this.preferences = appPreferences;
    }

    @Override // java9.util.function.Function
    public Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    @Override // java9.util.function.Function
    public final Object apply(Object action) {
        // Any other element type throws ClassCastException; a null passes the cast and reaches
        // actionToJson.
        return AppPreferences.actionToJson(this.preferences, (LocalNotificationAction) action);
    }

    @Override // java9.util.function.Function
    public Function compose(Function function) {
        return Function.super.compose(function);
    }
}
