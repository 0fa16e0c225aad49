/*
 * Captures an ad's click arguments at bind time and replays them to AdActionListener.onEmailAction
 * when the view is clicked.
 */
package app.listing;

import android.view.View;

import com.renvarix.encuentra24.model.Ad;

/**
 * The e-mail/chat button of an ad card: hands the ad to the listener's e-mail action.
 */
public final class ChatEmailClickListener implements View.OnClickListener {
    /**
     * All values are final, so a click sends what was passed to the constructor; the clicked view
     * itself is ignored.
     */
    private final AdActionListener listener;
    private final String phone;
    private final Ad ad;
    private final boolean enableCrossSelling;
    private final String source;

    public ChatEmailClickListener(AdActionListener listener, String phone, Ad ad, boolean enableCrossSelling, String source) {
        this.listener = listener;
        this.phone = phone;
        this.ad = ad;
        this.enableCrossSelling = enableCrossSelling;
        this.source = source;
    }

    @Override
    public void onClick(View view) {
        listener.onEmailAction(phone, ad, enableCrossSelling, source);
    }
}
