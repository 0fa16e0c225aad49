/*
 * Shows the user's bought, paid and available credit totals above a paged list of credit
 * movements. The first page is requested in onCreate, more pages are requested when the list is
 * scrolled to its bottom, and pull-to-refresh starts again from page 1. fetchPage sends a
 * UserCreditsRequest through NetworkService with this fragment as callback, and onCallObtained and
 * onError post their work to the UI thread. The fields page, totalPages, loading, appending and
 * scrollPosition are shared by the scroll listener, reload and the response handler to decide what
 * to request next and whether a page replaces or extends the list.
 */
package app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapters.CreditHistoryAdapter;
import api.ApiResponse;
import api.NetworkService;
import api.ResponseCallback;
import app.credit.CreditPaymentsParser;
import app.credit.CreditPaymentsResult;
import app.credit.UserCreditsRequest;
import app.dialog.NetworkConnectionDialog;

import cl.evveria.R;

import com.renvarix.encuentra24.utils.DialogUtils;
import com.renvarix.encuentra24.utils.StaticResources;

import java.util.ArrayList;
import java.util.List;

import util2.NetworkUtils;
import util2.StringUtils;

import resources.ResourceStrings;

import errors.ServiceError;

public class CreditsHistoryFragment extends Fragment implements ResponseCallback {

    /**
     * Refilled from items after every response, and emptied at once on reload.
     */
    private CreditHistoryAdapter adapter;

    private TextView emptyView;
    private TextView creditsFeeView;
    private TextView paidFeeView;
    private TextView totalBoughtFeeView;

    private SwipeRefreshLayout swipeRefresh;

    private RecyclerView recyclerView;

    /**
     * Adapter position to scroll back to once the list is rebuilt; -1 means leave the list where
     * it is.
     */
    private int scrollPosition;

    /**
     * When true, the next response's payments are added to items; when false, items are cleared
     * first. Set by the scroll listener and cleared only by reload.
     */
    private boolean appending;
    /**
     * True while a request is pending or the offline dialog is up; the scroll listener asks for no
     * new page while it is set.
     */
    private boolean loading;

    /**
     * 1-based number of the page last requested.
     */
    private int page;
    /**
     * Last page number reported by the server; starts at 1, so no scrolling fetch happens until a
     * response raises it.
     */
    private int totalPages;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loading = false;
        appending = false;
        page = 1;
        totalPages = 1;

