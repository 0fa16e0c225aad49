/*
 * Replaces a Category with the one that SelectCategoryFragment.resolveParent returns for the
 * fragment given at construction. This lets it serve wherever a java9 UnaryOperator on categories
 * is taken.
 */
package app.ads.list;

import com.renvarix.encuentra24.ads.list.SelectCategoryFragment;
import com.renvarix.encuentra24.model.Category;

import java9.util.function.UnaryOperator;

/**
 * Adapts {@link SelectCategoryFragment#resolveParent} to java9 api
 */
public final class CategorySelectOperator implements UnaryOperator<Category> {
    /**
     * Passed unchanged as the first argument of every call.
     */
    public final SelectCategoryFragment fragment;
    public CategorySelectOperator(SelectCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final com.renvarix.encuentra24.model.Category apply(com.renvarix.encuentra24.model.Category category) {
        return SelectCategoryFragment.resolveParent(fragment, category);
    }

}
