/*
 * Adapts the category-selection callback to a CategoryHandler, pairing each selected Node with the
 * position fixed at construction.
 */
package listeners;

import com.renvarix.encuentra24.model.Node;
import com.renvarix.encuentra24.views.RecyclerViewAdCategories;

final public class CategoryClickListener implements RecyclerViewAdCategories.OnCategorySelectedListener {

    public interface CategoryHandler {
        void handle(int position, Node category);
    }

    final CategoryHandler listener;
    /**
     * Final, so it is never updated if the item later moves.
     */
    final int position;

    public CategoryClickListener(CategoryHandler listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onCategorySelected(Node node) {
        this.listener.handle(this.position, node);
    }
}
