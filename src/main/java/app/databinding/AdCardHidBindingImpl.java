/*
 * Binds the views of layout_ad_card_hid and fills its two text views from string resources. The
 * public constructor lets ViewDataBinding.mapBindings collect four views into an array. The
 * private constructor hands the frame at index 3 to the superclass, keeps the other three and
 * calls invalidateAll. invalidateAll sets one dirty bit and requests a rebind; executeBindings
 * later takes that bit under the lock and writes both texts through setTranslatedText.
 * hasPendingBindings reports whether the bit is still set, so callers can tell whether the texts
 * have been written yet.
 */
package app.databinding;

import static com.renvarix.encuentra24.presentation.utils.TextTranslationUtils.setTranslatedText;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cl.evveria.R;

public class AdCardHidBindingImpl extends AdCardHidBinding {

    /**
     * Views IDs
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Views to manage
     */
    private final LinearLayout contentLayout;
    private final TextView hideAdText;
    private final TextView undoText;
    /**
     * Starts at -1, all bits set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows it to 0x1; executeBindings resets it to 0.
     */
    private long dirtyFlags = -1;

    static {
        // mapBindings stores the view with this id in slot 3 of the bindings array, and the
        // private constructor casts that slot to the FrameLayout frameContainer.
        viewIdMap.put(R.id.button_undo, 3);
    } // end static

    public AdCardHidBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the private constructor reads 0 to 2 as the root layout and the two text
        // views, and slot 3 comes from viewIdMap.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    } // end constructor

    private AdCardHidBindingImpl(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[3]
        );

        // Set views
        this.contentLayout = (LinearLayout) bindings[0];
        // Clears the lookup tag once the view is held in a field.
        this.contentLayout.setTag(null);
        this.hideAdText = (TextView) bindings[1];
        this.hideAdText.setTag(null);
        this.undoText = (TextView) bindings[2];
        this.undoText.setTag(null);
        // Stores this binding on the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);

        // Update layout
        invalidateAll();
    } // end constructor

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // invalidateAll writes only bit 0x1, which stands for the fixed texts, so plain
            // assignment loses no other pending bit.
            dirtyFlags = 0x1L;
        } // end Sync
        requestRebind();
    } // end invalidate

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Example: after the constructor the flags are 0x1 and this returns true; after
            // executeBindings has run they are 0 and it returns false.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    } // end hasPendingBindings

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing; executeBindings reads no variables.
        return true;
    } // end setVariable

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes a local field count of 0, so nothing is observed and this never
        // asks for a rebind.
        return false;
    } // end onFieldChange

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing inside the lock means an invalidateAll that arrives while the
            // texts are being written sets the bit again and causes another pass, instead of being
            // erased.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        } // end Sync
        if ((dirtyFlags & 0x1L) != 0) {
            // Each string is read through the target view's own Resources before setTranslatedText
            // receives it.
            setTranslatedText(hideAdText, hideAdText.getResources().getString(R.string.TR_ANUNCIO_OCULTADO));
            setTranslatedText(undoText, undoText.getResources().getString(R.string.TR_DESHACER));
        } // end if
    } // end executeBindings
} // end class
