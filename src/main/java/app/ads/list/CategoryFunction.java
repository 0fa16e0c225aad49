/*
 * Maps a Category to the result of SelectCategoryFragment.toSearchFilter, called with the fragment
 * given at construction, and returns it as Object through the java9 Function interface.
 */
package app.ads.list;

import com.renvarix.encuentra24.ads.list.SelectCategoryFragment;
import com.renvarix.encuentra24.model.Category;

import java9.util.function.Function;

/**
 * Adapts {@link SelectCategoryFragment#toSearchFilter} to java9 api
 */
public final class CategoryFunction implements Function<Category, Object> {
    /**
     * Passed unchanged as the first argument of every call.
     */
    public final SelectCategoryFragment fragment;
    public CategoryFunction(SelectCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final java.lang.Object apply(com.renvarix.encuentra24.model.Category category) {
        return SelectCategoryFragment.toSearchFilter(fragment, category);
    }
}
