/*
 * Picks one of two history fragments from a boolean extra and places it in the screen's container.
 * The title follows the same choice, and the fragment is added only on first creation.
 */
package com.renvarix.encuentra24.profile;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import cl.evveria.R;

import com.renvarix.encuentra24.activities.BaseDeepLinkActivity;

import app.ui.CreditsHistoryFragment;
import app.ui.PaymentsHistoryFragment;
import resources.ResourceStrings;

/**
 * The user's payment history, or the credits history when opened with
 * EXTRA_KEY_INTENT_IS_CREDITS_HISTORY.
 */
public class PaymentsHistoryActivity extends BaseDeepLinkActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payments_history);
        Toolbar toolbar = findViewById(R.id.my_awesome_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Without the extra the flag is false, so the payment history is shown.
        boolean creditsHistory = getIntent().getBooleanExtra("EXTRA_KEY_INTENT_IS_CREDITS_HISTORY", false);
        setTitle(ResourceStrings.getString(creditsHistory ? R.string.TR_HISTORIAL_CREDITOS : R.string.TR_HISTORIAL_PAGOS_CREDITOS));
        // After recreation the fragment manager restores the existing fragment; replacing it again
        // would swap in a fresh instance and lose its state.
        if (savedInstanceState == null) {
            Fragment fragment = creditsHistory ? CreditsHistoryFragment.newInstance() : PaymentsHistoryFragment.newInstance();
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_payments_history, fragment).commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
