/*
 * Pages through the user's payment log in a list backed by a PaymentsHistoryAdapter. onCreate
 * requests page 1 and the scroll listener requests the next page at the list's bottom.
 * Pull-to-refresh resets the page counters and asks for page 1 again. fetchPage sends a
 * PaymentLogRequest through NetworkService with this fragment as callback, and the callbacks post
 * their work to the UI thread. There, handlePaymentsResponse merges the page into items and
 * updateList rebuilds the adapter from them. The paging fields are shared state between the
 * listener, reload and the response handler.
 */
package app.ui;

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

import app.adapters.PaymentsHistoryAdapter;
import api.ApiResponse;
import api.NetworkService;
import api.ResponseCallback;
import app.api.paymentlog.PaymentLogParser;
import app.api.paymentlog.PaymentLogRequest;
import app.api.paymentlog.PaymentLogResponse;
import app.dialog.NetworkConnectionDialog;

import cl.evveria.R;

import com.renvarix.encuentra24.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import util2.NetworkUtils;
import util2.StringUtils;

import resources.ResourceStrings;

import errors.ServiceError;

/**
 * Displays the user's payments in a list that loads further pages on scroll.
 */
public class PaymentsHistoryFragment extends Fragment implements ResponseCallback {

    private PaymentsHistoryAdapter adapter;
    private TextView emptyView;

    private SwipeRefreshLayout swipeRefresh;

    private RecyclerView recyclerView;

    /**
     * Position to scroll to after updateList; -1, set by reload, skips the scroll.
     */
    private int scrollPosition;

    /**
     * When true, a new page is added after the held items; otherwise items are replaced. Only
     * reload sets it back to false.
     */
    private boolean appending;
    /**
     * Blocks further scroll-triggered requests while a request or the offline dialog is pending.
     */
    private boolean loading;

    private int page;
    /**
     * Taken from the response state's total pages; stays at its old value when the response has no
     * state.
     */
    private int totalPages;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loading = false;
        appending = false;
        page = 1;
        totalPages = 1;

