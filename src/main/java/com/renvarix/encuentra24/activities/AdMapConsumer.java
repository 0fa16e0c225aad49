/*
 * Consumer that pairs the held map and ad with each Ad it receives and passes all three to
 * Encuentra24MainActivity.putAdInMap. An input that is not an Ad throws ClassCastException.
 */
package com.renvarix.encuentra24.activities;

import com.renvarix.encuentra24.model.Ad;

import java.util.Map;

import java9.util.function.Consumer;


public final class AdMapConsumer implements Consumer {

    public final Map map;

    public final Ad ad;

    public AdMapConsumer(Map map, Ad ad) {
        this.map = map;
        this.ad = ad;
    }

    public final void accept(Object replacement) {
        Encuentra24MainActivity.putAdInMap(this.map, this.ad, (Ad) replacement);
    }

    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
