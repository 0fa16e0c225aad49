/*
 * Reports each Ad through AdContactMoreInfoActivity.trackLead using the activity captured at
 * construction, so a consumer over ads can trigger lead tracking.
 */
package app.functions;

import com.renvarix.encuentra24.ads.detail.AdContactMoreInfoActivity;
import com.renvarix.encuentra24.model.Ad;

import java9.util.function.Consumer;


public final class LeadTrackingConsumer implements Consumer {
    public final AdContactMoreInfoActivity activity;

    public LeadTrackingConsumer(AdContactMoreInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object ad) {
        // The activity comes first in the call; a non-Ad argument throws ClassCastException before
        // tracking runs.
        AdContactMoreInfoActivity.trackLead(activity, (Ad) ad);
    }

    @Override
    public Consumer andThen(Consumer after) {
        return Consumer.super.andThen(after);
    }
}
