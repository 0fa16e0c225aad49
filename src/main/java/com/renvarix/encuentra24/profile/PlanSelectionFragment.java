/*
 * Lists one category's plans as radio-button rows, marks the member's current plan and shows an
 * HTML info box in a WebView below them. Arguments set by newInstance are read in onCreate. The
 * host activity must implement PlanSelectionListener, which receives every selection and any
 * renewal request. Rows are built once per view: in onCreateView on a fresh start, in
 * onViewStateRestored after a restore, and again whenever setCurrentPlan is called. The info box
 * is fetched through NetworkService with this fragment as the callback, and the result is loaded
 * on the UI thread.
 */
package com.renvarix.encuentra24.profile;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import cl.evveria.R;

import com.renvarix.encuentra24.Encuentra24Application;
import com.renvarix.encuentra24.model.Category;
import com.renvarix.encuentra24.model.CategoryUserPlans;
import com.renvarix.encuentra24.model.UserPlan;
import com.renvarix.encuentra24.utils.GenericUtils;
import com.renvarix.encuentra24.utils.LoginUtils;

import content.ContentDataSource;
import content.ContentRequest;
import content.ContentResponse;

import api.ApiResponse;
import api.NetworkService;
import api.ResponseCallback;

import resources.ResourceStrings;

import errors.ServiceError;

public class PlanSelectionFragment extends Fragment implements ResponseCallback {

    private static final String CONTENT_BOX_ID = "content_publish_info_options_mobile";
    /**
     * Cache lifetime in milliseconds: 86,400,000 ms = 24 × 60 × 60 × 1000, i.e. one day.
     */
    private static final long CONTENT_BOX_TTL = 86400000L;
    private static final String EXTRA_KEY_INTENT_AD_PLAN_LIST = "EXTRA_KEY_INTENT_AD_PLAN_LIST";
    private static final String EXTRA_KEY_INTENT_MEMBER_PLAN = "EXTRA_KEY_INTENT_MEMBER_PLAN";

    private CategoryUserPlans categoryPlans;
    private LinearLayout plansContainer;
    private PlanSelectionListener listener;
    private TextView currentPlanText;
    private WebView contentWebView;
    /**
     * Starts as the member's plan id from the arguments; setCurrentPlan replaces it before
     * rebuilding the rows.
     */
    private String selectedPlanId;

