package com.oblera.scm.nextgenapp.backend.managers;

import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.data.entity.adinsert.FilterParamMapEntity;
import com.oblera.scm.nextgenapp.data.entity.adinsert.FilterResponseEntity;
import com.oblera.scm.nextgenapp.data.entity.adinsert.FilterSettingParamElementEntity;
import com.oblera.scm.nextgenapp.data.entity.adinsert.FilterSettingsParamEntity;
import com.oblera.scm.nextgenapp.data.entity.adinsert.ListBasedFilterParamMapElementEntity;
import com.oblera.scm.nextgenapp.database.vo.DbCategoryNode;
import com.oblera.scm.nextgenapp.database.vo.DbRegionNode;
import com.oblera.scm.nextgenapp.models.RegionPathApiModel;
import com.oblera.scm.nextgenapp.models.interfaces.ParameterValue;
import com.oblera.scm.nextgenapp.models.internal.ParameterState;
import com.oblera.scm.nextgenapp.models.internal.SingleParameterValue;
import com.oblera.scm.nextgenapp.models.internal.ValueListItem;
import com.oblera.scm.nextgenapp.models.submodels.ErrorCause;
import com.oblera.scm.nextgenapp.models.submodels.Identifier;
import com.oblera.scm.nextgenapp.models.submodels.ValueList;
import com.oblera.scm.nextgenapp.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This class handles the logic around updating visible parameters in the ad list.
 */
public class SearchParameterManager {

    /**
     * Runs setAllValues while mRegion is still null, so its removal of old region values does
     * nothing on first construction.
     */
    public SearchParameterManager(FilterResponseEntity filterDesc,
                                  RegionPathApiModel region,
                                  DbCategoryNode category,
                                  Map<String, ParameterValue> parameterValues) {
        setAllValues(filterDesc, region, category, parameterValues);
    }

    /**
     * Inject all external data at once. The parameters of the previous region are removed
     * and replaced by those of the new region.
     * @param filterDesc The new filter description
     * @param region The new region
     * @param category The new category
     * @param parameterValues The new parameter values
     */
    public void setAllValues(FilterResponseEntity filterDesc,
                                RegionPathApiModel region,
                                DbCategoryNode category,
                                Map<String, ParameterValue> parameterValues) {
        mFilterDesc = filterDesc;
        // Fresh collections on every call so states, values and trigger keys from an earlier
        // description never carry over.
        mParamState = new LinkedHashMap<>();
        mParamValues = new HashMap<>();
        mKeysThatTriggerUpdate = new HashSet<>();

        // A null map leaves the values empty. The entries are copied, so later writes do not reach
        // the caller's map.
        if (parameterValues != null) {
            mParamValues.putAll(parameterValues);
        }

        // Must run before mRegion is reassigned because it reads the old region's keys. It removes
        // them from the values just copied in.
        deleteRegionParamStates(mRegion);

        mRegion = region;
        addRegionParamStates(mRegion);

        // setCategory already calls updateState, but the trigger keys are still empty here, so
        // that pass settles at once. applyFiltersDescription then runs it again with the keys
        // filled in.
        setCategory(category);

        applyFiltersDescription(filterDesc);
    }

    /**
     * Set a new description and invokes the parameter values update
     * @param newDescription The new filter description
     */
    public void applyFiltersDescription(FilterResponseEntity newDescription) {
        if (newDescription == null) {
            return;
        }

        mFilterDesc = newDescription;
        // Collects every key that any setting rule depends on. A change to one of these keys can
        // change which parameters are shown.
        if (mFilterDesc.filterSettingsParamEntity != null) {
            for (FilterSettingsParamEntity s : mFilterDesc.filterSettingsParamEntity) {
                List<String> k = s.keys;
                if (k != null) {
                    for (String key : k) {
                        // Only one leading marker is stripped, so "?price" is stored as "price" and
                        // matches the bare key that update() receives.
                        if (key.startsWith("*") || key.startsWith("?")) {
                            key = key.substring(1);
                        }
                        // The set only grows here. Keys from an earlier description stay until
                        // setAllValues replaces the set.
                        mKeysThatTriggerUpdate.add(key);
                    }
                }
            }
        }

        updateState(null);
    }

