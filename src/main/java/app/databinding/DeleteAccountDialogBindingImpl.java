/*
 * Binds the delete-account dialog and writes its four texts. mapBindings finds five views by tag;
 * slots 4 to 1 go to the superclass's text fields and slot 0 is kept as the root frame. The
 * constructor clears their tags, links the binding to the root and calls invalidateAll, which sets
 * bit 0x1 and requests a rebind. executeBindings takes and clears the flags under the lock and
 * writes all four texts through setTranslatedText.
 */
package app.databinding;

import static com.renvarix.encuentra24.presentation.utils.TextTranslationUtils.setTranslatedText;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cl.evveria.R;

public class DeleteAccountDialogBindingImpl extends DeleteAccountDialogBinding {

    /**
     * Null since no view is located by id; all five come from tags.
     */
    private static final SparseIntArray viewIdMap = null;

    private final FrameLayout rootFrame;
    /**
     * Pending from creation because -1 has bit 0x1 set; executeBindings resets it to 0.
     */
    private long dirtyFlags = -1;

    public DeleteAccountDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slot count 5 covers the root at 0 and the four texts at 1 to 4.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
    } // end constructor

    private DeleteAccountDialogBindingImpl(DataBindingComponent bindingComponent, View root,
                                           Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );

        // Set views
        this.cancelText.setTag(null);
        // These fields were set by the superclass constructor above, so they are non-null by the
        // time their tags are cleared.
        this.deleteForeverText.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.warningText.setTag(null);
        this.confirmDeleteText.setTag(null);
        setRootTag(root);

        // Update layout
        invalidateAll();

    } // end constructor

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit, 0x1, covers all four texts.
            dirtyFlags = 0x1L;
        } // end Sync
        requestRebind();
    } // end invalidate

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings runs, then false until the next invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    } // end hasPendingBindings

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and stores nothing.
        return true;
    } // end setVariable

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change can request a rebind.
        return false;
    } // end onFieldChange

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The copy under the lock stops an invalidateAll made during the writes from being
            // cleared along with the bit being handled.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        } // end Sync
        if ((dirtyFlags & 0x1L) != 0) {
            // Each string is read from its view's Resources and passed to setTranslatedText; all
            // four lines run together whenever bit 0x1 was set.
            setTranslatedText(cancelText, cancelText.getResources().getString(R.string.TR_CANCELAR));
            setTranslatedText(deleteForeverText, deleteForeverText.getResources().getString(R.string.TR_ELIMINAR_DEFINITIVAMENTE));
            setTranslatedText(warningText, warningText.getResources().getString(R.string.TR_ESTA_A_PUNTO_DE_ELIMINAR_SU_CUENTA_DE_MANERA_DEFINITIVA));
            setTranslatedText(confirmDeleteText, confirmDeleteText.getResources().getString(R.string.TR_ELIMINAR_MI_CUENTA));
        } // end if
    } // end executeBindings
} // end class
