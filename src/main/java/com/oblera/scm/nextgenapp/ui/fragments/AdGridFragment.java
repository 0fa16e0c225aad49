/*
 * Shows ads in a grid from a list manager supplied by the hosting activity, opens an ad's detail
 * screen on click, and saves or deletes favorites in response to bus messages. Scroll position
 * lives in the fragment's state bundle under two keys: "SCROLL_REQUESTED_POSITION" holds a
 * one-shot request that is consumed on resume, and "AD_INDEX" holds the last remembered position.
 * onPause writes the first visible ad index back to "AD_INDEX" so the next onResume can restore
 * it. Bus subscription and banner attachment last only from onResume to onPause. When the user is
 * not signed in, a save first goes through sign-in, and the ad kept from the message is saved when
 * the result returns.
 */
package com.oblera.scm.nextgenapp.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.RemoteListManagerProvider;
import com.oblera.scm.nextgenapp.activities.SignInActivity;
import com.oblera.scm.nextgenapp.adapters.AdGridAdapter;
import com.oblera.scm.nextgenapp.adapters.HeaderAdapter;
import com.oblera.scm.nextgenapp.backend.bus.messages.AdDetailsMessage;
import com.oblera.scm.nextgenapp.backend.bus.messages.SyncFavoritesMessage;
import com.oblera.scm.nextgenapp.config.ConfigContainer;
import com.oblera.scm.nextgenapp.domain.model.addetail.AdDetailMappers;
import com.oblera.scm.nextgenapp.models.AdDetailsApiModel;
import com.oblera.scm.nextgenapp.models.DataModel;
import com.oblera.scm.nextgenapp.presentation.addetail.AdDetailActivity;
import com.oblera.scm.nextgenapp.presentation.favorite.Favorites;
import com.oblera.scm.nextgenapp.ui.drawable.PlaceholderDrawable;
import com.oblera.scm.nextgenapp.ui.views.AdGridItemView;
import com.oblera.scm.nextgenapp.utils.Snacks;
import com.squareup.otto.Subscribe;

import dagger.android.support.AndroidSupportInjection;

public class AdGridFragment extends ListingFragment implements View.OnClickListener {

    private static final String TAG = AdGridFragment.class.getSimpleName();

    /**
     * Checked in onActivityResult to finish a save that waited for sign-in.
     */
    public static final int REQUEST_CODE_SIGN_IN_WALL_SAVE = 1;

    /**
     * An ad index, not a row; -1 means no position, so onResume skips scrolling.
     */
    private int scrollPositionRequested = -1;

    private Favorites favorites;
    /**
     * Kept from the last bus message so onActivityResult can save the same ad after sign-in.
     */
    private AdDetailsApiModel adDetailsApiModel;

    public static AdGridFragment newInstance() {

        AdGridFragment f = new AdGridFragment();
        return f;
    }

    /**
     * Puts the index in the arguments under the same key that onResume and onLoadState look for.
     */
    public static AdGridFragment newInstance(int index) {

        AdGridFragment f = new AdGridFragment();

        // Supply the index as an argument.
        Bundle bundle = new Bundle();
        bundle.putInt("SCROLL_REQUESTED_POSITION", index);
        f.setArguments(bundle);

        return f;
    }

