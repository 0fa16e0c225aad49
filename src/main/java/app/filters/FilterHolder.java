package app.filters;

import com.renvarix.encuentra24.model.Filter;

public class FilterHolder {

    private static final FilterHolder INSTANCE = new FilterHolder();

    private Filter filter;

    private FilterHolder() {

    }

    public static FilterHolder getInstance() {
        return INSTANCE;
    }

    /**
     * Retrieve the filter.
     *
     * @return the filter.
     */
    public Filter getFilter() {
        // Each read calls saveValues on the stored filter before returning it. With no filter set,
        // null is returned.
        if (null != filter)
            filter.saveValues();
        return filter;
    }

    /**
     * Set the filter.
     *
     * @param filter set the filter.
     */
    public void setFilter(Filter filter) {
        this.filter = filter;
    }
}
