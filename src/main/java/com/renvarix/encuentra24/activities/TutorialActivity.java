/*
 * Shows a pager of tutorial images whose paths come in the launching intent's PATHS extra.
 * onCreate reads the paths, or finishes at once when the extra is absent. Each onResume either
 * binds the paths to the pager or, when there are none, shows an error dialog. The close button
 * ends the tutorial and stores that it should not be shown again.
 */
package com.renvarix.encuentra24.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;

import androidx.viewpager.widget.ViewPager;

import cl.evveria.R;

import app.ui.list.TutorialPagerAdapter;

import com.renvarix.encuentra24.utils.DialogUtils;

import app.bridge.AppPreferences;

import java.util.List;

import resources.ResourceStrings;

public class TutorialActivity extends BaseDeepLinkActivity implements TutorialPagerAdapter.TutorialListener {
    private ViewPager viewPager;
    private TutorialPagerAdapter pagerAdapter;
    private List imagePaths;

    private void initViews() {
        viewPager = findViewById(R.id.viewpager_image_viewer);
        // Keeps one page built on each side of the current one, so the next image is ready before
        // a swipe.
        viewPager.setOffscreenPageLimit(1);
        ((ImageButton) findViewById(R.id.ibtn_close)).setOnClickListener((v) -> {
            onCloseClicked(v);
        });
    }

    private void onCloseClicked(View v) {
        finish();
        // finish() only schedules the close, so the flag is still stored after it.
        AppPreferences.getInstance().setShowTutorial(false);
    }

    private void showImages() {
        // The adapter is created once and reused; later resumes only set the page list again and
        // redraw.
        if (pagerAdapter == null) {
            pagerAdapter = new TutorialPagerAdapter(this, this);
            viewPager.setAdapter(pagerAdapter);
        }
        pagerAdapter.setPages(imagePaths);
        pagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);
        initViews();
        Intent intent = getIntent();
        if (intent.hasExtra("PATHS")) {
            imagePaths = intent.getStringArrayListExtra("PATHS");
        } else {
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This covers a PATHS extra that holds no paths, since an absent extra already finished
        // the activity in onCreate.
        if (imagePaths == null || imagePaths.size() == 0) {
            DialogUtils.showErrorDialogWithActivityToFinish(TutorialActivity.this, ResourceStrings.get(R.string.TR_TITULO_ALERTA_ERROR), ResourceStrings.get(R.string.TR_ERROR_CARGAR_IMAGEN));
        } else {
            showImages();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

}
