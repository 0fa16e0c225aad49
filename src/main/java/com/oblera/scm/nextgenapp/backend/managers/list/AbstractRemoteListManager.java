/*
 * Keeps a growing list of items fetched page by page over the network and reports its progress to
 * one change listener. Callers drive it through startLoading, refresh, clear, halt and index reads
 * with prefetch, and each of these paths ends in fetchNextPage, which asks the subclass to request
 * the page named by the stored next-page parameter. The shared response listener appends the
 * extracted items, stores the next parameter and moves the state to loading or done, or to error
 * on failure. A single lock keeps one page request in flight at a time.
 */
package com.oblera.scm.nextgenapp.backend.managers.list;

import com.android.volley.VolleyError;
import com.oblera.scm.nextgenapp.AdvertisementSingleton;
import com.oblera.scm.nextgenapp.backend.managers.TrafficManager;
import com.oblera.scm.nextgenapp.backend.network.OnNetworkResponseListener;
import com.oblera.scm.nextgenapp.models.ListItem;
import com.oblera.scm.nextgenapp.utils.SingleLock;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public abstract class AbstractRemoteListManager<ListModel, ResponseModel>
        implements RemoteListManager<ListModel> {

    private static final String TAG = "AbstractRemoteListMan";

    protected TrafficManager mTrafficManager;
    protected List<ListModel> mList;
    /**
     * Null before the first page and once the last page has been read; otherwise it is passed to
     * requestNextPage to select the next page.
     */
    private String mNextPageParameter;
    // 0: network error, 1: halted, 2: loading pages, 3: refreshing, 4: fully loaded
    protected int mState = STATE_HALTED;
    /**
     * fetchNextPage sends a request only when lock() returns true; every response path and each
     * reset calls unlock() so another page can be requested.
     */
    private SingleLock mFetchLock;
    protected RemoteListManager.OnListChangedListener mListListener;
    /**
     * Kept so announceState can pass the failure to onNetworkError, including when a listener is
     * attached after the error.
     */
    private VolleyError mLastError;
    protected OnNetworkResponseListener<ResponseModel> mListener;

    protected AbstractRemoteListManager(TrafficManager trafficManager) {
        mTrafficManager = trafficManager;
        mList = new ArrayList<>();
        mFetchLock = new SingleLock();

        // One listener object serves every page request, so all replies go through the same state
        // updates.
        mListener = new OnNetworkResponseListener<ResponseModel>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error != null && error.networkResponse != null) {
                    trafficManager.setCode(error.networkResponse.statusCode);
                }
                trafficManager.stopTraceRequest();
                Timber.e(error, "Failed to request list data");

                mLastError = error;
                setState(STATE_ERROR);
                mFetchLock.unlock();
            }

            @Override
            public void onResponse(ResponseModel responseModel) {
                trafficManager.setCode(200);
                trafficManager.stopTraceRequest();
                // A refresh keeps the old items visible until this reply arrives, then replaces
                // them instead of appending.
                if (mState == STATE_REFRESHING) {
                    mList.clear();
                }

                if (responseModel != null) {
                    List<ListModel> items = extractItems(responseModel);
                    if (items != null) {
                        mList.addAll(items);
                    }
                    // A null body leaves the previous next-page parameter untouched, so the state
                    // chosen below follows that earlier value.
                    mNextPageParameter = extractNextPage(responseModel);
                }

                // Unlocking before the state change lets a listener that reacts to onListIsLoading
                // start the next fetch at once.
                mFetchLock.unlock();

                if (mNextPageParameter == null) {
                    setState(STATE_DONE);
                } else {
                    setState(STATE_LOADING);
                }

                if (mListListener != null) {
                    mListListener.onListUpdated();
                }
            }
        };
    }

    public void halt() {
        // Cancel and unlock so a late reply cannot undo the halt. startLoading fetches again.
        cancelRequest(mTrafficManager);
        mFetchLock.unlock();
        setState(STATE_HALTED);
    }

    protected void setState(int state) {
        int previousState = mState;
        mState = state;

        // Listeners hear only real changes; setting LOADING while already loading fires nothing.
        if (previousState != state) {
            announceState();
        }
    }

    private void announceState() {
        if (mListListener == null) {
            return;
        }

        switch (mState) {
            case STATE_ERROR:
                mListListener.onNetworkError(mLastError);
                break;
            case STATE_HALTED:
                mListListener.onListHalted();
                break;
            // A finished list is reported as empty or complete depending on whether any item
            // arrived.
            case STATE_DONE:
                if (mList.isEmpty()) {
                    mListListener.onListIsEmpty();
                } else {
                    mListListener.onListIsComplete();
                }
                break;
            case STATE_LOADING:
                mListListener.onListIsLoading();
                break;
            case STATE_REFRESHING:
                // Banner flags on the advertisement singleton are reset before the listener learns
                // of the refresh.
                AdvertisementSingleton adSingleton = AdvertisementSingleton.getInstance();
                adSingleton.setFirstBanner(false);
                adSingleton.setLastBanner(false);
                mListListener.onListIsRefreshing();
        }
    }

    protected void fetchNextPage() {
        if (mFetchLock.lock()) {
            // Any earlier request for this list is cancelled before the next one is sent; the
            // first page is requested with a null parameter.
            cancelRequest(mTrafficManager);
            requestNextPage(mTrafficManager, mNextPageParameter, mListener);
        }
    }

    @Override
    public void clear() {
        mList.clear();
        mNextPageParameter = null;
        setState(STATE_LOADING);

        if (mListListener != null) {
            mListListener.onListUpdated();
        }

        // Unlocking lets fetchNextPage restart from the first page even if a fetch held the lock.
        mFetchLock.unlock();
        fetchNextPage();
    }

    @Override
    public void startLoading() {
        // Only a halted or failed list restarts; because the stored next-page parameter is kept,
        // an error retries the page that failed.
        if (mState == STATE_HALTED || mState == STATE_ERROR) {
            setState(STATE_LOADING);
            fetchNextPage();
        }
    }

    @Override
    public void refresh() {
        cancelRequest(mTrafficManager);
        mFetchLock.unlock();
        mNextPageParameter = null;
        setState(STATE_REFRESHING);
        fetchNextPage();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public ListItem<ListModel> getIndex(int position, boolean prefetch) {
        // The prefetch check runs before the bounds checks, so reading an index that is not loaded
        // yet can still start the fetch before the exception is thrown.
        if (mState == STATE_LOADING && prefetch
                && shouldTriggerPrefetchAtIndex(position)) {
            fetchNextPage();
        }
        if (position < 0) {
            throw new IndexOutOfBoundsException("Tried to access a negative index");
        }
        if (position >= mList.size()) {
            throw new IndexOutOfBoundsException("Tried to access index " + position
                    + " of " + mList.size() + " possible. The index is not loaded or"
                    + " does not exist");
        }

        ListItem<ListModel> item = new ListItem<>();
        item.setIndex(position);
        item.setModel(mList.get(position));

        return item;
    }

    @Override
    public void loadNextPage(int index) {
        if (mState == STATE_LOADING
                && shouldTriggerPrefetchAtIndex(index)) {
            fetchNextPage();
        }
    }

    @Override
    public List<ListModel> getList() {
        // Returns the backing list itself, which later pages keep extending.
        return mList;
    }

    @Override
    public boolean isEmpty() {
        return mList.isEmpty();
    }

    @Override
    public boolean isLoading() {
        return mState == STATE_LOADING || mState == STATE_REFRESHING;
    }

    @Override
    public boolean isFullyLoaded() {
        return mState == STATE_DONE;
    }

    @Override
    public void setListChangeListener(OnListChangedListener listener) {
        mListListener = listener;
        // A new listener is told the current state at once; with a null listener announceState
        // simply returns.
        announceState();
    }

    @Override
    public OnListChangedListener getListChangeListener() {
        return mListListener;
    }

    protected abstract boolean shouldTriggerPrefetchAtIndex(int index);

    /**
     * Receives null for the first page; the outcome must reach the listener as onResponse or
     * onErrorResponse.
     */
    protected abstract void requestNextPage(TrafficManager trafficManager,
            String nextPageParameter, OnNetworkResponseListener<ResponseModel> listener);

    protected abstract void cancelRequest(TrafficManager trafficManager);

    /**
     * Returning null marks the last page and moves the list to done.
     */
    protected abstract String extractNextPage(ResponseModel responseModel);

    protected abstract List<ListModel> extractItems(ResponseModel responseModel) ;
}
