/*
 * Static help screen: a toolbar with an up arrow and one text view filled from a string resource,
 * with nothing loaded and nothing returned.
 */
package com.renvarix.encuentra24.ads.reposition;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import cl.evveria.R;

import com.renvarix.encuentra24.activities.BaseDeepLinkActivity;

import resources.ResourceStrings;

/**
 * Explains how reposting an ad works: at the chosen hours the ad goes back to the top of its list.
 */
public class AdRepositionGuideActivity extends BaseDeepLinkActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_reposition_guide);
        Toolbar toolbar = findViewById(R.id.my_awesome_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Uses the same translated title as the reposition screen, so the two screens read as one
        // flow.
        setTitle(ResourceStrings.getString(R.string.TR_REPOSICIONAR));
        ((TextView) findViewById(R.id.tv_reposition_guide)).setText(R.string.reposition_guide_text);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow simply closes this screen and returns to the one below it.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
