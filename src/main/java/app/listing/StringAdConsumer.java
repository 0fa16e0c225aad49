/*
 * A Consumer that captures an adapter, a position, an ad and a holder. When given the main video
 * value, it forwards all of them to PlatinumAdAdapter.bindAdAt, casting the value to String.
 */
package app.listing;

import com.renvarix.encuentra24.model.Ad;

import java9.util.function.Consumer;


public final class StringAdConsumer implements Consumer {
    public final PlatinumAdAdapter adapter;
    public final int position;
    public final Ad ad;
    public final AdPlatinumViewHolder holder;

    public StringAdConsumer(PlatinumAdAdapter adapter, int position, Ad ad, AdPlatinumViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.ad = ad;
        this.holder = holder;
    }

    @Override
    public final void accept(Object mainVideo) {
        // A non-String argument fails with ClassCastException here, while null passes through the
        // cast.
        PlatinumAdAdapter.bindAdAt(this.adapter, this.position, this.ad, this.holder, (String) mainVideo);
    }

    @Override
    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