        // The first page is requested before the views exist; its result is handled later through
        // the callbacks on the UI thread.
        fetchPage(page);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_credits_history, container, false);

        ((TextView) rootView.findViewById(R.id.tv_credits_history_title)).setText(ResourceStrings.get(R.string.TR_HISTORIAL_CREDITOS));

        ((TextView) rootView.findViewById(R.id.tv_total_bought)).setText(ResourceStrings.get(R.string.TR_TOTAL_COMPRADO));
        totalBoughtFeeView = rootView.findViewById(R.id.tv_total_bought_fee);

        ((TextView) rootView.findViewById(R.id.tv_paid)).setText(ResourceStrings.get(R.string.TR_DEBITOS));
        paidFeeView = rootView.findViewById(R.id.tv_paid_fee);

        ((TextView) rootView.findViewById(R.id.tv_credits)).setText(ResourceStrings.get(R.string.TR_CREDITO_VIRTUAL_DISPONIBLE));
        creditsFeeView = rootView.findViewById(R.id.tv_credits_fee);

        ((TextView) rootView.findViewById(R.id.tv_row_details)).setText(ResourceStrings.get(R.string.TR_DETALLES));
        ((TextView) rootView.findViewById(R.id.tv_row_bought)).setText(ResourceStrings.get(R.string.TR_DEBITO));
        ((TextView) rootView.findViewById(R.id.tv_row_credit)).setText(ResourceStrings.get(R.string.TR_CREDITO));

        emptyView = rootView.findViewById(R.id.tv_payments_empty);
        emptyView.setText(ResourceStrings.get(R.string.TR_PAYMENTS_EMPTY_MESSAGE));

        swipeRefresh = rootView.findViewById(R.id.swipe_payments_container);
        // Pull-to-refresh throws away the loaded pages and reloads from page 1.
        swipeRefresh.setOnRefreshListener(() -> CreditsHistoryFragment.this.reload());
        swipeRefresh.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.primary));

        recyclerView = rootView.findViewById(R.id.recycler_payments);
        recyclerView.setHasFixedSize(true);

        adapter = new CreditHistoryAdapter();
        recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        scrollPosition = 0;
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(1) is false once the list can move no further down, i.e. the
                // bottom has been reached.
                if (!recyclerView.canScrollVertically(1)) {
                    // Needs more pages left, no request pending and a non-empty list; e.g. with
                    // page 2 and totalPages 3 it requests page 3, but at page 3 it stops.
                    if (page < totalPages && !loading && adapter.getItemCount() != 0) {
                        page++;
                        fetchPage(page);
                        showRefreshing();
                        // Keeps the last visible row so the rebuilt list can return to it when the
                        // new page arrives.
                        scrollPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                        appending = true;
                    }
                }
            }

        });
        return rootView;
    }

    /**
     * When online, marks loading and executes the request; the result arrives through
     * onCallObtained or onError. When offline, it shows a dialog whose retry button asks for the
     * same page again.
     */
    private void fetchPage(final int page) {
        if (NetworkUtils.isConnected(getActivity())) {
            loading = true;

            UserCreditsRequest userCreditsRequest = new UserCreditsRequest(page);
            NetworkService networkService = new NetworkService(new CreditPaymentsParser());

            networkService.execute(userCreditsRequest, this);
        } else {
            // loading is set here too, so the scroll listener stays idle while the dialog is
            // showing.
            loading = true;
            NetworkConnectionDialog dialog = NetworkConnectionDialog.newInstance(
                    ResourceStrings.get(R.string.TR_ESTA_APLICACION_REQUIERE_CONEXION_A_INTERENET_PARA_SU_CORRECTO_FUNCIONAMIENTO),
                    ResourceStrings.get(R.string.TR_INTENTAR_DE_NUEVO));
            // The lambda captures this page number, so retrying repeats the same request rather
            // than the current field value.
            dialog.setReconnectListener((view) -> onRetryClicked(dialog, page, view));
            dialog.show(getParentFragmentManager(), "INTERNET_NO_CONNECTION");
        }
    }

    /**
     * Dismisses the dialog and tries again; if still offline, fetchPage shows a new dialog.
     */
    private void onRetryClicked(@NonNull NetworkConnectionDialog dialog,
                                final int page,
                                @SuppressWarnings("unused") View view) {
        dialog.dismiss();
        fetchPage(page);
    }

    // For recycler
    private List items;

    public static CreditsHistoryFragment newInstance() {
        return new CreditsHistoryFragment();
    }

    private void showRefreshing() {
        swipeRefresh.setRefreshing(true);
    }

    /**
     * Bought and paid amounts go through the CLP price format with a "$ " prefix; credits are cast
     * to int and put into the placeholder template. The adapter is then emptied and refilled with
     * every item loaded so far, so an appended page shows as one rebuilt list.
     */
    private void showCredits(boolean append, CreditPaymentsResult creditPaymentsResult) {
        String fee = "$ " + StaticResources.getInstance().getPriceFormat("CLP").format(creditPaymentsResult.getBought());
        totalBoughtFeeView.setText(fee);
        fee = "$ " + StaticResources.getInstance().getPriceFormat("CLP").format(creditPaymentsResult.getPaid());
        paidFeeView.setText(fee);
        String template = ResourceStrings.get(R.string.TR_CREDITOS_PLACEHOLDER);
        fee = String.format(template, (int) creditPaymentsResult.getCredits());
        creditsFeeView.setText(fee);

        if (items != null) {
            adapter.clearItems();
            adapter.appendItems(items);

            if (items.size() > 0) {
                emptyView.setVisibility(View.GONE);
                // reload sets -1, so a refreshed list keeps its default position instead of
                // jumping to an old row.
                if (scrollPosition != -1) {
                    recyclerView.getLayoutManager().scrollToPosition(scrollPosition);
                }
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
        } else {
            adapter.clearItems();
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    // ResponseCallback

    @Override
    public void onError(final ServiceError error) {
        Activity activity = this.getActivity();
        // A detached fragment has no activity; the error is then dropped without any UI.
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> CreditsHistoryFragment.this.showError(error));
    }

    /**
     * Stops the spinner and shows the error's own message, or a generic one when the error is null
     * or its message is empty.
     */
    private void showError(final ServiceError error) {
        hideRefreshing();

        String message;
        if (error != null && !StringUtils.isEmpty(error.getMessage())) {
            message = error.getMessage();
        } else {
            message = ResourceStrings.get(R.string.TR_ERROR_OBTENIENDO_INFORMACION);
        }

        DialogUtils.showErrorDialogWithActivityToFinish(getActivity(),
                ResourceStrings.get(R.string.TR_TITULO_ALERTA_ERROR), message);
    }

    /**
     * Resets the paging state to a first load; scrollPosition -1 makes showCredits skip the scroll
     * restore, and appending false makes the response replace items.
     */
    private void reload() {
        loading = false;
        page = 1;
        totalPages = 1;
        scrollPosition = -1;
        appending = false;
        adapter.clearItems();
        showRefreshing();
        fetchPage(page);
    }

    private void hideRefreshing() {
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onCallObtained(@NonNull String tag, @NonNull ApiResponse response) {
        Activity activity = this.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> CreditsHistoryFragment.this.handleCreditsResponse(tag, response));
    }

    /**
     * The spinner is hidden for any tag, but only USER_PAYMENTS_CREDITS responses touch the list.
     * A non-appending response clears items so it replaces the list; an appending one adds its
     * payments after those already held.
     */
    private void handleCreditsResponse(@NonNull String tag, @NonNull ApiResponse response) {
        hideRefreshing();
        if ("USER_PAYMENTS_CREDITS".equals(tag)) {
            loading = false;
            if (items == null) {
                items = new ArrayList<>();
            }
            CreditPaymentsResult creditPaymentsResult = (CreditPaymentsResult) response;
            // The scroll listener uses this to stop requesting once the last page is loaded.
            totalPages = creditPaymentsResult.getMaxPage();
            if (!appending) {
                items.clear();
            }

            items.addAll(creditPaymentsResult.getPayments());
            showCredits(appending, creditPaymentsResult);
        }
    }

}
