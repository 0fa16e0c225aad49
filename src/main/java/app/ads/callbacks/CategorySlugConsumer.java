/*
 * Wraps the category activity's static launchSuggestions call as a java9 Consumer, so each String
 * a pipeline delivers is passed on together with the held activity.
 */
package app.ads.callbacks;

import com.renvarix.encuentra24.ads.add.AdAddCategoryActivity;

import java9.util.function.Consumer;


public final class CategorySlugConsumer implements Consumer {
    public final AdAddCategoryActivity activity;

    public CategorySlugConsumer(final AdAddCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(final Object o) {
        // A non-String input throws ClassCastException.
        AdAddCategoryActivity.launchSuggestions(this.activity, (String)o);
    }

    @Override
    public Consumer andThen(final Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
