/*
 * Consumer that casts each element to Ad and passes it, with the preferences bound at
 * construction, to AppPreferences.trackFavoriteEvent. A non-Ad element throws ClassCastException.
 */
package app.bridge;

import com.renvarix.encuentra24.model.Ad;

import java9.util.function.Consumer;


public final class AdConsumer implements Consumer {
    public final AppPreferences preferences;

    public AdConsumer(AppPreferences appPreferences) {
        this.preferences = appPreferences;
    }

    @Override // java9.util.function.Consumer
    public final void accept(Object ad) {
        AppPreferences.trackFavoriteEvent(this.preferences, (Ad) ad);
    }

    @Override // java9.util.function.Consumer
    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
