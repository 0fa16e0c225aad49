/*
 * Wraps an AdListFragment child that shows the saved ads and ties it to the list manager supplied
 * by the host activity. The child list is only put in place when onSignedIn runs. That call
 * creates or reuses the child, attaches the manager, loads favorites into it, swaps it into
 * R.id.list_holder and posts a page-view event. While resumed the fragment listens on the message
 * bus, and a sync-favorites message refreshes the manager. viewEventPosted survives recreation
 * through onSaveState and onLoadState.
 */
package com.oblera.scm.nextgenapp.presentation.saved.ads;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.P;
import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.RemoteListManagerProvider;
import com.oblera.scm.nextgenapp.backend.bus.messages.EventBuilder;
import com.oblera.scm.nextgenapp.backend.bus.messages.SyncFavoritesMessage;
import com.oblera.scm.nextgenapp.backend.managers.list.RemoteListManager;
import com.oblera.scm.nextgenapp.presentation.favorite.Favorites;
import com.oblera.scm.nextgenapp.tracking.EventType;
import com.oblera.scm.nextgenapp.ui.fragments.AdListFragment;
import com.oblera.scm.nextgenapp.ui.fragments.StatefulFragment;
import com.oblera.scm.nextgenapp.ui.listeners.OnSignedInListener;
import com.squareup.otto.Subscribe;

public class SavedAdsListFragment extends StatefulFragment implements OnSignedInListener {

    public static final String TAG = SavedAdsListFragment.class.getSimpleName();

    private RemoteListManager remoteListManager;
    private AdListFragment adListFragment;
    private Favorites favorites;

    /**
     * Stops the PAGE_MY_SAVED_ADS event from being posted again when onSignedIn repeats or the
     * fragment is recreated.
     */
    private boolean viewEventPosted;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onSignedIn uses this field, so it relies on the view having been created first.
        favorites = new Favorites(getActivity().getApplication());
        return inflater.inflate(R.layout.fragment_saved_ads_list, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the register in onResume, so sync messages are only handled while the
        // fragment is in front.
        M.getMessageBus().unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // After recreation the child manager has restored the list under TAG. On first creation
        // this is null until onSignedIn adds it.
        adListFragment = (AdListFragment) getChildFragmentManager().findFragmentByTag(TAG);
        remoteListManager = ((RemoteListManagerProvider) getActivity()).getRemoteListManager(getArguments());
    }

    @Override
    public void onResume() {
        super.onResume();
        M.getMessageBus().register(this);

        // Points the manager's change listener at the child again on each resume. adListFragment
        // can still be null here if onSignedIn has not run yet.
        if (remoteListManager != null) {
            remoteListManager.setListChangeListener(adListFragment);
        }
    }

    public static Fragment newInstance(){
        return new SavedAdsListFragment();
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public void onSaveState(Bundle outState) {
        // Only the view-event flag is stored; the manager and child are found again in
        // onViewCreated and onSignedIn.
        outState.putBoolean(P.SignedInFragments.VIEW_EVENT_POSTED, viewEventPosted);
    }

    @Override
    public void onLoadState(Bundle outState) {
        viewEventPosted = outState.getBoolean(P.SignedInFragments.VIEW_EVENT_POSTED, false);
    }

    @Override
    public void onSignedIn() {
        FragmentManager childFragmentManager = getChildFragmentManager();
        // Reuses a child already placed under TAG and only creates a new one when none exists.
        adListFragment = (AdListFragment) childFragmentManager.findFragmentByTag(TAG);

        if (adListFragment == null) {
            adListFragment = AdListFragment.newInstance(true);
        }
        remoteListManager = ((RemoteListManagerProvider) getActivity()).getRemoteListManager(getArguments());

        if (remoteListManager != null) {
            adListFragment.setListManager(remoteListManager);

            remoteListManager.setListChangeListener(adListFragment);
            // Loads the account's favorites into the same manager the child now listens to.
            favorites.getFavoriteList(M.getAccountManager().getAccountId(), remoteListManager);
        }

        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        transaction.replace(R.id.list_holder, adListFragment, TAG);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        // Clears the whole child back stack, so after the replace only this list is left in the
        // holder.
        childFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

        transaction.commit();


        if (!viewEventPosted) {
            M.getMessageBus().post(new EventBuilder()
                    .setEventType(EventType.PAGE_MY_SAVED_ADS)
                    .build());
            viewEventPosted = true;
        }
    }

    /**
     * Otto delivers this only between onResume and onPause. Before onViewCreated has set a
     * manager, the message is ignored.
     */
    @Subscribe
    public void onSyncFavoritesMessage(SyncFavoritesMessage syncFavoritesMessage) {
        if (remoteListManager != null) {
            remoteListManager.refresh();
        }
    }
}
