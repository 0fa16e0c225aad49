/*
 * Consumer that adds each accepted element to the list given at construction, after casting it to
 * LocalNotificationAction. A null passes the cast and is added; another type throws
 * ClassCastException.
 */
package app.bridge;

import com.renvarix.encuentra24.model.LocalNotificationAction;

import java.util.ArrayList;

import java9.util.function.Consumer;


public final class NotificationListCollector implements Consumer {
    public final ArrayList actions;

    public NotificationListCollector(ArrayList arrayList) {
        this.actions = arrayList;
    }

    @Override // java9.util.function.Consumer
    public final void accept(Object action) {
        this.actions.add((LocalNotificationAction) action);
    }

    @Override // java9.util.function.Consumer
    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
