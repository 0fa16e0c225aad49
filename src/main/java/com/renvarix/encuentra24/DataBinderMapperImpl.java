/*
 * Chooses the generated data-binding class for a view inflated from one of 26 layouts. A static
 * table turns each layout resource id into a case number from 1 to 26. getDataBinder then checks
 * that the view's root tag equals "layout/<layout name>_0" for that case and builds the matching
 * binding on the view. It throws when the tag is absent or different. Layouts outside the table,
 * and every multi-view request, yield null, which leaves them to the base-adapters mapper that
 * collectDependencies supplies.
 */
package com.renvarix.encuentra24;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cl.evveria.R;

import app.databinding.AdCardHidBindingImpl;
import app.databinding.AdCardMoreOptionsBindingImpl;
import app.databinding.AdUnitBindingImpl;
import app.databinding.BlockUserDialogBindingImpl;
import app.databinding.BottomMenuDialogBindingImpl;
import app.databinding.BottomMenuItemBindingImpl;
import app.databinding.CardLoadingBindingImpl;
import app.databinding.CardRowBindingImpl;
import app.databinding.ConfirmNoPhotoDialogBindingImpl;
import app.databinding.DeleteAccountDialogBindingImpl;
import app.databinding.DialogBlockUserBindingImpl;
import app.databinding.DialogEnableSafeShoppingBindingImpl;
import app.databinding.FormEditTextBindingImpl;
import app.databinding.FormFieldsToolbarBindingImpl;
import app.databinding.FormLegalBindingImpl;
import app.databinding.FragmentPublishSelectCategoryBindingImpl;
import app.databinding.FragmentSafeShoppingBindingImpl;
import app.databinding.ItemSearchAutocompletionBindingImpl;
import app.databinding.LayoutConfirmHideAdBindingImpl;
import app.databinding.LayoutRequestAdFieldFormBindingImpl;
import app.databinding.ProfileActionsBindingImpl;
import app.databinding.PublishQuestionBindingImpl;
import app.databinding.RelatedAdBindingImpl;
import app.databinding.ReplicateMessageSentBindingImpl;
import app.databinding.SafeShoppingLinkBindingImpl;
import app.databinding.SimilarAdsBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are R.layout ids and values are the case numbers used in getDataBinder.
     * SparseIntArray.get returns 0 for an absent key, so 0 reads as "not handled here", which is
     * why no case uses 0.
     */
    private static final SparseIntArray layoutIds;

    static {
        // The capacity 26 equals the number of put calls below. It only sizes the backing arrays,
        // so adding a layout beyond it still works because SparseIntArray grows.
        SparseIntArray sparseIntArray = new SparseIntArray(26);
        layoutIds = sparseIntArray;
        // Each put pairs a layout with the case number that getDataBinder switches on, so a new
        // layout needs both a put here and a case with the same number there.
        sparseIntArray.put(R.layout.activity_report_user, 1);
        sparseIntArray.put(R.layout.dialog_bottom_menu, 2);
        sparseIntArray.put(R.layout.dialog_confirm_no_photo, 3);
        sparseIntArray.put(R.layout.dialog_delete_account, 4);
        sparseIntArray.put(R.layout.dialog_enable_safe_shopping, 5);
        sparseIntArray.put(R.layout.fragment_publish_select_category, 6);
        sparseIntArray.put(R.layout.fragment_safe_shopping, 7);
        sparseIntArray.put(R.layout.item_ad_add_category_header, 8);
        sparseIntArray.put(R.layout.item_bottom_menu_dialog, 9);
        sparseIntArray.put(R.layout.item_list_showcase_banner, 10);
        sparseIntArray.put(R.layout.item_replicate_message_related_ad, 11);
        sparseIntArray.put(R.layout.item_safe_shopping_link, 12);
        sparseIntArray.put(R.layout.item_search_autocompletion, 13);
        sparseIntArray.put(R.layout.layout_ad_card_hid, 14);
        sparseIntArray.put(R.layout.layout_ad_card_more_options, 15);
        sparseIntArray.put(R.layout.layout_block_user_after_ad_report, 16);
        sparseIntArray.put(R.layout.layout_card_loading, 17);
        sparseIntArray.put(R.layout.layout_confirm_block_user, 18);
        sparseIntArray.put(R.layout.layout_confirm_hide_ad, 19);
        sparseIntArray.put(R.layout.layout_dialog_request_ad_field_form, 20);
        sparseIntArray.put(R.layout.layout_form_dropdown, 21);
        sparseIntArray.put(R.layout.layout_form_edit_text, 22);
        sparseIntArray.put(R.layout.layout_form_legal, 23);
        sparseIntArray.put(R.layout.layout_replicate_message_sent, 24);
        sparseIntArray.put(R.layout.layout_replicate_message_similar_ads, 25);
        sparseIntArray.put(R.layout.layout_user_more_options, 26);
    }

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        // Returns one dependency, the data-binding library's base-adapters mapper, which is where
        // layout ids unknown to this class are meant to be resolved.
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Translates the inflated layout's resource id to its case number. An unknown id gives 0
        // and goes straight to the final return null without touching the view.
        int resourceLayout = layoutIds.get(layoutId);
        if (resourceLayout > 0) {
            // The tag on the layout's root view identifies which layout produced it. A missing tag
            // on a layout in the table is treated as an error at the bottom, not as "not mine".
            Object tag = view.getTag();
            if (tag != null) {
                // Each case accepts exactly one tag string. equals is called on the literal, so a
                // non-String tag simply fails the comparison and reaches the throw.
                switch (resourceLayout) {
                    case 1:
                        // For example, a view inflated from activity_report_user carries the tag
                        // "layout/activity_report_user_0", matches here, and gets a
                        // FormFieldsToolbarBindingImpl. A tag with any other suffix, such as "_1",
                        // does not match.
                        if ("layout/activity_report_user_0".equals(tag)) {
                            return new FormFieldsToolbarBindingImpl(component, view);
                        }
                        // A non-matching tag means the view did not come from this layout, so the
                        // mismatch is reported with the received tag instead of binding the wrong
                        // class onto the view.
                        throw new IllegalArgumentException("The tag for activity_report_user is invalid. Received: " + tag);
                    case 2:
                        if ("layout/dialog_bottom_menu_0".equals(tag)) {
                            return new BottomMenuDialogBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for dialog_bottom_menu is invalid. Received: " + tag);
                    case 3:
                        if ("layout/dialog_confirm_no_photo_0".equals(tag)) {
                            return new ConfirmNoPhotoDialogBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for dialog_confirm_no_photo is invalid. Received: " + tag);
                    case 4:
                        if ("layout/dialog_delete_account_0".equals(tag)) {
                            return new DeleteAccountDialogBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for dialog_delete_account is invalid. Received: " + tag);
                    case 5:
                        if ("layout/dialog_enable_safe_shopping_0".equals(tag)) {
                            return new DialogEnableSafeShoppingBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for dialog_enable_safe_shopping is invalid. Received: " + tag);
                    case 6:
                        if ("layout/fragment_publish_select_category_0".equals(tag)) {
                            return new FragmentPublishSelectCategoryBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_publish_select_category is invalid. Received: " + tag);
                    case 7:
                        if ("layout/fragment_safe_shopping_0".equals(tag)) {
                            return new FragmentSafeShoppingBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_safe_shopping is invalid. Received: " + tag);
                    case 8:
                        if ("layout/item_ad_add_category_header_0".equals(tag)) {
                            return new PublishQuestionBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_ad_add_category_header is invalid. Received: " + tag);
                    case 9:
                        if ("layout/item_bottom_menu_dialog_0".equals(tag)) {
                            return new BottomMenuItemBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_bottom_menu_dialog is invalid. Received: " + tag);
                    case 10:
                        if ("layout/item_list_showcase_banner_0".equals(tag)) {
                            return new AdUnitBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_list_showcase_banner is invalid. Received: " + tag);
                    case 11:
                        if ("layout/item_replicate_message_related_ad_0".equals(tag)) {
                            return new RelatedAdBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_replicate_message_related_ad is invalid. Received: " + tag);
                    case 12:
                        if ("layout/item_safe_shopping_link_0".equals(tag)) {
                            return new SafeShoppingLinkBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_safe_shopping_link is invalid. Received: " + tag);
                    case 13:
                        if ("layout/item_search_autocompletion_0".equals(tag)) {
                            return new ItemSearchAutocompletionBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_search_autocompletion is invalid. Received: " + tag);
                    case 14:
                        if ("layout/layout_ad_card_hid_0".equals(tag)) {
                            return new AdCardHidBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for layout_ad_card_hid is invalid. Received: " + tag);
                    case 15:
                        if ("layout/layout_ad_card_more_options_0".equals(tag)) {
                            return new AdCardMoreOptionsBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for layout_ad_card_more_options is invalid. Received: " + tag);
                    case 16:
                        if ("layout/layout_block_user_after_ad_report_0".equals(tag)) {
                            return new BlockUserDialogBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for layout_block_user_after_ad_report is invalid. Received: " + tag);
                    case 17:
                        if ("layout/layout_card_loading_0".equals(tag)) {
                            return new CardLoadingBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for layout_card_loading is invalid. Received: " + tag);
                    case 18:
                        if ("layout/layout_confirm_block_user_0".equals(tag)) {
                            return new DialogBlockUserBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for layout_confirm_block_user is invalid. Received: " + tag);
                    case 19:
                        if ("layout/layout_confirm_hide_ad_0".equals(tag)) {
                            return new LayoutConfirmHideAdBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for layout_confirm_hide_ad is invalid. Received: " + tag);
                    case 20:
                        if ("layout/layout_dialog_request_ad_field_form_0".equals(tag)) {
                            return new LayoutRequestAdFieldFormBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for layout_dialog_request_ad_field_form is invalid. Received: " + tag);
                    // The binding class is fixed by the case, not by its name. This
                    // layout_form_dropdown case builds CardRowBindingImpl, and several other cases
                    // also pair layouts with differently named classes, so edits should follow the
                    // case number.
                    case 21:
                        if ("layout/layout_form_dropdown_0".equals(tag)) {
                            return new CardRowBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for layout_form_dropdown is invalid. Received: " + tag);
                    case 22:
                        if ("layout/layout_form_edit_text_0".equals(tag)) {
                            return new FormEditTextBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for layout_form_edit_text is invalid. Received: " + tag);
                    case 23:
                        if ("layout/layout_form_legal_0".equals(tag)) {
                            return new FormLegalBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for layout_form_legal is invalid. Received: " + tag);
                    case 24:
                        if ("layout/layout_replicate_message_sent_0".equals(tag)) {
                            return new ReplicateMessageSentBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for layout_replicate_message_sent is invalid. Received: " + tag);
                    case 25:
                        if ("layout/layout_replicate_message_similar_ads_0".equals(tag)) {
                            return new SimilarAdsBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for layout_replicate_message_similar_ads is invalid. Received: " + tag);
                    case 26:
                        if ("layout/layout_user_more_options_0".equals(tag)) {
                            return new ProfileActionsBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for layout_user_more_options is invalid. Received: " + tag);
                    // Every number stored in layoutIds has its own case, so this branch is reached
                    // only if a put is added above without a matching case.
                    default:
                        return null;
                }
            }
            // Reached only for a layout in the table whose root view has no tag at all.
            throw new RuntimeException("view must have a tag");
        }
        // An id absent from the table returns null so the caller can try the dependency mappers
        // instead.
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // For the array form, used when a layout inflates several root views, a null or empty
        // array has nothing to bind and returns null.
        if (views == null || views.length == 0) {
            return null;
        }
        // Only the first view's tag is checked, and only for layouts in the table; an untagged
        // first view there is an error.
        if (layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        // None of the 26 layouts is bound through the array form here, so every request that
        // passes the check still returns null.
        return null;
    }

    /**
     * Layouts are found by the id the inflater passes, never by tag name, so no tag maps here.
     */
    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String tag) {
        return 0;
    }

    /**
     * These layouts bind no variables through generated BR ids.
     */
    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int localId) {
        return null;
    }
}
