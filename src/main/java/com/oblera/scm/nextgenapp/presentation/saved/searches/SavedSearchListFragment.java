/*
 * Shows one saved search's results as an ad list, with the search's title as header and a menu to
 * remove the search. Its arguments carry LIST_INDEX and TITLE, as set by
 * SavedSearchesActivity.createFragment. Up finishes the activity with the index in the result. A
 * confirmed removal deletes the search parameters from the account's saved-searches list and
 * finishes with -1 instead. When signed in, ad-detail bus messages save or unsave a favorite
 * through Favorites, and sync messages redraw the adapter.
 */
package com.oblera.scm.nextgenapp.presentation.saved.searches;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.adapters.HeaderAdapter;
import com.oblera.scm.nextgenapp.backend.bus.messages.AdDetailsMessage;
import com.oblera.scm.nextgenapp.backend.bus.messages.EventBuilder;
import com.oblera.scm.nextgenapp.backend.bus.messages.SyncFavoritesMessage;
import com.oblera.scm.nextgenapp.backend.managers.AccountManager;
import com.oblera.scm.nextgenapp.backend.managers.list.RemoteAdListManager;
import com.oblera.scm.nextgenapp.models.AdDetailsApiModel;
import com.oblera.scm.nextgenapp.presentation.favorite.Favorites;
import com.oblera.scm.nextgenapp.tracking.EventType;
import com.oblera.scm.nextgenapp.ui.fragments.AdListFragment;
import com.oblera.scm.nextgenapp.ui.fragments.ListOfAdsFragment;
import com.oblera.scm.nextgenapp.ui.fragments.dialogs.QuestionDialog;
import com.oblera.scm.nextgenapp.ui.listeners.OnSignedInListener;
import com.oblera.scm.nextgenapp.utils.Snacks;
import com.squareup.otto.Subscribe;

import dagger.android.support.AndroidSupportInjection;

public class SavedSearchListFragment extends AdListFragment implements OnSignedInListener {

    /**
     * Position of this search in the saved-searches list; -1 when the arguments carry no
     * LIST_INDEX.
     */
    private int index;

    private Favorites favorites;

    public static final String TAG = SavedSearchListFragment.class.getSimpleName();

