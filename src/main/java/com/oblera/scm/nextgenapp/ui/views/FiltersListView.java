/*
 * Builds and maintains a list of filter parameter views from the states held by a
 * SearchParameterManager, rebuilding them all on each refresh. Each state is routed by its
 * definition: database-backed fields show a loading placeholder until their values database is
 * fetched, location fields are filled one level at a time through a RegionsBrowser, and all others
 * get a view chosen by presentation and filter type. Views report edits back through
 * onParameterChange, which clears dependent values, updates the manager, refreshes and then tells
 * the registered listeners the selected label. The manager, and optionally the activity, category
 * code and advice actions, must be set before refresh for the matching views to appear.
 */
package com.oblera.scm.nextgenapp.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.activities.SingleFragmentActivity;
import com.oblera.scm.nextgenapp.backend.managers.SearchParameterManager;
import com.oblera.scm.nextgenapp.backend.managers.ValuesDatabaseManager;
import com.oblera.scm.nextgenapp.data.entity.adinsert.FilterParamMapEntity;
import com.oblera.scm.nextgenapp.data.entity.adinsert.ListBasedFilterParamMapElementEntity;
import com.oblera.scm.nextgenapp.data.entity.adinsert.SingleSelectionFilterParamMapElementEntity;
import com.oblera.scm.nextgenapp.models.RegionPathApiModel;
import com.oblera.scm.nextgenapp.models.interfaces.ParameterValue;
import com.oblera.scm.nextgenapp.models.internal.ParameterState;
import com.oblera.scm.nextgenapp.models.internal.SingleParameterValue;
import com.oblera.scm.nextgenapp.models.internal.ValueListItem;
import com.oblera.scm.nextgenapp.models.submodels.Identifier;
import com.oblera.scm.nextgenapp.models.submodels.RegionNode;
import com.oblera.scm.nextgenapp.models.submodels.ValueList;
import com.oblera.scm.nextgenapp.presentation.adinsert.filters.AdviceParameterActions;
import com.oblera.scm.nextgenapp.presentation.adinsert.insert.AdInsertContract;
import com.oblera.scm.nextgenapp.presentation.adinsert.insert.ParameterChanged;
import com.oblera.scm.nextgenapp.ui.factories.AdviceParameterViewFactory;
import com.oblera.scm.nextgenapp.ui.factories.CheckboxListParameterViewFactory;
import com.oblera.scm.nextgenapp.ui.factories.CheckboxParameterViewFactory;
import com.oblera.scm.nextgenapp.ui.factories.DoubleSliderParameterViewFactory;
import com.oblera.scm.nextgenapp.ui.factories.DualIntegerTextParameterViewFactory;
import com.oblera.scm.nextgenapp.ui.factories.DualSpinnerParameterViewFactory;
import com.oblera.scm.nextgenapp.ui.factories.EmptyParameterViewFactory;
import com.oblera.scm.nextgenapp.ui.factories.LoadingParameterViewFactory;
import com.oblera.scm.nextgenapp.ui.factories.MultiListParameterViewFactory;
import com.oblera.scm.nextgenapp.ui.factories.ParameterChangedListener;
import com.oblera.scm.nextgenapp.ui.factories.ParameterViewFactory;
import com.oblera.scm.nextgenapp.ui.factories.ParameterViewHandle;
import com.oblera.scm.nextgenapp.ui.factories.RadioGroupParameterViewFactory;
import com.oblera.scm.nextgenapp.ui.factories.SingleListParameterViewFactory;
import com.oblera.scm.nextgenapp.ui.factories.SliderParameterViewFactory;
import com.oblera.scm.nextgenapp.ui.factories.SpinnerParameterViewFactory;
import com.oblera.scm.nextgenapp.ui.factories.TextParameterViewFactory;
import com.oblera.scm.nextgenapp.ui.views.parameters.LoadingParameterView;
import com.oblera.scm.nextgenapp.ui.views.parameters.ParameterView;
import com.oblera.scm.nextgenapp.utils.RegionsBrowser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FiltersListView extends NamedViewsLayout implements ParameterChangedListener {

    private final static String TAG = "FiltersListView";

    /**
     * Presentation names matched against the definition's presentation string in createFactory and
     * createSingleListParameterFactory.
     */
    private static final String SLIDER = "slider";
    private static final String RADIO = "radio";
    private static final String SORTING = "sorting";
    private static final String DROPDOWN = "dropdown";
    private static final String TEXT_FIELD = "textfield";
    private static final String CHECKBOX = "checkbox";
    private static final String SUB_MENU = "submenu";

    /**
     * Retries allowed after a failed read, per database and per location chain. With 2, a database
     * is requested once from processPendingDatabaseViews and at most twice more from
     * retryDatabaseRead, three reads in all, before its views are removed.
     */
    private static final int MAX_NETWORK_RETRIES = 2;

    /**
     * Insertion order follows the manager's state order. Putting an existing key again, as the
     * replace methods do, keeps that key's original position.
     */
    private LinkedHashMap<String, ParameterViewHandle> mViewHandles;  // Map a field key to a view handle.
    private SearchParameterManager mManager; // Holds the search parameter states.

    // The location parameter states, in the order in which their views are created.
    private ArrayList<ParameterState> mLocationStates;

    // The identifier of the location level needed for the next create operation.
    private Identifier mCurrentLocationIdentifier;

    // The index in the mLocationStates list for the current active item.
    private int mCurrentLocationIndex;

    // The number of retries made to read the location data.
    private int mLocationRetries;

    // Maps a database code to the states of the views that take their values from it.
    private HashMap<String, List<ParameterState>> mDatabaseStates;

    // Counter for the number of retries that have been made to retrieve a database.
    private HashMap<String, Integer> mDatabaseRetries;

    // Region browser to track the region navigation status.
    private RegionsBrowser mRegionBrowser;

    /**
     * Set when a vehicle parameter view was still loading during disableVehicleParams, so
     * replaceDatabaseViews reapplies the disabling once real views arrive.
     */
    private boolean disableParams = false;

    private String categoryCode;
    private AdviceParameterActions adviceParameterActions;

    /**
     * Used as the context for multi-list views when present, instead of the layout's own context.
     */
    private SingleFragmentActivity activity;

    /**
     * Notified only for single-selection fields with a non-null value, after the manager has been
     * updated and the views refreshed.
     */
    private List<AdInsertContract.ParametersListener> changedListener = new ArrayList<>();

    public FiltersListView(Context context) {
        super(context);
        init();
    }

    public FiltersListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Returns the live map itself, so callers see later rebuilds and replacements and can change
     * it.
     */
    public Map<String, ParameterViewHandle> getViewHandles(){
        return this.mViewHandles;
    }

    /**
     * The region listener is already assigned when this runs, because field initializers complete
     * before the constructor body calls init.
     */
    private void init(){
        // note that in some cases we have the layout initialized before some attributes are
        // available (setManager, etc). Remember to initialize any non-layout attributes on the
        // refresh method.
        mViewHandles = new LinkedHashMap<>();
        mDatabaseStates = new HashMap<>();
        mDatabaseRetries = new HashMap<>();
        mLocationStates = new ArrayList<>();
        mRegionBrowser = new RegionsBrowser();
        mRegionBrowser.setCallback(this.regionListener);
    }

    public void addParametersChangedListener(AdInsertContract.ParametersListener listener) {
        // Duplicates are checked with equals, so registering the same listener twice has no
        // effect.
        if(!this.changedListener.contains(listener)) {
            this.changedListener.add(listener);
        }
    }

    public void setManager(SearchParameterManager manager) {
        mManager = manager;
    }

    /**
     * With no manager, refresh removes every view and clears all tracking state, then returns
     * early.
     */
    public void reset() {
        mManager = null;
        refresh();
    }


    public void disableVehicleParams() {
        // The array holds the parameter keys to disable. Keys without a handle are skipped.
        String[] parameters = getResources().getStringArray(R.array.vehiclesArray);
        disableParameterView(parameters);
    }

    private void disableParameterView(String[] parameters) {
        for (String parameter : parameters) {
            ParameterViewHandle parameterViewHandle = mViewHandles.get(parameter);
            if (parameterViewHandle != null) {

                View view = parameterViewHandle.getView();
                if (view != null) {
                    // A loading view has no real children to disable yet. The flag is set and the
                    // loop stops, leaving any later parameters in the array untouched until
                    // replaceDatabaseViews calls this again.
                    if (view instanceof LoadingParameterView) {
                        disableParams = true;
                        break;
                    }

                    // Passing false disables every descendant, while the parameter view itself
                    // keeps its own enabled state.
                    disableParameterViewChilds(false, (ParameterView) view);
                }
            }
        }
    }

    /**
     * Recurses depth-first through nested groups so that deeply placed inputs, such as the halves
     * of a range control, are also set.
     */
    private void disableParameterViewChilds(boolean state, ViewGroup viewGroup) {
        View view;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            view = viewGroup.getChildAt(i);
            view.setEnabled(state);
            if (view instanceof ViewGroup) {
                disableParameterViewChilds(state, (ViewGroup) view);
            }
        }
    }

    // ParameterChangedListener implementation.
    @Override
    public void onParameterChange(FilterParamMapEntity field, ParameterValue newValue, ParameterValue oldValue) {
        // Nothing to do unless the value actually changed.
        if (!areEquivalent(newValue, oldValue)) {

            // Dependants are cleared before the field itself is updated, so the refresh triggered
            // below rebuilds dependent views with empty values.
            boolean dependantsDeleted = false;

            if (field.isBasedOnDatabase()) {
                dependantsDeleted = clearDependantDatabaseValues((ListBasedFilterParamMapElementEntity) field);
            } else if (field.isBasedOnLocation()) {
                dependantsDeleted = clearDependantLocationValues((ListBasedFilterParamMapElementEntity) field);
            }

            // The refresh runs when either the manager reports a change or a dependant was
            // cleared. Otherwise the current views are kept as they are.
            boolean valueUpdated = mManager.update(field, newValue);
            if (dependantsDeleted || valueUpdated) {
                refresh();
            }

            String label;
            for (AdInsertContract.ParametersListener listener : changedListener) {
                // Checked per listener, so either every listener or none hears about the change.
                // The value is cast to SingleParameterValue, and its string form is looked up in
                // the field's value list to get the displayed label.
                if(field instanceof SingleSelectionFilterParamMapElementEntity && newValue != null && newValue.getValue() != null) {

                    String sub = ((SingleParameterValue) newValue).getValue().toString();
                    label = ((SingleSelectionFilterParamMapElementEntity) field).valueList.find(sub).label;
                    listener.onParametersChanged(new ParameterChanged(field.key, label));
                }
            }
        }
    }

    // Rebuilds all parameter views from the manager's state. Database and location views may
    // only be filled in later, once their data has been retrieved.
    public void refresh() {
        // Holding the view's lock keeps a rebuild from interleaving with replaceLocationView,
        // which locks on the same object.
        synchronized (this) {
            clearViewsAndLists();

            if (mManager == null) {
                return;
            }

            // Drop the previous region browser; a new one is created if location views are pending.
            if (mRegionBrowser != null) {
                // Detaching the callback keeps late region results from an earlier browser from
                // touching the freshly built list.
                mRegionBrowser.setCallback(null);
                mRegionBrowser = null;
            }

            RegionPathApiModel regionPath = mManager.getRegion();

            // Each state gets exactly one branch. A location level already present in the region
            // path gets no view at all, because that level is fixed by the path.
            for (Map.Entry<String, ParameterState> stateEntry : mManager.getState().entrySet()) {
                ParameterState state = stateEntry.getValue();

                if (state.getDefinition().isBasedOnDatabase()) {
                    addDatabaseView(state);
                } else if (state.getDefinition().isBasedOnLocation()) {
                    ListBasedFilterParamMapElementEntity locationDefinition =
                            (ListBasedFilterParamMapElementEntity) state.getDefinition();
                    if (regionPath == null || regionPath.findLevel(locationDefinition.locationKey) == null) {
                        addLocationView(state);
                    } // else: this level is already given by the region path.
                } else {
                    addRegularView(state);
                }
            }

            // Runs after every view has been added, so each pending database is requested once,
            // even when several fields share it, and location chaining starts with all location
            // states known.
            processPendingDatabaseViews();
            processPendingLocationViews();
        }
    }

    /*********
     ** Related methods to database fields.
     *********/

    private void clearViewsAndLists() {
        // The retry counters reset here, so every refresh gives each database and the location
        // chain a fresh set of retries.
        mViewHandles.clear();
        mDatabaseStates.clear();
        mDatabaseRetries.clear();
        mLocationStates.clear();
        mLocationRetries = 0;
        mCurrentLocationIdentifier = null;
        removeAllViews();
    }


    /**
     * Clears only fields reading from the same values database whose database keys include the
     * changed field's key. For example, if a model field's keys contain "brand", changing brand
     * sets model to null in the manager. Returns whether anything was cleared, so the caller
     * refreshes.
     */
    private boolean clearDependantDatabaseValues(ListBasedFilterParamMapElementEntity field) {
        if (!field.isBasedOnDatabase()) return false;

        boolean cleaned = false;
        if (mDatabaseStates.containsKey(field.valuesDatabase.code)) {
            for (ParameterState parameterState : mDatabaseStates.get(field.valuesDatabase.code)) {
                ListBasedFilterParamMapElementEntity dependantField =
                        (ListBasedFilterParamMapElementEntity) parameterState.getDefinition();
                if (dependantField.valuesDatabase.keys.contains(field.key)) {
                    mManager.update(dependantField, null);
                    cleaned = true;
                }
            }
        }

        return cleaned;
    }

    private void addDatabaseView(ParameterState state) {
        ListBasedFilterParamMapElementEntity field =
                (ListBasedFilterParamMapElementEntity) state.getDefinition();
        ParameterViewFactory factory = getDatabaseViewFactory(state);

        // Groups states by database code so that one fetch result can rebuild every view that
        // depends on it.
        if (!mDatabaseStates.containsKey(field.valuesDatabase.code)) {
            mDatabaseStates.put(field.valuesDatabase.code, new ArrayList<ParameterState>());
        }
        mDatabaseStates.get(field.valuesDatabase.code).add(state);

        // The factory may yield a loading or empty placeholder. Its handle and view are swapped
        // out later in replaceDatabaseViews.
        ParameterViewHandle handle = factory.produce(getContext(), this, state, this);
        mViewHandles.put(state.getDefinition().key, handle);
        addNamedView(state.getDefinition().key, handle.getView());
    }

    /**
     * Chooses between three outcomes: an empty view when the database is fetched but yields no
     * values for the current state, a real view when values exist, or a loading view while the
     * database is not yet fetched.
     */
    private ParameterViewFactory getDatabaseViewFactory(ParameterState state) {
        if(!state.getDefinition().isBasedOnDatabase())
            return new EmptyParameterViewFactory();

        ListBasedFilterParamMapElementEntity field =
                (ListBasedFilterParamMapElementEntity) state.getDefinition();
        ValuesDatabaseManager manager = M.getValuesDatabaseManager();
        if (manager.isFetched(field.valuesDatabase.code)) {
            // The value list is filtered by the manager's full state, which is why changing a key
            // field and refreshing narrows the dependent field's choices.
            ValueList values = manager.getValueList(field.valuesDatabase, mManager.getState());
            if (values == null || values.isEmpty()) {
                return new EmptyParameterViewFactory();
            }
            field.valueList = values; // Cache values for a faster future access.
            return createFactory(state);
        } else {
            // Show a loading view until the database is fetched and the view recreated.
            return new LoadingParameterViewFactory();
        }
    }

    /**
     * Results arrive through dbListener, which either rebuilds the views or retries.
     */
    private void processPendingDatabaseViews() {
        ValuesDatabaseManager manager = M.getValuesDatabaseManager();
        Set<String> databases = mDatabaseStates.keySet();
        for (String databaseId : databases) {
            if (!manager.isFetched(databaseId)) {
                manager.getDatabase(databaseId, dbListener);
            }
        }
    }

    /**
     * Recomputes each dependent field's values against the current manager state. Fields with
     * values get a new view in place of their placeholder, and fields with none lose both their
     * handle and their view.
     */
    private void replaceDatabaseViews(String databaseId) {
        ValuesDatabaseManager manager = M.getValuesDatabaseManager();
        List<ParameterState> states = mDatabaseStates.get(databaseId);

        if (manager != null && states != null) {
            for (ParameterState state : states) {
                ListBasedFilterParamMapElementEntity field =
                        (ListBasedFilterParamMapElementEntity) state.getDefinition();
                ValueList values = manager.getValueList(field.valuesDatabase, mManager.getState());
                // Assigned even when null or empty, so the field never keeps a stale list from an
                // earlier database read.
                field.valueList = values; // Cache values for a faster future access.

                if (values != null && !values.isEmpty()) {
                    ParameterViewFactory factory = createFactory(state);
                    ParameterViewHandle handle = factory.produce(getContext(), this, state, this);
                    mViewHandles.put(state.getDefinition().key, handle);
                    replaceNamedView(state.getDefinition().key, handle.getView());

                    if (disableParams) {
                        disableVehicleParams();
                    }
                } else {
                    // No values left for this field: drop its view.
                    mViewHandles.remove(field.key);
                    removeNamedView(field.key);
                }
            }
        }
    }

    /**
     * The counter starts at 0 on the first failure and is checked before it is incremented.
     * Failures with 0 and 1 recorded retries fetch again, and the next failure removes the views
     * of every state tied to that database.
     */
    private void retryDatabaseRead(String databaseId) {
        ValuesDatabaseManager manager = M.getValuesDatabaseManager();

        if (manager != null) {
            List<ParameterState> states = mDatabaseStates.get(databaseId);

            if (!mDatabaseRetries.containsKey(databaseId)) {
                mDatabaseRetries.put(databaseId, 0);
            }

            int tries = mDatabaseRetries.get(databaseId);
            if (tries < MAX_NETWORK_RETRIES) {
                manager.getDatabase(databaseId, dbListener);
                mDatabaseRetries.put(databaseId, tries + 1);
            } else if (states != null) {
                for (ParameterState state : states) {
                    removeNamedView(state.getDefinition().key);
                }
            }
        }
    }

    // Listener for database reads.
    private ValuesDatabaseManager.ReadDatabaseListener dbListener = new ValuesDatabaseManager.ReadDatabaseListener() {
        @Override
        public void onResult(boolean success, String databaseId) {
            synchronized (this) {
                if (success) {
                    replaceDatabaseViews(databaseId);
                } else {
                    retryDatabaseRead(databaseId);
                }
            }
        }
    };

    /*********
     ** Related methods to location parameters.
     *********/

    private boolean clearDependantLocationValues(ListBasedFilterParamMapElementEntity field) {
        boolean cleaned = false;

        if (!field.isBasedOnLocation())
            return cleaned;

        boolean clearing = false;
        for (ParameterState parameterState : mLocationStates) {
            ListBasedFilterParamMapElementEntity dependantField =
                    (ListBasedFilterParamMapElementEntity) parameterState.getDefinition();
            if (clearing) {
                mManager.update(dependantField, null);
                cleaned = true;
            }
            if (dependantField.locationKey.equals(field.locationKey)) {
                clearing = true;
            }
        }

        return cleaned;
    }

    /**
     * Starts with an empty placeholder. The real view is put in its place by the region callbacks
     * as each level is loaded in order.
     */
    private void addLocationView(ParameterState state) {
        ParameterViewFactory factory = new EmptyParameterViewFactory();

        mLocationStates.add(state);
        ParameterViewHandle handle = factory.produce(getContext(), this, state, this);
        mViewHandles.put(state.getDefinition().key, handle);
        addNamedView(state.getDefinition().key, handle.getView());
    }

    /**
     * The identifier starts from the region path, so browsing begins below any levels it already
     * fixes, and the index starts at the first pending location state.
     */
    private void processPendingLocationViews() {
        if (!mLocationStates.isEmpty()) {

            // A new region browser is created each time the pending location views are processed.
            mRegionBrowser = new RegionsBrowser();
            mRegionBrowser.setCallback(regionListener);

            // Initialize the state tracking values.
            RegionPathApiModel regionPath = mManager.getRegion();
            mCurrentLocationIdentifier = new Identifier(regionPath != null ? regionPath.getIdentifier() : null);
            mCurrentLocationIndex = 0;

            // Start the process of inserting the location views through the callback.
            mRegionBrowser.setLevel(mCurrentLocationIdentifier);
        }
    }

    /**
     * Fills the location state at the current index from the regions the browser returned, then
     * advances to the next level when the choice allows it. An empty level gets an empty view and
     * leaves the index in place, which ends the chain.
     */
    private void replaceLocationView() {
        synchronized (this) {
            // Guards against callbacks arriving after the states were cleared by a refresh, or
            // after the chain has gone past the last state.
            if (mLocationStates.size() <= mCurrentLocationIndex) {
                Log.e(TAG, "Unexpected error creating location views. The current index is not valid");
                return;
            }

            ParameterState parameterState = mLocationStates.get(mCurrentLocationIndex);
            ListBasedFilterParamMapElementEntity field =
                    (ListBasedFilterParamMapElementEntity) parameterState.getDefinition();

            // Rebuild the value list from the regions of this level.
            field.valueList = new ValueList();
            if (mRegionBrowser.getRegionsList() != null) {
                for (RegionNode node : mRegionBrowser.getRegionsList()) {
                    // Only regions whose key matches this field's location key become choices.
                    // Each one contributes its code as the value and its label for display.
                    if (field.locationKey.equals(node.key)) {
                        field.valueList.add(new ValueListItem(node.code, node.label));
                    }
                }
            }

            // Clear the parameter value if it is not within the value list.
            if (!field.isValidValue(parameterState.getValues())) {
                parameterState.setValues(null);
                mManager.update(field, null);
            }

            // Generate the view.
            if (!field.valueList.isEmpty()) {
                ParameterViewFactory factory = createFactory(parameterState);
                ParameterViewHandle handle = factory.produce(getContext(), this, parameterState, this);
                mViewHandles.put(parameterState.getDefinition().key, handle);
                replaceNamedView(parameterState.getDefinition().key, handle.getView());
                // Advancing before the next setLevel means the next callback fills the following
                // location state.
                mCurrentLocationIndex++;

                // Get a new region only if the browser has not been released, the parameter holds
                // a valid single value and there are still location views pending for creation.
                if (mRegionBrowser != null && field.isValidValue(parameterState.getValues()) &&
                        mLocationStates.size() > mCurrentLocationIndex &&
                        parameterState.getValues() instanceof SingleParameterValue) {
                    // Each step appends one key/value pair to the identifier. For example, with no
                    // region path and province set to a single valid value, the identifier becomes
                    // keys [province] and values [that value], and the browser then loads the city
                    // level.
                    mCurrentLocationIdentifier.keys.add(field.locationKey);
                    mCurrentLocationIdentifier.values.add(((SingleParameterValue) parameterState.getValues()).getValue());
                    mRegionBrowser.setLevel(mCurrentLocationIdentifier);
                }
            } else {
                ParameterViewFactory factory = new EmptyParameterViewFactory();
                ParameterViewHandle handle = factory.produce(getContext(), this, parameterState, this);
                mViewHandles.put(parameterState.getDefinition().key, handle);
                replaceNamedView(parameterState.getDefinition().key, handle.getView());
            }
        }
    }

    /**
     * Retries the level the chain stopped at. The counter is shared by all levels of one refresh,
     * so after two failed reads anywhere in the chain, the next failure removes every location
     * view, including levels already filled.
     */
    private void retryLocationRead() {
        if (mRegionBrowser != null) {
            if (mLocationRetries < MAX_NETWORK_RETRIES) {
                mRegionBrowser.setLevel(mCurrentLocationIdentifier);
                mLocationRetries++;
            } else {
                for (ParameterState state : mLocationStates) {
                    removeNamedView(state.getDefinition().key);
                }
            }
        }
    }

    // Listener for region reads.
    RegionsBrowser.RegionsBrowserCallback regionListener = new RegionsBrowser.RegionsBrowserCallback() {
        @Override
        public void beforeSelect(boolean showLoading) {
            if (mLocationStates.size() <= mCurrentLocationIndex) {
                Log.e(TAG, "Unexpected error creating location views. The current index is not valid");
                return;
            }

            if (showLoading) {
                ParameterState state = mLocationStates.get(mCurrentLocationIndex);
                ParameterViewFactory factory = new LoadingParameterViewFactory();
                ParameterViewHandle handle = factory.produce(getContext(), FiltersListView.this, state, FiltersListView.this);
                mViewHandles.put(state.getDefinition().key, handle);
                replaceNamedView(state.getDefinition().key, handle.getView());
            }
        }

        @Override
        public void afterSelect(boolean success) {
            synchronized (this) {
                if (success) {
                    replaceLocationView();
                } else {
                    retryLocationRead();
                }
            }
        }
    };

    /*********
     ** Related methods to regular parameters.
     *********/

    private void addRegularView(ParameterState state) {
        ParameterViewFactory factory = createFactory(state);

        ParameterViewHandle handle;
        if (factory instanceof AdviceParameterViewFactory) {
            if (adviceParameterActions != null) {
                AdviceParameterViewFactory adviceFactory = (AdviceParameterViewFactory) factory;
                handle = adviceFactory.produce(getContext(), this, state, this, categoryCode,
                        adviceParameterActions);
            } else {
                handle = factory.produce(getContext(), this, state, this);
            }
        } else if (factory instanceof MultiListParameterViewFactory){
            if (activity != null) {
                MultiListParameterViewFactory mF = (MultiListParameterViewFactory) factory;
                handle = mF.produce(activity, this, state, this, categoryCode);
            } else {
                handle = factory.produce(getContext(), this, state, this);
            }

        } else {
            handle = factory.produce(getContext(), this, state, this);
        }
        mViewHandles.put(state.getDefinition().key, handle);
        addNamedView(state.getDefinition().key, handle.getView());
    }

    /**
     * The order of checks matters. Text, advice, boolean and single-selector types win regardless
     * of presentation, and a slider range is tested before the other range presentations. For
     * example, TYPE_LIST_RANGE with "dropdown" gives a dual spinner, with "slider" a double
     * slider, and with "textfield" an empty view, since text fields only pair with
     * TYPE_INTEGER_RANGE.
     */
    private ParameterViewFactory createFactory(ParameterState state) {
        ParameterViewFactory factory = null;

        String presentation = state.getDefinition().presentation;
        int type = state.getDefinition().getSearchFilterType();

        if (FilterParamMapEntity.TYPE_TEXT == type) {
            factory = new TextParameterViewFactory();

        } else if (FilterParamMapEntity.TYPE_ADVICE == type) {
            factory = new AdviceParameterViewFactory();

        } else if (FilterParamMapEntity.TYPE_BOOLEAN == type) {
            factory = new CheckboxParameterViewFactory();

        } else if (FilterParamMapEntity.TYPE_SINGLE_SELECTOR == type) {
            factory = createSingleListParameterFactory(presentation);

        } else if (SLIDER.equals(presentation) && (type == FilterParamMapEntity.TYPE_LIST_RANGE || FilterParamMapEntity.TYPE_INTEGER_RANGE == type)) {
            factory = new DoubleSliderParameterViewFactory();

        } else if (FilterParamMapEntity.TYPE_MULTI_SELECTOR == type) {
            // A multi selector with any presentation other than submenu or checkbox leaves the
            // factory null and falls through to the empty view below.
            if (SUB_MENU.equals(presentation)) {
                factory = new MultiListParameterViewFactory();
            } else if(CHECKBOX.equals(presentation)) {
                factory = new CheckboxListParameterViewFactory();
            }

        } else if (DROPDOWN.equals(presentation) && type == FilterParamMapEntity.TYPE_LIST_RANGE) {
            factory = new DualSpinnerParameterViewFactory();

        } else if (TEXT_FIELD.equals(presentation) && FilterParamMapEntity.TYPE_INTEGER_RANGE == type) {
            factory = new DualIntegerTextParameterViewFactory();
        }

        // Unmatched combinations still get a view, so every state keeps a handle and a named slot
        // in the list.
        return factory != null ? factory : new EmptyParameterViewFactory();
    }

    /**
     * Returns null for an unknown presentation. createFactory then substitutes the empty view
     * factory.
     */
    private ParameterViewFactory createSingleListParameterFactory(String presentation) {
        ParameterViewFactory factory = null;

        if (SLIDER.equals(presentation)) {
            factory = new SliderParameterViewFactory();

        } else if (SUB_MENU.equals(presentation)) {
            factory = new SingleListParameterViewFactory();

        } else if (RADIO.equals(presentation) || SORTING.equals(presentation)) {
            factory = new RadioGroupParameterViewFactory();

        } else if (DROPDOWN.equals(presentation)) {
            factory = new SpinnerParameterViewFactory();
        }

        return factory;
    }

    /*********
     ** Other private methods.
     *********/

    private boolean areEquivalent(ParameterValue a, ParameterValue b) {
        boolean result;
        if (a == b) {
            result = true;
        } else if (a == null || b == null) {
            result = false;
        } else {
            result = a.equals(b);
        }
        return result;
    }

    public void setAdviceParameterActions(AdviceParameterActions adviceParameterActions) {
        this.adviceParameterActions = adviceParameterActions;
    }

    public void setActivity(SingleFragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Passed to advice and multi-list factories when their views are produced, so it must be set
     * before refresh.
     */
    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }
}
