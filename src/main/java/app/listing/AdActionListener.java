/*
 * Callback for the contact buttons on an ad card; each method receives the number, ad,
 * cross-selling flag and source.
 */
package app.listing;

import com.renvarix.encuentra24.model.Ad;

public interface AdActionListener {
    void onEmailAction(String phoneNumber, Ad ad, boolean enableCrossSelling, String source);

    void onCallAction(String phoneNumber, Ad ad, boolean enableCrossSelling, String source);

    void onWhatsAppAction(String phoneNumber, Ad ad, boolean enableCrossSelling, String source);
}
