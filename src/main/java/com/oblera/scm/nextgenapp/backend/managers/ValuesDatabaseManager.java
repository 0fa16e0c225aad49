/*
 * Loads filter databases by code from the FILTER_DATABASE endpoint, keeps each response in an
 * in-memory map, and walks a loaded database as a tree to list the values a filter can take given
 * the values already chosen. getDatabase answers at once when the code is already in the map;
 * otherwise it starts a background task that requests it and blocks until the response arrives or
 * 50 s pass. The listener learns success from whether the map holds the code afterward, not from
 * the task's result.
 */
package com.oblera.scm.nextgenapp.backend.managers;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.backend.network.APIRequest;
import com.oblera.scm.nextgenapp.backend.network.OnNetworkResponseListener;
import com.oblera.scm.nextgenapp.config.ApiEndpoint;
import com.oblera.scm.nextgenapp.models.FiltersDatabaseApiModel;
import com.oblera.scm.nextgenapp.models.interfaces.ParameterValue;
import com.oblera.scm.nextgenapp.models.internal.ParameterState;
import com.oblera.scm.nextgenapp.models.internal.ValueListItem;
import com.oblera.scm.nextgenapp.models.submodels.FilterDatabase;
import com.oblera.scm.nextgenapp.models.submodels.ValueList;
import com.oblera.scm.nextgenapp.models.submodels.ValuesDatabase;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class ValuesDatabaseManager {

    /**
     * Gets true when the database for databaseCode is in the map, false when the fetch failed or
     * timed out.
     */
    public interface ReadDatabaseListener {
        void onResult(boolean result, String databaseCode);
    }

    /**
     * Keyed by database code; the code shown only adds entries, so a loaded database is kept for
     * the manager's life.
     */
    private HashMap<String, FiltersDatabaseApiModel> mapOfDatabases = new HashMap<>();
    /**
     * Serializes fetches, so a second task for the same code waits and then finds the entry
     * instead of requesting it again.
     */
    private final Object fetchLock = new Object();

    /**
     * An empty or null code returns without calling the listener; an already loaded code calls it
     * with true on the caller's thread.
     */
    public void getDatabase(String databaseCode, ReadDatabaseListener listener) {
        if (TextUtils.isEmpty(databaseCode)) {
            return;
        }

        if (isFetched(databaseCode)) {
            listener.onResult(true, databaseCode);
            return;
        }

        new AsyncDatabaseRead().execute(databaseCode, listener);
    }

    public boolean isFetched(String databaseCode) {
        return mapOfDatabases.containsKey(databaseCode);
    }

    /**
     * Returns null when the database isn't loaded. Otherwise returns an empty list when any key
     * has no selected value or its value isn't in the tree, else the children of the last matched
     * node. Example: keys [make], state has make = "A", root nodes A and B; the walk descends into
     * A and returns A's children as items.
     */
    public ValueList getValueList(ValuesDatabase databaseDefinition, LinkedHashMap<String, ParameterState> state) {
        if (!mapOfDatabases.containsKey(databaseDefinition.code)) {
            return null;
        }

        ValueList list = new ValueList();

        FiltersDatabaseApiModel filtersDatabaseApiModel = mapOfDatabases.get(databaseDefinition.code);
        List<FilterDatabase> databases = filtersDatabaseApiModel.values;

        // Walk down the database tree following the selected value of each key
        outerloop:
        for (String key : databaseDefinition.keys) {
            // Finds the parameter state whose definition key matches the current key and takes its
            // values; the first match wins.
            ParameterValue value = null;
            Set set = state.entrySet();
            Iterator iterator = set.iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                ParameterState parameterState = (ParameterState) entry.getValue();
                if (parameterState.getDefinition().key.equals(key)) {
                    value = parameterState.getValues();
                    break;
                }
            }
            // A missing selection, or a node with no children before all keys are used, ends the
            // walk with no values.
            if (value == null || databases == null) {
                databases = null;
                break;
            }
            for (FilterDatabase filterDatabase : databases) {
                if (filterDatabase.value.equals(value.getValue())) {
                    databases = filterDatabase.values;
                    continue outerloop;
                }
            }
            // Reached only when no node's value equals the selected one.
            databases = null;
            break;
        }

        if (databases != null) {
            for (FilterDatabase filterDatabse : databases) {
                list.add(new ValueListItem(filterDatabse.value, filterDatabse.label));
            }
            return list;
        }

        return list;
    }

    private class AsyncDatabaseRead extends AsyncTask<Object, Integer, Boolean> {

        String code;
        ReadDatabaseListener listener;

        /**
         * Runs off the main thread and waits on the latch inside fetchLock, so fetches run one at
         * a time. Returns true on every path.
         */
        @Override
        protected Boolean doInBackground(Object... params) {

            code = (String) params[0];
            listener = (ReadDatabaseListener) params[1];
            TrafficManager trafficManager = null;

            synchronized (fetchLock) {
                final CountDownLatch latch = new CountDownLatch(1);

                // Checked inside the lock so a task queued behind another for the same code skips
                // the request.
                if (mapOfDatabases.containsKey(code)) {
                    return true;
                }

                trafficManager = M.getTrafficManager();
                // With cancelSameRequests set, the id "request" plus code cancels any pending
                // fetch of the same database before this one is queued.
                APIRequest request = new APIRequest.Builder().requestId("request" + code)
                        .parameter("code", code)
                        .cancelSameRequests(true)
                        .endpoint(ApiEndpoint.FILTER_DATABASE)
                        .listener(new OnNetworkResponseListener<FiltersDatabaseApiModel>() {
                            @Override
                            public void onResponse(FiltersDatabaseApiModel response) {
                                mapOfDatabases.put(code, response);
                                latch.countDown();
                            }

                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // An error leaves the map unchanged, so the listener later gets
                                // false.
                                latch.countDown();
                            }
                        })
                        .build();
                trafficManager.doRequest(request);

                try {
                    // Waits up to 50000 ms; on timeout or interruption the task still ends, and
                    // the listener gets false unless the response has already been stored.
                    latch.await(50000L, TimeUnit.MILLISECONDS);
                } catch (Exception e) {
                }
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // Runs on the main thread after doInBackground; the result is read from the map.
            if (listener != null) {
                if (mapOfDatabases.containsKey(code)) {
                    listener.onResult(true, code);
                } else {
                    listener.onResult(false, code);
                }
            }
        }

    }

}
