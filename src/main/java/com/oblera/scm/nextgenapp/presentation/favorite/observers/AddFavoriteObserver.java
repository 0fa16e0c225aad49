/*
 * Reacts to a successful Single of Boolean by adding the given ad to the account's saved-ads list.
 * It then shows a snackbar with the outcome and refreshes either the activity's options menu or a
 * list adapter. The emitted Boolean is never read, so any success triggers the save. A failure of
 * the Single is only logged, so no save is attempted and no message is shown.
 */
package com.oblera.scm.nextgenapp.presentation.favorite.observers;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.backend.managers.list.SavedAdsManager;
import com.oblera.scm.nextgenapp.models.AdDetailsApiModel;
import com.oblera.scm.nextgenapp.utils.Snacks;

import io.reactivex.observers.DisposableSingleObserver;

import timber.log.Timber;

public class AddFavoriteObserver extends DisposableSingleObserver<Boolean> {

    private AdDetailsApiModel adDetails;
    private FragmentActivity activity;
    /**
     * Chooses what gets refreshed after a successful save: true rebuilds the activity's options
     * menu, false notifies the adapter.
     */
    private boolean isMenuOption;
    private RecyclerView.Adapter adapter;

    public AddFavoriteObserver(
        final AdDetailsApiModel adDetails,
        final FragmentActivity activity,
        boolean isMenuOption,
        final RecyclerView.Adapter adapter) {

        this.adDetails = adDetails;
        this.activity = activity;
        this.isMenuOption = isMenuOption;
        this.adapter = adapter;
    }

    @Override public void onSuccess(Boolean aBoolean) {
        // The save itself runs only here, after the upstream Single has succeeded; its own outcome
        // arrives through the listener below.
        M.getAccountManager().getSavedAdsManager().add(adDetails, false,
            new SavedAdsManager.OperationListener() {
                @Override public void onError() {
                    Snacks.show(activity, R.string.message_error_ad_not_saved, Snacks.CONFIRM);
                }

                @Override public void onSuccess() {
                    Snacks.show(activity, R.string.message_ad_saved, Snacks.CONFIRM);
                    if (isMenuOption) {
                        activity.invalidateOptionsMenu();
                    } else {
                        // The adapter is used without a null check, so callers passing
                        // isMenuOption false must supply one.
                        adapter.notifyDataSetChanged();
                    }
                }
            });
    }

    @Override public void onError(Throwable e) {
        Timber.d(e.getMessage());
    }
}
