package app.listing;

import com.renvarix.encuentra24.model.Ad;

import java9.util.function.Consumer;

/**
 * Binds a platinum card that has a main video: the adapter gives it a player for its position.
 */
final class AdVideoBinder implements Consumer {
    private final PlatinumAdAdapter adapter;
    private final int position;
    private final Ad ad;
    private final AdPlatinumViewHolder holder;

    AdVideoBinder(PlatinumAdAdapter adapter, int position, Ad ad, AdPlatinumViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.ad = ad;
        this.holder = holder;
    }

    @Override
    public void accept(Object mainVideo) {
        adapter.bindPlayer(position, ad, holder, (String) mainVideo);
    }
}
