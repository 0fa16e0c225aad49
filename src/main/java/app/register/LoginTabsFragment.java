/*
 * Hosts the register and login pages in a two-tab ViewPager and owns the Google Sign-In client
 * they share. The host activity must implement AuthTabCallback; it is told which tab is selected
 * and, 200 ms after each resume, that the fragment resumed. Child pages reach Google through
 * startSignIn and signOut. The sign-in intent is launched from the cached child fragment so that
 * child's onActivityResult gets the result, and sign-out results go to LogoutResultCallback.
 */
package app.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cl.evveria.R;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.tabs.TabLayout;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;

import app.analytics.Analytics;

import resources.ResourceStrings;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link LoginTabsFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class LoginTabsFragment extends Fragment implements GoogleApiClient.OnConnectionFailedListener, LoginFragment.GoogleLoginListener, RegisterFragment.GoogleLoginCallback {

    /**
     * Must match LoginFragment's Google request code, since that page's onActivityResult matches
     * on it.
     */
    private static final int RC_GOOGLE_SIGN_IN = 1014;

    private AuthTabCallback callback;
    private TabsAdapter adapter;
    private GoogleApiClient googleApiClient;
    /**
     * Starts as LOGIN, matching the tab selected in onCreateView, and changes on each tab
     * selection.
     */
    private LoginTabsFragment.AuthTab tab = LoginTabsFragment.AuthTab.LOGIN;

    public enum AuthTab { LOGIN, REGISTER }

    public interface AuthTabCallback {
        void onTabChanged(AuthTab tab);
        void onResumed();
    }

    /**
     * Page 0 is RegisterFragment and page 1 is LoginFragment; titles, onTabSelected and
     * startSignIn(1) all rely on this order.
     */
    private class TabsAdapter extends FragmentPagerAdapter {
        final int pageCount = 2;
        private final String[] titles = {
            ResourceStrings.getString(R.string.TR_NUEVO_USUARIO),
             ResourceStrings.getString(R.string.TR_INICIAR_SESION)
        };
        /**
         * Live page fragments by position, filled in instantiateItem and cleared in destroyItem;
         * getCachedFragment returns null for a page that is not instantiated.
         */
        private final SparseArray fragments = new SparseArray();
        /**
         * Behavior 1 is FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the
         * visible page is resumed.
         */
        TabsAdapter(FragmentManager fm) { super(fm, 1); }
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0: return RegisterFragment.newInstance();
                case 1: return LoginFragment.newInstance();
                default: return null;
            }
        }
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super returns an already existing fragment after recreation as well as a new one, so
            // caching here keeps the map pointing at the fragments actually shown.
            Fragment fragment = (Fragment)super.instantiateItem(container, position);
            fragments.put(position, fragment);
            return fragment;
        }
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
            fragments.remove(position);
        }
        Fragment getCachedFragment(int position) { return (Fragment)fragments.get(position); }
        @Override
        public int getCount() { return this.pageCount; }
        @Override
        public CharSequence getPageTitle(int position) { return titles[position]; }
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment LoginTabsFragment.
     */
    public static LoginTabsFragment newInstance() {
        LoginTabsFragment fragment = new LoginTabsFragment();
        return fragment;
    }

    public LoginTabsFragment() {
        // Required empty public constructor
    }

    /**
     * Static entry used by LogoutResultCallback; hands the sign-out status to handleSignOutStatus.
     */
    public static void onSignOutResult(Status status) {
        handleSignOutStatus(status);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Configure sign-in to request the user's ID token and email address.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.server_client_id))
                .requestEmail()
                .build();

        // Build an API client with access to the Google Sign-In API and the
        // options specified by gso.
        if (getActivity() != null) {
            // Built only when attached to an activity; enableAutoManage ties connect and
            // disconnect to that activity's lifecycle and reports failures to onConnectionFailed.
            googleApiClient = new GoogleApiClient.Builder(getActivity())
                    .enableAutoManage(getActivity(), this)
                    .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                    .build();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View mViewRoot = inflater.inflate(R.layout.fragment_login_register, container, false);

        ViewPager viewPager = mViewRoot.findViewById(R.id.tab_viewpager);
        setupAdapter(viewPager);

        final TabLayout tabLayout = mViewRoot.findViewById(R.id.tab_tabs);
        tabLayout.setupWithViewPager(viewPager);
        final TabLayout.Tab loginTab = tabLayout.getTabAt(1);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                LoginTabsFragment.AuthTab selectedTab = (tab.getPosition() == 1) ?
                        LoginTabsFragment.AuthTab.LOGIN : LoginTabsFragment.AuthTab.REGISTER;
                LoginTabsFragment.this.tab = selectedTab;
                callback.onTabChanged(selectedTab);
                // Track screen
                Analytics.getInstance().trackScreen((tab.getPosition() == 1) ? "LOGIN" : "REGISTER");
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // The listener is added before this selection, so selecting the login tab fires
        // onTabSelected and reports LOGIN to the callback.
        if (loginTab != null) {
            loginTab.select();
        }

        return mViewRoot;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host activity must implement AuthTabCallback, because onTabSelected and
            // notifyCallback use it without another check.
            callback = (AuthTabCallback)context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement callback");
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Notify the callback after a short delay
        if (callback != null) {
            // Fires 200 ms after every resume, not only the first.
            new Handler().postDelayed(this::notifyCallback, 200);
        }
    }

    private void setupAdapter(ViewPager pager) {
        adapter = new TabsAdapter(getChildFragmentManager());
        pager.setAdapter(adapter);
    }

    public LoginTabsFragment.AuthTab getTab() {
        return tab;
    }

    @Override
    public void startSignIn(int position) {

        // Started from the cached child at position, so the result reaches that child's
        // onActivityResult; with position 1 this is LoginFragment, which handles
        // RC_GOOGLE_SIGN_IN.
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
        adapter.getCachedFragment(position).startActivityForResult(signInIntent, RC_GOOGLE_SIGN_IN);
    }

    @Override
    public void signOut() {

        // Does nothing while the client is not connected; otherwise the outcome goes to
        // LogoutResultCallback.
        if (googleApiClient.isConnected()) {
            Auth.GoogleSignInApi.signOut(googleApiClient).setResultCallback(new LogoutResultCallback());
        }
    }

    private void notifyCallback() {
        callback.onResumed();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }

    private static void handleSignOutStatus(Status status) {
    }
}
