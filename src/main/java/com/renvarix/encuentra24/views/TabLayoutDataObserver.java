package com.renvarix.encuentra24.views;

import android.database.DataSetObserver;

/**
 * Refreshes the colors of the tab layout whenever the observed data set changes.
 */
public final class TabLayoutDataObserver extends DataSetObserver {
    final MulticolorTabLayout tabLayout;

    TabLayoutDataObserver(MulticolorTabLayout tabLayout) {
        super();
        this.tabLayout = tabLayout;
    }

    @Override
    public void onChanged() {
        // Invalidation also refreshes the colors, so the tabs are repainted whichever way the data
        // set changes.
        MulticolorTabLayout.refreshColors(tabLayout);
    }

    @Override
    public void onInvalidated() {
        MulticolorTabLayout.refreshColors(tabLayout);
    }
}
