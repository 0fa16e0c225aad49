/*
 * Binds layout_ad_card_more_options and writes the share, hide and report labels. mapBindings
 * fills a seven-slot array: slots 0 to 3 hold the root and the three labels, and slots 4 to 6 hold
 * the three option rows located by id. The private constructor passes the rows to the superclass,
 * keeps the labels and calls invalidateAll. That sets dirty bit 0x1 and requests a rebind;
 * executeBindings clears the flags under the lock and, if the bit was set, writes all three labels
 * through setTranslatedText.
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

public class AdCardMoreOptionsBindingImpl extends AdCardMoreOptionsBinding {

    /**
     * Views IDs
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Views to manage
     */
    private final LinearLayout rootLayout;
    private final TextView shareText;
    private final TextView hideText;
    private final TextView reportText;
    /**
     * -1 sets every bit, so hasPendingBindings is true from field initialisation until the first
     * executeBindings.
     */
    private long dirtyFlags = -1;

    static {
        // Ids map to slots 4, 5 and 6; the constructor reads slot 5 as hideAdLayout, 6 as
        // reportLayout and 4 as shareLayout, matching these ids.
        viewIdMap.put(R.id.button_share, 4);
        viewIdMap.put(R.id.button_hide_ad, 5);
        viewIdMap.put(R.id.button_report, 6);
    } // end static

    public AdCardMoreOptionsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count of 7 must cover the highest slot used, 6; a smaller count would leave the row
        // slots out of the array.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdMap));
    } // end constructor

    private AdCardMoreOptionsBindingImpl(DataBindingComponent bindingComponent, View root,
                                         Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[4]
        );

        // Set views
        this.rootLayout = (LinearLayout) bindings[0];
        // Tags are reset after capture, since the view is now reached through the field.
        this.rootLayout.setTag(null);
        this.shareText = (TextView) bindings[1];
        this.shareText.setTag(null);
        this.hideText = (TextView) bindings[2];
        this.hideText.setTag(null);
        this.reportText = (TextView) bindings[3];
        this.reportText.setTag(null);
        // Links this binding to the root view so it can be retrieved from that view later.
        setRootTag(root);

        // Update layout
        invalidateAll();
    } // end constructor

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only bit invalidateAll writes; executeBindings checks that same bit.
            dirtyFlags = 0x1L;
        } // end Sync
        requestRebind();
    } // end invalidate

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings first runs, then false until the next
            // invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    } // end hasPendingBindings

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports success for any variable id without keeping the value.
        return true;
    } // end setVariable

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields nothing is observed, so no field change leads to a rebind.
        return false;
    } // end onFieldChange

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking a copy and zeroing inside the lock lets an invalidateAll made during the text
            // updates survive as a fresh pending bit.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        } // end Sync
        // Example: flags of 0x1 give 0x1 & 0x1 = 1, so the labels are written; flags of 0 skip the
        // block.
        if ((dirtyFlags & 0x1L) != 0) {
            setTranslatedText(shareText, shareText.getResources().getString(R.string.TR_COMPARTIR));
            setTranslatedText(hideText, hideText.getResources().getString(R.string.TR_ESCONDER_ANUNCIO));
            setTranslatedText(reportText, reportText.getResources().getString(R.string.TR_REPORTAR));
        } // end if
    } // end executeBindings
} // end class
