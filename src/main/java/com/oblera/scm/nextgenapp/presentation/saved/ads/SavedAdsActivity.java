/*
 * Hosts the saved-ads list for a signed-in user and handles removing a saved ad. The base class
 * places the fragment from createFragment, which gets getState() as its arguments. That fragment
 * reaches back through RemoteListManagerProvider for the saved-ads manager, and removals arrive
 * through the two DeleteAdListener callbacks. Both callbacks end in deleteAd, which asks for
 * confirmation, removes the id through the saved-ads manager and, on success, tells that manager's
 * current list-change listener to update. Back sets RESULT_OK before finishing.
 */
package com.oblera.scm.nextgenapp.presentation.saved.ads;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.oblera.scm.nextgenapp.DeleteAdListener;
import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.RemoteListManagerProvider;
import com.oblera.scm.nextgenapp.activities.RequireSignInActivity;
import com.oblera.scm.nextgenapp.backend.managers.list.RemoteListManager;
import com.oblera.scm.nextgenapp.backend.managers.list.SavedAdsManager;
import com.oblera.scm.nextgenapp.models.submodels.Ad;
import com.oblera.scm.nextgenapp.ui.fragments.dialogs.QuestionDialog;
import com.oblera.scm.nextgenapp.ui.listeners.OnSignedInListener;
import com.oblera.scm.nextgenapp.utils.Snacks;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

public class SavedAdsActivity extends RequireSignInActivity
        implements RemoteListManagerProvider, DeleteAdListener,
                   HasSupportFragmentInjector {

    /**
     * Filled by Dagger during AndroidInjection.inject in onCreate. Fragments that inject
     * themselves reach it through supportFragmentInjector().
     */
    @Inject
    DispatchingAndroidInjector<Fragment> supportFragmentInjector;

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return supportFragmentInjector;
    }

    @Override
    protected Fragment createFragment() {
        Fragment fragment = SavedAdsListFragment.newInstance();
        fragment.setArguments(getState());
        return fragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the field is already set when fragments
        // restored in super.onCreate attach and ask for it.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setTitle(getString(R.string.title_saved_ads));
    }

    @Override
    public RemoteListManager getRemoteListManager(Bundle bundle) {
        // The bundle is ignored, so every caller gets the same saved-ads manager from the account
        // manager. The list fragment and deleteAd therefore work on one shared list.
        return M.getAccountManager().getSavedAdsManager();
    }

    @Override
    public void onAdDeleted(String adId) {
        deleteAd(adId);
    }

    /**
     * Maps a list position to an ad id through the manager's id list. A position at or past the
     * list size is ignored: with 3 saved ids, position 3 does nothing.
     */
    @Override
    public void onAdDeleted(int position) {
        if (M.getAccountManager().getSavedAdsManager().getIdList().size() > position) {
            // The Ad object only carries the looked-up id into deleteAd.
            Ad ad = new Ad();
            ad.publicId = M.getAccountManager().getSavedAdsManager().getIdList().get(position);
            deleteAd(ad.publicId);
        }
    }

    /**
     * Nothing is removed until the user answers yes; answering no only closes the dialog.
     */
    private void deleteAd(final String adId) {
        QuestionDialog dialog = QuestionDialog.newInstance(R.string.dialog_title_saved_ad_remove,
                R.string.dialog_message_saved_ad_remove,
                new QuestionDialog.OnAnswerListener() {
                    @Override
                    public void onYes() {
                        // The manager is fetched again when the user answers and cast to
                        // SavedAdsManager for its remove method that takes a callback.
                        final SavedAdsManager adListManager = (SavedAdsManager) getRemoteListManager(getIntent().getExtras());
                        adListManager.remove(adId, false, new SavedAdsManager.OperationListener() {
                            @Override
                            public void onError() {
                                // On failure the list is left as it was and an alert snack is
                                // shown.
                                Snacks.show(SavedAdsActivity.this, R.string.message_error_ad_not_unsaved, Snacks.ALERT);
                            }

                            @Override
                            public void onSuccess() {
                                // The listener notified here is the one SavedAdsListFragment set
                                // in onResume or onSignedIn, its child list fragment.
                                adListManager.getListChangeListener().onListUpdated();
                            }
                        });
                    }

                    @Override
                    public void onNo() {
                    }
                });
        dialog.show(getSupportFragmentManager(), dialog.getTag());
    }

    /**
     * Forwards sign-in to the hosted fragment, which must implement OnSignedInListener;
     * SavedAdsListFragment does.
     */
    @Override
    public void onSignedIn() {
        ((OnSignedInListener) getFragment()).onSignedIn();
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_OK); // my account reloads its counts
        super.onBackPressed();
    }
}
