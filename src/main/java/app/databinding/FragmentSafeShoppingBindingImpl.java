/*
 * Holds the views of the safe-shopping fragment layout and binds no data of its own. The
 * constructor takes the root and the links list from the array that mapBindings fills from the
 * inflated tree. It then clears their tags and marks the root as bound. Every override reports
 * nothing pending, accepts no variables and binds nothing.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvarix.encuentra24.views.RecyclerViewRalveVexLinks;

/**
 * Binds layout fragment_safe_shopping: the safe-shopping links (slot 1) under the root (slot 0).
 */
public class FragmentSafeShoppingBindingImpl extends ViewDataBinding {

    public final RecyclerViewRalveVexLinks links;

    private final LinearLayout rootView;

    public FragmentSafeShoppingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Asks for two slots, the root and the links list, with no include layouts and no id map,
        // so only views tagged by the layout are collected.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private FragmentSafeShoppingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.links = (RecyclerViewRalveVexLinks) bindings[1];
        this.links.setTag(null);
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