    /**
     * Resets all class variables
     */
    public void clear() {

        // Keeps mFilterDesc and the trigger keys, so a later region or category can be resolved
        // against the same description.
        mRegion = null;
        mCategory = null;

        mParamState.clear();
        mParamValues.clear();

        updateState(null);
    }

    /**
     * Resets all filters, this includes Region's parameters
     */
    public void clearFilters() {
        // mRegion is kept. createParameterSettings still adds its identifier pairs even though
        // their values were just removed from mParamValues.
        mParamState.clear();
        mParamValues.clear();

        updateState(null);
    }

    /**
     * Sets a new Region
     * @param region The new region to be set
     */
    public void setRegion(RegionPathApiModel region) {
        // Old keys are removed before reassigning, otherwise the old region's values would stay in
        // mParamValues.
        deleteRegionParamStates(mRegion);
        mRegion = region;
        addRegionParamStates(mRegion);

        updateState(null);
    }

    /**
     * Internal method to avoid leaks of old region params values
     *
     * @param regionToDelete The region whose parameter values are removed
     */
    private void deleteRegionParamStates(RegionPathApiModel regionToDelete) {
        if (regionToDelete != null) {
            Identifier oldIdentifier = regionToDelete.getIdentifier();
            if (oldIdentifier != null) {
                for (int i = 0; i < oldIdentifier.keys.size(); i++) {
                    mParamValues.remove(oldIdentifier.keys.get(i));
                }
            }
        }
    }

    /**
     * Internal method to set new region params values
     *
     * @param newRegion The region whose parameter values are added
     */
    private void addRegionParamStates(RegionPathApiModel newRegion) {
        if (newRegion != null) {
            Identifier identifier = newRegion.getIdentifier();
            if (identifier != null) {
                // keys and values are parallel lists: values must have an entry for every index of
                // keys.
                for (int i = 0; i < identifier.keys.size(); i++) {
                    mParamValues.put(
                            identifier.keys.get(i),
                            new SingleParameterValue(identifier.values.get(i)));
                }
            }
        }
    }

    /**
     * This method sets a new category on this component.
     *
     * @param newCategory The new category
     */
    public void setCategory(DbCategoryNode newCategory) {
        mCategory = newCategory;
        updateState(null);
    }

    /**
     * This method replaces all the parameter values previously set, including the region ones,
     * and updates the state.
     *
     * @param paramValues The new values of the parameters
     */
    public void setParameterValues(Map<String, ParameterValue> paramValues) {
        // The map is kept by reference, not copied. Later update() and transitionState() calls
        // write into the caller's map.
        mParamValues = paramValues;
        updateState(null);
    }

    public DbCategoryNode getCategory() {
        return mCategory;
    }

    public RegionPathApiModel getRegion() {
        return mRegion;
    }

    /**
     * This triggers an update. If a ParameterValue is null the parameter is removed.
     * @param paramDef The definition of the parameter
     * @param whatYouGet The value of the parameter
     * @return true if the change of that value triggers an update, false if not
     */
    public boolean update(FilterParamMapEntity paramDef, ParameterValue whatYouGet) {

        // A null or empty value removes the key, so createParameterSettings never sees it.
        if (whatYouGet == null || whatYouGet.isEmpty()) {
            mParamValues.remove(paramDef.key);
        } else {
            mParamValues.put(paramDef.key, whatYouGet);
        }

        boolean wasUpdated;
        // Trigger keys can change which parameters are shown, so the whole state is recomputed.
        // Any other key only refreshes its existing state in place, and the state may receive
        // null.
        if (mKeysThatTriggerUpdate.contains(paramDef.key)) {
            updateState(paramDef);
            wasUpdated = true;
        } else {
            if (mParamState.containsKey(paramDef.key)) {
                ParameterState state = mParamState.get(paramDef.key);
                state.setValues(whatYouGet);
            }
            wasUpdated = false;
        }

        return wasUpdated;
    }

