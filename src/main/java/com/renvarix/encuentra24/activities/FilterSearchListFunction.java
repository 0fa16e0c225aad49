/*
 * Maps a Filter to the list returned by getSearchFiltersList, so that list can feed further
 * mapping steps.
 */
package com.renvarix.encuentra24.activities;

import com.renvarix.encuentra24.model.Filter;

import java9.util.function.Function;

public final class FilterSearchListFunction implements Function {
    @Override
    public Object apply(Object value) {
        return ((Filter)value).getSearchFiltersList();
    }

}
