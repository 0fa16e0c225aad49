package app.network;

import coroutines.Continuation;

import app.openid.auth.DaggerAppComponent;

/**
 * Continuation-passing fetch for one ad id; the result may arrive through cont.
 */
public interface NetworkFetcher {

    Object fetch(DaggerAppComponent appComponent, long adId, Continuation cont);
}