    /**
     * Returns only states holding a non-empty value, keyed by definition key. Values of parameters
     * not currently shown are left out.
     */
    public HashMap<String, ParameterValue> getUpdatedParameterValues() {
        HashMap<String, ParameterValue> res = new HashMap<>();
        for (Map.Entry<String, ParameterState> keyState : mParamState.entrySet()) {
            ParameterState st = keyState.getValue();
            if (st.getValues() != null && !st.getValues().isEmpty()) {
                res.put(st.getDefinition().key, st.getValues());
            }
        }

        return res;
    }

    /**
     * This method returns true if every parameter value is empty or, for parameters that must
     * have a default, equal to its initial value
     *
     * @return true if no parameter has a value set by the user
     */
    public boolean parametersAreEmpty() {
        for (Map.Entry<String, ParameterState> keyState : mParamState.entrySet()) {
            ParameterState st = keyState.getValue();
            ParameterValue values = st.getValues();
            if (values == null || values.isEmpty()) {
                continue;
            }
            // A radio, sorting or defaulted parameter still at its initial value counts as
            // untouched.
            if (paramMustHaveDefault(st.getDefinition())
                    && values.equals(st.getDefinition().getInitialValue())) {
                continue;
            }
            
            return false;
        }

        return true;
    }

    /**
     * Internal method to create parameter map based on the current server query settings
     *
     * @return A map of parameters, ready to use to matchState with the server settings
     */
    private Map<String, List<String>> createParameterSettings() {
        // Later puts overwrite earlier ones. For the same key, an explicit parameter value beats
        // the category pair, and the category pair beats the region pair.
        Map<String, List<String>> parameterSettings = new HashMap<>();
        // Can be null if we haven't got yet the region tree
        if (mRegion != null && mRegion.getIdentifier() != null) {
            int nIdentifiers = mRegion.getIdentifier().keys.size();
            for (int i = 0; i < nIdentifiers; i++) {
                // Each identifier value becomes a one-element list, the same shape toParameter()
                // gives for explicit values.
                parameterSettings.put(mRegion.getIdentifier().keys.get(i),
                        Utils.value(new String[]{mRegion.getIdentifier().values.get(i)}));
            }
        }
        // Can be null if we haven't got yet the categories tree
        if (mCategory != null && mCategory.getPath() != null) {
            Identifier categoryTemp = new Identifier(mCategory.getPath());
            int nIdentifiers = categoryTemp.keys.size();
            for (int i = 0; i < nIdentifiers; i++) {
                parameterSettings.put(categoryTemp.keys.get(i),
                        Utils.value(new String[]{categoryTemp.values.get(i)}));
            }
        }

        if (mParamValues != null) {
            for (Map.Entry<String, ParameterValue> entry : mParamValues.entrySet()) {
                parameterSettings.put(entry.getKey(),
                        entry.getValue().toParameter());
            }
        }

        return parameterSettings;
    }

    /**
     * This method updates both the parameter state and the definitions to correctly show in the UI
     * based on current region, category, and parameters.
     *
     * @param paramDef The definition that changed; not used
     */
    private void updateState(FilterParamMapEntity paramDef) {
        // Fixed-point loop. Each pass recomputes the visible keys from the current values, then
        // transitionState may convert, drop or default values. That can change which setting
        // matches, so keys are computed again. After 5 unstable passes the last definitions are
        // used anyway.
        ArrayList<FilterParamMapEntity> paramDefs = new ArrayList<>();
        boolean definitionsAreSet = false;
        int maxTries = 5;
        while (!definitionsAreSet && maxTries > 0) {
            List<String> keys = getParameterKeys();
            paramDefs = getParameterDefinitions(keys);
            definitionsAreSet = transitionState(paramDefs);
            maxTries--;
        }

        setState(paramDefs);
    }

    /**
     * Internal method to retrieve parameter definitions based on a list of keys
     * used to inform the external objects about the state of those parameters
     *
     * @param keys The list of keys to get definitions from
     * @return Copies of the definitions of the given keys; keys that are not in the filter
     * description are skipped
     */
    protected ArrayList<FilterParamMapEntity> getParameterDefinitions(List<String> keys) {
        ArrayList<FilterParamMapEntity> results = new ArrayList<FilterParamMapEntity>();

        for (String key : keys) {
            // Unknown keys are skipped. The results are copy() results, so later changes to them
            // do not touch mFilterDesc.paramMap.
            if (mFilterDesc.paramMap.containsKey(key)) {
                FilterParamMapEntity param = mFilterDesc.paramMap.get(key).copy();
                results.add(param);
            }
        }
        return results;
    }

