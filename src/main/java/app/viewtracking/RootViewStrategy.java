/*
 * Finds the root view of each visible view followed by an active tracker, then hands each distinct
 * root, in ascending Z, to the ViewVisitor together with the delegate strategy, so the walk below
 * each root is done by the delegate. visit ignores its view and orderByZ arguments, and getBounds
 * always returns a zero rectangle.
 */
package app.viewtracking;

import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Iterator;

import org.json.JSONObject;

import tracker.Tracker;
import app.tracking.TrackerRegistry;
import viewutil.BoundsJson;
import viewutil.ViewChecks;

public class RootViewStrategy implements ViewTreeVisitor {
    private final ViewTreeVisitor delegate;

    public RootViewStrategy(ViewTreeVisitor viewTreeVisitor) {
        this.delegate = viewTreeVisitor;
    }

    @Override
    public JSONObject getBounds(View view) {
        return BoundsJson.build(0, 0, 0, 0);
    }

    @Override
    public void visit(View view, JSONObject rootData, ViewTreeVisitor.ViewVisitor viewVisitor, boolean orderByZ) {
        Iterator<View> rootViewsIterator = collectRootViews().iterator();
        while (rootViewsIterator.hasNext()) {
            viewVisitor.visit(rootViewsIterator.next(), this.delegate, rootData);
        }
    }

    /**
     * Returns an empty list when TrackerRegistry has no instance.
     */
    ArrayList collectRootViews() {
        ArrayList rootViews = new ArrayList();
        TrackerRegistry trackerRegistry = TrackerRegistry.getInstance();
        if (trackerRegistry != null) {
            Collection<Tracker> activeTrackers = trackerRegistry.getActiveTrackers();

            int size = (activeTrackers.size() * 2) + 3;
            // Comparing by identity counts a root once even when several tracked views share it;
            // the size is only the map's expected-size hint.
            IdentityHashMap seenRootViews = new IdentityHashMap(size);
            for (Tracker tracker : activeTrackers) {
                View trackedView = tracker.getView();
                if (trackedView != null && ViewChecks.isVisible(trackedView)) {
                    View rootView = trackedView.getRootView();
                    if (rootView != null && !seenRootViews.containsKey(rootView)) {
                        seenRootViews.put(rootView, rootView);
                        float z = ViewChecks.getZ(rootView);
                        // Keeps the list ordered by Z, inserting after views with the same Z
                        int index;
                        // Walks back from the end while the previous root has a higher Z, so with
                        // Zs [0, 1, 1] a new root of Z 0.5 lands at index 1 and one of Z 1 is
                        // appended at index 3.
                        for (index = rootViews.size(); index > 0 && ViewChecks.getZ((View) rootViews.get(index - 1)) > z; index--) {
                        }
                        rootViews.add(index, rootView);
                    }
                }
            }

        }
        return rootViews;
    }
}
