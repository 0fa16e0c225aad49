package app.tracking;

import adview.AdTracker;

/**
 * The ads of the favourites list, kept apart from the general list's {@link AdTracker}.
 */
public class AdTrackerFavorites extends AdTracker {

    private static AdTrackerFavorites instance;

    public static synchronized AdTrackerFavorites getInstance() {
        if (instance == null) {
            instance = new AdTrackerFavorites();
        }
        return instance;
    }
}
