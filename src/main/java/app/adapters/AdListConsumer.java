/*
 * Consumer that passes each ListIterator it receives, along with the captured adapter and ad, to
 * MyAdsAdapter.replaceAdIn.
 */
package app.adapters;

import com.renvarix.encuentra24.model.Ad;

import java.util.ListIterator;

import java9.util.function.Consumer;

public final class AdListConsumer implements Consumer {

    public final MyAdsAdapter owner;
    public final Ad ad;

    public AdListConsumer(MyAdsAdapter owner, Ad ad) {
        this.owner = owner;
        this.ad = ad;
    }

    @Override
    public final void accept(Object adList) {
        MyAdsAdapter.replaceAdIn(owner, ad, (ListIterator) adList);
    }

}
