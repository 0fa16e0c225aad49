/*
 * Connects the similar-ads layout to its base binding and gives the consult button its label. The
 * constructor maps four slots and casts slots 1 to 3 to the title, the target-ads list and the
 * button. It then clears their tags and calls invalidateAll, which raises the single dirty bit and
 * requests a rebind. When the rebind runs, executeBindings swaps the bit to zero under the lock
 * and, if it was set, passes R.string.TR_ENVIAR to setTranslatedText for the button.
 */
package app.databinding;

import static com.renvarix.encuentra24.presentation.utils.TextTranslationUtils.setTranslatedText;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.renvarix.encuentra24.views.RecyclerViewTargetAdsToReplicateMessage;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cl.evveria.R;

/**
 * Binds layout layout_replicate_message_similar_ads: its root is slot 0 and each field the view tagged binding_N, in the
 * order of the fields.
 */
public class SimilarAdsBindingImpl extends SimilarAdsBinding {

    private static final SparseIntArray viewIdMap = null;

    private final LinearLayout rootView;

    /**
     * Guarded by this, and only bit 0x1 is read or written after construction.
     */
    private long dirtyFlags = -1;

    public SimilarAdsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private SimilarAdsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (RecyclerViewTargetAdsToReplicateMessage) bindings[2]
                , (Button) bindings[3]
        );
        this.titleText.setTag(null);
        this.targetAdsList.setTag(null);
        this.consultButton.setTag(null);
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and then zeroing in one synchronized block keeps an invalidateAll from another
        // thread from being lost between the read and the reset.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            setTranslatedText(consultButton, consultButton.getResources().getString(R.string.TR_ENVIAR));
        }
    }
}
