/*
 * Adapts a java9 Consumer to ChatAddPickLocationMapActivity: each accepted value is cast to
 * Location and passed to onLocationReceived.
 */
package chat;

import android.location.Location;

import com.renvarix.encuentra24.chat.ChatAddPickLocationMapActivity;

import java9.util.function.Consumer;


public final class PickLocationConsumer implements Consumer {
    public final ChatAddPickLocationMapActivity activity;

    public PickLocationConsumer(ChatAddPickLocationMapActivity activity) {
        this.activity = activity;
    }

    public final void accept(Object location) {
        this.activity.onLocationReceived((Location) location);
    }

    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
