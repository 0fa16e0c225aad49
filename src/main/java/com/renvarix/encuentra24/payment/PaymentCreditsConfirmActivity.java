/*
 * Shows the screen for paying selected items with account credits. onCreate reads the items, ad
 * and flags from the launching intent, sets up the toolbar and views, and registers a local
 * receiver that closes the screen on a finish broadcast. Setting up the views also starts a
 * network request for the user's credit balance. When the response reaches the callback, the
 * balance is shown, and each item with a nonzero fee is listed while its fee is subtracted to give
 * the remaining balance. The pay button passes the same intent data to the order details screen
 * with the literal "credits".
 */
package com.renvarix.encuentra24.payment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import cl.evveria.R;

import app.credit.CreditPaymentsParser;
import app.credit.CreditPaymentsResult;
import app.credit.UserCreditsRequest;
import app.dialog.NetworkConnectionDialog;

import api.ApiResponse;
import api.NetworkService;
import api.ResponseCallback;

import com.renvarix.encuentra24.activities.BaseDeepLinkActivity;
import com.renvarix.encuentra24.model.Ad;
import com.renvarix.encuentra24.model.PayItem;
import com.renvarix.encuentra24.utils.DialogUtils;
import com.renvarix.encuentra24.utils.LaunchUtilsBase;
import com.renvarix.encuentra24.utils.StaticResources;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import util2.NetworkUtils;
import util2.StringUtils;

import resources.ResourceStrings;

import errors.ServiceError;

import java.util.ArrayList;

public class PaymentCreditsConfirmActivity extends BaseDeepLinkActivity implements ResponseCallback {

	private TextView currentCreditsText;
	private TextView balanceText;
	private LinearLayout itemsList;
	/**
	 * Raw list whose elements renderItems casts to PayItem; it is left null when the items extra
	 * is missing.
	 */
	private ArrayList itemsToPay;
	private double totalPrice = 0;
	/**
	 * Set to the server's credit amount and then reduced by each rendered fee, so after
	 * renderItems it holds the remaining balance rather than the original credits.
	 */
	private double balance = 0;
	private Ad ad;
	private boolean isUserPay;
	private boolean isUserPlan;
	private boolean isAdEditMode;

