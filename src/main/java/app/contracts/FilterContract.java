/*
 * Declares filter state operations: a flow of filter option flags, clearing and resetting, and a
 * mutable state flow that maps Long keys to sets of strings for location.
 */
package app.contracts;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;

public interface FilterContract {

    Flow<Boolean> getFilterOptions();

    void clearFilters();

    MutableStateFlow<java.util.Map<Long, java.util.Set<String>>> getLocation();

    void reset();
}
