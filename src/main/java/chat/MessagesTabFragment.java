/*
 * Hosts the chat and email lists in a ViewPager with a TabLayout. When AppDefaults.clearedFlag is
 * set there are two tabs, chat at 0 and email at 1; otherwise there is a single email page and the
 * tab strip is hidden. TabsAdapter creates the pages and caches live instances by position. The
 * public methods look pages up there to forward search, scroll-to-top and selection text. Tab
 * selection updates currentType, the host's search hint and the custom tab views, whose pending
 * badges come from the host activity, which must implement MessagesTabCallback.
 */
package chat;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import cl.evveria.R;

import app.analytics.Analytics;

import app.bridge.AppDefaults;

import app.ui.MessagesFragment;

import com.google.android.material.tabs.TabLayout;
import com.renvarix.encuentra24.utils.AnimationUtilsE24;

import resources.ResourceStrings;

public class MessagesTabFragment extends Fragment {

    public interface MessagesTabCallback {

        String getChatPending();

        void setSearchHint(String hint);

        void onTypeChanged(MessageType type);

        void refresh();

        String getEmailPending();
    }

    public enum MessageType {
        EMAIL,
        CHAT
    }

    private TabLayout tabLayout;
    private MessagesTabCallback callback;
    private TabsAdapter adapter;
    /**
     * Starts as CHAT in two-tab mode. onCreateView sets it to EMAIL in single-tab mode, and tab
     * selection updates it afterwards.
     */
    private MessageType currentType = AppDefaults.clearedFlag ? MessageType.CHAT : MessageType.EMAIL;
    /**
     * -1 means no index was passed, in which case onCreateView selects tab 0.
     */
    private int initialTabIndex = -1;

    /**
     * The index travels in the fragment arguments, so it survives re-creation and is read back in
     * onCreate.
     */
    public static MessagesTabFragment newInstance(int tabIndex) {
        MessagesTabFragment f = new MessagesTabFragment();
        Bundle args = new Bundle();
        args.putInt("EXTRA_KEY_INTENT_CHOICES_SELECTED", tabIndex);
        f.setArguments(args);
        return f;
    }

    /**
     * Always updates the badge text, but changes visibility only on tabs that are not selected,
     * since onTabSelected hides the selected tab's badge. Empty text hides the badge, and a change
     * from empty to non-empty fades it in; a change between two non-empty texts only swaps the
     * text.
     */
    private void setTabPending(final TabLayout.Tab tab, final int index, final String text) {
        final View v = tab.getCustomView();
        if (v != null) {
            final TextView pending = v.findViewById(R.id.tab_pending);
            final String oldText = pending.getText().toString();
            pending.setText(text);
            if (tabLayout.getSelectedTabPosition() != index) {
                if (text.isEmpty()) {
                    pending.setVisibility(View.GONE);
                } else {
                    if (oldText.isEmpty()) {
                        AnimationUtilsE24.fadeIn(getContext(), pending, null);
                    }
                }
            }
        }
    }

