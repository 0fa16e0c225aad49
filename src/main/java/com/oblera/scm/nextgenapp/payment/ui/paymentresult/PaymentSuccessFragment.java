/*
 * Shows the successful-payment screen for a result type carried in the fragment arguments.
 * newInstance stores the type, plus optional name, subject and price strings for the auto-fact
 * variant. onCreate reads them back and posts tracking events, and onCreateView inflates the
 * layout and binds the views. onViewCreated then reveals the body matching the type and relabels
 * the back button. clickBack either goes back or, for inserting fees, opens the account ads
 * screen; the fields set in onCreate are ready before onViewCreated reads them because of the
 * fragment lifecycle order.
 */
package com.oblera.scm.nextgenapp.payment.ui.paymentresult;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.config.ConfigContainer;
import com.oblera.scm.nextgenapp.payment.ui.paymentresult.ResultPaymentDescriptor.Type;
import com.oblera.scm.nextgenapp.presentation.myaccount.AccountActivity;
import com.oblera.scm.nextgenapp.tracking.EventType;
import com.oblera.scm.nextgenapp.utils.EventPostHandler;

public class PaymentSuccessFragment extends Fragment {

    private static final String ARG_NAME = "name";
    private static final String ARG_SUBJECT = "subject";
    private static final String ARG_PRICE = "price";
    private static final String ARG_RESULT_TYPE = "arg_result_type";
    /**
     * Only the body matching the type is made visible in this class; nothing here hides the other
     * bodies.
     */
    @BindView(R.id.payment_success_body_bump) View bodyBump;
    @BindView(R.id.payment_success_body_auto_fact) View bodyAutoFact;
    @BindView(R.id.payment_success_body_inserting_fee) View bodyInsertingFee;
    @BindView(R.id.btn_back) AppCompatButton btnBack;
    @BindView(R.id.textViewName) TextView textViewName;
    @BindView(R.id.textViewSubject) TextView textViewSubject;
    @BindView(R.id.textViewPrice) TextView textViewPrice;
    /**
     * Stays 0, equal to TYPE_BUMP, when the arguments lack the key, so such a fragment shows the
     * bump body.
     */
    private int type;
    private String name;
    private String subject;
    private String price;

    public static Fragment newInstance(
            final @ResultPaymentDescriptor.Type int resultType) {
        final Bundle args = new Bundle();
        args.putInt(ARG_RESULT_TYPE, resultType);
        final PaymentSuccessFragment fragment = new PaymentSuccessFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Always tagged TYPE_AUTO_FACT. The three strings are stored only when all are non-null, so
     * one null drops all three and the auto-fact body then shows without name, subject or price
     * text.
     */
    public static PaymentSuccessFragment newInstance(String name, String subject, String price) {

        final Bundle args = new Bundle();
        args.putInt(ARG_RESULT_TYPE, ResultPaymentDescriptor.Type.TYPE_AUTO_FACT);

        if (name != null && subject != null && price != null) {
            args.putString(ARG_NAME, name);
            args.putString(ARG_SUBJECT, subject);
            args.putString(ARG_PRICE, price);
        }

        final PaymentSuccessFragment fragment = new PaymentSuccessFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle arguments = getArguments();
        if (arguments != null) {
            if (arguments.containsKey(ARG_RESULT_TYPE)) {
                type = arguments.getInt(ARG_RESULT_TYPE);
            }
            if (arguments.containsKey(ARG_NAME)) {
                name = arguments.getString(ARG_NAME);
            }

            if (arguments.containsKey(ARG_PRICE)) {
                price = arguments.getString(ARG_PRICE);
            }

            if (arguments.containsKey(ARG_SUBJECT)) {
                subject = arguments.getString(ARG_SUBJECT);
            }
        }

        // Type-specific events go first and the generic success event last. For example,
        // TYPE_AUTO_FACT posts AUTOFACT_CONFIRMATION and then PAGE_KHIPU_SUCCESS, while bump and
        // inserting-fee results post only the generic one.
        if (type == Type.TYPE_AUTO_FACT)
            EventPostHandler.postBusEvent(EventType.AUTOFACT_CONFIRMATION);

        if (type == Type.TYPE_COMBOS)
            EventPostHandler.postBusEvent(EventType.PAGE_COMBO_PAYMENT_SUCCESS);

        EventPostHandler.postBusEvent(EventType.PAGE_KHIPU_SUCCESS);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        final View root = inflater.inflate(R.layout.fragment_payment_success, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // TYPE_COMBOS, TYPE_UPSELLING and TYPE_UNKNOWN have no case, so no body is made visible
        // and the button keeps the text from the layout.
        switch (type) {
            case Type.TYPE_BUMP:
                populateBodyBump();
                break;
            case Type.TYPE_INSERTING_FEE:
                populateBodyInsertingFee();
                break;
            case Type.TYPE_AUTO_FACT:
                populateBodyAutoFact();
                break;
        }
    }

    @OnClick(R.id.btn_back)
    void clickBack() {
        // Only TYPE_INSERTING_FEE leaves by starting an activity; every other type, including the
        // default, calls the activity's back handling.
        switch (type) {
            case Type.TYPE_BUMP:
                getActivity().onBackPressed();
                break;
            case Type.TYPE_AUTO_FACT:
                getActivity().onBackPressed();
                break;
            case Type.TYPE_INSERTING_FEE:
                final Intent intent = AccountActivity.newIntentToMyaAds(getContext());
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                // CLEAR_TOP with NEW_TASK brings an existing account activity forward and closes
                // the activities above it instead of stacking another copy. NO_ANIMATION
                // suppresses the transition.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getActivity().startActivity(intent);
                break;
            case Type.TYPE_COMBOS:
                getActivity().onBackPressed();
                break;
            default:
                getActivity().onBackPressed();
                break;
        }
    }

    private void populateBodyAutoFact() {
        bodyAutoFact.setVisibility(View.VISIBLE);
        btnBack.setText(getString(R.string.payment_success_body_auto_fact_action_back));

        // Uses the same all-or-nothing check as the factory. The price string is parsed as a
        // double before the config formats it, so "1990" becomes 1990.0.
        if (name != null && subject != null && price != null) {
            textViewName.setText(name);
            textViewSubject.setText(subject);
            textViewPrice.setText(ConfigContainer.getConfig().getFormatedPrice(Double.valueOf(price)));
        }

    }

    private void populateBodyBump() {
        bodyBump.setVisibility(View.VISIBLE);
        btnBack.setText(getString(R.string.payment_success_body_bump_action_back));
    }

    private void populateBodyInsertingFee() {
        bodyInsertingFee.setVisibility(View.VISIBLE);
        btnBack.setText(getString(R.string.payment_success_body_inserting_fee_action_back));
    }
}
