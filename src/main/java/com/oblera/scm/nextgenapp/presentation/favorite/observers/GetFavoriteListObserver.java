/*
 * Receives the list of saved-ad ids, logs each one, stores the list in the account's saved-ads
 * manager and then asks the given list manager to refresh.
 */
package com.oblera.scm.nextgenapp.presentation.favorite.observers;

import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.backend.managers.list.RemoteListManager;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;

import timber.log.Timber;

public class GetFavoriteListObserver extends DisposableSingleObserver<List<String>> {

    private RemoteListManager remoteListManager;

    public GetFavoriteListObserver(final RemoteListManager remoteListManager) {
        this.remoteListManager = remoteListManager;
    }

    @Override public void onSuccess(List<String> list) {
        for (String id: list) {
            Timber.d(id);
        }
        // The ids are stored before refresh() so anything the refresh reads from the saved-ads
        // manager already sees them.
        M.getAccountManager().getSavedAdsManager().setIdList(list);
        remoteListManager.refresh();
    }

    /**
     * A failed fetch only logs; the stored id list keeps its previous contents.
     */
    @Override public void onError(Throwable e) {
        Timber.d(e.getMessage());
    }
}
