/*
 * Binds a form layout with a toolbar, a form-fields list and a submit button, and writes the
 * button's label. mapBindings fills four slots. Slot 0 is the root and slot 1 the submit button,
 * both by tag; the ids in viewIdMap put the toolbar in slot 2 and the list in slot 3. The
 * constructor passes those three to the superclass, keeps the root and calls invalidateAll. That
 * sets bit 0x1, so the next executeBindings writes the label through setTranslatedText.
 */
package app.databinding;

import static com.renvarix.encuentra24.presentation.utils.TextTranslationUtils.setTranslatedText;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cl.evveria.R;

import com.renvarix.encuentra24.views.RecyclerViewFormFields;

public class FormFieldsToolbarBindingImpl extends FormFieldsToolbarBinding {

    /**
     * Maps ids to slots 2 and 3; the constructor reads them as the toolbar and the form-fields
     * list.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.toolbar, 2);
        viewIdMap.put(R.id.recycler_view_form_fields, 3);
    } // end static

    private final LinearLayout layoutRoot;
    /**
     * -1 marks the binding pending before the constructor's invalidateAll sets it to 0x1.
     */
    private long dirtyFlags = -1;

    public FormFieldsToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots are needed because the highest index read is 3.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    } // end constructor

    private FormFieldsToolbarBindingImpl(DataBindingComponent bindingComponent, View root,
                                         Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[1]
                , (RecyclerViewFormFields) bindings[3]
                , (androidx.appcompat.widget.Toolbar) bindings[2]
        );

        // Set views
        this.submitButton.setTag(null);
        this.layoutRoot = (LinearLayout) bindings[0];
        // The submit button and the root have their lookup tags cleared, since both are now held
        // in fields.
        this.layoutRoot.setTag(null);
        setRootTag(root);

        // Update layout
        invalidateAll();
    } // end constructor

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 0x1, the only bit executeBindings checks.
            dirtyFlags = 0x1L;
        } // end Sync
        requestRebind();
    } // end invalidate

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings clears the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    } // end hasPendingBindings

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id; no value is kept or read.
        return true;
    } // end setVariable

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never triggers a rebind.
        return false;
    } // end onFieldChange

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking the copy and clearing inside the lock lets a concurrent invalidateAll re-mark
            // the label instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        } // end Sync
        if ((dirtyFlags & 0x1L) != 0) {
            // Only the submit button gets text here; the toolbar and the list are left as the
            // layout defines them.
            setTranslatedText(submitButton, submitButton.getResources().getString(R.string.TR_ENVIAR));
        } // end if
    } // end executeBindings
} // end class
