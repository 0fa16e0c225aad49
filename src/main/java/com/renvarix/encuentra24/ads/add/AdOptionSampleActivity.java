/*
 * Previews one paid ad option passed in the intent and, if the user accepts, hands that option
 * back to the caller. onCreate reads the option and fills the title, image, price and HTML long
 * text from it. It then wires the accept button to return the option with RESULT_OK. The toolbar's
 * up arrow finishes without setting a result, so the caller gets the default RESULT_CANCELED.
 */
package com.renvarix.encuentra24.ads.add;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import cl.evveria.R;

import com.renvarix.encuentra24.activities.BaseDeepLinkActivity;
import com.renvarix.encuentra24.model.AdOptionItem;
import com.renvarix.encuentra24.utils.GenericUtils;
import com.renvarix.encuentra24.utils.LaunchUtilsBase;

import resources.ResourceStrings;

/**
 * Shows what a paid option (extra EXTRA_AD_OPTION) looks like: its icon, name, price and example
 * text. Choosing it returns the option with RESULT_OK.
 */
public class AdOptionSampleActivity extends BaseDeepLinkActivity {

    /**
     * Read once in onCreate, and returned by the accept button as it was received, so the caller
     * gets back the option it sent.
     */
    private AdOptionItem option;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_option_sample);
        Toolbar toolbar = findViewById(R.id.my_awesome_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        option = getIntent().getParcelableExtra(LaunchUtilsBase.EXTRA_AD_OPTION);
        // Without an option there is nothing to show or return, so the activity closes before
        // touching any view and the caller sees a cancelled result.
        if (option == null) {
            finish();
            return;
        }
        setTitle(option.getDescription());
        ((ImageView) findViewById(R.id.iv_option_sample)).setImageResource(option.getOptionImage());
        ((TextView) findViewById(R.id.tv_option_sample_price)).setText(option.getFeeWithCurrencyShort());
        ((TextView) findViewById(R.id.tv_option_sample_text)).setText(GenericUtils.fromHtml(option.getLongDescription()));
        TextView select = findViewById(R.id.btn_option_sample_select);
        select.setText(ResourceStrings.getString(R.string.TR_ACEPTAR));
        // setResult runs before finish so that the result travels with the closing activity.
        select.setOnClickListener(v -> {
            Intent result = new Intent();
            result.putExtra(LaunchUtilsBase.EXTRA_AD_OPTION, option);
            setResult(RESULT_OK, result);
            finish();
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up only finishes, without a result, so going back this way counts as declining the
        // option.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
