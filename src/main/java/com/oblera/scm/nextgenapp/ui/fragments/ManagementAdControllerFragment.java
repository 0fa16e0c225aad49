/*
 * Hosts the ad insertion flow in one child container, showing one child fragment at a time under a
 * shared tag so that other methods can find whichever child is current. Until the config manager
 * reports filters, a loading spinner is shown. The form fragment is then added either at view
 * creation or when a filter-change message arrives over the bus while resumed. After a submit,
 * onAdSubmitted swaps in either the inserting-fee screen or the extra-actions screen, and the
 * extra-actions screen calls back into onInsertNewAd. Menu clicks, sign-in and nested activity
 * results are passed on to the visible child.
 */
package com.oblera.scm.nextgenapp.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.activities.AdInsertActivity;
import com.oblera.scm.nextgenapp.backend.bus.messages.SearchFilterDataChangedMessage;
import com.oblera.scm.nextgenapp.config.ConfigContainer;
import com.oblera.scm.nextgenapp.database.vo.DbCategoryNode;
import com.oblera.scm.nextgenapp.models.InsertAdReplyApiModel;
import com.oblera.scm.nextgenapp.models.submodels.Ad;
import com.oblera.scm.nextgenapp.models.submodels.Category;
import com.oblera.scm.nextgenapp.presentation.adinsert.old.AdInsert;
import com.oblera.scm.nextgenapp.presentation.adinsert.old.AdInsertType;
import com.oblera.scm.nextgenapp.presentation.products.insertingfee.InsertingFeeFragment;
import com.oblera.scm.nextgenapp.tracking.braze.EditAdEventDispatcher;
import com.oblera.scm.nextgenapp.ui.fragments.dialogs.InfoDialogFragment;
import com.oblera.scm.nextgenapp.ui.listeners.OnSignedInListener;
import com.oblera.scm.nextgenapp.utils.Utils;
import com.squareup.otto.Subscribe;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class ManagementAdControllerFragment extends StatefulFragment implements OnSignedInListener {
    public static final String TAG = ManagementAdControllerFragment.class.getSimpleName();
    /**
     * Tag given to each child added by switchFragment, which is how getVisibleFragment finds the
     * current child.
     */
    public static final String TAG_VISIBLE_FRAGMENT = "VISIBLE_FRAGMENT";
    /**
     * Argument keys read by ManagementAdExtraActionsFragment: CATEGORY holds the category code
     * string, AD the parcelable ad from the insert reply.
     */
    public static final String CATEGORY = "Category";
    public static final String AD = "ad";
    
    /**
     * Checked in onActivityResult only for codes with no bits above the low 16 set; a match
     * restarts AdInsertActivity and closes this activity.
     */
    private static final int INSERTION_FEE_PAYMENT_METHOD_REQUEST_CODE = 2;
    private ViewGroup fragmentContainer;

    /**
     * Resolved from Koin on the first getValue, which happens only when an edited ad is submitted.
     */
    private final Lazy<EditAdEventDispatcher> eventDispatcher =
            KoinJavaComponent.inject(EditAdEventDispatcher.class);

    public static ManagementAdControllerFragment newInstance() {
        return new ManagementAdControllerFragment();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Fragment visibleFragment = getVisibleFragment();
        // Only the insert form fragment handles the clear action; any other child, or no child,
        // falls through to the default handling.
        if (visibleFragment != null && ActionAdManagementFragment.class.isInstance(visibleFragment)) {
            final ActionAdManagementFragment fragment = (ActionAdManagementFragment) visibleFragment;
            if (item.getItemId() == R.id.action_clear_ai_form) {
                // A form that is already clear consumes the click without showing the confirmation
                // dialog.
                if (!fragment.isFormClear()) {
                    final InfoDialogFragment dialog = InfoDialogFragment.newInstance(getResources().getString(R.string.insert_ad_clear_dialog_title),
                            getResources().getString(R.string.insert_ad_clear_dialog_message),
                            3);
                    dialog.setPositiveText(R.string.button_ok);
                    dialog.setNegativeText(R.string.button_cancel);
                    // The form is cleared only on confirmation; the negative button just closes
                    // the dialog.
                    dialog.setOKClickListener(v -> {
                        fragment.clearForm();
                        dialog.dismiss();
                    });
                    dialog.show(getChildFragmentManager(), dialog.getTag());
                }
                return true;
            } else {
                return super.onOptionsItemSelected(item);
            }
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    private Fragment getVisibleFragment() {
        return getChildFragmentManager().findFragmentByTag(TAG_VISIBLE_FRAGMENT);
    }

    @Override
    public void onSaveState(final Bundle state) {
    }

    @Override
    public void onLoadState(final Bundle state) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.insert_ad_container, container, false);
        fragmentContainer = (ViewGroup) view.findViewById(R.id.insert_ad_contents);

        // If filters are not loaded yet, a spinner fills the container until a filter-change
        // message calls loadActionAdFragmentIfReady again.
        if(!loadActionAdFragmentIfReady()){
            inflater.inflate(R.layout.loading_spinner, fragmentContainer);
        }

        return view;
    }

    /**
     * Returns true whenever filters exist, even if a child is already showing, and adds the form,
     * built from the saved state, only when no tagged child exists. The views are removed first
     * because the spinner was inflated straight into the container rather than added as a
     * fragment, so replace would leave it in place.
     */
    private boolean loadActionAdFragmentIfReady(){
        if(M.getConfigManager().getFilters() != null) {
            if (getVisibleFragment() == null) {
                if(fragmentContainer != null) {
                    fragmentContainer.removeAllViews();
                }
                switchFragment(ActionAdManagementFragment.newInstance(getState()));
            }
            return true;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Codes with any bit above the low 16 set go to the visible child, minus one unit of the
        // upper half: 65541 (1<<16 plus 5) is forwarded as 5.
        if ((requestCode >> 16) != 0) {
            getVisibleFragment().onActivityResult(
                    requestCode - (1 << 16), resultCode, data);
        } else {
            if (INSERTION_FEE_PAYMENT_METHOD_REQUEST_CODE == requestCode) {
                final Intent intent = new Intent(getActivity(), AdInsertActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                getActivity().startActivity(intent);
                getActivity().finish();
            }
        }
        // The superclass call runs for every code, after the forwarding or the restart.
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void onAdSubmitted(final InsertAdReplyApiModel adReply, final DbCategoryNode categoryNode,
                              final boolean editingAdFlag, final AdInsert adInsert) {
        final AdInsertType adInsertTypeStatus = adInsert.getAdInsertTypeStatus();
        Fragment fragment;
        // Paid job inserts go to the fee screen only for new ads; edits and every other insert
        // type go to the extra-actions screen.
        if (adInsertTypeStatus != null && adInsertTypeStatus.isFeeJobs() && !editingAdFlag) {

            // The fee screen gets a minimal Ad: the reply's subject, the node's category code, and
            // the reply's adId as privateId.
            final Ad ad = new Ad();
            ad.subject = adReply.ad.subject;
            ad.category = new Category();
            ad.category.code = categoryNode.getCode();
            ad.privateId = adReply.ad.adId;

            fragment = InsertingFeeFragment.newInstance(ad);

        } else {
            fragment = ManagementAdExtraActionsFragment.newInstance(getState());
            // This bundle replaces the arguments passed to newInstance, so the extra-actions
            // screen sees only the ad, the category code and the optional editing flag.
            final Bundle arguments = new Bundle();
            arguments.putParcelable(AD, adReply.ad);
            arguments.putString(CATEGORY, categoryNode.getCode());
            if(editingAdFlag) {
                // The other screen checks only whether this key is present; the edit event is sent
                // with the id passed through Utils.getAdId.
                arguments.putBoolean("IS_EDITING_AD", true);
                eventDispatcher.getValue().editAd(Utils.getAdId(adReply.ad.adId));
            }
            fragment.setArguments(arguments);
        }

        switchFragment(fragment);
    }

    public void onInsertNewAd() {
        final Intent intent = AdInsertActivity.newIntent(getActivity(), ConfigContainer.getConfig().getAdInsertionRequiredAccountFields());
        // CLEAR_TOP closes activities above an existing AdInsertActivity so that it returns to the
        // top instead of stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void switchFragment(final Fragment fragment) {
        final FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // The tag lets getVisibleFragment find this child, and the back stack entry named after
        // the class lets Back restore the previous child, such as the form after a submit.
        transaction.replace(R.id.insert_ad_contents, fragment, TAG_VISIBLE_FRAGMENT);
        transaction.addToBackStack(fragment.getClass().getSimpleName());
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transaction.commit();
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The bus delivers onFiltersDataChanged only between this register and the unregister in
        // onPause.
        M.getMessageBus().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        M.getMessageBus().unregister(this);
    }

    @Subscribe
    public void onFiltersDataChanged(final SearchFilterDataChangedMessage message) {
        loadActionAdFragmentIfReady();
    }

    @Override
    public void onSignedIn() {
        final Fragment visibleFragment = getVisibleFragment();
        // Sign-in is passed only to the insert form; other children ignore it.
        if (visibleFragment != null && ActionAdManagementFragment.class.isInstance(visibleFragment)) {
            final ActionAdManagementFragment fragment = (ActionAdManagementFragment) visibleFragment;
            fragment.tagAction();
        }
    }
}
