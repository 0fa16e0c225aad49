package app.contracts;

import at.f_2;
import at.k0_2;

/**
 * Exposes filter options and location; clearFilters and reset are separate calls.
 */
public interface FilterContract {

    f_2 getFilterOptions();

    void clearFilters();

    k0_2 getLocation();

    void reset();
}
