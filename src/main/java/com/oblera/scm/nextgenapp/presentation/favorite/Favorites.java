/*
 * Entry point for the favorites feature: it gets its FavoritesPresenter from the application's
 * favorites component, registers itself as the presenter's event bus callback, and then forwards
 * sync, list, save and destroy calls unchanged. Deletion is the exception and waits for the user
 * to confirm in a dialog before the presenter is asked to delete. The event bus methods turn a
 * save or delete from a listing into a tracking event posted on the app-wide message bus, and a
 * static helper answers from local state whether an ad is saved.
 */
package com.oblera.scm.nextgenapp.presentation.favorite;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.backend.bus.messages.EventBuilder;
import com.oblera.scm.nextgenapp.backend.managers.list.RemoteListManager;
import com.oblera.scm.nextgenapp.di.general.FavoritesComponentProvider;
import com.oblera.scm.nextgenapp.models.AdDetailsApiModel;
import com.oblera.scm.nextgenapp.tracking.EventType;
import com.oblera.scm.nextgenapp.ui.fragments.dialogs.QuestionDialog;

import javax.inject.Inject;

import timber.log.Timber;

public class Favorites implements FavoriteContract.EventBusActions,  FavoriteContract.FavoriteActions {

    @Inject FavoritesPresenter presenter;

    /**
     * Injection must run before initializePresenter, because the presenter field is null until the
     * component fills it.
     */
    public Favorites(Application app) {
        initializeDagger(app);
        initializePresenter();
    }

    /**
     * The Application must implement FavoritesComponentProvider; any other Application makes this
     * cast throw a ClassCastException.
     */
    private void initializeDagger(Application app) {
        ((FavoritesComponentProvider) app).provideFavoritesComponent().inject(this);
    }

    private void initializePresenter() {
        presenter.setEventBusActions(this);
    }

    @Override
    public void syncFavorites(String uuid) {
        presenter.syncFavorites(uuid);
    }

    @Override
    public void getFavoriteList(String uuid, RemoteListManager listManager) {
        presenter.getFavoriteList(uuid, listManager);
    }

    @Override
    public void saveFavoriteAd(AdDetailsApiModel mAdDetails, FragmentActivity activity, boolean isMenuOption, RecyclerView.Adapter adapter) {
        presenter.saveFavoriteAd(mAdDetails, activity, isMenuOption, adapter);
    }

    @Override
    public void showDeleteFavoriteDialog(AdDetailsApiModel mAdDetails, FragmentActivity activity, FragmentManager manager, boolean isMenuOption, RecyclerView.Adapter adapter) {
        // Only a yes answer deletes; a no answer just logs and leaves the favorite in place.
        QuestionDialog.newInstance(R.string.dialog_title_saved_ad_remove, R.string.dialog_message_saved_ad_remove,
                new QuestionDialog.OnAnswerListener() {
                    @Override public void onYes() {
                        presenter.deleteFavoriteAd(mAdDetails, activity, isMenuOption, adapter);
                    }
                    @Override public void onNo() {
                        Timber.d("\u00d1o :c");
                    }
                }
        ).show(manager, QuestionDialog.TAG);

    }

    @Override
    public void destroy() {
        presenter.destroy();
    }

    //-------------------------------------------------------------------------------------
    //--------------------------------------- EVENT BUS ------------------------------------
    //-------------------------------------------------------------------------------------

    @Override
    public void sendEventDeleteFavoriteListing(AdDetailsApiModel adDetails) {
        // Posts a delete-click event carrying the ad; the presenter calls this only for deletions
        // that did not come from a menu option.
        M.getMessageBus().post(
                new EventBuilder().setEventType(EventType.CLICK_DELETE_SAVED_AD_LISTING)
                        .setAdContainer(adDetails)
                        .build()
        );
    }

    @Override
    public void sendEventSavedFavoriteListing(AdDetailsApiModel adDetails) {
        M.getMessageBus().post(
                new EventBuilder().setEventType(EventType.CLICK_SAVE_AD_LISTING)
                        .setAdContainer(adDetails)
                        .build()
        );
    }

    //-------------------------------------------------------------------------------------
    //----------------------------------- CONVENIENCE METHODS -------------------------------
    //-------------------------------------------------------------------------------------

    public static boolean isFavoriteAd(String adId) {
        // Looks up the id in the account's saved ads manager; no use case or presenter is
        // involved.
        return M.getAccountManager().getSavedAdsManager().isSaved(adId);
    }
}
