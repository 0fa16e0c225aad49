/*
 * Shows a list of ads in a ListingFragment, backed by the remote list manager that the host
 * activity supplies, and lets the user open an ad or save and unsave it as a favorite. onCreate
 * picks one of two adapter setups from a config flag. One is AdAdapter or FavoriteAdapter, driven
 * by an AdapterManager callback object; the other is AdListAdapter, which reports taps back
 * through onClick. A favorite change goes first through the injected AddFavorite or DeleteFavorite
 * use case, then through the account's SavedAdsManager, and then the row is updated. Signed-out
 * users are sent to sign-in first, and the pending ad is kept in a field until onActivityResult.
 */
package com.oblera.scm.nextgenapp.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.oblera.scm.nextgenapp.DeleteAdListener;
import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.RemoteListManagerProvider;
import com.oblera.scm.nextgenapp.activities.RemoteListActivity;
import com.oblera.scm.nextgenapp.activities.SignInActivity;
import com.oblera.scm.nextgenapp.adapters.AdListAdapter;
import com.oblera.scm.nextgenapp.adapters.HeaderAdapter;
import com.oblera.scm.nextgenapp.adapters.testing.AdAdapter;
import com.oblera.scm.nextgenapp.adapters.testing.AdGalleryAdapter;
import com.oblera.scm.nextgenapp.adapters.testing.model.AdItem;
import com.oblera.scm.nextgenapp.backend.bus.messages.AdDetailsMessage;
import com.oblera.scm.nextgenapp.backend.bus.messages.SyncFavoritesMessage;
import com.oblera.scm.nextgenapp.backend.managers.list.SavedAdsManager;
import com.oblera.scm.nextgenapp.config.ConfigContainer;
import com.oblera.scm.nextgenapp.domain.model.addetail.AdDetailMappers;
import com.oblera.scm.nextgenapp.domain.model.addetail.AdDetailModel;
import com.oblera.scm.nextgenapp.domain.repository.ConfigRepository;
import com.oblera.scm.nextgenapp.domain.usecase.favorites.AddFavorite;
import com.oblera.scm.nextgenapp.domain.usecase.favorites.DeleteFavorite;
import com.oblera.scm.nextgenapp.models.AdDetailsApiModel;
import com.oblera.scm.nextgenapp.models.ListItem;
import com.oblera.scm.nextgenapp.presentation.addetail.AdDetailActivity;
import com.oblera.scm.nextgenapp.presentation.favorite.FavoriteAdapter;
import com.oblera.scm.nextgenapp.presentation.favorite.Favorites;
import com.oblera.scm.nextgenapp.ui.drawable.PlaceholderDrawable;
import com.oblera.scm.nextgenapp.ui.fragments.dialogs.QuestionDialog;
import com.oblera.scm.nextgenapp.ui.listeners.ViewHolderListener;
import com.oblera.scm.nextgenapp.utils.Snacks;
import com.squareup.otto.Subscribe;

import dagger.android.support.AndroidSupportInjection;

import io.reactivex.observers.DisposableSingleObserver;

import javax.inject.Inject;

import timber.log.Timber;

public class AdListFragment extends ListingFragment implements ViewHolderListener {

    public static final String TAG = AdListFragment.class.getSimpleName();
    private static final int FAVORITES = 1;
    /**
     * Request code for the sign-in screen opened before a save; onActivityResult resumes the save
     * only for this code.
     */
    public static final int REQUEST_CODE_SIGN_IN_WALL_SAVE = 1;

    /**
     * When true, the empty view, the adapter choice and how removals update rows all switch to
     * favorites-list behaviour.
     */
    private boolean fromFavorites;
    /**
     * Stays null unless the host activity implements DeleteAdListener; it is told about tapped
     * rows that have no ad model.
     */
    DeleteAdListener mDeleteListener = null;
    /**
     * First visible row to return to; -1 means none is known yet.
     */
    private int scrollPositionRequested = -1;
    private AdView adView = null;
    private Favorites favorites;
    /**
     * Ad waiting to be saved while the user signs in; a bus message or a favorite tap sets it, and
     * onActivityResult reads it back.
     */
    private AdDetailsApiModel adDetailsApiModel;


    /**
     * AdListFragment_MembersInjector fills these during onAttach, so they can be used from
     * onCreate on.
     */
    @Inject ConfigRepository configRepository;
    @Inject AddFavorite addFavorite;
    @Inject DeleteFavorite deleteFavorite;


    public static AdListFragment newInstance() {
        return new AdListFragment();
    }