    public static SavedSearchListFragment newInstance() {
        return new SavedSearchListFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        // Both onAttach overloads can run for one attach, so the version checks let exactly one of
        // them inject. Injection comes before super so the inherited fields are set before the
        // base class runs.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            AndroidSupportInjection.inject(this);
        }
        super.onAttach(activity);
    }

    @Override
    public void onAttach(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AndroidSupportInjection.inject(this);
        }
        super.onAttach(context);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        favorites = new Favorites(getActivity().getApplication());
        // getArguments() must be non-null here; SavedSearchesActivity.createFragment always sets
        // them.
        index = getArguments().getInt("LIST_INDEX", -1);
    }


    @Override
    protected View getLoadingHeader(LayoutInflater inflater) {
        // The loading header and the default header are both the same title view, so the title
        // stays visible while results load.
        TextView header = (TextView) inflater.inflate(R.layout.saved_search_header, null, false);
        header.setText(loadTitle());
        return header;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.saved_search, menu);
    }

    @Override
    protected View getDefaultHeader(LayoutInflater inflater) {
        TextView header = (TextView) inflater.inflate(R.layout.saved_search_header, null, false);
        header.setText(loadTitle());
        return header;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Up returns this search's index in the result data and exits with a slide-down animation
        // and no enter animation.
        if (id == android.R.id.home) {
            Activity activity = getActivity();
            Intent data = activity.getIntent();
            data.putExtra("LIST_INDEX", index);
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
            activity.overridePendingTransition(0, R.anim.slide_out_down);
            return true;
        } else if (id == R.id.action_remove_search) {
            QuestionDialog dialog =
                    QuestionDialog.newInstance(R.string.dialog_title_search_removed, R.string.dialog_message_search_removed,
                            new QuestionDialog.OnAnswerListener() {
                                @Override
                                public void onYes() {
                                    // On success the result carries -1 in place of the index. On
                                    // failure the screen stays open and only an error snack is
                                    // shown.
                                    if (unSaveSearch()) {
                                        Snacks.show(getActivity(), R.string.message_search_unsaved, Snacks.CONFIRM);
                                        Activity activity = getActivity();
                                        Intent data = activity.getIntent();
                                        data.putExtra("LIST_INDEX", -1);
                                        activity.setResult(Activity.RESULT_OK, data);
                                        getActivity().finish();
                                    } else {
                                        Log.e(SavedSearchListFragment.class.getSimpleName(), "Unable to remove a search");
                                        Snacks.show(getActivity(), R.string.generic_technical_error_message, Snacks.ALERT);
                                    }
                                }

                                @Override
                                public void onNo() {
                                }
                            });
            dialog.show(getChildFragmentManager(), dialog.getTag());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Scrolls back to the ad the user returned from. This needs the matching request code and
        // a position extra; otherwise nothing happens.
        if (requestCode == ListOfAdsFragment.REQUEST_CODE_AD_VIEWED && data != null && data.getExtras() != null &&
                data.getExtras().containsKey("position")) {
            requestScrollTo(data.getExtras().getInt("position"));
        }
    }

    /**
     * Removal only happens when the list manager is a RemoteAdListManager; any other manager
     * returns false without posting the tracking event. The event is posted before the removal, so
     * it goes out even when remove finds no matching entry. The result is whatever remove reports
     * for these search parameters.
     */
    private boolean unSaveSearch() {
        boolean response = false;
        if (getListManager() instanceof RemoteAdListManager) {
            RemoteAdListManager adListManager = (RemoteAdListManager) getListManager();
            AccountManager accountManager = M.getAccountManager();

            adListManager.getSearchParameters();

            M.getMessageBus().post(
                    new EventBuilder()
                            .setEventType(EventType.CLICK_DELETE_SAVED_SEARCH)
                            .setSearchParametersContainer(adListManager.getSearchParameters())
                            .build());
            if (accountManager.getSavedSearchesList().remove(adListManager.getSearchParameters())) {
                response = true;
            }
        }
        return response;
    }

    @Override
    @Subscribe
    public void onAdDetailMessageReceived(AdDetailsMessage message) {
        AdDetailsApiModel details = message.getAdDetailsApiModel();

        // Signed-out users get no reaction to ad-detail messages.
        if (M.getAccountManager().isSignedIn()) {
            // A message with isAction set leads to saving the ad; otherwise the delete-favorite
            // dialog is shown.
            if (message.isAction()) {

                // Ads that are pending review or inactive cannot be saved; the user gets an info
                // snack and nothing else happens.
                if (details.ad.isPendingReview() || details.ad.isInactive()) {
                    Snacks.show(getActivity(), R.string.message_error_cannot_save, Snacks.INFO);
                    return;
                }

                RecyclerView.Adapter adapter = getAdapter();
                // Favorites updates rows through a HeaderAdapter, so with any other adapter the
                // message is dropped.
                if (adapter instanceof HeaderAdapter) {
                    HeaderAdapter headerAdapter = (HeaderAdapter) adapter;
                    favorites.saveFavoriteAd(details, getActivity(), false, headerAdapter);
                }
            } else {
                RecyclerView.Adapter adapter = getAdapter();
                if (adapter instanceof HeaderAdapter) {
                    HeaderAdapter headerAdapter = (HeaderAdapter) adapter;
                    favorites.showDeleteFavoriteDialog(details, getActivity(), getFragmentManager(), false, headerAdapter);
                }
            }
        }
    }

    @Override
    @Subscribe
    public void onSyncFavoritesMessage(SyncFavoritesMessage syncFavoritesMessage) {
        // Redraws every row so favorite markers match the synced state; getAdapter() must already
        // be non-null.
        getAdapter().notifyDataSetChanged();
    }

    /**
     * Falls back to an empty title when the arguments are null or carry no TITLE.
     */
    private String loadTitle() {
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey("TITLE")) {
            return arguments.getString("TITLE");
        }
        return "";
    }

    /**
     * Sign-in needs no action here.
     */
    @Override
    public void onSignedIn() {
    }

}
