/*
 * Hosts one saved search's results and owns the list manager for it. The search's index arrives
 * inside an EXTRAS_ARGUMENTS bundle built by newIntent, and after recreation it is read back from
 * the same key. createFragment passes the index and the search's label to SavedSearchListFragment.
 * getRemoteListManager builds a manager for that index from the account's saved-searches list on
 * first use and caches it in mManager.
 */
package com.oblera.scm.nextgenapp.presentation.saved.searches;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.RemoteListManagerProvider;
import com.oblera.scm.nextgenapp.activities.RequireSignInActivity;
import com.oblera.scm.nextgenapp.backend.managers.AccountManager;
import com.oblera.scm.nextgenapp.backend.managers.list.DatedRemoteListManager;
import com.oblera.scm.nextgenapp.backend.managers.list.RemoteListManager;
import com.oblera.scm.nextgenapp.database.SavedSearchesList;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

public class SavedSearchesActivity extends RequireSignInActivity
        implements RemoteListManagerProvider,
HasSupportFragmentInjector {
    @Inject
    DispatchingAndroidInjector<Fragment> supportFragmentInjector;


    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return supportFragmentInjector;
    }

    /**
     * Cached manager for the current index. It is set by init or by the first getRemoteListManager
     * call and is not replaced once set.
     */
    private DatedRemoteListManager mManager;
    private int mIndex;
    private Bundle mState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setTitle(R.string.title_saved_searches);

        // Saved state takes priority over the launch intent, so a recreated activity keeps the
        // bundle it stored.
        if (savedInstanceState != null &&
                savedInstanceState.containsKey("EXTRAS_ARGUMENTS")) {
            mState = savedInstanceState.getBundle("EXTRAS_ARGUMENTS");
        } else if (getIntent().getExtras() != null) {
            mState = getIntent().getExtras().getBundle("EXTRAS_ARGUMENTS");
        }

        if (mState != null) {
            init(mState);
        }
    }

    /**
     * Does nothing without LIST_INDEX or when a manager already exists, so a later call cannot
     * swap the manager.
     */
    public void init(Bundle bundle) {
        if (bundle.containsKey("LIST_INDEX")) {
            if (mManager == null) {
                mIndex = mState.getInt("LIST_INDEX");
                // This path uses newListManagerFor, while getRemoteListManager uses
                // loadListManagerFor when no manager exists yet.
                mManager = M.getAccountManager().getSavedSearchesList().newListManagerFor(mIndex);
            }
        }
    }

    /**
     * Wraps the index in a nested bundle under EXTRAS_ARGUMENTS, the shape that onCreate,
     * loadIndex and getRemoteListManager read back.
     */
    public static Intent newIntent(Context context, int index) {
        Intent intent = new Intent(context, SavedSearchesActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("LIST_INDEX", index);
        intent.putExtra("EXTRAS_ARGUMENTS", bundle);
        return intent;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // State is only stored once a manager exists, with mIndex written back into the bundle
        // first.
        if (mManager != null) {
            if (mState != null) {
                mState.putInt("LIST_INDEX", mIndex);
                outState.putBundle("EXTRAS_ARGUMENTS", mState);
            }
        }
    }

    @Override
    protected Fragment createFragment() {
        // The index comes from the launch intent only. For example, an intent from
        // newIntent(context, 2) gives mIndex 2 and the label of the third saved search as TITLE.
        mIndex = loadIndex();
        String subtitle = loadSubtitle(mIndex);

        Fragment fragment = SavedSearchListFragment.newInstance();
        Bundle b = new Bundle();
        b.putString("TITLE", subtitle);
        b.putInt("LIST_INDEX", mIndex);
        fragment.setArguments(b);
        return fragment;
    }


    private int loadIndex() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.getBundle("EXTRAS_ARGUMENTS") != null) {
            Bundle extras = bundle.getBundle("EXTRAS_ARGUMENTS");
            if (extras != null && extras.containsKey("LIST_INDEX")) {
                return extras.getInt("LIST_INDEX");
            }
        }
        // Falls back to the first saved search when the intent carries no index.
        return 0;
    }

    private String loadSubtitle(int i) {
        AccountManager accountManager = M.getAccountManager();
        if (accountManager != null) {
            SavedSearchesList savedSearchesList = accountManager.getSavedSearchesList();
            if (savedSearchesList != null) {
                // The index must be in range for the list. A null account manager or null list
                // gives an empty title instead.
                return savedSearchesList.get(i).getLabel(this);
            }
        }

        return "";
    }

    @Override
    public void onSignedIn() {

    }

    @Override
    public RemoteListManager getRemoteListManager(Bundle bundle) {
        // The bundle argument is ignored; the index always comes from the launch intent, which
        // must contain EXTRAS_ARGUMENTS at this point.
        if (mManager == null) {
            Bundle extras = getIntent().getExtras();
            Bundle arguments = extras.getBundle("EXTRAS_ARGUMENTS");
            mIndex = arguments.getInt("LIST_INDEX");

            mManager = M.getAccountManager().getSavedSearchesList().loadListManagerFor(mIndex);
        }
        return mManager;
    }
}