    public static AdListFragment newInstance(boolean fromFavorites) {
        AdListFragment frag = new AdListFragment();
        Bundle args = new Bundle();
        // Read back in onCreate to choose favorites behaviour.
        args.putBoolean("FROM_FAVORITES", fromFavorites);
        frag.setArguments(args);
        return frag;
    }

    public static AdListFragment newInstance(int scrollTo) {
        AdListFragment frag = new AdListFragment();
        Bundle args = new Bundle();
        // Stored under the same key that requestScrollTo writes into the state bundle.
        args.putInt("SCROLL_REQUESTED_POSITION", scrollTo);
        frag.setArguments(args);
        return frag;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(final Activity activity) {
        // Below Marshmallow only this Activity overload injects, and from Marshmallow on only the
        // Context overload does, so injection runs once even if both overloads are called.
        // Injection comes before super so the fields are set before onCreate reads
        // configRepository.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            AndroidSupportInjection.inject(this);
        }
        super.onAttach(activity);
    }

    @Override
    public void onAttach(final Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AndroidSupportInjection.inject(this);
        }
        super.onAttach(context);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle args = getArguments();
        if (args != null) {
            fromFavorites = args.getBoolean("FROM_FAVORITES");
        }

        // Casts the host activity, so it must implement RemoteListManagerProvider; which manager
        // it returns depends on this fragment's state bundle.
        setListManager(((RemoteListManagerProvider) getActivity()).getRemoteListManager(getState()));

        if (getActivity() instanceof DeleteAdListener) {
            mDeleteListener = (DeleteAdListener) getActivity();
        }

