/*
 * Declares the three roles of the favorites feature: the presenter that runs the favorite use
 * cases, the action facade that callers use, and the event bus callbacks the presenter calls back
 * into after a save or delete. Favorites implements the last two and forwards to a
 * FavoritesPresenter.
 */
package com.oblera.scm.nextgenapp.presentation.favorite;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.oblera.scm.nextgenapp.backend.managers.list.RemoteListManager;
import com.oblera.scm.nextgenapp.models.AdDetailsApiModel;

public interface FavoriteContract {

    interface FavoritePresenter {

        void syncFavorites(String uuid);

        void getFavoriteList(String uuid, RemoteListManager listManager);

        void saveFavoriteAd(AdDetailsApiModel mAdDetails, FragmentActivity activity, boolean isMenuOption, RecyclerView.Adapter adapter);

        void deleteFavoriteAd(AdDetailsApiModel mAdDetails, FragmentActivity activity, boolean isMenuOption, RecyclerView.Adapter adapter);

    }

    /**
     * Unlike the presenter, deletion here goes through a confirmation dialog, which needs a
     * FragmentManager, and destroy releases the presenter's work.
     */
    interface FavoriteActions {

        void syncFavorites(String uuid);

        void getFavoriteList(String uuid, RemoteListManager listManager);

        void saveFavoriteAd(AdDetailsApiModel mAdDetails, FragmentActivity activity, boolean isMenuOption, RecyclerView.Adapter adapter);

        void showDeleteFavoriteDialog(AdDetailsApiModel mAdDetails, FragmentActivity activity, FragmentManager manager, boolean isMenuOption, RecyclerView.Adapter adapter);

        void destroy();

    }

    interface EventBusActions {

        void sendEventDeleteFavoriteListing(AdDetailsApiModel adDetails);

        void sendEventSavedFavoriteListing(AdDetailsApiModel adDetails);

    }

}
