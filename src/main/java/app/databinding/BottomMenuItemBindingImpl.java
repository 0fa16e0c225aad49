/*
 * Maps the row's two views into the binding's fields and has nothing to bind afterwards: no
 * variable or observable feeds the text view, so a rebind only consumes the dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout item_bottom_menu_dialog: its root is slot 0 and each field the view tagged binding_N, in the
 * order of the fields.
 */
public class BottomMenuItemBindingImpl extends BottomMenuItemBinding {

    private static final SparseIntArray viewIdMap = null;

    private final LinearLayout rootView;

    /**
     * -1 sets all bits, so the binding reports pending work until its first pass.
     */
    private long dirtyFlags = -1;

    public BottomMenuItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 2 tagged views: the root and the text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }

    private BottomMenuItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
        );
        // Clears the binding tag used to find the view, then setRootTag marks the root with this
        // binding.
        this.bottomMenuText.setTag(null);
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, as this binding stores none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Consumes the dirty bits under the lock; no view here depends on them.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
