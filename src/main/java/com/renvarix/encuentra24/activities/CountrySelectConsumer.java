/*
 * Stores each accepted Country as the current country on the AppPreferences held since
 * construction, so country selection can be passed around as a Consumer.
 */
package com.renvarix.encuentra24.activities;

import com.renvarix.encuentra24.model.Country;

import app.bridge.AppPreferences;

import java9.util.function.Consumer;

public final class CountrySelectConsumer implements Consumer {
    public final AppPreferences target;
    public void accept(Object value) {
        target.setCurrentCountry((Country)value);
    }

    public CountrySelectConsumer(AppPreferences target) {
        this.target = target;
    }
}