    /**
     * Internal method to retrieve a list of keys to be searched inside the current filterDescription
     *
     * @return The list of keys that are triggered by the server state
     */
    private List<String> getParameterKeys() {
        Map<String, List<String>> currentState = createParameterSettings();
        if (mFilterDesc != null && mFilterDesc.filterSettingsParamEntity != null) {
            // The first element whose keys and values match wins, so the order of settings in the
            // description decides priority.
            for (FilterSettingsParamEntity filterSetting : mFilterDesc.filterSettingsParamEntity) {
                for (FilterSettingParamElementEntity settingParamElement :
                        filterSetting.filterSettingParamElementEntities) {
                    boolean result = matchState(filterSetting.keys,
                            settingParamElement.values, currentState);
                    if (result) {
                        return settingParamElement.settingsResult;
                    }
                }
            }
        }

        // No setting matched the current state
        return new ArrayList<String>();
    }

    /**
     * Returns a new Identifier that contains all region based parameters.
     * @return The region identifier extended with the location based parameter values
     */
    public Identifier getActualRegionIdentifier() {
        // Region pairs come first, then each shown location-based parameter that has a value, as
        // its toString() form.
        Identifier res = new Identifier(mRegion != null ? mRegion.getIdentifier() : null);
        for (ParameterState state : mParamState.values()) {
            if (state.getDefinition().isBasedOnLocation() && state.getValues() != null) {
                res.keys.add(state.getDefinition().key);
                res.values.add(state.getValues().toString());
            }
        }
        return res;
    }

    /**
     * Method that will annotate on the state member variable the list of parameters that are shown
     * in the UI.
     *
     * @param results The definitions of the parameters to annotate.
     * @return true is the state is stable (attempting several time to fix all the parameter values
     * will stop here)
     */
    private boolean transitionState(ArrayList<FilterParamMapEntity> results) {
        boolean stable = true;
        for (FilterParamMapEntity entity : results) {
            ParameterValue currentValue = mParamValues.get(entity.key);
            boolean converted = false;
            // Database- and location-based parameters skip conversion and validation; only the
            // default step applies to them.
            if (!entity.isBasedOnDatabase()
                    && !entity.isBasedOnLocation()) {
                ParameterValue temp = entity.convertParameterValue(currentValue);
                // Identity, not equals: convertParameterValue returning the same instance means no
                // conversion happened.
                if (temp != currentValue) {
                    converted = true;
                    currentValue = temp;
                    if (currentValue == null) {
                        // Counts as a change only if a value was actually stored, so null in and
                        // null out does not make the state unstable.
                        converted = mParamValues.remove(entity.key) != null;
                    } else {
                        mParamValues.put(entity.key, currentValue);
                    }
                }

                // Validation runs on the converted value, so a conversion result can still be
                // dropped here.
                if (!entity.isValidValue(currentValue)) {
                    currentValue = null;
                    converted = mParamValues.remove(entity.key) != null;
                }
            }

            if (currentValue == null) {
                // Radio, sorting and defaulted parameters are never left empty if they have an
                // initial value.
                if (paramMustHaveDefault(entity)) {
                    currentValue = entity.getInitialValue();
                    if (currentValue != null) {
                        converted = true;
                        mParamValues.put(entity.key, currentValue);
                    }
                }
            }
            // This is a set of keys that when altered will trigger a new state
            stable = !converted || !mKeysThatTriggerUpdate.contains(entity.key);
            if (!stable) {
                break;
            }
        }
        return stable;
    }

    /**
     * Internal method that populates the mParamState field, this is the value for display
     *
     * @param definitions a list of parameter definitions, completed with actual values
     */
    private void setState(ArrayList<FilterParamMapEntity> definitions) {
        // An error message survives only if the value is unchanged (both null or equal). Any new
        // value clears the error.
        LinkedHashMap<String, ParameterState> oldState = mParamState;
        mParamState = new LinkedHashMap<>();
        for (FilterParamMapEntity definition : definitions) {
            ParameterState newState = new ParameterState(definition,
                    mParamValues.get(definition.key));

            if (oldState.containsKey(definition.key)) {
                ParameterState old = oldState.get(definition.key);
                if ((old.getValues() != null && old.getValues().equals(newState.getValues()))
                        || (old.getValues() == null && newState.getValues() == null)) {
                    newState.setErrorMessage(oldState.get(definition.key).getErrorMessage());
                }
            }
            mParamState.put(definition.key, newState);
        }
    }

