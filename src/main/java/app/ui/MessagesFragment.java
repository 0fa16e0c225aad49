/*
 * Shows the user's messages in a paged list with pull-to-refresh, an empty-state label and a text
 * filter. onCreate asks for page 1 through loadPage(0), and scrolling to the bottom asks for the
 * next page. NetworkService reports back through onCallObtained or onError, which move to the UI
 * thread before handleMessagesResponse or showError touch the views. The loading flag, currentPage
 * and totalPages are shared by these paths and decide whether another page may be requested. On
 * recreation the shown messages return through AppPreferences and the page counters through the
 * saved Bundle.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cl.evveria.R;

import com.renvarix.encuentra24.model.Message;
import com.renvarix.encuentra24.utils.DialogUtils;
import com.renvarix.encuentra24.utils.SpacesMyAdsItemDecoration;

import app.adapters.MessageAdapter;

import api.ApiResponse;
import api.NetworkService;
import api.ResponseCallback;

import app.bridge.AppPreferences;
import app.dialog.NetworkConnectionDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import util2.NetworkUtils;
import util2.StringUtils;

import resources.ResourceStrings;

import errors.ServiceError;

import messages.MessagesParser;
import messages.MessagesRequest;
import messages.MessagesResponse;

public class MessagesFragment extends Fragment implements ResponseCallback {
    private static final String BUNDLE_PAGE = "currentPage";
    private static final String BUNDLE_TOTAL = "totalPages";

    private SwipeRefreshLayout refreshLayout;
    private MessageAdapter adapter;
    private TextView emptyView;
    private FrameLayout progressLayout;
    /**
     * Takes the adapter's list after each applied page; filterMessages searches it, so it stays
     * null until a first page arrives.
     */
    private List allMessages;
    /**
     * Buffer for one response page; it is sorted, handed to the adapter and then cleared.
     */
    private List messages;
    /**
     * Blocks scroll paging while a request is pending or the offline dialog is up.
     */
    private boolean loading;
    /**
     * Page last requested, starting at 1; showError steps it back so that the failed page can be
     * tried again.
     */
    private int currentPage;
    private int totalPages;
    private RecyclerView recyclerView;

    private void clearAdapterIfNotEmpty() {
        if (this.adapter != null && this.adapter.getItemCount() > 0) {
            this.adapter.clearMessages();
        }
    }

    private void hideProgress() {
        this.progressLayout.setVisibility(View.GONE);
    }

    private void stopRefreshing() {
        this.refreshLayout.setRefreshing(false);
    }

    private void onRetryClicked(NetworkConnectionDialog dialog, int pageNumber, View view) {
        dialog.dismiss();
        loadPage(pageNumber);
    }

    /**
     * Only USER_MESSAGE responses are applied; a page's messages reach the adapter only when
     * paging is present, and otherwise they stay buffered while loading stays true.
     */
    private void handleMessagesResponse(String endpoint, ApiResponse response) {
        stopRefreshing();
        hideProgress();

        if ("USER_MESSAGE".equals(endpoint)) {
            if (messages == null) {
                messages = new ArrayList();
            }

            messages.addAll(((MessagesResponse) response).getMessages());

            if (((MessagesResponse) response).getPaging() != null) {
                totalPages = ((MessagesResponse) response).getPaging().getTotalPages();
                loading = false;
                Collections.sort(messages);
                adapter.addMessages(messages, true);
                messages.clear();
                updateEmptyView();
                allMessages = adapter.getMessages();
            }
        }
    }

    /**
     * Pull-to-refresh: resets paging to a single page and empties the adapter before requesting
     * the first page again.
     */
    private void reload() {
        loading = false;
        currentPage = 1;
        totalPages = 1;
        clearAdapterIfNotEmpty();
        startRefreshing();
        // loadPage sends 0 as page 1 but does not call startRefreshing for it, so the spinner is
        // started just above.
        loadPage(0);
    }

    private void showError(ServiceError error) {
        stopRefreshing();
        hideProgress();
        loading = false;
        // Undoes the increment the scroll listener made, so scrolling down again retries the same
        // page; page 1 is never stepped below.
        if (currentPage > 1) {
            currentPage--;
        }

        // Falls back to a generic text when there is no error or its message is empty.
        if (error == null || StringUtils.isEmpty(error.getMessage())) {
            DialogUtils.showErrorDialog(getActivity(), ResourceStrings.getString(R.string.TR_TITULO_ALERTA_ERROR), ResourceStrings.getString(R.string.TR_ERROR_OBTENIENDO_INFORMACION));
        } else {
            DialogUtils.showErrorDialog(getActivity(), ResourceStrings.getString(R.string.TR_TITULO_ALERTA_ERROR), error.getMessage());
        }
    }

    /**
     * When online, requests pageNumber (0 meaning page 1) with 20 messages per page; when offline,
     * it shows a retry dialog that calls loadPage again with the same number.
     */
    private void loadPage(int pageNumber) {
        if (getActivity() != null) {
            if (NetworkUtils.isConnected(getActivity())) {
                // Pages beyond totalPages are skipped; for example, with totalPages 3 a request
                // for page 4 sends nothing and leaves loading unchanged.
                if (pageNumber <= totalPages) {
                    loading = true;
                    MessagesRequest request = new MessagesRequest();
                    request.setPageSize(20);
                    request.setPage(pageNumber != 0 ? pageNumber : 1);
                    (new NetworkService(new MessagesParser())).execute(request, this);
                }

                if (loading && pageNumber != 0) {
                    startRefreshing();
                }
            } else {
                // Setting loading here keeps the scroll listener from requesting further pages
                // behind the dialog.
                loading = true;
                if (refreshLayout != null) {
                    stopRefreshing();
                }
                NetworkConnectionDialog dialog = NetworkConnectionDialog.newInstance(ResourceStrings.getString(R.string.TR_ESTA_APLICACION_REQUIERE_CONEXION_A_INTERENET_PARA_SU_CORRECTO_FUNCIONAMIENTO), ResourceStrings.getString(R.string.TR_INTENTAR_DE_NUEVO));
                dialog.setReconnectListener(view -> onRetryClicked(dialog, pageNumber, view));

                // The dialog is shown only while the fragment is added, because
                // getParentFragmentManager needs a host.
                if (isAdded()) {
                    dialog.show(getParentFragmentManager(), "INTERNET_NO_CONNECTION");
                }
            }
        }
    }

    public static MessagesFragment newInstance() {
        return new MessagesFragment();
    }

    private void updateEmptyView() {
        if (adapter.getItemCount() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    private void startRefreshing() {
        refreshLayout.setRefreshing(true);
    }

    /**
     * Rebuilds the adapter from allMessages minus the messages that did not match, so the shown
     * order follows allMessages; it does nothing before the first page. A null field reached by
     * the checks throws NullPointerException.
     */
    public void filterMessages(String query) {
        if (allMessages != null) {
            List filtered = new ArrayList();
            List allMsgList = new ArrayList(allMessages);
            // A message stays when its text, ad title, subject, sender name or sender e-mail contains the query
            for (Message message : (List<Message>) allMessages) {
                boolean matches = message.getMessage().toLowerCase().contains(query.toLowerCase());

                if (!matches) {
                    matches = message.getTitleAd().toLowerCase().contains(query.toLowerCase());
                }

                if (!matches) {
                    matches = message.getSubject().toLowerCase().contains(query.toLowerCase());
                }

                if (!matches) {
                    matches = message.getNameFrom().toLowerCase().contains(query.toLowerCase());
                }

                if (!matches) {
                    matches = message.getEmailFrom().toLowerCase().contains(query.toLowerCase());
                }

                // filtered collects the misses, which removeAll then takes out of the copy.
                if (!matches) {
                    filtered.add(message);
                }
            }

            // removeAll compares with equals, so a kept message that equals a removed one also
            // disappears.
            allMsgList.removeAll(filtered);
            adapter.clearMessages();
            adapter.addMessages(allMsgList, false);
        }
    }

    public void stopScroll() {
        RecyclerView rv = recyclerView;
        if (rv != null) {
            rv.stopScroll();
        }
    }

    /**
     * Runs only after recreation: restores the messages stored in onSaveInstanceState and the page
     * counters; when none were stored it shows the empty label, and currentPage and totalPages
     * stay 0, so scroll paging never starts.
     */
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (savedInstanceState != null) {
            List systemMessages = AppPreferences.getInstance3().getSystemMessages();

            if (systemMessages != null && systemMessages.size() > 0) {
                adapter.addMessages(systemMessages, false);
                currentPage = savedInstanceState.getInt(BUNDLE_PAGE);
                totalPages = savedInstanceState.getInt(BUNDLE_TOTAL);
            } else {
                updateEmptyView();
            }
        }
    }

    /**
     * Hands the response to the UI thread, and drops it once the fragment has no activity.
     */
    public void onCallObtained(String endpoint, ApiResponse response) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> handleMessagesResponse(endpoint, response));
        }
    }

    /**
     * A fresh creation starts with one page and requests page 1; passing 0 skips startRefreshing,
     * which matters because refreshLayout does not exist until onCreateView.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState == null) {
            currentPage = 1;
            totalPages = 1;
            messages = new ArrayList();
            loadPage(0);
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_messages, container, false);
        refreshLayout = view.findViewById(R.id.swipe_messages_container);
        refreshLayout.setOnRefreshListener(() -> reload());
        refreshLayout.setColorSchemeColors(this.getResources().getColor(R.color.primary));
        recyclerView = view.findViewById(R.id.messages_list_rv);
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        int spacing = this.getResources().getDimensionPixelSize(R.dimen.spacing);
        recyclerView.addItemDecoration(new SpacesMyAdsItemDecoration(spacing));

        adapter = new MessageAdapter(getActivity());
        recyclerView.setAdapter(adapter);

        emptyView = view.findViewById(R.id.tv_no_messages);
        emptyView.setText(ResourceStrings.getString(R.string.TR_MESSAGES_EMPTY_MESSAGE));

        progressLayout = view.findViewById(R.id.layout_progress_gif);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Pages forward when the list cannot scroll further down, more pages remain, no
                // request is pending and the list is not empty; for example, currentPage 2 of 5
                // with loading false requests page 3.
                if (!recyclerView.canScrollVertically(1) && MessagesFragment.this.currentPage < MessagesFragment.this.totalPages && !MessagesFragment.this.loading && MessagesFragment.this.adapter.getItemCount() != 0) {
                    int nextPage = MessagesFragment.this.currentPage + 1;
                    MessagesFragment.this.currentPage = nextPage;
                    loadPage(nextPage);
                }

            }
        });
        return view;
    }

    public void onError(ServiceError error) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> showError(error));
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        // The messages themselves go to AppPreferences rather than the Bundle; only the two
        // counters are put in outState.
        AppPreferences.getInstance3().setSystemMessages(adapter.getMessages());
        outState.putInt(BUNDLE_PAGE, currentPage);
        outState.putInt(BUNDLE_TOTAL, totalPages);
        super.onSaveInstanceState(outState);
    }
}
