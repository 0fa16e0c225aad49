/*
 * Binds the block-user dialog and writes its four texts. mapBindings fills seven slots. Slots 0 to
 * 4 are the root and four text views; the ids in viewIdMap put the yes-button frame in slot 5 and
 * the cancel frame in slot 6. The constructor passes the frames to the superclass and calls
 * invalidateAll, which sets bit 0x1 and requests a rebind. executeBindings takes and clears the
 * flags under the lock and writes all four texts from string resources through setTranslatedText.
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

public class BlockUserDialogBindingImpl extends BlockUserDialogBinding {

    /**
     * Views IDs
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Views to manage
     */
    private final LinearLayout rootLayout;
    private final TextView blockQuestionText;
    private final TextView blockInfoText;
    private final TextView blockAccountText;
    private final TextView cancelText;
    /**
     * -1 keeps the binding pending from creation; the constructor's invalidateAll then sets it to
     * 0x1 and executeBindings to 0.
     */
    private long dirtyFlags = -1;

    static {
        // The yes-button frame goes to slot 5 and the cancel frame to slot 6; the constructor
        // reads slot 6 as leftFrame and slot 5 as rightFrame.
        viewIdMap.put(R.id.button_yes_block_user, 5);
        viewIdMap.put(R.id.button_cancel, 6);
    }

    public BlockUserDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array length 7 matches the highest slot index, 6, plus one.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }

    private BlockUserDialogBindingImpl(DataBindingComponent bindingComponent, View root,
                                       Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[6]
                , (FrameLayout) bindings[5]
        );

        // Set views
        this.rootLayout = (LinearLayout) bindings[0];
        // Each captured view has its lookup tag cleared once it is stored in a field.
        this.rootLayout.setTag(null);
        this.blockQuestionText = (TextView) bindings[1];
        this.blockQuestionText.setTag(null);
        this.blockInfoText = (TextView) bindings[2];
        this.blockInfoText.setTag(null);
        this.blockAccountText = (TextView) bindings[3];
        this.blockAccountText.setTag(null);
        this.cancelText = (TextView) bindings[4];
        this.cancelText.setTag(null);
        // Registers this binding on the root so it can be retrieved from that view.
        setRootTag(root);
        // Update layout
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Writing 0x1 marks the four texts as needing a write; no other bit is used here.
            dirtyFlags = 0x1L;
        } // end Sync
        requestRebind();
    } // end invalidate

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Becomes false only after executeBindings has zeroed the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    } // end hasPendingBindings

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and keeps nothing, since executeBindings reads no variable.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, because the local field count is 0, so this always returns
        // false.
        return false;
    } // end onFieldChange

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The copy made under the lock lets an invalidateAll that arrives during the text
            // writes set the bit again rather than be lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        } // end Sync
        if ((dirtyFlags & 0x1L) != 0) {
            // The text comes from blockQuestionText's Resources and is passed to
            // setTranslatedText; the three lines below follow the same pattern for their own
            // views.
            setTranslatedText(blockQuestionText, blockQuestionText.getResources().getString(R.string.TR_QUIERES_BLOQUEAR_ESTE_USUARIO));
            setTranslatedText(blockInfoText, blockInfoText.getResources().getString(R.string.TR_PUEDES_BLOQUEAR_LA_CUENTA_DEL_ANUNCIO_QUE_ACABAS_DE_REPORTAR));
            setTranslatedText(blockAccountText, blockAccountText.getResources().getString(R.string.TR_SI_BLOQUEAR_X));
            setTranslatedText(cancelText, cancelText.getResources().getString(R.string.TR_CANCELAR));
        } // end if
    }
}
