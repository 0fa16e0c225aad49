/*
 * Injection entry point for Encuentra24MainActivity. HiltBaseActivity.inject casts its generated
 * component to this type and calls it once.
 */
package com.renvarix.encuentra24.activities;

public interface MainActivityInjector {
    void injectMainActivity(Encuentra24MainActivity encuentra24MainActivity);
}
