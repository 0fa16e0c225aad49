/*
 * Lets Optional.ifPresent tell an AdDetailFragment that its page was deselected; any other
 * argument type fails the cast with ClassCastException.
 */
package app.addetail;

import java9.util.function.Consumer;

import com.renvarix.encuentra24.ads.detail.AdDetailFragment;


public final class PageDeselectedConsumer implements Consumer {

    @Override // java9.util.function.Consumer
    public final void accept(Object fragment) {
        ((AdDetailFragment) fragment).onPageDeselected();
    }

    @Override // java9.util.function.Consumer
    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
