/*
 * Shows the chosen product's name and first price label, asks for an email address prefilled from
 * the signed-in account, and after validating it pushes the payment choice step as a child
 * fragment. onCreate reads the arguments set by the newInstance factories, onCreateView binds the
 * views and onViewCreated fills them, so the populate methods rely on that order. Sign-in and
 * Facebook login results both refill the email field.
 */
package com.oblera.scm.nextgenapp.payment.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.google.android.material.textfield.TextInputLayout;
import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.domain.model.ProductModel;
import com.oblera.scm.nextgenapp.models.requests.AccountUpdate;
import com.oblera.scm.nextgenapp.models.requests.AccountUpdateRequest;
import com.oblera.scm.nextgenapp.models.submodels.Ad;
import com.oblera.scm.nextgenapp.payment.ui.choosepayment.ChoosePaymentFragment;
import com.oblera.scm.nextgenapp.tracking.EventType;
import com.oblera.scm.nextgenapp.ui.listeners.OnSignedInListener;
import com.oblera.scm.nextgenapp.utils.EventPostHandler;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SummaryFragment extends Fragment implements OnSignedInListener, FacebookCallback<LoginResult> {
    private static final String ARG_SELECTED_LABEL_CODE = "selected_label_code";
    private static final String ARG_AD = "ad";
    private static final String ARG_PRODUCT = "product";
    /**
     * Index of the price entry whose label is shown.
     */
    private static final int FIRST_POSITION = 0;
    @BindView(R.id.editTextEmail)
    TextInputLayout editTextEmail;
    @BindView(R.id.textViewProductName)
    TextView textViewName;
    @BindView(R.id.textViewProductValue)
    TextView textViewValue;
    private ProductModel productModel;
    /**
     * Null unless a label code was passed in; it decides which ChoosePaymentFragment factory
     * clickNext uses.
     */
    private String selectedLabelCode;
    private Ad ad;

    public static Fragment newInstance(final Ad ad,
                                       final ProductModel productModel) {
        Fragment fragment = new SummaryFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable(ARG_AD, ad);
        arguments.putParcelable(ARG_PRODUCT, productModel);
        fragment.setArguments(arguments);

        return fragment;
    }

    /**
     * The third argument is stored under the selected label code key, so it ends up in
     * selectedLabelCode.
     */
    public static Fragment newInstance(final Ad ad,
                                       final ProductModel productModel,
                                       final String selectedPayment) {
        Fragment fragment = new SummaryFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable(ARG_AD, ad);
        arguments.putParcelable(ARG_PRODUCT, productModel);
        arguments.putString(ARG_SELECTED_LABEL_CODE, selectedPayment);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each value is read only if present and the field stays null otherwise; a missing product
        // makes populateProduct and clickNext do nothing.
        final Bundle currentArguments = getArguments();
        if (currentArguments != null) {
            if (currentArguments.containsKey(ARG_AD)) {
                this.ad = getArguments().getParcelable(ARG_AD);
            }
            if (currentArguments.containsKey(ARG_PRODUCT)) {
                this.productModel = getArguments().getParcelable(ARG_PRODUCT);
            }
            if (currentArguments.containsKey(ARG_SELECTED_LABEL_CODE)) {
                this.selectedLabelCode = getArguments().getString(ARG_SELECTED_LABEL_CODE);
            }
        }

        // Posts the summary page event each time the fragment is created, including after
        // recreation.
        EventPostHandler.postBusEvent(EventType.PAGE_SUMMARY_PAYMENT);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_summary, container, false);
        // Binds the annotated fields and the click handler of the next button to this view; the
        // fields are unusable before this line.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        populateProduct();
        populateEmail();
    }

    /**
     * Fills the email field only for a signed-in account with a non-null email; otherwise the
     * field keeps whatever was typed.
     */
    private void populateEmail() {
        if (M.getAccountManager().isSignedIn()) {
            String email = M.getAccountManager().getAccount().email;
            if (email != null && null != editTextEmail.getEditText()) {
                editTextEmail.getEditText().setText(email);
            }
        }
    }

    private void populateProduct() {
        if (null == productModel) {
            return;
        }
        // Displays the label of the first price list entry as the value.
        String value = productModel.getPriceList().get(FIRST_POSITION).getLabel();
        String name = productModel.getName();
        textViewValue.setText(value);
        textViewName.setText(name);
    }

    @OnClick(R.id.buttonSummaryNext)
    void clickNext() {
        // Checks run in order: empty input, then format, then a missing product. Each failure
        // stops before any navigation, and the first two set an error on the field.
        if (null != editTextEmail.getEditText()) {
            if (editTextEmail.getEditText().getText().toString().isEmpty()) {
                editTextEmail.setError(getString(R.string.message_error_email_empty));
                return;
            }
        }
        if (!validateEmail(this.editTextEmail.getEditText().getText().toString())) {
            this.editTextEmail.setError(getString(R.string.message_error_email_invalid));
            return;
        }
        final String email = this.editTextEmail.getEditText().getText().toString();
        if (null == productModel) {
            return;
        }
        // Without a preselected label, the choice fragment gets no label code.
        if (selectedLabelCode == null) {
            switchFragment(ChoosePaymentFragment.newInstance(
                    this.ad,
                    this.productModel.getId(),
                    this.productModel.getType(),
                    email));
        } else {
            switchFragment(ChoosePaymentFragment.newInstance(
                    this.ad,
                    this.productModel.getId(),
                    this.productModel.getType(),
                    selectedLabelCode,
                    email));
        }
    }

    /**
     * Adds rather than replaces, inside this fragment's own child manager, and records the step on
     * the back stack so Back returns to the summary.
     */
    private void switchFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.content_fragment_layout, fragment);
        fragmentTransaction.addToBackStack(SummaryFragment.class.getSimpleName());
        fragmentTransaction.commit();
    }

    @Override
    public void onSignedIn() {
        populateEmail();
    }

    @Override
    public void onSuccess(LoginResult result) {
        // Sends the token from the Facebook login as an account update, then tries to refill the
        // email from the current account.
        AccountUpdate.Builder accountUpdateBuilder = new AccountUpdate.Builder();
        accountUpdateBuilder.setFacebookToken(result.getAccessToken().getToken());

        AccountUpdateRequest accountUpdateRequest =
                new AccountUpdateRequest(accountUpdateBuilder.build());
        M.getAccountManager().updateAccount(accountUpdateRequest);
        populateEmail();
    }

    @Override
    public void onCancel() {
        //No op
    }

    @Override
    public void onError(FacebookException error) {
        //No op
    }

    public static final Pattern VALID_EMAIL_ADDRESS_REGEX =
            Pattern.compile("^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$", Pattern.CASE_INSENSITIVE);

    /**
     * Because the pattern is anchored, find succeeds only when the whole string matches; a null
     * argument throws.
     */
    public static boolean validateEmail(String emailStr) {
        Matcher matcher = VALID_EMAIL_ADDRESS_REGEX.matcher(emailStr);
        return matcher.find();
    }

}
