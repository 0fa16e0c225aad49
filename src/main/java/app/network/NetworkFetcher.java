/*
 * Declares one fetch for an ad id through an app component, given a Kotlin Continuation.
 */
package app.network;

import kotlin.coroutines.Continuation;

import com.renvarix.encuentra24.DaggerAppComponent;

public interface NetworkFetcher {

    Object fetch(DaggerAppComponent appComponent, long adId, Continuation cont);
}
