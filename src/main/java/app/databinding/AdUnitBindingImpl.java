/*
 * Keeps the banner's ad unit id and applies it on the next rebind. setAdUnitId stores the id,
 * marks the one dirty bit and requests a rebind. executeBindings then takes and clears the bits
 * under the lock before passing the id to the banner.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import com.renvarix.encuentra24.views.DynamicAdManagerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout item_list_showcase_banner: its root is slot 0 and each field the view tagged binding_N, in the
 * order of the fields.
 */
public class AdUnitBindingImpl extends AdUnitBinding {

    /**
     * Null: no views here are found by id, only by their binding tags.
     */
    private static final SparseIntArray viewIdMap = null;

    private final FrameLayout rootView;

    private String adUnitId;

    /**
     * Starts with all bits set so the binding counts as pending before its first pass;
     * invalidateAll narrows it to 0x1, the only bit read.
     */
    private long dirtyFlags = -1;

    public AdUnitBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 2 is the number of tagged views, the root and the banner.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }

    private AdUnitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (DynamicAdManagerView) bindings[1]
        );
        // The binding_N tags are cleared once the views are mapped, and the root is then tagged
        // with this binding.
        this.banner.setTag(null);
        this.rootView = (FrameLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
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
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // A null id leaves the banner untouched, so it keeps any id it was given before.
        if ((dirtyFlags & 0x1L) != 0 && adUnitId != null) {
            banner.setAdUnitId(adUnitId);
        }
    }
}
