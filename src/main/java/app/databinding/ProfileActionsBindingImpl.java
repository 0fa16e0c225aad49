/*
 * Binding for a LinearLayout of profile actions that fills three TextViews with translated labels.
 * Views found by id occupy slots 4 to 7 of the bindings array and are handed to the
 * UserMoreOptionsBinding superclass. The tagged TextViews in slots 1 to 3 are kept here.
 * Construction calls invalidateAll, which sets the only dirty bit and schedules executeBindings,
 * where the labels are written.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cl.evveria.R;

import com.renvarix.encuentra24.presentation.utils.TextTranslationUtils;

public class ProfileActionsBindingImpl extends UserMoreOptionsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.button_share, 4);
        sViewsWithIds.put(R.id.views_logged_in, 5);
        sViewsWithIds.put(R.id.button_report, 6);
        sViewsWithIds.put(R.id.button_block_user, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    /**
     * Starts with every bit set, so the first executeBindings run sees bit 0x1 and writes the
     * labels.
     */
    private long mDirtyFlags = -1L;

    public ProfileActionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ProfileActionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass views are passed in its own parameter order, which differs from slot order:
        // 7, 6, 4, then 5.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so an invalidateAll that arrives during
        // binding is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets bit 0x1, so the labels are rewritten after construction or an
        // explicit invalidation, not on any variable change.
        if ((dirtyFlags & 0x1L) != 0) {
                // Each label string is read from that view's own Resources and passed through
                // TextTranslationUtils before it is shown.
                TextTranslationUtils.setTranslatedText(this.mboundView1, this.mboundView1.getResources().getString(R.string.TR_COMPARTIR));
                TextTranslationUtils.setTranslatedText(this.mboundView2, this.mboundView2.getResources().getString(R.string.TR_REPORTAR));
                TextTranslationUtils.setTranslatedText(this.mboundView3, this.mboundView3.getResources().getString(R.string.TR_BLOQUEAR_USUARIO));
        }
    }
}
