/*
 * Singleton keeping two lists: every known tracker and the trackers currently active. The active
 * list going from empty to non-empty activates TrackerManager. Removing the last active tracker
 * deactivates it.
 */
package app.tracking;

import f5.l_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class TrackerRegistry
{

    private static TrackerRegistry instance = new TrackerRegistry();
    private final ArrayList activeTrackers = new ArrayList();
    private final ArrayList trackers = new ArrayList();

    private TrackerRegistry()
    {
    }

    public static TrackerRegistry getInstance()
    {
        return instance;
    }

    public void addActiveTracker(l_2 tracker)
    {
        boolean flag = hasActiveTrackers();
        // Duplicates are allowed. After the same tracker is added twice, one removeTracker call
        // removes only one copy, so the manager stays active.
        activeTrackers.add(tracker);
        if(!flag)
            TrackerManager.getInstance().activate();
    }

    public void addTracker(l_2 tracker)
    {
        // Adding to the full list never triggers activation; only addActiveTracker does.
        trackers.add(tracker);
    }

    public Collection getActiveTrackers()
    {
        // These are read-only views backed by the lists, so they reflect later changes.
        return Collections.unmodifiableCollection(activeTrackers);
    }

    public Collection getTrackers()
    {
        return Collections.unmodifiableCollection(trackers);
    }

    public boolean hasActiveTrackers()
    {
        return activeTrackers.size() > 0;
    }

    public void removeTracker(l_2 tracker)
    {
        boolean flag = hasActiveTrackers();
        // Removes the tracker from both lists, but each list loses only its first matching entry.
        trackers.remove(tracker);
        activeTrackers.remove(tracker);
        if(flag && !hasActiveTrackers())
            TrackerManager.getInstance().deactivate();
    }
}
