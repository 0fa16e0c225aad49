/*
 * A one-method hook that runs an action on an AdsListFragment.
 */
package app.ads.list;

public interface Callback {
    void run(AdsListFragment fragment);
}