        fetchPage(page);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_payments_history, container, false);

        ((TextView) rootView.findViewById(R.id.tv_payments_message)).setText(ResourceStrings.get(R.string.TR_LOS_VALORES_MOSTRADOS_EXTAN_EXENTOS_DE_IMPUESTOS));
        ((TextView) rootView.findViewById(R.id.tv_payment_no)).setText(ResourceStrings.get(R.string.TR_NO_PAYMENT));
        ((TextView) rootView.findViewById(R.id.tv_payment_date)).setText(ResourceStrings.get(R.string.TR_FECHA));
        ((TextView) rootView.findViewById(R.id.tv_payment_detail)).setText(ResourceStrings.get(R.string.TR_DETALLE));
        ((TextView) rootView.findViewById(R.id.tv_payment_amount)).setText(ResourceStrings.get(R.string.TR_CANTIDAD));

        emptyView = rootView.findViewById(R.id.tv_payments_empty);
        emptyView.setText(ResourceStrings.get(R.string.TR_PAYMENTS_EMPTY_MESSAGE));

        swipeRefresh = rootView.findViewById(R.id.swipe_payments_container);
        swipeRefresh.setOnRefreshListener(() -> PaymentsHistoryFragment.this.reload());

        // Without an activity there is no context for the color lookup, so the spinner keeps its
        // default colors.
        if (getActivity() != null) {
            swipeRefresh.setColorSchemeColors(ContextCompat.getColor(getActivity(),
                    R.color.primary));
        }

        recyclerView = rootView.findViewById(R.id.recycler_payments);
        recyclerView.setHasFixedSize(true);

        adapter = new PaymentsHistoryAdapter();
        recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        scrollPosition = 0;
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // False from canScrollVertically(1) means the bottom of the list has been reached.
                if (!recyclerView.canScrollVertically(1)) {
                    // Requests the next page only when more remain, nothing is pending and the
                    // list holds items; e.g. page 1 of totalPages 4 becomes page 2.
                    if (page < totalPages && !loading && adapter.getItemCount() != 0) {
                        page++;
                        fetchPage(page);
                        showRefreshing();
                        // Keeps the last visible row so updateList can scroll back to it once the
                        // appended page arrives.
                        scrollPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                        appending = true;
                    }
                }
            }

        });
        return rootView;
    }

    /**
     * A null activity falls into the offline branch, since connectivity cannot be checked without
     * it. The dialog is shown only while the fragment is added to a manager.
     */
    private void fetchPage(final int page) {
        if (getActivity() != null && NetworkUtils.isConnected(getActivity())) {
            loading = true;

            PaymentLogRequest paymentLogRequest = new PaymentLogRequest(page);
            NetworkService networkService = new NetworkService(new PaymentLogParser());

            networkService.execute(paymentLogRequest, this);
        } else {
            loading = true;
            NetworkConnectionDialog dialog = NetworkConnectionDialog.newInstance(
                    ResourceStrings.get(R.string.TR_ESTA_APLICACION_REQUIERE_CONEXION_A_INTERENET_PARA_SU_CORRECTO_FUNCIONAMIENTO),
                    ResourceStrings.get(R.string.TR_INTENTAR_DE_NUEVO));
            // The captured page number makes retrying repeat this same request.
            dialog.setReconnectListener((view) -> onRetryClicked(dialog, page, view));
            if (isAdded()) {
                dialog.show(getParentFragmentManager(), "INTERNET_NO_CONNECTION");
            }
        }
    }

    private void onRetryClicked(@NonNull NetworkConnectionDialog dialog,
                                final int page,
                                @SuppressWarnings("unused") View view) {
        dialog.dismiss();
        fetchPage(page);
    }

    // For recycler
    private List items;

    public static PaymentsHistoryFragment newInstance() {
        return new PaymentsHistoryFragment();
    }


    /**
     * Empties the adapter and refills it with every held item; an empty or null list shows the
     * empty message instead.
     */
    private void updateList() {
        if (items != null) {
            adapter.clearItems();
            adapter.appendItems(items);

            if (items.size() > 0) {
                emptyView.setVisibility(View.GONE);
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

    private void showRefreshing() {
        swipeRefresh.setRefreshing(true);
    }

    // ResponseCallback

    @Override
    public void onError(final ServiceError error) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> PaymentsHistoryFragment.this.showError(error));
    }


    @Override
    public void onCallObtained(@NonNull String tag, @NonNull ApiResponse response) {
        if (getActivity() == null) {
            return;
        }
        // Views must be updated on the UI thread, so response handling is posted there; a detached
        // fragment drops the response.
        getActivity().runOnUiThread(() -> PaymentsHistoryFragment.this.handlePaymentsResponse(tag, response));
    }

    private void handlePaymentsResponse(@NonNull String tag, @NonNull ApiResponse response) {
        hideRefreshing();
        // Only USER_PAYMENTS responses change the list; other tags just stop the spinner.
        if ("USER_PAYMENTS".equals(tag)) {
            loading = false;
            if (items == null) {
                items = new ArrayList<>();
            }
            PaymentLogResponse paymentLogResponse = (PaymentLogResponse) response;
            // A response without state leaves totalPages unchanged, so paging uses the previous
            // limit.
            if (paymentLogResponse.getState() != null) {
                totalPages = paymentLogResponse.getState().getTotalPages();
            }
            if (!appending) {
                items.clear();
            }
            items.addAll(paymentLogResponse.getPayments());
            updateList();
        }
    }

    /**
     * Uses the server message when present and non-empty, otherwise a generic message.
     */
    private void showError(final ServiceError error) {
        hideRefreshing();
        String message;
        if (error != null && !StringUtils.isEmpty(error.getMessage())) {
            message = error.getMessage();
        } else {
            message = ResourceStrings.get(R.string.TR_ERROR_OBTENIENDO_INFORMACION);
        }

        DialogUtils.showErrorDialogWithActivityToFinish(getActivity(), ResourceStrings.get(R.string.TR_TITULO_ALERTA_ERROR),
                message);
    }

    /**
     * Starts over from page 1 with no scroll restore; appending false makes the next response
     * replace items.
     */
    private void reload() {
        page = 1;
        totalPages = 1;
        scrollPosition = -1;
        appending = false;
        showRefreshing();
        adapter.clearItems();
        fetchPage(page);
    }

    private void hideRefreshing() {
        swipeRefresh.setRefreshing(false);
    }
}
