/*
 * Binds the loading card layout, whose only mapped view is the root frame. The constructor maps
 * one slot, stores the frame, links the binding to the root and calls invalidateAll. That sets the
 * dirty flag and requests a rebind. executeBindings just clears the flag, so hasPendingBindings
 * goes from true to false after the first pass and nothing else changes on screen.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CardLoadingBindingImpl extends CardLoadingBinding {

    /**
     * Null because no view is located by id; the single slot is found through its tag.
     */
    private static final SparseIntArray viewIdMap = null;

    private final FrameLayout rootFrame;
    private long dirtyFlags = -1;

    public CardLoadingBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 1, null, viewIdMap));
    } // end constructor

    private CardLoadingBindingImpl(DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
        super(bindingComponent, root, 0
        );

        // Set views
        this.rootFrame = (FrameLayout) bindings[0];
        // The root frame's lookup tag is cleared once it is stored.
        this.rootFrame.setTag(null);
        setRootTag(root);

        // Update layout
        invalidateAll();
    } // end constructor

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 0x1 so the next rebind pass has something pending; executeBindings writes
            // nothing for it.
            dirtyFlags = 0x1L;
        } // end Sync
        requestRebind();
    } // end invalidate

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings zeroes the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    } // end hasPendingBindings

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable as handled without storing it.
        return true;
    } // end setVariable

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing observed can change.
        return false;
    } // end onFieldChange

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag under the lock is the whole pass; there is no content to bind.
            this.dirtyFlags = 0;
        } // end Sync
    } // end executeBindings
} // end class
