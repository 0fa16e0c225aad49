/*
 * Binds the no-photo confirmation dialog and writes its four texts. mapBindings collects five
 * views by tag into an array; the superclass takes slots 4 to 1 as its text fields, and this class
 * keeps the root frame from slot 0. The constructor clears the tags and calls invalidateAll, which
 * sets bit 0x1 and requests a rebind. executeBindings then clears the flags under the lock and
 * writes each text from its string resource through setTranslatedText.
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

public class ConfirmNoPhotoDialogBindingImpl extends ConfirmNoPhotoDialogBinding {

    /**
     * Null because every view is found through its tag rather than by id.
     */
    private static final SparseIntArray viewIdMap = null;

    private final FrameLayout rootFrame;
    /**
     * -1 keeps the binding pending until the first executeBindings; invalidateAll narrows it to
     * 0x1.
     */
    private long dirtyFlags = -1;

    public ConfirmNoPhotoDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 for the root frame and 1 to 4 for the texts.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
    } // end constructor

    private ConfirmNoPhotoDialogBindingImpl(DataBindingComponent bindingComponent, View root,
                                            Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );

        // Set views
        this.addImageText.setTag(null);
        // The text fields can be used here because the superclass constructor has already assigned
        // them.
        this.exitText.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.noPhotoWarningText.setTag(null);
        this.noPhotoText.setTag(null);
        // Links this binding to the root view so it can be retrieved from that view later.
        setRootTag(root);

        // Update layout
        invalidateAll();

    } // end constructor

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 is written; it covers all four texts together.
            dirtyFlags = 0x1L;
        } // end Sync
        requestRebind();
    } // end invalidate

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Example: 0x1 right after construction gives true; 0 after executeBindings gives
            // false.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    } // end hasPendingBindings

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value.
        return true;
    } // end setVariable

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this returns false and never causes a rebind.
        return false;
    } // end onFieldChange

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying then zeroing under the lock keeps an invalidateAll made during the writes as
            // a new pending bit.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        } // end Sync
        if ((dirtyFlags & 0x1L) != 0) {
            // Each line reads the string through its view's Resources and passes it to
            // setTranslatedText.
            setTranslatedText(addImageText, addImageText.getResources().getString(R.string.TR_ANADIR_IMAGEN));
            setTranslatedText(exitText, exitText.getResources().getString(R.string.TR_SALIR));
            setTranslatedText(noPhotoWarningText, noPhotoWarningText.getResources().getString(R.string.TR_ESTAS_SEGURO_DE_QUE_NO_QUIERES_ANADIR_UNA_FOTOGRAFIA));
            setTranslatedText(noPhotoText, noPhotoText.getResources().getString(R.string.TR_SIN_FOTOGRAFIA));
        } // end if
    } // end executeBindings
} // end class