    @Override
    public void onAttach(Activity activity) {
        // The two onAttach overloads use complementary version checks, so injection happens in
        // only one of them.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            AndroidSupportInjection.inject(this);
        }
        super.onAttach(activity);
        // The host activity must implement RemoteListManagerProvider or this cast throws. The
        // adapter is created afterwards so it wraps this manager.
        setListManager(((RemoteListManagerProvider) getActivity()).getRemoteListManager(getState()));
        setAdapter(new AdGridAdapter(getListManager(), activity, this));
    }

    @Override
    public void onAttach(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AndroidSupportInjection.inject(this);
        }
        super.onAttach(context);
    }

    @Override
    public void onResume() {
        super.onResume();

        favorites = new Favorites(getActivity().getApplication());
        // Paired with the unregister in onPause, so messages are handled only while the fragment
        // is resumed.
        M.getMessageBus().register(this);

        if (ConfigContainer.getConfig().getAdvertisementController().isBannerInGrid())
            ConfigContainer.getConfig().getAdvertisementController().attach();

        // Apply a scroll position requested before the Fragment's onResume, else the stored one
        if (getState().containsKey("SCROLL_REQUESTED_POSITION")) {
            scrollPositionRequested = getState().getInt("SCROLL_REQUESTED_POSITION");
            // The request is removed so later resumes fall back to "AD_INDEX". For example, a
            // request of 12 scrolls to the row holding ad 12 once, and after that the stored index
            // applies.
            getState().remove("SCROLL_REQUESTED_POSITION");
        } else if (getState().containsKey("AD_INDEX")) {
            scrollPositionRequested = getState().getInt("AD_INDEX");
        }

        if (scrollPositionRequested >= 0) {
            // The adapter turns the ad index into a grid row because scrollTo works on rows.
            scrollTo(((AdGridAdapter) getAdapter()).getRowFromAdIndex(scrollPositionRequested));
        }
    }

    @Override
    public void onSaveState(Bundle outState) {
        // Store the scroll position if none is stored yet
        if (!getState().containsKey("AD_INDEX")) {
            // This can store -1 when no position is known yet, which onResume then ignores.
            getState().putInt("AD_INDEX", scrollPositionRequested);
        }
    }

    @Override
    public void onLoadState(Bundle savedInstanceState) {
        // Reads and removes a pending request from the restored bundle, in the same way onResume
        // does.
        if (savedInstanceState.containsKey("SCROLL_REQUESTED_POSITION")) {
            scrollPositionRequested = savedInstanceState.getInt("SCROLL_REQUESTED_POSITION");
            savedInstanceState.remove("SCROLL_REQUESTED_POSITION");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        M.getMessageBus().unregister(this);

        if (ConfigContainer.getConfig().getAdvertisementController().isBannerInGrid())
            ConfigContainer.getConfig().getAdvertisementController().detach();

        // Only a positive index is stored. If the top row maps to ad 0, "AD_INDEX" keeps its
        // earlier value.
        int firstAdIndexFromRow = 0;
        // Skips the lookup when there is no view, no adapter or an empty list.
        if (getRecyclerView() != null && getRecyclerView().getAdapter() != null && getListManager().getCount() > 0) {
            firstAdIndexFromRow = ((AdGridAdapter) getAdapter()).getFirstAdIndexFromRow(getLayoutManager().findFirstVisibleItemPosition());
        }

        if (firstAdIndexFromRow > 0) {
            scrollPositionRequested = firstAdIndexFromRow;
            getState().putInt("AD_INDEX", scrollPositionRequested);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the inherited reference to the list view once the fragment is detached.
        mRecyclerView = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clean the image cache when the views are destroyed
        PlaceholderDrawable.clearImageCache();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void requestScrollTo(int index) {
        // The request is read and consumed on the next onResume.
        getState().putInt("SCROLL_REQUESTED_POSITION", index);
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public int getCurrentAdIndex() {
        try {
            // Ad index of the first visible row in the grid layout manager
            scrollPositionRequested = ((AdGridAdapter) getAdapter()).getFirstAdIndexFromRow(getLayoutManager().findFirstVisibleItemPosition());
        } catch (IllegalStateException e) {
            // Keep the last known position if the grid can't report one yet.
        }
        // Falls back to the last remembered index when the grid cannot report one.
        return scrollPositionRequested;
    }

    @Override
    public void onClick(View view) {
        // Clicks that arrive after the fragment has detached are ignored.
        if (getActivity() == null) {
            return;
        }
        // Assumes every click comes from an AdGridItemView, because the adapter is given this
        // fragment as its listener.
        AdGridItemView adGridItem = (AdGridItemView) view;
        DataModel item = (DataModel) adGridItem.getItem().getModel();

        // Started from the activity with code 400, so the result goes to the activity's
        // onActivityResult rather than this fragment's.
        getActivity().startActivityForResult(AdDetailActivity.Companion.newIntent(
                getActivity(), AdDetailMappers.Companion.toAdDetailModel(item)), 400);
    }


    @Subscribe
    public void onAdDetailMessageReceived(AdDetailsMessage adDetailsMessage) {
        adDetailsApiModel = adDetailsMessage.getAdDetailsApiModel();
        if (M.getAccountManager().isSignedIn()) {
            // A message with an action saves the ad as a favorite; one without an action asks for
            // confirmation to delete it.
            if (adDetailsMessage.isAction()) {
                // Ads that are pending review or inactive cannot be saved, so the user sees a
                // snack message instead.
                if (adDetailsApiModel.ad.isPendingReview() || adDetailsApiModel.ad.isInactive()) {
                    Snacks.show(getActivity(), R.string.message_error_cannot_save, Snacks.INFO);
                } else {
                    RecyclerView.Adapter adapter = getAdapter();
                    // Favorites needs a HeaderAdapter; with any other adapter nothing happens.
                    if (adapter instanceof HeaderAdapter) {
                        favorites.saveFavoriteAd(adDetailsApiModel, getActivity(), false, (HeaderAdapter) adapter);
                    }
                }
            } else {
                RecyclerView.Adapter adapter = getAdapter();
                if (adapter instanceof HeaderAdapter) {
                    favorites.showDeleteFavoriteDialog(adDetailsApiModel, getActivity(), getFragmentManager(), false, (HeaderAdapter) adapter);
                }
            }
        } else {
            // The fragment id is recorded under "WAITING_FOR_ACTIVITY_RESULT". Starting sign-in
            // from the fragment sends the result back to onActivityResult here.
            getState().putInt("WAITING_FOR_ACTIVITY_RESULT", this.getId());
            startActivityForResult(SignInActivity.newIntent(getActivity(), false), REQUEST_CODE_SIGN_IN_WALL_SAVE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than cancelled counts as a sign-in and saves the ad kept from the
        // message.
        if (requestCode == REQUEST_CODE_SIGN_IN_WALL_SAVE && resultCode != Activity.RESULT_CANCELED) {
            RecyclerView.Adapter adapter = getAdapter();
            if (adapter instanceof HeaderAdapter) {
                favorites.saveFavoriteAd(adDetailsApiModel, getActivity(), false, (HeaderAdapter) adapter);
            }
        }
    }

    @Subscribe
    public void onSyncFavoritesMessage(SyncFavoritesMessage syncFavoritesMessage) {
        // Redraws every item so favorite markers match the synced data.
        getAdapter().notifyDataSetChanged();
    }

    @Override
    public boolean activatePullToRefresh() {
        return true;
    }
}
