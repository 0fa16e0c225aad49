/*
 * Reacts to a successful Single of Boolean by removing the ad, identified by its public id, from
 * the account's saved-ads list. It then shows a snackbar with the outcome and refreshes the
 * options menu or the list adapter. The emitted Boolean is not read. An upstream error is only
 * logged at debug level, so the saved list stays untouched and the user sees nothing.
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

public class DeleteFavoriteObserver extends DisposableSingleObserver<Boolean> {

    private AdDetailsApiModel adDetails;
    private FragmentActivity activity;
    /**
     * True means the removal was started from a menu item, so the menu is rebuilt; false means a
     * list row, so the adapter is notified.
     */
    private boolean isMenuOption;
    /**
     * May be null; the refresh step then skips the adapter and does nothing else.
     */
    private RecyclerView.Adapter adAdapter;

    public DeleteFavoriteObserver(
        final AdDetailsApiModel adDetails,
        final FragmentActivity activity,
        boolean isMenuOption,
        final RecyclerView.Adapter adAdapter) {

        this.adDetails = adDetails;
        this.activity = activity;
        this.isMenuOption = isMenuOption;
        this.adAdapter = adAdapter;
    }

    @Override public void onSuccess(Boolean aBoolean) {
        // Only the ad's public id is handed to the manager, so adDetails and its ad must be
        // non-null by the time the Single succeeds.
        M.getAccountManager().getSavedAdsManager().remove(adDetails.ad.publicId,
            false,
            new SavedAdsManager.OperationListener() {
                @Override public void onError() {
                    Snacks.show(activity, R.string.message_error_ad_not_unsaved, Snacks.CONFIRM);
                }

                @Override public void onSuccess() {
                    Snacks.show(activity, R.string.message_ad_unsaved, Snacks.CONFIRM);
                    if (isMenuOption) {
                        // Asks the activity to recreate its options menu so the menu is rebuilt
                        // from the now-changed saved state.
                        activity.supportInvalidateOptionsMenu();
                    } else {
                        // A null adapter is allowed here, unlike in the non-menu path of the add
                        // observer.
                        if (adAdapter != null) {
                            adAdapter.notifyDataSetChanged();
                        }
                    }
                }
            });
    }

    @Override public void onError(Throwable e) {
        Timber.d(e.getMessage());
    }
}
