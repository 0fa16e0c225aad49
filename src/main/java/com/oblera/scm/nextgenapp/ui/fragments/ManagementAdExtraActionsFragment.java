/*
 * Shows the screen after a successful insert or edit, with one button back to a new insert and one
 * to the user's ad list. onCreate reads the editing flag and the category code from the arguments.
 * onViewCreated then adapts the buttons for edits and decides whether to show the alert pack, and
 * the two click handlers leave the screen. Views are bound in onCreateView and released in
 * onDestroyView.
 */
package com.oblera.scm.nextgenapp.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.activities.RemoteListActivity;
import com.oblera.scm.nextgenapp.config.Professional;
import com.oblera.scm.nextgenapp.config.vertical.Cars;
import com.oblera.scm.nextgenapp.config.vertical.Inmo;
import com.oblera.scm.nextgenapp.models.submodels.Account;

public class ManagementAdExtraActionsFragment extends Fragment implements TaggableFragment {

    private static final String TAG = ManagementAdExtraActionsFragment.class.getSimpleName();

    @BindView(R.id.management_ad_extra_action_back)
    AppCompatButton btnBack;
    @BindView(R.id.management_ad_extra_action_goto_ad_list)
    AppCompatButton btnGoToAdList;
    @BindView(R.id.layout_alert_pack)
    View alertPack;
    /**
     * Set only when the arguments carry the category key; while it stays null, loadAlerts returns
     * without changing anything.
     */
    private String categoryCodeInsertedAd;

    /**
     * True when the arguments contain the editing key, whatever its value.
     */
    private boolean isEditing;

    private Unbinder unbinder;

    public static ManagementAdExtraActionsFragment newInstance(final Bundle args) {
        final ManagementAdExtraActionsFragment fragment = new ManagementAdExtraActionsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            if (getArguments().containsKey("IS_EDITING_AD")) {
                isEditing = true;
            }
            if (getArguments().containsKey(ManagementAdControllerFragment.CATEGORY)) {
                categoryCodeInsertedAd = getArguments().getString(ManagementAdControllerFragment.CATEGORY);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        final View view = inflater.inflate(R.layout.management_ad_extra_actions,
                container, false);
        // Kept so onDestroyView can release the bound views and click listeners.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            // Cleared so that a second onDestroyView does not unbind again, which would throw.
            unbinder = null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        prepareViews();
        // Alerts are checked only for new ads; an edit keeps the pack hidden by prepareViews.
        if (!isEditing) {
            loadAlerts(M.getAccountManager().getAccount(), categoryCodeInsertedAd);
        }
    }

    /**
     * Needs this fragment to be a child of ManagementAdControllerFragment; with any other parent
     * the cast fails.
     */
    @OnClick(R.id.management_ad_extra_action_back)
    void clickBack() {
        ((ManagementAdControllerFragment) getParentFragment()).onInsertNewAd();
    }

    @OnClick(R.id.management_ad_extra_action_goto_ad_list)
    void clickGoToAdList() {
        // An edit just closes the activity; a new ad first opens the ad list with CLEAR_TOP and
        // REORDER_TO_FRONT and then closes the activity.
        if (isEditing) {
            getActivity().finish();
        } else {
            final Intent intent = RemoteListActivity.newIntent(getActivity());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            getActivity().startActivity(intent);
            getActivity().finish();
        }
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    private void prepareViews() {
        if (isEditing) {
            btnBack.setVisibility(View.GONE);
            btnGoToAdList.setText(getString(R.string.ad_edited_my_ads));
        }
        // The pack starts hidden in every case; only loadAlerts can show it.
        setAlertPackVisibility(false);
    }

    private void setAlertPackVisibility(boolean visibility) {
        if (visibility) {
            alertPack.setVisibility(View.VISIBLE);
        } else {
            alertPack.setVisibility(View.GONE);
        }
    }

    private void loadAlerts(Account account, String insertedCategory) {
        if (insertedCategory == null || account == null) return;
        // Shown for a Cars category with isPro(account, 2000) or an Inmo category with
        // isPro(account, 1000); any other category keeps it hidden.
        if (Cars.isCarsCategory(insertedCategory) && Professional.isPro(account, 2000)) {
            setAlertPackVisibility(true);
        } else if (Inmo.isInmoCategory(insertedCategory) && Professional.isPro(account, 1000)) {
            setAlertPackVisibility(true);
        } else {
            setAlertPackVisibility(false);
        }
    }
}