    /**
     * Must run after setupWithViewPager, which rebuilds the tabs from the adapter and would
     * discard custom views set earlier.
     */
    private void attachTabViews() {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            final TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                final View view = adapter.createTabView(i);
                tab.setCustomView(view);
            }
        }
    }

    private void setupPager(ViewPager pager) {
        adapter = new TabsAdapter(getChildFragmentManager(), getActivity());
        pager.setAdapter(adapter);
    }

    /**
     * Forwards the text to the chat page's postToSelectedRooms; nothing happens unless page 0 is a
     * live ChatListFragment.
     */
    public void updateChatPending(String text) {
        final Fragment f = adapter.getFragment(0);
        if (f instanceof ChatListFragment) {
            ((ChatListFragment) f).postToSelectedRooms(text);
        }
    }

    public MessageType getCurrentType() {
        return currentType;
    }

    public String getSearchHint() {
        return ResourceStrings.getString(tabLayout.getSelectedTabPosition() == 0 ?
                R.string.TR_ENCONTRAR_CHAT : R.string.TR_ENCONTRAR_EMAIL);
    }

    public void applySearch(String query) {
        // With one tab the only page is at 0; with two, the selected tab's page is used.
        // getFragment returns null for a page not yet instantiated, and then neither branch runs.
        final Fragment f = adapter.getFragment(AppDefaults.clearedFlag ? tabLayout.getSelectedTabPosition() : 0);
        if (f instanceof ChatListFragment) {
            final ChatListFragment f1 = (ChatListFragment) f;
            f1.filterChats(query);
        } else if (f instanceof MessagesFragment) {
            final MessagesFragment f1 = (MessagesFragment) f;
            f1.filterMessages(query);
        }
    }

    /**
     * Ignored before the tab strip exists, or for an index with no tab.
     */
    public void selectTab(int index) {
        if (tabLayout == null) return;

        final TabLayout.Tab tab = tabLayout.getTabAt(index);
        if (tab != null) tab.select();
    }

    /**
     * Badge updates are dropped before onCreateView has created the tab strip.
     */
    public void setChatPending(String text) {
        if (tabLayout != null) {
            final TabLayout.Tab tab = tabLayout.getTabAt(0);
            if (tab != null) {
                setTabPending(tab, 0, text);
            }
        }
    }

    public void setEmailPending(String text) {
        if (tabLayout != null) {
            final TabLayout.Tab tab = tabLayout.getTabAt(1);
            if (tab != null) {
                setTabPending(tab, 1, text);
            }
        }
    }

    public void scrollToTop() {
        if (adapter == null || tabLayout == null) return;
        // Uses the same page lookup as applySearch; the chat list jumps to the top, while the
        // email page only stops scrolling.
        final Fragment f = adapter.getFragment(AppDefaults.clearedFlag ? tabLayout.getSelectedTabPosition() : 0);
        if (f instanceof ChatListFragment) {
            ((ChatListFragment) f).scrollToTop();
        } else if (f instanceof MessagesFragment) {
            ((MessagesFragment) f).stopScroll();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            callback = (MessagesTabCallback) context;
        } catch (ClassCastException cce) {
            throw new ClassCastException(context + " must implement callback");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            initialTabIndex = getArguments().getInt("EXTRA_KEY_INTENT_CHOICES_SELECTED");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_chat_email_messages, container, false);

        final ViewPager pager = view.findViewById(R.id.tab_viewpager);
        // The pager gets its adapter before the tab strip is linked, because setupWithViewPager
        // builds the tabs from the adapter.
        setupPager(pager);

        tabLayout = view.findViewById(R.id.tab_tabs);
        if (AppDefaults.clearedFlag) {
            tabLayout.setupWithViewPager(pager);
        } else {
            // In single-tab mode the host is told straight away that the type is EMAIL.
            tabLayout.setVisibility(View.GONE);
            currentType = MessageType.EMAIL;
            callback.onTypeChanged(MessageType.EMAIL);
        }

        attachTabViews();

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselection runs the full selection logic, so selecting the tab that is already
                // selected at start-up still sets the type, hint and colours.
                onTabSelected(tab);
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                currentType = MessageType.valueOf(tab.getPosition() == 0 ? "CHAT" : "EMAIL");
                callback.onTypeChanged(
                        MessageType.valueOf(tab.getPosition() == 0 ? "CHAT" : "EMAIL")
                );

                if (callback != null) {
                    callback.setSearchHint(ResourceStrings.getString(tab.getPosition() == 0 ?
                            R.string.TR_ENCONTRAR_CHAT : R.string.TR_ENCONTRAR_EMAIL));
                }

                final View v = tab.getCustomView();
                if (v != null) {
                    final TextView title = v.findViewById(R.id.tab_title);
                    title.setTextColor(ContextCompat.getColor(title.getContext(), R.color.white));
                    final TextView pending = v.findViewById(R.id.tab_pending);
                    pending.setVisibility(View.GONE);
                }

                Analytics.getInstance().trackScreen((tab.getPosition() == 0) ?
                        "USER_CHATS_LIST" : "MESSAGES");
            }

            // On leaving a tab, its badge shows the host's current pending text, fading in only
            // when that text is not empty.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                final View v = tab.getCustomView();
                if (v != null) {
                    final TextView title = v.findViewById(R.id.tab_title);
                    title.setTextColor(ContextCompat.getColor(title.getContext(), R.color.white_50));

                    final TextView pending = v.findViewById(R.id.tab_pending);
                    final String text = tab.getPosition() == 0 ?
                            callback.getChatPending() : callback.getEmailPending();
                    if (!text.isEmpty()) {
                        pending.setText(text);
                        AnimationUtilsE24.fadeIn(getContext(), pending, null);
                    }
                }
            }
        });

        // Selecting after the listener is attached makes onTabSelected or onTabReselected run for
        // the initial tab.
        if (initialTabIndex != -1) {
            selectTab(initialTabIndex);
        } else {
            selectTab(0);
        }

        // Badges are filled last; the selected tab's text is set, but its badge stays hidden under
        // setTabPending's rule.
        setChatPending(callback.getChatPending());
        setEmailPending(callback.getEmailPending());

        return view;
    }

    /**
     * Asks the host to refresh each time the fragment resumes.
     */
    public void onResume() {
        super.onResume();
        if (callback != null) callback.refresh();
    }

    /**
     * Records instantiated fragments by position, so the outer fragment can reach the live pages.
     */
    private static class TabsAdapter extends FragmentPagerAdapter {

        private final String[] tabTitles;
        private final SparseArray fragments;
        final Context context;
        final int tabCount;

        TabsAdapter(FragmentManager fm, Context context) {
            // Behavior 1 is FragmentPagerAdapter's resume-only-current-fragment mode, so only the
            // visible page is resumed.
            super(fm, 1);
            tabCount = AppDefaults.clearedFlag ? 2 : 1;
            tabTitles = AppDefaults.clearedFlag ? new String[]{ResourceStrings.getString(R.string.TR_CHAT),
                    ResourceStrings.getString(R.string.TR_EMAIL)} : new String[]{ResourceStrings.getString(R.string.TR_EMAIL)};
            fragments = new SparseArray<>();
            this.context = context;
        }

        /**
         * The pager calls this only when no existing fragment is found for the position, so live
         * instances are read through getFragment instead.
         */
        @Override
        public Fragment getItem(int position) {
            if (AppDefaults.clearedFlag) {
                switch (position) {
                    case 0:
                        return ChatListFragment.newInstance();
                    case 1:
                        return MessagesFragment.newInstance();
                    default:
                        return new Fragment();
                }
            } else {
                return MessagesFragment.newInstance();
            }
        }

        /**
         * Drops the cache entry, so getFragment returns null once the pager destroys a page.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
            fragments.remove(position);
        }

        @Nullable
        Fragment getFragment(int position) {
            return (Fragment) fragments.get(position);
        }

        /**
         * Inflated without a parent; the tab strip attaches it when it becomes the tab's custom
         * view.
         */
        View createTabView(int position) {
            final LayoutInflater inflater = LayoutInflater.from(context);
            final View tab = inflater.inflate(R.layout.chat_messages_tab, null);
            TextView title = tab.findViewById(R.id.tab_title);
            title.setText(tabTitles[position]);
            return tab;
        }

        @Override
        public int getCount() {
            return tabCount;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        /**
         * The superclass returns an existing instance when the FragmentManager already holds one,
         * so the cache stays in step after re-creation.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragments.put(position, fragment);
            return fragment;
        }

    }
}
