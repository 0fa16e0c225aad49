package app.ui;

import adview.AdDetailFragment;

/**
 * Injects the ad card's fragment of more options.
 */
public interface UiFragmentInjector {
    void injectAdDetailFragment(AdDetailFragment adDetailFragment);
}
