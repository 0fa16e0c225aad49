package com.renvarix.encuentra24.ads.add;

/**
 * Called once per activity instance by AdAddCategoryHiltActivity.inject.
 */
public interface AdAddCategoryInjector {
    void injectAdAddCategory(AdAddCategoryActivity adAddCategoryActivity);
}
