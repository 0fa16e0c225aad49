/*
 * Declares one method, inject, which takes an AdDetailFragment and returns nothing.
 */
package app.functions;

import com.renvarix.encuentra24.ads.detail.AdDetailFragment;

public interface AdDetailFragmentInjector {
    void inject(AdDetailFragment fragment);
}