	/**
	 * True from registration until the receiver is unregistered, either by the finish broadcast or
	 * in onDestroy, so the unregister call runs only once.
	 */
	private boolean receiverRegistered;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_payment_credits_confirm);
		// Extras are read before initViews because initViews starts the request whose response
		// renders itemsToPay.
		readIntentExtras();
		setupToolbar();
		initViews();
		registerCountryReceiver();
	}

	private void requestCredits(){

		if (NetworkUtils.isNetworkAvailable(this)) {

			// This progress dialog is dismissed in both onDeepLinkObtained and showCallError,
			// whichever the request ends in.
			showProgressDialog(false);

			UserCreditsRequest request = new UserCreditsRequest(1);

			final NetworkService networkService = new NetworkService(
					new CreditPaymentsParser());
			// The activity is its own callback, so the result arrives in onCallObtained or
			// onError; both hop to the UI thread before touching views.
			networkService.execute(request, this);

		} else {

			//UI error message
			final NetworkConnectionDialog networkErrorDialog = NetworkConnectionDialog.newInstance(
					ResourceStrings.getString(R.string.TR_ESTA_APLICACION_REQUIERE_CONEXION_A_INTERENET_PARA_SU_CORRECTO_FUNCIONAMIENTO),
					ResourceStrings.getString(R.string.TR_INTENTAR_DE_NUEVO));
			// Retry dismisses this dialog and calls requestCredits again, which shows a fresh
			// dialog if the device is still offline.
			networkErrorDialog.setReconnectListener(view -> onRetryClicked(networkErrorDialog, view));
			networkErrorDialog.show(getSupportFragmentManager(), "INTERNET_NO_CONNECTION");

		}

	}

	private void onRetryClicked(NetworkConnectionDialog networkErrorDialog, View view) {
		networkErrorDialog.dismiss();
		requestCredits();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returns true without inflating any items, so the action bar carries only the up arrow.
		return true;
	}

	@Override
	public void onCallObtained(String callName, final ApiResponse response) {

		// Only the response named USER_PAYMENTS_CREDITS is handled; any other call name is
		// ignored.
		if ("USER_PAYMENTS_CREDITS".equals(callName)) {
			runOnUiThread(() -> onDeepLinkObtained(response));
		}

	}

	@Override
	public void onError(final ServiceError error) {
		runOnUiThread(() -> showCallError(error));
	}

	private void onDeepLinkObtained(ApiResponse response) {

		dismissProgressDialog();

		if(response.isOk()) {

			// The cast relies on the CreditPaymentsParser given to NetworkService producing this
			// type.
			CreditPaymentsResult creditPaymentsResult = (CreditPaymentsResult) response;
			balance = creditPaymentsResult.getCredits();
			currentCreditsText.setText("$ " + StaticResources.getInstance().getPriceFormat("CLP").format(balance));

			renderItems();

		} else {

			// A failed response gets the same generic error text that showCallError uses when the
			// error has no message.
			DialogUtils.showErrorDialogWithActivityToFinish(this,
					ResourceStrings.getString(R.string.TR_TITULO_ALERTA_ERROR),
					ResourceStrings.getString(R.string.TR_ERROR_OBTENIENDO_INFORMACION));

		}

	}

	private void showCallError(ServiceError error){
		dismissProgressDialog();

		// A non-empty message from the service is shown as-is; a null error or empty message falls
		// back to the generic text.
		if (error != null && !StringUtils.isEmpty(error.getMessage())) {
			DialogUtils.showErrorDialogWithActivityToFinish(this, ResourceStrings.getString(R.string.TR_TITULO_ALERTA_ERROR), error.getMessage());
		} else {
			DialogUtils.showErrorDialogWithActivityToFinish(this, ResourceStrings.getString(R.string.TR_TITULO_ALERTA_ERROR), ResourceStrings.getString(R.string.TR_ERROR_OBTENIENDO_INFORMACION));
		}

	}

	private final BroadcastReceiver finishReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if ("com.renvarix.encuentra24.ACTION_FINISH_ACTIVITY".equals(intent.getAction())) {
				// The receiver unregisters itself and clears the flag before finishing, so
				// onDestroy does not unregister it a second time.
				LocalBroadcastManager.getInstance(PaymentCreditsConfirmActivity.this).unregisterReceiver(finishReceiver);
				receiverRegistered = false;
				finish();
			}
		}
	};

	private void setupToolbar(){
		Toolbar toolbar = findViewById(R.id.my_awesome_toolbar);
		setSupportActionBar(toolbar);		
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle(ResourceStrings.getString(R.string.TR_PAGO_CON_CREDITOS));		
	}

	private void initViews(){
		final TextView pageTitle = findViewById(R.id.tv_current_credits_label);
		pageTitle.setText(ResourceStrings.getString(R.string.TR_CREDITO_DISPONIBLE));

		currentCreditsText = findViewById(R.id.tv_current_credits_value);

		final TextView balanceLabel = findViewById(R.id.tv_saldo_label);
		balanceLabel.setText(ResourceStrings.getString(R.string.TR_SALDO));

		balanceText = findViewById(R.id.tv_saldo_value);

		itemsList = findViewById(R.id.items_list);

		final Button btnPay = findViewById(R.id.btn_pay);
		btnPay.setText(ResourceStrings.getString(R.string.TR_PAGAR));
		btnPay.setOnClickListener(v -> launchOrderDetails(v));

		requestCredits();

	}

	private void renderItems() {

		final LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		for (Object o : itemsToPay) {

			final PayItem item = (PayItem) o;

			// Zero-fee items are neither shown nor subtracted; with 10000 in credits and fees
			// 3000, 0 and 2000, two rows appear and the balance becomes 5000.
			if(item.getFee() != 0) {

				final View paymentItem = inflater.inflate(R.layout.item_payment_item, itemsList, false);
				final TextView itemName = paymentItem.findViewById(R.id.tv_item_name);
				final TextView itemPrice = paymentItem.findViewById(R.id.tv_item_price);

				itemName.setText(item.getDescr());
				itemPrice.setText("- $ " + StaticResources.getInstance().getPriceFormat("CLP").format(item.getFee()));

				balance = balance - item.getFee();

				// Inserting at index 1 keeps the layout's first child on top and places each new
				// row directly under it, so rows end up in reverse list order; the layout must
				// already hold at least one child.
				itemsList.addView(paymentItem, 1);
			}

		}

		// Written once after the loop, and negative when the fees exceed the credits.
		balanceText.setText("$ " + StaticResources.getInstance().getPriceFormat("CLP").format(balance));

	}

	private void readIntentExtras(){

		final Bundle extras = getIntent().getExtras();

		if(extras != null) {

			if(extras.containsKey("EXTRA_KEY_INTENT_ITEMS_TO_PAY")){
				itemsToPay = extras.getParcelableArrayList(
						"EXTRA_KEY_INTENT_ITEMS_TO_PAY");
			}

			if(extras.containsKey("AD")){
				ad = extras.getParcelable("AD");
			}

			if (extras.containsKey("EXTRA_KEY_INTENT_TOTAL_PRICE")) {
				totalPrice = extras.getDouble("EXTRA_KEY_INTENT_TOTAL_PRICE");
			}

			if(extras.containsKey("EXTRA_KEY_INTENT_IS_USER_PAY")){
				isUserPay = extras.getBoolean("EXTRA_KEY_INTENT_IS_USER_PAY");
				// The plan flag is read only when the user-pay key is present; otherwise both
				// flags stay false.
				isUserPlan = extras.getBoolean("EXTRA_KEY_INTENT_IS_USER_PLAN");
			}

			if (extras.containsKey("EXTRA_KEY_INTENT_AD_EDIT_MODE")) {
				isAdEditMode = extras.getBoolean("EXTRA_KEY_INTENT_AD_EDIT_MODE");
			}

		}

	}

	private void launchOrderDetails(View view) {
		LaunchUtilsBase.launchPaymentOrderDetailsActivity(this, ad, totalPrice, "credits", itemsToPay, null, isUserPay, isUserPlan, isAdEditMode);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		int id = item.getItemId();
		// The toolbar's up arrow behaves the same as the back button.
		if (id == android.R.id.home) {
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);

	}

	private void registerCountryReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.renvarix.encuentra24.ACTION_FINISH_ACTIVITY");
		// Through LocalBroadcastManager, only broadcasts sent within this app process with the
		// same manager reach the receiver.
		LocalBroadcastManager.getInstance(this).registerReceiver(finishReceiver, filter);
		receiverRegistered = true;
	}

	@Override
	public void onDestroy() {
		// Skipped when the receiver has already unregistered itself on the finish broadcast.
		if (receiverRegistered) {
			LocalBroadcastManager.getInstance(this).unregisterReceiver(finishReceiver);
		}
		super.onDestroy();
	}

}
