/*
 * Concrete binding for one safe-shopping link row that casts the mapped views and binds no data.
 * The constructor asks mapBindings for three slots and casts slot 1 to the icon and slot 2 to the
 * link text. It then clears the tags the layout put on them, marks the root and calls
 * invalidateAll. executeBindings only takes and clears the dirty bit, so the caller fills in the
 * icon and text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout item_safe_shopping_link: its root is slot 0 and each field the view tagged binding_N, in the
 * order of the fields.
 */
public class SafeShoppingLinkBindingImpl extends SafeShoppingLinkBinding {

    private static final SparseIntArray viewIdMap = null;

    private final LinearLayout rootView;

    private long dirtyFlags = -1;

    public SafeShoppingLinkBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private SafeShoppingLinkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        // Clearing the binding tags leaves each view's tag free for other code to use.
        this.icon.setTag(null);
        this.linkText.setTag(null);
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
        // Rows have no layout variables, so each setVariable call is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
