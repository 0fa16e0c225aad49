/*
 * Declares the contract of a paged list filled from remote data: starting, refreshing and paging
 * loads, loaded and total counts, indexed access with a preload flag, and a listener for its state
 * changes.
 */
package com.oblera.scm.nextgenapp.backend.managers.list;

import com.android.volley.VolleyError;
import com.oblera.scm.nextgenapp.models.ListItem;
import com.oblera.scm.nextgenapp.models.interfaces.ListGroup;

import java.util.List;

public interface RemoteListManager<Model> {

    int UNDEFINED = -1;

    // States
    int STATE_ERROR = 0;
    int STATE_HALTED = 1;
    int STATE_LOADING = 2;
    int STATE_REFRESHING = 3;
    int STATE_DONE = 4;

    void setListChangeListener(OnListChangedListener listener);

    OnListChangedListener getListChangeListener();

    void startLoading();

    boolean isLoading();

    void refresh();

    List<? extends ListGroup> getListGroups();

    int getCount();

    int getTotalCount();

    boolean isFullyLoaded();

    void loadNextPage(int index);

    ListItem<Model> getIndex(int index, boolean preload);

    boolean isEmpty();

    void clear();

    List<Model> getList();

    /**
     * One callback per list state, plus list updates and network errors that pass on the Volley
     * error.
     */
    interface OnListChangedListener {

        void onListHalted();

        void onListIsEmpty();

        void onListIsLoading();

        void onListIsComplete();

        void onListUpdated();

        void onNetworkError(VolleyError error);

        void onListIsRefreshing();

    }

}
