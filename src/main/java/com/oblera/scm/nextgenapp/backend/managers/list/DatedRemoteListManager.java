/*
 * Marks each ad read from the list as new when it was listed after the last viewed time taken from
 * the search parameters.
 */
package com.oblera.scm.nextgenapp.backend.managers.list;

import android.content.Context;

import com.oblera.scm.nextgenapp.backend.containers.SearchParametersContainer;
import com.oblera.scm.nextgenapp.backend.managers.TrafficManager;
import com.oblera.scm.nextgenapp.models.AdDetailsApiModel;
import com.oblera.scm.nextgenapp.models.ListItem;

public class DatedRemoteListManager extends RemoteAdListManager {

    /**
     * Zero until setSearchParameters runs, and in that case any ad with a positive list time
     * counts as new.
     */
    private long mLastViewedTime;

    public DatedRemoteListManager(Context context, TrafficManager trafficManager) {
        super(context, trafficManager);
    }

    public DatedRemoteListManager(Context context, TrafficManager trafficManager, int maxShownAds) {
        super(context, trafficManager, maxShownAds);
    }

    @Override
    public ListItem<AdDetailsApiModel> getIndex(int position, boolean prefetch) {
        ListItem<AdDetailsApiModel> item = super.getIndex(position, prefetch);

        // Recomputed on every read, and only a strictly later time counts: with a last viewed time
        // of 1000, a list time of 1500 is new and 1000 is not.
        item.getModel().ad.isNew = mLastViewedTime < item.getModel().ad.listTime.value;

        return item;
    }

    @Override
    public void setSearchParameters(SearchParametersContainer searchParameters) {
        super.setSearchParameters(searchParameters);
        mLastViewedTime = getSearchParameters().getLastViewedTime();
    }
}
