/*
 * Passes each item list and filter to SelectCategoryFragment.insertAtTop for the fragment given at
 * construction, acting as a java9 BiConsumer.
 */
package app.ads.list;

import com.renvarix.encuentra24.ads.list.SelectCategoryFragment;
import com.renvarix.encuentra24.model.SearchFilter;

import java.util.ArrayList;

import java9.util.function.BiConsumer;

/**
 * Adapts {@link SelectCategoryFragment#insertAtTop} to java9 api
 */
public final class SearchResultConsumer implements BiConsumer<Object, Object> {

    public final SelectCategoryFragment fragment;
    public SearchResultConsumer(SelectCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(java.lang.Object items, java.lang.Object filter) {
        // The untyped arguments are cast to ArrayList and SearchFilter; arguments of other types
        // throw ClassCastException here.
        SelectCategoryFragment.insertAtTop(fragment, (ArrayList) items, (SearchFilter) filter);
    }
}
