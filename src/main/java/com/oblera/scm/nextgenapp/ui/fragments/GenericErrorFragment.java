/*
 * Shows an error screen with a title, an optional subtitle and an optional retry button, keeping
 * the three values in fields so they can be set before or after the view exists. setTitle and
 * setSubtitle store the value and push it to a view only once one has been inflated, while
 * onViewCreated copies the stored values into the freshly found views. A retry click goes to the
 * parent fragment when it implements OnReloadActionListener, otherwise to the hosting activity.
 * onSaveState and onLoadState carry the three values through a Bundle under fixed keys.
 */
package com.oblera.scm.nextgenapp.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.ui.listeners.OnReloadActionListener;

public class GenericErrorFragment extends StatefulFragment {

    public static final String TAG = GenericErrorFragment.class.getSimpleName();
    /**
     * Keys shared by onSaveState and onLoadState; changing a key's value means state saved under
     * the old value is no longer read back.
     */
    private static final String TITLE = "TITLE";
    private static final String SUBTITLE = "SUBTITLE";
    private static final String RETRY_BUTTON = "RETRY_BUTTON";

    private TextView mTitleTextView;
    private TextView mSubtitleTextView;
    private Button mRetryButton;

    private String mTitle;
    private String mSubtitle;
    private boolean mHasRetryButton;

    public boolean hasRetryButton() {
        return mHasRetryButton;
    }

    /**
     * Only updates the flag; the button's visibility is set in onViewCreated, so a change made
     * while the view is shown appears the next time the view is created.
     */
    public void setRetryButton(final boolean retryButton) {
        mHasRetryButton = retryButton;
    }

    public static GenericErrorFragment newInstance() {
        GenericErrorFragment fragment = new GenericErrorFragment();
        return fragment;
    }

    @Override public String getFragmentTag() {
        return TAG;
    }

    @Override public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
        final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_generic_error, container, false);

        mTitleTextView = (TextView) view.findViewById(R.id.title);
        mSubtitleTextView = (TextView) view.findViewById(R.id.subtitle);
        mRetryButton = (Button) view.findViewById(R.id.retry_button);

        return view;
    }

    /**
     * A null title leaves whatever text the layout provides, whereas a null subtitle is cleared to
     * empty.
     */
    @Override public void onViewCreated(final View view, final Bundle savedInstanceState) {
        if (mTitle != null) {
            mTitleTextView.setText(mTitle);
        }
        if (mSubtitle != null) {
            mSubtitleTextView.setText(mSubtitle);
        } else {
            mSubtitleTextView.setText("");
        }
        mRetryButton.setVisibility(mHasRetryButton ? View.VISIBLE : View.GONE);
    }

    @Override public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mRetryButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The parent fragment takes precedence; the activity is used only when there is no
                // parent or the parent does not implement the listener.
                if (getParentFragment() != null && getParentFragment() instanceof OnReloadActionListener) {
                    ((OnReloadActionListener) getParentFragment()).onReloadPetitionLaunched();
                } else {
                    ((OnReloadActionListener) getActivity()).onReloadPetitionLaunched();
                }
            }
        });
    }

    /**
     * Rejects null so mTitle is either unset or a real string; the view is only updated when
     * onCreateView has already run.
     */
    public void setTitle(String title) {
        if (title == null) {
                throw new IllegalArgumentException("Title must be non-null");
        }
        mTitle = title;
        if (mTitleTextView != null) {
            mTitleTextView.setText(title);
        }
    }

    public void setSubtitle(String subtitle) {
        if (subtitle == null) {
            throw new IllegalArgumentException("Subtitle must be non-null");
        }
        mSubtitle = subtitle;
        if (mSubtitleTextView != null) {
            mSubtitleTextView.setText(subtitle);
        }
    }

    @Override public void onSaveState(Bundle outState) {
        outState.putString(TITLE, mTitle);
        outState.putString(SUBTITLE, mSubtitle);
        outState.putBoolean(RETRY_BUTTON, mHasRetryButton);
    }

    /**
     * Each key is read only if present, so a missing key keeps the field's current value rather
     * than resetting it.
     */
    @Override public void onLoadState(Bundle savedInstanceState) {
        if (savedInstanceState.containsKey(TITLE)) {
            mTitle = savedInstanceState.getString(TITLE);
        }
        if (savedInstanceState.containsKey(SUBTITLE)) {
            mSubtitle = savedInstanceState.getString(SUBTITLE);
        }
        if (savedInstanceState.containsKey(RETRY_BUTTON)) {
            mHasRetryButton = savedInstanceState.getBoolean(RETRY_BUTTON);
        }
    }
}
