/*
 * Consumer that hands each AdsListFragment it receives, with the held ad and map, to
 * Encuentra24MainActivity.updateAdInList. Its constructor takes the ad first, which is the reverse
 * of AdMapConsumer's order.
 */
package com.renvarix.encuentra24.activities;

import com.renvarix.encuentra24.model.Ad;

import app.ads.list.AdsListFragment;

import java.util.Map;

import java9.util.function.Consumer;


public final class AdMapResultConsumer implements Consumer {

    public final Ad ad;

    public final Map map;

    public AdMapResultConsumer(Ad ad, Map map) {
        this.ad = ad;
        this.map = map;
    }

    public final void accept(Object fragment) {
        Encuentra24MainActivity.updateAdInList(this.ad, this.map, (AdsListFragment) fragment);
    }

    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
