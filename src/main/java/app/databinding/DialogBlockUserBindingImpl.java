/*
 * Implements ConfirmBlockUserBinding: it maps the confirm and cancel containers and the message
 * text, and on each rebind fills the first child of each container with a translated label. The
 * message text is not set here.
 */
package app.databinding;

import static com.renvarix.encuentra24.presentation.utils.TextTranslationUtils.setTranslatedText;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cl.evveria.R;

/**
 * Binds layout layout_confirm_block_user: its root is slot 0 and each field the view tagged binding_N, in the
 * order of the fields.
 */
public class DialogBlockUserBindingImpl extends ConfirmBlockUserBinding {

    private static final SparseIntArray viewIdMap = null;

    private final LinearLayout rootView;

    /**
     * All bits are set at start, so the binding counts as pending before invalidateAll narrows it
     * to 0x1.
     */
    private long dirtyFlags = -1;

    public DialogBlockUserBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 tagged views: root, confirm layout, cancel layout and message text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private DialogBlockUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[2]
                , (TextView) bindings[3]
        );
        this.confirmLayout.setTag(null);
        this.cancelLayout.setTag(null);
        this.messageText.setTag(null);
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // Called in the constructor so the labels are scheduled as soon as the binding exists.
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
        // Every variable id is rejected; the labels come from resources, not variables.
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
        // Bit 0x1 is set only by invalidateAll, so the labels are written on the first pass and
        // again after each invalidation.
        if ((dirtyFlags & 0x1L) != 0) {
            // Child 0 of each container must be a TextView, or the cast throws.
            setTranslatedText((TextView) confirmLayout.getChildAt(0), confirmLayout.getResources().getString(R.string.TR_BLOQUEAR_USUARIO));
            setTranslatedText((TextView) cancelLayout.getChildAt(0), cancelLayout.getResources().getString(R.string.TR_CANCELAR));
        }
    }
}
