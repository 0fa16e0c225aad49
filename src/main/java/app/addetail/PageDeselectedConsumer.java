package app.addetail;

import java9.util.function.Consumer;

import com.renvarix.encuentra24.ads.detail.AdDetailFragment;

import app.function.ConsumerDefaults;

/**
 * Calls onPageDeselected. Passing anything but an AdDetailFragment throws ClassCastException.
 */
public final class PageDeselectedConsumer implements Consumer {

    @Override // java9.util.function.Consumer
    public final void accept(Object obj) {
        ((AdDetailFragment) obj).onPageDeselected();
    }

    @Override // java9.util.function.Consumer
    public Consumer andThen(Consumer consumer) {
        return ConsumerDefaults.andThen(this, consumer);
    }
}
