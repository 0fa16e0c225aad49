package sorting;

import com.renvarix.encuentra24.model.Sort;

/**
 * Holds the sort the user picked for the ad list. The list request reads it when it builds its
 * sortBy and sortDir parameters; null means the server's default order.
 */
public class SortManager {
    private static final SortManager INSTANCE = new SortManager();

    private Sort sort;

    public static SortManager getInstance() {
        return INSTANCE;
    }

    public Sort getSort() {
        return sort;
    }

    public void setSort(Sort sort) {
        this.sort = sort;
    }

    public void clearSort() {
        sort = null;
    }
}
