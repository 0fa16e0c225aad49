/*
 * Runs the favorites use cases and chains them into a start-up sync: a checksum check decides
 * whether locally saved ad ids are uploaded first, then a first sync runs, then the repeating sync
 * starts. Each step moves to the next on success and on failure alike, except checksum errors,
 * which only log. Save and delete each start one use case with the account id and the ad's clean
 * id, and for non-menu actions they report a tracking event through the EventBusActions callback,
 * which must therefore be set before those calls. destroy disposes all seven use cases.
 */
package com.oblera.scm.nextgenapp.presentation.favorite;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.backend.managers.list.RemoteListManager;
import com.oblera.scm.nextgenapp.data.entity.favorite.FavoritesResponseEntity;
import com.oblera.scm.nextgenapp.domain.usecase.favorites.AddFavorite;
import com.oblera.scm.nextgenapp.domain.usecase.favorites.AddFavorites;
import com.oblera.scm.nextgenapp.domain.usecase.favorites.DeleteFavorite;
import com.oblera.scm.nextgenapp.domain.usecase.favorites.FirstSyncFavorites;
import com.oblera.scm.nextgenapp.domain.usecase.favorites.GetFavoriteList;
import com.oblera.scm.nextgenapp.domain.usecase.favorites.SyncFavorites;
import com.oblera.scm.nextgenapp.domain.usecase.favorites.VerifyChecksum;
import com.oblera.scm.nextgenapp.models.AdDetailsApiModel;
import com.oblera.scm.nextgenapp.presentation.favorite.observers.AddFavoriteObserver;
import com.oblera.scm.nextgenapp.presentation.favorite.observers.DeleteFavoriteObserver;
import com.oblera.scm.nextgenapp.presentation.favorite.observers.GetFavoriteListObserver;

import io.reactivex.observers.DisposableObserver;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;

import retrofit2.HttpException;

import timber.log.Timber;

public class FavoritesPresenter implements FavoriteContract.FavoritePresenter {

    /**
     * Only this status makes the repeating sync run again; any other error ends the chain.
     */
    private static final int ERROR_CODE_NOT_MODIFIED = 304;
    private static final int ERROR_CODE_INTERNAL_SERVER_ERROR = 500;

    private AddFavorite addFavorite;
    private AddFavorites addFavorites;
    private DeleteFavorite deleteFavorite;
    private GetFavoriteList getFavoriteList;
    private SyncFavorites syncFavorites;
    private FirstSyncFavorites firstSyncFavorites;
    private VerifyChecksum verifyChecksum;

    /**
     * Set by the Favorites constructor; null until setEventBusActions is called.
     */
    private FavoriteContract.EventBusActions eventBusActions;

    public FavoritesPresenter(
            AddFavorite addFavorite,
            AddFavorites addFavorites,
            DeleteFavorite deleteFavorite,
            GetFavoriteList getFavoriteList,
            SyncFavorites syncFavorites,
            FirstSyncFavorites firstSyncFavorites,
            VerifyChecksum verifyChecksum) {
        this.addFavorite = addFavorite;
        this.addFavorites = addFavorites;
        this.deleteFavorite = deleteFavorite;
        this.getFavoriteList = getFavoriteList;
        this.syncFavorites = syncFavorites;
        this.firstSyncFavorites = firstSyncFavorites;
        this.verifyChecksum = verifyChecksum;
    }

    public void setEventBusActions(FavoriteContract.EventBusActions eventBusActions) {
        this.eventBusActions = eventBusActions;
    }

    @Override
    public void syncFavorites(final String uuid) {
        verifyChecksum.execute(new DisposableSingleObserver<String>() {
            @Override
            public void onSuccess(String checksum) {
                // A null or empty checksum takes the first-sync path. For example, with two
                // locally saved ids both are uploaded before the first sync, and with none the
                // first sync runs directly. A non-empty checksum skips straight to the repeating
                // sync.
                if (checksum == null || checksum.isEmpty()) {
                    List<String> adIdList = M.getAccountManager().getSavedAdsManager().getIdList();
                    String[] adIdArray = adIdList.toArray(new String[adIdList.size()]);
                    if (adIdArray.length > 0) {
                        sendLocalFavorites(uuid, adIdArray);
                    } else {
                        firstSyncFavorites(uuid);
                    }
                } else {
                    startSyncFavoritesPeriodically(uuid);
                }
            }
            @Override
            public void onError(Throwable e) {
                // A failed checksum check only logs, so no sync of any kind starts for this call.
                Timber.d(e.getMessage());
            }
        }, VerifyChecksum.Params.with(uuid));
    }

