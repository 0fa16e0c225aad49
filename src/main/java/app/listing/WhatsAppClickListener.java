package app.listing;

import android.view.View;

import com.renvarix.encuentra24.model.Ad;

/**
 * The WhatsApp button of an ad card: the first phone when the ad is marked mobile, else the
 * second.
 */
public final class WhatsAppClickListener implements View.OnClickListener {
    private final AdActionListener listener;
    private final Ad ad;
    private final String phone;
    private final String phone2;
    private final boolean enableCrossSelling;
    private final String source;

    public WhatsAppClickListener(AdActionListener listener, Ad ad, String phone, String phone2, boolean enableCrossSelling, String source) {
        this.listener = listener;
        this.ad = ad;
        this.phone = phone;
        this.phone2 = phone2;
        this.enableCrossSelling = enableCrossSelling;
        this.source = source;
    }

    @Override
    public void onClick(View view) {
        AdPlatinumViewHolder.whatsAppClick(listener, ad, phone, phone2, enableCrossSelling, source, view);
    }
}
