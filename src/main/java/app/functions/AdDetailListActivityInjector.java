/*
 * Declares one method, inject, which takes an AdDetailListActivity and returns nothing.
 */
package app.functions;

import com.renvarix.encuentra24.ads.detail.AdDetailListActivity;

public interface AdDetailListActivityInjector {
    void inject(AdDetailListActivity activity);
}
