/*
 * Lets the user pick which backend the app talks to: one of six staging servers, production, or a
 * custom URL built from a protocol and a typed host. onViewCreated binds the views, attaches the
 * listeners, checks the radio button for the server stored in the site config, fills the protocol
 * spinner and restores the last custom host from the activity's preferences, in that order. The
 * toggle button writes the chosen mode into the config and points the traffic manager at the new
 * URL. It then signs out, refreshes the main ad list and dismisses the dialog. A custom URL must
 * first match WEB_URL, and it is then saved for the next opening.
 */
package com.oblera.scm.nextgenapp.ui.fragments.dialogs;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.backend.managers.TrafficManagerImpl;
import com.oblera.scm.nextgenapp.config.ConfigContainer;
import com.oblera.scm.nextgenapp.config.SiteConfigAbstract;
import com.oblera.scm.nextgenapp.ui.views.ErrorView;
import com.oblera.scm.nextgenapp.utils.Utils;

import java.util.ArrayList;
import java.util.regex.Pattern;

public class ToggleServerDialogFragment extends CustomDialogFragment implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    private static final Pattern WEB_URL =
            Pattern.compile("^(https?|ftp|file)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]");

    /**
     * These fields are package-private because ButterKnife's binding class assigns them directly.
     */
    @BindView(R.id.spinner)
    Spinner mSpinner;
    @BindView(R.id.toggle_server_url)
    EditText mEditText;
    @BindView(R.id.url_error)
    ErrorView errorView;
    @BindView(R.id.toggle_server_radio_group)
    RadioGroup group;
    @BindView(R.id.toggle)
    Button mToggle;
    @BindView(R.id.back)
    Button mBack;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView(view);
        setListeners();
        // Runs after setListeners, so checking the stored server's button also fires
        // onCheckedChanged.
        setSelectedHost();
        initSpinnerProtocol();
        // Must follow initSpinnerProtocol, because selecting index 1 needs the two-item adapter to
        // be in place.
        getCachedCustomHost();
    }

    /**
     * The layouts are set before ButterKnife.bind so that the ids it looks up under root exist.
     */
    private void initView(View root) {
        setTitle("Toggle server");
        setContentView(R.layout.dialog_toggle_server_body);
        setButtonView(R.layout.dialog_toggle_server_buttons);

        ButterKnife.bind(this, root);
    }

    private void setListeners() {
        group.setOnCheckedChangeListener(this);
        mToggle.setOnClickListener(this);
        mBack.setOnClickListener(this);
    }

    private void setSelectedHost() {
        // Only the custom server leaves the URL field and the spinner enabled. A stored value that
        // matches no case checks nothing and leaves both in their layout state.
        switch (ConfigContainer.getConfig().getRequestedServer()) {
            case SiteConfigAbstract.STAGING_SERVER:
                setAvaliabilityCheck(R.id.toggle_staging_server1, false);
                break;
            case SiteConfigAbstract.STAGING_SERVER2:
                setAvaliabilityCheck(R.id.toggle_staging_server2, false);
                break;
            case SiteConfigAbstract.STAGING_SERVER3:
                setAvaliabilityCheck(R.id.toggle_staging_server3, false);
                break;
            case SiteConfigAbstract.STAGING_SERVER4:
                setAvaliabilityCheck(R.id.toggle_staging_server4, false);
                break;
            case SiteConfigAbstract.STAGING_SERVER5:
                setAvaliabilityCheck(R.id.toggle_staging_server5, false);
                break;
            case SiteConfigAbstract.STAGING_SERVER6:
                setAvaliabilityCheck(R.id.toggle_staging_server6, false);
                break;
            case SiteConfigAbstract.PRODUCTION_SERVER:
                setAvaliabilityCheck(R.id.toggle_production_server, false);
                break;
            case SiteConfigAbstract.CUSTOM_SERVER:
                setAvaliabilityCheck(R.id.toggle_custom_server, true);
                break;
        }
    }

    private void initSpinnerProtocol() {
        ArrayList<String> elements = new ArrayList<>();
        elements.add("http://");
        elements.add("https://");

        mSpinner.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, elements));
    }

    private void getCachedCustomHost() {
        String host = getCustomHost();

        if (host != null) {
            mEditText.setText(host.substring(host.indexOf("//") + 2));
            if (host.startsWith("https://")) {
                mSpinner.setSelection(1);
            }
        }
    }

    /**
     * A checkedAdd of -1 leaves the selection alone, which lets onCheckedChanged reuse this method
     * without checking the group from inside its own listener. isEnabled applies to both the URL
     * field and the protocol spinner.
     */
    private void setAvaliabilityCheck(int checkedAdd, boolean isEnabled) {
        if (checkedAdd != -1) {
            group.check(checkedAdd);
        }

        mEditText.setEnabled(isEnabled);
        mSpinner.setEnabled(isEnabled);
    }

    /**
     * Reads the value stored under the regress_host string key in the activity's private
     * preferences. Returns null when nothing has been saved.
     */
    private String getCustomHost() {
        return getActivity().getPreferences(Context.MODE_PRIVATE).getString(getString(R.string.regress_host), null);
    }

    /**
     * Every button except the custom server disables the URL inputs.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.toggle_staging_server1) {
            setAvaliabilityCheck(-1, false);
        } else if (checkedId == R.id.toggle_staging_server2) {
            setAvaliabilityCheck(-1, false);
        } else if (checkedId == R.id.toggle_staging_server3 || checkedId == R.id.toggle_staging_server4
                || checkedId == R.id.toggle_staging_server5 || checkedId == R.id.toggle_staging_server6) {
            setAvaliabilityCheck(-1, false);
        } else if (checkedId == R.id.toggle_production_server) {
            setAvaliabilityCheck(-1, false);
        } else if (checkedId == R.id.toggle_custom_server) {
            setAvaliabilityCheck(-1, true);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                Utils.hideSoftKeyboard(getActivity());
                dismiss();
                break;
            case R.id.toggle:
                int checkedId = group.getCheckedRadioButtonId();
                if (checkedId == R.id.toggle_staging_server1) {
                    setRequestedServer(SiteConfigAbstract.STAGING_SERVER, "");
                } else if (checkedId == R.id.toggle_staging_server2) {
                    setRequestedServer(SiteConfigAbstract.STAGING_SERVER2, "");
                } else if (checkedId == R.id.toggle_staging_server3) {
                    setRequestedServer(SiteConfigAbstract.STAGING_SERVER3, "");
                } else if (checkedId == R.id.toggle_staging_server4) {
                    setRequestedServer(SiteConfigAbstract.STAGING_SERVER4, "");
                } else if (checkedId == R.id.toggle_staging_server5) {
                    setRequestedServer(SiteConfigAbstract.STAGING_SERVER5, "");
                } else if (checkedId == R.id.toggle_staging_server6) {
                    setRequestedServer(SiteConfigAbstract.STAGING_SERVER6, "");
                } else if (checkedId == R.id.toggle_production_server) {
                    setRequestedServer(SiteConfigAbstract.PRODUCTION_SERVER, "");
                } else if (checkedId == R.id.toggle_custom_server) {
                    setCustomRequestedServer(SiteConfigAbstract.CUSTOM_SERVER,
                            mSpinner.getSelectedItem().toString() + this.mEditText.getText());
                }
                break;
        }
    }

    /**
     * Writes the mode and URL into the config before the check below. For a fixed server the check
     * passes at once; for the custom server the URL must match WEB_URL. If the check fails, the
     * dialog stays open.
     */
    private void setRequestedServer(final int mode, String customServerURL) {
        SiteConfigAbstract config = ConfigContainer.getConfig();
        config.setRequestedServer(mode);
        config.setCustomServerURL(customServerURL);

        if (group.getCheckedRadioButtonId() != R.id.toggle_custom_server ||
                WEB_URL.matcher(customServerURL).matches()) {
            ((TrafficManagerImpl)M.getTrafficManager()).setApiUrl(config.getCustomServerURL());

            Utils.hideSoftKeyboard(getActivity());
            M.getAccountManager().signOut();
            M.getMainAdListManager(getContext()).refresh();

            dismiss();
        }
    }

    /**
     * Only a URL that matches WEB_URL is applied and saved to preferences. Otherwise the error
     * view shows "Invalid url" and nothing else changes.
     */
    private void setCustomRequestedServer(int mode, String string) {
        if (WEB_URL.matcher(string).matches()) {
            setRequestedServer(mode, string);
            setCustomHost(string);
            errorView.clearErrorMessage();
        } else {
            errorView.setErrorMessage("Invalid url");
        }
    }

    /**
     * apply() commits in the background under the same key that getCustomHost reads.
     */
    private void setCustomHost(String host) {
        SharedPreferences.Editor editor = getActivity().getPreferences(Context.MODE_PRIVATE).edit();
        editor.putString(getString(R.string.regress_host), host);
        editor.apply();
    }
}