        // Must follow the fromFavorites read and setListManager, because the adapter choice and
        // the new-listing load both use them.
        setUpAdapter(configRepository.isNewListingEnabled());

    }

    @Override
    public void onResume() {
        super.onResume();
        // The Favorites helper is rebuilt on each resume; onPause undoes the bus registration and
        // the ad controller attach, so bus messages arrive only while the fragment is resumed.
        favorites = new Favorites(getActivity().getApplication());
        M.getMessageBus().register(this);
        ConfigContainer.getConfig().getAdvertisementController().attach();
    }

    @Override
    public void onSaveState(final Bundle state) {
        // Leaves an AD_INDEX that onPause already recorded; otherwise stores the requested
        // position, which is -1 if none is known.
        if (!getState().containsKey("AD_INDEX")) {
            getState().putInt("AD_INDEX", scrollPositionRequested);
        }
    }

    @Override
    public void onLoadState(final Bundle savedState) {
        // The requested position is used once: removing it keeps a later load from scrolling to it
        // again.
        if (savedState.containsKey("SCROLL_REQUESTED_POSITION")) {
            scrollPositionRequested = savedState.getInt("SCROLL_REQUESTED_POSITION");
            savedState.remove("SCROLL_REQUESTED_POSITION");
        }
    }

    @Override
    protected View getEmptyFooter(LayoutInflater inflater) {
        final View emptyView;

        // The favorites list gets a layout whose button opens the ad list; any other list gets a
        // plain empty notice.
        if (fromFavorites) {
            emptyView = inflater.inflate(R.layout.my_account_my_favorites, null);
            final Button btnPublish = emptyView.findViewById(R.id.button_publish);
            btnPublish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    final Intent intent = new Intent(getActivity(), RemoteListActivity.class);
                    // CLEAR_TOP closes the activities above an existing RemoteListActivity instead
                    // of stacking a new one.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                }
            });
        } else {
            emptyView = inflater.inflate(R.layout.list_notification_empty, null);
        }

        return emptyView;
    }

    @Override
    public void onPause() {
        super.onPause();
        M.getMessageBus().unregister(this);

        ConfigContainer.getConfig().getAdvertisementController().detach();

        // The position stays 0 unless the view, its adapter and at least one item exist; the cast
        // assumes a LinearLayoutManager.
        int first = 0;
        if (getRecyclerView() != null) {
            if (getRecyclerView().getAdapter() != null) {
                if (getListManager().getCount() > 0) {
                    first = ((LinearLayoutManager) getRecyclerView().getLayoutManager())
                            .findFirstVisibleItemPosition();
                }
            }
        }
        // Only positive positions are recorded, so being at the top, or having no list, keeps the
        // last saved AD_INDEX. Example: if the first visible row is 7, both the field and AD_INDEX
        // become 7.
        if (0 < first) {
            scrollPositionRequested = first;
            getState().putInt("AD_INDEX", scrollPositionRequested);

        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the inherited recycler view reference only when a HeaderAdapter is set.
        if (getAdapter() instanceof HeaderAdapter) {
            mRecyclerView = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Placeholder images are held in a class-level cache, which is emptied together with the
        // view.
        PlaceholderDrawable.clearImageCache();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void requestScrollTo(final int position) {
        // onLoadState picks this value up and removes it.
        getState().putInt("SCROLL_REQUESTED_POSITION", position);
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public int getCurrentAdIndex() {
        // Refreshes the field from the live layout when it can; if the layout manager throws
        // IllegalStateException, the last known value is returned, which is -1 if none was ever
        // recorded.
        try {
            if (getLayoutManager() != null) {
                scrollPositionRequested = getLayoutManager().findFirstVisibleItemPosition();
            }
        } catch (IllegalStateException e) {
            // layout not available: keep the saved position
        }

        return scrollPositionRequested;
    }

    @Override
    public void onClick(View v, int position) {

        // A header row shifts adapter positions by one: position 3 with a header becomes list
        // index 3 - 1 = 2, while position 0 is left as it is.
        if (hasCurrentHeader() && position != 0) {
            position = position - 1;
        }

        final int actualIndex = position;

        // Out-of-range positions, and taps that arrive after the fragment has left its activity,
        // do nothing.
        if ((actualIndex >= 0) && (actualIndex < getListManager().getCount())) {
            // Anuncio seguro valido: navegar.
            if (getActivity() == null) {
                return;
            }
            // The manager is looked up again from the activity with the state bundle, the same way
            // onCreate got it.
            final ListItem li = ((RemoteListManagerProvider) getActivity()).getRemoteListManager(getState()).getIndex(actualIndex, false);
            // A row with no model is reported to the delete listener with the adjusted index
            // instead of opening the detail screen.
            if ((li == null) || (li.getModel() == null)) {
                if (mDeleteListener != null) {
                    mDeleteListener.onAdDeleted(position);
                }
            } else {
                final Intent i = AdDetailActivity.Companion.newIntent(getActivity(),
                        AdDetailMappers.Companion.toAdDetailModel((AdDetailsApiModel) li.getModel()));
                // Started from the activity, so the result goes to the activity's onActivityResult
                // under ListOfAdsFragment's code, not to this fragment.
                getActivity().startActivityForResult(i, ListOfAdsFragment.REQUEST_CODE_AD_VIEWED);
            }
        }
    }

    @Subscribe
    public void onAdDetailMessageReceived(AdDetailsMessage adDetailsMessage) {
        // Kept in the field even when signed out, so the save can finish after sign-in.
        adDetailsApiModel = adDetailsMessage.getAdDetailsApiModel();
        if (M.getAccountManager().isSignedIn()) {
            if (adDetailsMessage.isAction()) {
                // Ads that are pending review or inactive can't be saved, and the user gets an
                // info snack instead.
                if (!(adDetailsApiModel.ad.isPendingReview()) && !(adDetailsApiModel.ad.isInactive())) {
                    final RecyclerView.Adapter adapter = getAdapter();
                    // Only a HeaderAdapter list is updated; with other adapters a signed-in
                    // message changes nothing.
                    if (adapter instanceof HeaderAdapter) {
                        HeaderAdapter<?, AdDetailsApiModel> headerAdapter = ((HeaderAdapter<?, AdDetailsApiModel>) adapter);
                        favorites.saveFavoriteAd(adDetailsApiModel, getActivity(), false, headerAdapter);
                    }
                } else {
                    Snacks.show(getActivity(), R.string.message_error_cannot_save, Snacks.INFO);
                }
            } else {
                final RecyclerView.Adapter adapter = getAdapter();
                if (adapter instanceof HeaderAdapter) {
                    HeaderAdapter<?, AdDetailsApiModel> headerAdapter = ((HeaderAdapter<?, AdDetailsApiModel>) adapter);
                    favorites.showDeleteFavoriteDialog(adDetailsApiModel, getActivity(), getFragmentManager(), false, headerAdapter);
                }
            }
        } else {
            // Records this fragment's id under WAITING_FOR_ACTIVITY_RESULT in the state bundle,
            // then opens sign-in with this fragment receiving the result.
            getState().putInt("WAITING_FOR_ACTIVITY_RESULT", getId());
            final Intent intent = SignInActivity.newIntent(getActivity(), false);
            startActivityForResult(intent, REQUEST_CODE_SIGN_IN_WALL_SAVE);
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_CANCELED counts as signed in, and the stored ad is saved;
        // both the bus path and the signed-out favorite tap fill adDetailsApiModel before coming
        // here.
        if (requestCode == REQUEST_CODE_SIGN_IN_WALL_SAVE && resultCode != Activity.RESULT_CANCELED) {
            final RecyclerView.Adapter adapter = getAdapter();
            if (adapter instanceof HeaderAdapter) {
                HeaderAdapter<?, AdDetailsApiModel> headerAdapter = ((HeaderAdapter<?, AdDetailsApiModel>) adapter);
                favorites.saveFavoriteAd(adDetailsApiModel, getActivity(), false, headerAdapter);
            }
        }
    }

    @Override
    public boolean activatePullToRefresh() {
        return true;
    }

    @Subscribe
    public void onSyncFavoritesMessage(SyncFavoritesMessage syncFavoritesMessage) {
        // Redraws every row so the favorite marks match the synced saved list.
        getAdapter().notifyDataSetChanged();
    }


    /**
     * Saves in two steps: first the AddFavorite use case with the account id and the ad's clean
     * id, then the local SavedAdsManager. A failure at either step rebinds the row at position so
     * it shows the adapter's current data; only when both steps succeed is the row marked as a
     * favorite.
     */
    @SuppressWarnings("unchecked")
    private void addFavorite(final AdItem item, final int position) {
        // Pending-review or inactive ads are refused before any call is made.
        if (!(item.getData().ad.isPendingReview()) && !(item.getData().ad.isInactive())) {
            final AddFavorite.Params params = AddFavorite.Params.with(M.getAccountManager().getAccountId(), item.getData().ad.getCleanId());

            addFavorite.execute(new DisposableSingleObserver<Boolean>() {
                @Override
                public void onSuccess(Boolean updated) {
                    M.getAccountManager().getSavedAdsManager().add(item.getData(), false, new SavedAdsManager.OperationListener() {
                        @Override
                        public void onError() {
                            ((AdAdapter) getAdapter()).notifyItemChanged(position);
                            Snacks.show(getActivity(), R.string.message_error_ad_not_saved, Snacks.CONFIRM);
                        }

                        @Override
                        public void onSuccess() {
                            ((AdAdapter) getAdapter()).setIsFavorite(position, true);
                            Snacks.show(getActivity(), R.string.message_ad_saved, Snacks.CONFIRM);
                        }
                    });
                }

                @Override
                public void onError(Throwable e) {
                    ((AdAdapter) getAdapter()).notifyItemChanged(position);
                    Timber.d(e);
                }
            }, params);
        } else {
            Snacks.show(getActivity(), R.string.message_error_cannot_save, Snacks.INFO);
        }
    }

    /**
     * Asks for confirmation first. On yes it calls DeleteFavorite with the account id and clean
     * id, then removes the local saved entry by the ad's public id. Success removes the row in the
     * favorites list or clears its mark elsewhere; a failure at either step, or a no, rebinds the
     * row.
     */
    @SuppressWarnings("unchecked")
    private void removeFavorite(final AdItem item, final int position) {
        QuestionDialog.newInstance(R.string.dialog_title_saved_ad_remove, R.string.dialog_message_saved_ad_remove, new QuestionDialog.OnAnswerListener() {
            @Override
            public void onYes() {

                // These values are read when the user answers, not when the dialog opens.
                final String accountId = M.getAccountManager().getAccountId();
                final String listId = item.getData().ad.getCleanId();
                final String publicId = item.getData().ad.publicId;

                final DeleteFavorite.Params params = DeleteFavorite.Params.with(accountId, listId);

                deleteFavorite.execute(new DisposableSingleObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        M.getAccountManager().getSavedAdsManager().remove(publicId, false, new SavedAdsManager.OperationListener() {
                            @Override
                            public void onError() {
                                ((fromFavorites) ? (FavoriteAdapter) getAdapter() : (AdAdapter) getAdapter()).notifyItemChanged(position);
                                Snacks.show(getActivity(), R.string.message_error_ad_not_unsaved, Snacks.CONFIRM);
                            }

                            @Override
                            public void onSuccess() {
                                // In the favorites list the ad leaves the list; elsewhere it only
                                // loses its mark.
                                if (fromFavorites) {
                                    ((FavoriteAdapter) getAdapter()).notifyItemRemoved(position);
                                } else {
                                    ((AdAdapter) getAdapter()).setIsFavorite(position, false);
                                }
                                Snacks.show(getActivity(), R.string.message_ad_unsaved, Snacks.CONFIRM);
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        ((fromFavorites) ? (FavoriteAdapter) getAdapter() : (AdAdapter) getAdapter()).notifyItemChanged(position);
                        Timber.d(e);
                    }
                }, params);
            }

            @Override
            public void onNo() {
                ((AdAdapter) getAdapter()).notifyItemChanged(position);
                Timber.d("Ño :c");
            }

        }).show(getFragmentManager(), QuestionDialog.TAG);
    }

    /**
     * For the new listing, an AdapterManager routes adapter events (taps, favorite toggles,
     * deletes, paging, banner creation) back to this fragment, and loading is started here. The
     * other path hands the list manager and this fragment, as ViewHolderListener, to
     * AdListAdapter.
     */
    private void setUpAdapter(Boolean useNewListing) {

        if (useNewListing) {

            AdAdapter.AdapterManager adapterManager = new AdAdapter.AdapterManager() {

                @Override
                public void onAdClicked(final AdItem item) {
                    goToAdDetail(item);
                }

                @Override
                public void onRemovedSavedAd(final int position) {
                    // Posting puts off the removal notice until the current call has returned to
                    // the looper.
                    Handler handler = new Handler();
                    handler.post(() ->
                            getAdapter().notifyItemRemoved(position)

                    );
                }

                @Override
                public void setFromFavorites(final boolean fromFav) {
                    // Lets the adapter change fromFavorites, which also changes how removeFavorite
                    // updates rows.
                    fromFavorites = fromFav;
                }

                @Override
                public boolean getFromFavorites() {
                    return fromFavorites;
                }

                @Override
                public void onDeleteClicked(final AdItem item, final int position) {
                    removeFavorite(item, position);
                }

                @Override
                public void onFavoriteClicked(final AdItem item, final int position, final boolean isFavorite) {
                    if (M.getAccountManager().isSignedIn()) {
                        if (!isFavorite) {
                            addFavorite(item, position);
                        } else {
                            removeFavorite(item, position);
                        }
                    } else {
                        // Keeps the tapped ad so onActivityResult can save it once sign-in
                        // returns.
                        adDetailsApiModel = item.getData();
                        getState().putInt("WAITING_FOR_ACTIVITY_RESULT", getId());
                        final Intent intent = SignInActivity.newIntent(getActivity(), false);
                        startActivityForResult(intent, REQUEST_CODE_SIGN_IN_WALL_SAVE);
                    }
                }

                @Override
                public void onEndReached(final int position) {
                    // Asks the list manager for the page that follows the given position.
                    getListManager().loadNextPage(position);
                }

                @Override
                public View provideAdView() {
                    // Builds a new banner on each call, with SMART_BANNER size and the unit id
                    // from resources; it starts loading before the view is returned.
                    AdView adView = new AdView(getContext());
                    adView.setAdSize(AdSize.SMART_BANNER);
                    adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
                    AdRequest adRequest = new AdRequest.Builder()
                            .build();
                    adView.loadAd(adRequest);
                    return adView;
                }
            };


            // Gallery taps open the same detail screen as list taps.
            AdGalleryAdapter.AdapterManager adapterGalleryManager = (item -> {
                //onclick gallery
                goToAdDetail(item);
            });

            if (fromFavorites) {
                setAdapter(new FavoriteAdapter(adapterManager));
            } else {
                setAdapter(new AdAdapter(adapterManager, adapterGalleryManager));
            }

            // Only the new listing starts loading here.
            getListManager().startLoading();

        } else {

            final AdListAdapter adapter = new AdListAdapter(getListManager(), getActivity(), mDeleteListener, this);
            if (fromFavorites) {
                adapter.setFromFavorites();
            }
            setAdapter(adapter);
        }
    }

    /**
     * Null items are ignored; the mapped model goes under the extra key adDetailsApiModel, and the
     * screen is started from this fragment with request code 1.
     */
    private void goToAdDetail(final AdItem item) {
        if (item != null) {
            Intent intent = new Intent(getActivity(), AdDetailActivity.class);
            intent.putExtra("adDetailsApiModel", mappingDataAdItemToAdDetailModel(item));
            startActivityForResult(intent, 1);
        }
    }

    /**
     * Copies only the ad, label map and metadata from the item's data; the other AdDetailModel
     * fields keep their defaults.
     */
    private AdDetailModel mappingDataAdItemToAdDetailModel(AdItem adItem) {
        AdDetailModel adDetailModel = new AdDetailModel();
        adDetailModel.ad = adItem.getData().getAd();
        adDetailModel.labelmap = adItem.getData().labelMap;
        adDetailModel.spt_metadata = adItem.getData().getSptMetaData();

        return adDetailModel;
    }

}