    /**
     * This method sets an error state in several ParameterState
     *
     * @param causes The errors to set
     */
    public void setErrors(List<ErrorCause> causes) {
        for (ErrorCause cause : causes) {
            setError(cause);
        }
    }

    /**
     * This method sets an error state in a single ParameterState
     *
     * @param cause The error to set
     */
    public void setError(ErrorCause cause) {
        // Errors for fields not currently shown are dropped.
        if (mParamState.containsKey(cause.field)) {
            ParameterState state = mParamState.get(cause.field);
            state.setErrorMessage(cause.label);
        }
    }

    /**
     * Radio and sorting presentations always need a value, as does any parameter with a
     * defaultValue.
     */
    private boolean paramMustHaveDefault(FilterParamMapEntity entity) {
        return "radio".equals(entity.presentation)
                || "sorting".equals(entity.presentation)
                || entity.defaultValue != null;
    }

    /**
     * keys and values are parallel; null lists count as empty, and empty lists match any state.
     * "?k" with "true" requires k present; "?k" with "false" requires it absent; any other value
     * for "?k" is ignored. A plain key must be present and its list must contain the value, unless
     * the value is "*". Example: keys ["c","?p"], values ["a","false"] match when c's list holds
     * "a" and p is absent.
     */
    protected boolean matchState(List<String> keys,
                                 List<String> values,
                                 Map<String, List<String>> currentState) {

        if (keys == null) {
            keys = new ArrayList<>();
        }
        if (values == null) {
            values = new ArrayList<>();
        }

        // Lists of different lengths never match.
        if (keys.size() != values.size()) {
            return false;
        }

        for (int i = 0; i < keys.size(); i++) {
            String requiredKey = keys.get(i);
            String requiredValue = values.get(i);
            if (requiredKey.startsWith("?")) {
                requiredKey = requiredKey.substring(1);
                if (requiredValue.equals("true") && !currentState.containsKey(requiredKey)) {
                    return false;
                } else if (requiredValue.equals("false") && currentState.containsKey(requiredKey)) {
                    return false;
                }
            } else if (!currentState.containsKey(requiredKey)) {
                return false;
            } else if (!"*".equals(requiredValue) && !currentState.get(requiredKey).contains(requiredValue)) {
                return false;
            }
        }

        return true;
    }

    private FilterResponseEntity mFilterDesc;
    private LinkedHashMap<String, ParameterState> mParamState;
    private Map<String, ParameterValue> mParamValues;
    private DbCategoryNode mCategory;
    private RegionPathApiModel mRegion;
    private Set<String> mKeysThatTriggerUpdate;

    public LinkedHashMap<String, ParameterState> getState() {
        return mParamState;
    }

    public boolean hasRegion() {
        return mRegion != null;
    }

    public boolean hasCategory() {
        return mCategory != null;
    }

    private DbRegionNode processRegionFilter(ListBasedFilterParamMapElementEntity definition, String rootId) {
        DbRegionNode result = null;
        if (!M.getDaoManager().getRegionTree().isLoaded()) {
            return null;
        }

        List<DbRegionNode> childs = M.getDaoManager().getRegionTree().getChildRegionNodes(rootId);
        for (DbRegionNode child : childs) {
            if (mParamValues.containsKey(child.getKey()) &&
                    mParamValues.get(child.getKey()).getValue().equals(child.getCode())) {
                result = processRegionFilter(definition, child.getId());
            }
        }
        if (result == null) {
            definition.valueList = new ValueList();
            for (DbRegionNode child : childs) {
                if (definition.locationKey.equals(child.getKey())) {
                    definition.valueList.add(new ValueListItem(child.getCode(), child.getLabel()));
                    result = M.getDaoManager().getRegionTree().getRegionNode(rootId);
                }
            }
        }

        return result;
    }
}
