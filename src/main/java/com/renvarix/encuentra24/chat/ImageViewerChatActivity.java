/*
 * Shows a swipeable, full-screen pager over the image paths passed in the "PATHS" extra, starting
 * at "INDEX". A counter displays the 1-based position and the total, and tapping an image moves to
 * the next one, wrapping to the first. onResume rebuilds the pager contents and applies any
 * pending index once. The index is saved and restored across activity recreation.
 */
package com.renvarix.encuentra24.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import cl.evveria.R;

import app.addetail.ImageAdPagerAdapter;

import com.renvarix.encuentra24.activities.BaseDeepLinkActivity;
import com.renvarix.encuentra24.utils.DialogUtils;

import resources.ResourceStrings;

import java.util.List;

public class ImageViewerChatActivity extends BaseDeepLinkActivity implements ImageAdPagerAdapter.OnImageClickListener {
    private Toolbar toolbar;
    private ViewPager viewPager;
    private ImageAdPagerAdapter adapter;
    private TextView counterText;
    private List<String> photoPaths;
    /**
     * Integer.MIN_VALUE marks that no index is waiting to be applied. onPageSelected writes the
     * visible page here, so saved state holds it.
     */
    private int currentIndex;
    /**
     * Keeps the page listener from being added again on each resume.
     */
    private boolean pageListenerAdded;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_viewer_chat);

        Intent intent = getIntent();
        if (intent.hasExtra("PATHS")) {
            photoPaths = intent.getStringArrayListExtra("PATHS");
            currentIndex = intent.getIntExtra("INDEX", 0);
        } else {
            // The toolbar and pager are still set up after this. With photoPaths null, onResume
            // later shows a second error dialog.
            showLoadError();
        }

        setupToolbar();
        initViewPager();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.containsKey("EXTRA_INDEX")) {
            // Android calls this after onCreate and before onResume, so the restored index
            // replaces the intent's INDEX before setupPager applies it.
            currentIndex = savedInstanceState.getInt("EXTRA_INDEX", Integer.MIN_VALUE);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt("EXTRA_INDEX", currentIndex);
        super.onSaveInstanceState(outState);
    }

    private void showLoadError() {
        DialogUtils.showErrorDialogWithActivityToFinish(this, ResourceStrings.getString(R.string.TR_TITULO_ALERTA_ERROR), ResourceStrings.getString(R.string.TR_ERROR_INESPERADO));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The pager is set up again on every resume. The adapter and the page listener are created
        // only once.
        if (photoPaths != null && photoPaths.size() != 0) {
            setupPager();
        } else {
            DialogUtils.showErrorDialogWithActivityToFinish(this, ResourceStrings.getString(R.string.TR_TITULO_ALERTA_ERROR), ResourceStrings.getString(R.string.TR_ERROR_CARGAR_IMAGEN));
        }

    }

    @Override
    public void onPause() {
        System.gc();
        super.onPause();
    }

    private void setupToolbar() {
        toolbar = findViewById(R.id.my_awesome_toolbar);
        toolbar.setNavigationIcon(R.drawable.back_icon);
        toolbar.setNavigationOnClickListener(this::onNavigateUp);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) toolbar.getLayoutParams();
        // The toolbar is pushed down by the status bar height, or by 0 if the system dimension is
        // not found, so it is not drawn under the status bar.
        params.topMargin = getStatusBarHeight();
        toolbar.setLayoutParams(params);
        toolbar.requestLayout();
    }

    private void onNavigateUp(View view) {
        onBackPressed();
    }

    private void setupPager() {
        if (adapter == null) {
            // The adapter is created once. Later resumes only hand it the same list again and
            // refresh it.
            adapter = new ImageAdPagerAdapter(this, this, false, null, false);
            viewPager.setAdapter(adapter);
        }

        adapter.setImageUrls(photoPaths);
        adapter.notifyDataSetChanged();
        // A pending index is applied once and then cleared, so later resumes keep the page the
        // user is on.
        if (currentIndex != Integer.MIN_VALUE) {
            viewPager.setCurrentItem(currentIndex);
            currentIndex = Integer.MIN_VALUE; // reset current index
        }
        // Positions are 1-based for display. Item 0 of 5 is shown as 1 and 5 in the placeholder.
        counterText.setText(String.format(ResourceStrings.getString(R.string.TR_NUMERO_FOTOS_PLACEHOLDER), viewPager.getCurrentItem() + 1, adapter.getCount()));
        if (!pageListenerAdded) {
        pageListenerAdded = true;
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                counterText.setText(String.format(ResourceStrings.getString(R.string.TR_NUMERO_FOTOS_PLACEHOLDER), (position + 1), adapter.getCount()));

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        }

    }

    private void initViewPager() {
        viewPager = findViewById(R.id.viewpager_image_viewer);
        // Keeps one page on each side of the current one loaded.
        viewPager.setOffscreenPageLimit(1);
        counterText = findViewById(R.id.tv_ad_number_photos);
    }

    @Override
    public void onImageClick() {
        // The next index wraps modulo the count. With 5 images, a tap on item 4 goes to (4 + 1) %
        // 5 = 0.
        viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % adapter.getCount(), true);
    }

    private int getStatusBarHeight() {
        // Looks up the platform's status bar height dimension by name. A result of 0 means it was
        // not found.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }


}
