/*
 * Binds the views of R.layout.dialog_bottom_menu without writing any content. mapBindings fills
 * three slots: the root CoordinatorLayout in slot 0, the dim background in slot 1 and the menu
 * list in slot 2, the last two located by id. The constructor passes slots 2 and 1 to the
 * superclass and runs invalidateAll. That only sets the dirty flag and requests a rebind;
 * executeBindings just clears it, so the binding cycle runs with nothing to apply.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cl.evveria.R;

import com.renvarix.encuentra24.views.RecyclerViewBottomMenuDialogItems;

public class BottomMenuDialogBindingImpl extends BottomMenuDialogBinding {

    /**
     * Views IDs
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Views to manage
     */
    private final CoordinatorLayout coordinatorRoot;
    /**
     * -1 marks the binding pending until executeBindings first clears it.
     */
    private long dirtyFlags = -1;

    static {
        // view_dim_bg goes to slot 1 and recycler_view to slot 2; the constructor reads them in
        // reverse order as menuItems and dimBackground.
        viewIdMap.put(R.id.view_dim_bg, 1);
        viewIdMap.put(R.id.recycler_view, 2);
    } // end static

    public BottomMenuDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    } // end constructor

    private BottomMenuDialogBindingImpl(DataBindingComponent bindingComponent, View root,
                                        Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerViewBottomMenuDialogItems) bindings[2]
                , (View) bindings[1]
        );

        // Set views
        this.coordinatorRoot = (CoordinatorLayout) bindings[0];
        // Drops the root's lookup tag now that it is held in coordinatorRoot.
        this.coordinatorRoot.setTag(null);
        setRootTag(root);

        // Update layout
        invalidateAll();
    } // end constructor

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The bit is set only so that hasPendingBindings reports true until the next
            // executeBindings clears it.
            dirtyFlags = 0x1L;
        } // end Sync
        requestRebind();
    } // end invalidate

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Example: true between construction and the first executeBindings, false after it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    } // end hasPendingBindings

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id returns true; no value is kept.
        return true;
    } // end setVariable

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change notification triggers a rebind.
        return false;
    } // end onFieldChange

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no texts or variables to apply, so the pass consists of clearing the flag
            // under the lock.
            this.dirtyFlags = 0;
        } // end Sync
    } // end executeBindings
} // end class