    private void sendLocalFavorites(final String uuid, String[] ArrayAdIds) {
        Timber.d("local favorites to be send");
        for (String adId: ArrayAdIds) {
            Timber.d(adId);
        }
        // The first sync follows whether the upload succeeds or fails, so a failed upload does not
        // block syncing.
        addFavorites.execute(new DisposableSingleObserver<Boolean>() {
            @Override
            public void onSuccess(Boolean response) {
                firstSyncFavorites(uuid);
            }

            @Override
            public void onError(Throwable e) {
                firstSyncFavorites(uuid);
            }
        }, AddFavorites.Params.with(uuid, ArrayAdIds));
    }

    private void firstSyncFavorites(final String uuid) {
        firstSyncFavorites.execute(new DisposableObserver<FavoritesResponseEntity>() {
            // Each emitted item starts the repeating sync, and so does an error; completion
            // without any item starts nothing.
            @Override
            public void onNext(FavoritesResponseEntity favoritesResponseEntity) {
                Timber.d("on next");
                startSyncFavoritesPeriodically(uuid);
            }

            @Override
            public void onError(Throwable e) {
                startSyncFavoritesPeriodically(uuid);
            }

            @Override
            public void onComplete() {
                Timber.d("on complete");
            }
        }, FirstSyncFavorites.Params.with(uuid));
    }

    private void startSyncFavoritesPeriodically(final String uuid) {
        Timber.d("startSyncFavoritesPeriodically");
        syncFavorites.execute(new DisposableObserver<List<String>>() {
            @Override
            public void onNext(List<String> response) {
                Timber.d("on next");
            }

            @Override
            public void onError(Throwable e) {
                // On HTTP 304 the same use case is executed again with a new observer. Other
                // status codes only log, and non-HTTP errors stop the chain without even a log.
                if (e instanceof HttpException) {
                    int errorCode = ((HttpException) e).code();
                    if (errorCode == ERROR_CODE_NOT_MODIFIED) {
                        startSyncFavoritesPeriodically(uuid);
                    } else {
                        Timber.d("Error code different than 304 so nothing to do here: jet pack");
                    }
                }
            }

            @Override
            public void onComplete() {
                Timber.d("on complete");
            }
        }, SyncFavorites.Params.with(uuid));
    }

    @Override
    public void getFavoriteList(String uuid, RemoteListManager listManager) {
        // Results go to a GetFavoriteListObserver bound to the given list manager, so that
        // observer fills the list, not this method.
        getFavoriteList.execute(new GetFavoriteListObserver(listManager),
                GetFavoriteList.Params.with(uuid));
    }

    @Override
    public void saveFavoriteAd(AdDetailsApiModel mAdDetails, FragmentActivity activity, boolean isMenuOption, RecyclerView.Adapter adapter) {
        // The account id comes from the global account manager rather than from the uuid passed to
        // the sync methods.
        AddFavorite.Params params = AddFavorite.Params.with(M.getAccountManager().getAccountId(), mAdDetails.ad.getCleanId());
        addFavorite.execute(new AddFavoriteObserver(mAdDetails, activity, isMenuOption, adapter), params);
        // The tracking event is sent from here, not from the observer, so it is posted regardless
        // of how the save turns out.
        if (!isMenuOption) eventBusActions.sendEventSavedFavoriteListing(mAdDetails);
    }

    @Override
    public void deleteFavoriteAd(AdDetailsApiModel mAdDetails, FragmentActivity activity, boolean isMenuOption, RecyclerView.Adapter adapter) {
        DeleteFavorite.Params params = DeleteFavorite.Params.with(M.getAccountManager().getAccountId(), mAdDetails.ad.getCleanId());
        deleteFavorite.execute(new DeleteFavoriteObserver(mAdDetails, activity, isMenuOption, adapter), params);
        // Same rule as for saving: menu-triggered deletions post no tracking event.
        if (!isMenuOption) eventBusActions.sendEventDeleteFavoriteListing(mAdDetails);
    }

    /**
     * Disposes all seven use cases in turn; Favorites.destroy is the caller shown for this.
     */
    public void destroy() {
        addFavorite.dispose();
        addFavorites.dispose();
        deleteFavorite.dispose();
        getFavoriteList.dispose();
        syncFavorites.dispose();
        firstSyncFavorites.dispose();
        verifyChecksum.dispose();
    }

}