    public static PlanSelectionFragment newInstance(String currentMemberPlan, CategoryUserPlans userPlanList) {
        PlanSelectionFragment selectionFragment = new PlanSelectionFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_KEY_INTENT_MEMBER_PLAN, currentMemberPlan);
        bundle.putParcelable(EXTRA_KEY_INTENT_AD_PLAN_LIST, userPlanList);
        selectionFragment.setArguments(bundle);
        return selectionFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The hosting context must implement PlanSelectionListener; otherwise the cast failure
            // is rethrown with a message naming the context.
            listener = (PlanSelectionListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement callback");
        }
    }

    @Override
    public void onCreate(Bundle saved) {
        super.onCreate(saved);
        // Assumes arguments exist, so the fragment must be created through newInstance; without
        // them getArguments() returns null and this line throws.
        selectedPlanId = getArguments().getString(EXTRA_KEY_INTENT_MEMBER_PLAN);
        categoryPlans = getArguments().getParcelable(EXTRA_KEY_INTENT_AD_PLAN_LIST);
    }

    @Override
    public void onResume() {
        super.onResume();
        // contentWebView is assigned in onCreateView, which runs before onResume.
        contentWebView.clearFocus();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_plan_selection, container, false);
        ImageView iconImageView = root.findViewById(R.id.iv_plan_category);
        // Looks up the category by slug; if none matches, the icon keeps whatever the layout
        // defines.
        Category category = Encuentra24Application.getInstanceOrNull().findCategoryBySlug(categoryPlans.getCategorySlug());
        if (category != null) {
            iconImageView.setImageResource(category.getImageResource());
        }

        currentPlanText = root.findViewById(R.id.tv_current_plan);
        // Uses the plan's display name when selectedPlanId matches a plan, otherwise the raw id.
        String planAsString = String.format(ResourceStrings.getString(R.string.TR_ACTUAL_PLAN),
                getCurrentPlanName());
        currentPlanText.setText(planAsString);
        TextView planDurationTextView = root.findViewById(R.id.tv_plan_duration);
        planDurationTextView.setText(ResourceStrings.getString(R.string.TR_PLAN_30_DIAS));
        plansContainer = root.findViewById(R.id.ll_plans_container);
        // Runs only on a fresh start; after a restore, onViewStateRestored builds the rows
        // instead, so each view gets one set of rows.
        if (savedInstanceState == null) {
            populatePlans();
        }

        contentWebView = root.findViewById(R.id.content_box);
        contentWebView.setBackgroundColor(Color.TRANSPARENT);
        contentWebView.setClickable(false);
        contentWebView.clearFocus();
        // Render the transparent WebView in software
        contentWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        contentWebView.getSettings().setDefaultTextEncodingName("utf-8");
        // Requested every time the view is created; the one-day cache TTL set in requestContentBox
        // applies to the request.
        requestContentBox();
        return root;
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // rebuild the plans and call the callback after a restore
        if (savedInstanceState != null) {
            populatePlans();
        }
    }


    private void populatePlans() {
        boolean firstItem = true;
        // ColorStateList uses the first state set that matches, so order matters. A disabled
        // button gets green_selected even when it is checked, a checked enabled button gets
        // accent, and the empty set catches every other state.
        int[][] states = {
                new int[]{-android.R.attr.state_enabled}, // disabled
                new int[]{android.R.attr.state_checked},
                new int[]{} // enabled
        };

        int[] colors = {
                ContextCompat.getColor(Encuentra24Application.getAppContext(), R.color.green_selected), // disabled
                ContextCompat.getColor(Encuentra24Application.getAppContext(), R.color.accent),
                ContextCompat.getColor(Encuentra24Application.getAppContext(), R.color.checkbox) // enabled
        };

        ColorStateList buttonTint = new ColorStateList(states, colors);
        // A separator is inflated before every row except the first, so separators only fall
        // between rows.
        for (final UserPlan plan : categoryPlans.getCategoryPlans()) {
            if (firstItem) {
                // prevent the separator on the start
                firstItem = false;
            } else {
                View separator = LayoutInflater.from(plansContainer.getContext())
                        .inflate(R.layout.item_ad_plan_separator, plansContainer, false);
                plansContainer.addView(separator);

            }
            final View planRow = LayoutInflater.from(plansContainer.getContext())
                    .inflate(R.layout.item_plan_selection, plansContainer, false);
            final AppCompatRadioButton radioButton = planRow.findViewById(R.id.rb_item_plan);
            radioButton.setSupportButtonTintList(buttonTint);

            final TextView planNameTextView = planRow.findViewById(R.id.tv_plan_name);
            planNameTextView.setText(plan.getName());

            final TextView planDescriptionTextView = planRow.findViewById(R.id.tv_plan_description);
            planDescriptionTextView.setText(GenericUtils.fromHtml(plan.getDescription()));

            TextView planPrice = planRow.findViewById(R.id.tv_item_price);
            planPrice.setText(plan.getFeeWithCurrency());

            planRow.setOnClickListener(view -> onPlanClicked(radioButton, plan, view));

            // When the listener already holds a plan with this id, the row's click is replayed to
            // check the button and notify the listener again.
            if (listener.getSelectedPlan() != null && listener.getSelectedPlan().getPlan().equals(plan.getPlan())) {
                planRow.callOnClick();
            } else {
                radioButton.setChecked(false);
            }

            // Requires a non-null selectedPlanId. The member's current plan reports its category,
            // is checked and is passed to both selectPlan and onPlanSelected. If the current user
            // is expired, the listener is asked to renew and the button stays enabled; otherwise
            // the button is disabled and takes the green_selected tint.
            if (selectedPlanId.equals(plan.getPlan())) {
                listener.setSelectedCategory(categoryPlans.getCategorySlug());
                radioButton.setChecked(true);
                listener.selectPlan(plan);
                listener.onPlanSelected(plan, radioButton);
                if (LoginUtils.getInstance().getCurrentUser().isExpired()) {
                    listener.onRenewRequired();
                } else {
                    radioButton.setEnabled(false);
                }
            }
            plansContainer.addView(planRow);
        }
    }

    /**
     * Must be called after onCreateView, since it writes to views assigned there.
     */
    public void setCurrentPlan(UserPlan plan) {
        String planFilledString = String.format(ResourceStrings.getString(R.string.TR_ACTUAL_PLAN), plan.getName());
        currentPlanText.setText(planFilledString);
        selectedPlanId = plan.getPlan();
        // Removes both rows and separators; without this, the new rows would be appended after the
        // old ones.
        plansContainer.removeAllViews();
        populatePlans();
    }

    private void onPlanClicked(AppCompatRadioButton radioButton, UserPlan plan, View view) {
        radioButton.setChecked(true);
        listener.onPlanSelected(plan, radioButton);
    }

    private String getCurrentPlanName() {
        // Falls back to the raw id: if selectedPlanId is "X" and no plan has that id, the label
        // shows "X".
        String currentPlanName = selectedPlanId;
        for (UserPlan plan : categoryPlans.getCategoryPlans()) {
            if (plan.getPlan().equals(selectedPlanId)) {
                currentPlanName = plan.getName();
                break;
            }
        }
        return currentPlanName;
    }

    private void requestContentBox() {
        NetworkService netService = new NetworkService(new ContentDataSource());
        netService.setCacheTtl(CONTENT_BOX_TTL);
        // The result comes back through this fragment's onCallObtained or onError.
        netService.execute(new ContentRequest(CONTENT_BOX_ID), this);
    }

    @Override
    public void onError(ServiceError error) {
        // do nothing
        // leaving in blank screen if web content fails
    }

    @Override
    public void onCallObtained(String uuid, ApiResponse response) {
        // Acts only on an OK ContentResponse tagged "CONTENT_BOX". If the fragment has no
        // activity, the response is dropped.
        if ("CONTENT_BOX".equals(uuid) && response.isOk() && response instanceof ContentResponse) {
            if (getActivity() != null)
                getActivity().runOnUiThread(() -> loadContentBox(response));
        }
    }

    private void loadContentBox(ApiResponse response) {
        String contentHtml = ((ContentResponse) response).getContent();
        // Loaded with an empty base URL and a charset in the MIME type, to match the utf-8 default
        // encoding set in onCreateView.
        contentWebView.loadDataWithBaseURL("", contentHtml, "text/html; charset=utf-8", null, null);
    }

    /**
     * Must be implemented by the host activity (checked in onAttach); populatePlans and
     * onPlanClicked report selections through it.
     */
    public interface PlanSelectionListener {
        void setSelectedCategory(String category);

        void onPlanSelected(UserPlan plan, AppCompatRadioButton radioButton);

        UserPlan getSelectedPlan();

        void selectPlan(UserPlan plan);

        void onRenewRequired();
    }

}
