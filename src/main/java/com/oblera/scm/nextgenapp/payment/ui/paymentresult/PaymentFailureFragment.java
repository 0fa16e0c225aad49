/*
 * Shows the failed-payment screen. newInstance stores a result type in the arguments, and onCreate
 * reads it back and posts tracking events through EventPostHandler. onCreateView inflates the
 * layout and binds btn_back so that a tap runs clickBack. The result type only changes which
 * tracking events are sent, never the layout.
 */
package com.oblera.scm.nextgenapp.payment.ui.paymentresult;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.payment.ui.paymentresult.ResultPaymentDescriptor.Type;
import com.oblera.scm.nextgenapp.tracking.EventType;
import com.oblera.scm.nextgenapp.utils.EventPostHandler;

public class PaymentFailureFragment extends Fragment {

    private static final String ARG_RESULT_TYPE = "arg_result_type";
    /**
     * Stays 0, the value of TYPE_BUMP, when there are no arguments or the key is absent.
     */
    private int type;

    public static Fragment newInstance(
            final @ResultPaymentDescriptor.Type int resultType) {
        final Bundle args = new Bundle();
        args.putInt(ARG_RESULT_TYPE, resultType);
        final Fragment fragment = new PaymentFailureFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            if (getArguments().containsKey(ARG_RESULT_TYPE)) {
                type = getArguments().getInt(ARG_RESULT_TYPE);
            }
        }

        // The generic failure event is posted for every type, and the checks below add one
        // type-specific event. For example, TYPE_COMBOS (3) posts PAGE_KHIPU_FAILED and then
        // PAGE_COMBO_PAYMENT_FAILURE, while TYPE_BUMP (0) posts only the first.
        EventPostHandler.postBusEvent(EventType.PAGE_KHIPU_FAILED);
        if (type == Type.TYPE_AUTO_FACT)
            EventPostHandler.postBusEvent(EventType.AUTOFACT_ERROR);
        if (type == Type.TYPE_COMBOS)
            EventPostHandler.postBusEvent(EventType.PAGE_COMBO_PAYMENT_FAILURE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        final View root = inflater.inflate(R.layout.fragment_payment_failure, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.btn_back)
    void clickBack() {
        getActivity().onBackPressed();
    }
}
