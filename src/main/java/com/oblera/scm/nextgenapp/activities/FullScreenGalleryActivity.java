/*
 * Shows a list of image URLs in a swipeable full-screen pager, starting at a given position, over
 * a chosen background colour. The static factories pack the URLs, ids, start index, button flag
 * and colour into one Bundle under "EXTRAS_ARGUMENTS", and onCreate reads it back from the saved
 * state or from the launching intent. onCreate always sets an OK result that carries the URL at
 * the start index. When the buttons are shown, the remove button replaces that result: it flags
 * the argument bundle with "REMOVE_IMAGE" and the id of the page on screen, then finishes.
 */
package com.oblera.scm.nextgenapp.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.adapters.ColourMediaPagerAdapter;
import com.oblera.scm.nextgenapp.adapters.MediaPagerAdapter;

import java.util.ArrayList;

public class FullScreenGalleryActivity extends AppCompatActivity {

    public static final int REQUEST_CODE_GALLERY = 22;

    /**
     * With no ids given, the URLs double as ids. The background defaults to opaque black.
     */
    public static Intent newIntent(Context context, ArrayList<String> urls, int startPosition, boolean showButtons) {
        return newIntent(context, urls, startPosition, showButtons, urls, Color.BLACK);
    }

    /**
     * Overload that keeps the URLs as ids but takes a background colour from the caller.
     */
    public static Intent newIntent(Context context, ArrayList<String> urls, int startPosition, boolean showButtons, int backgroundColor) {
        return newIntent(context, urls, startPosition, showButtons, urls, backgroundColor);
    }

    /**
     * Overload with separate ids and a black background. The ids must match urls index by index,
     * because the remove button looks up an id by the current page position.
     */
    public static Intent newIntent(Context context, ArrayList<String> urls, int startPosition, boolean showButtons, ArrayList<String> ids) {
        return newIntent(context, urls, startPosition, showButtons, ids, Color.BLACK);
    }

    /**
     * Every option goes into one nested Bundle under "EXTRAS_ARGUMENTS". onCreate reads this same
     * key, and the remove button later writes into it.
     */
    public static Intent newIntent(Context context, ArrayList<String> urls, int startPosition, boolean showButtons, ArrayList<String> ids, int backgroundColor) {
        Intent intent = new Intent(context, FullScreenGalleryActivity.class);
        Bundle arguments = new Bundle();
        arguments.putStringArrayList("URLS", urls);
        arguments.putStringArrayList("IDS", ids);
        arguments.putInt("INDEX", startPosition);
        arguments.putBoolean("EXTRA_BUTTONS", showButtons);
        arguments.putInt("BACKGROUND_COLOR", backgroundColor);
        intent.putExtra("EXTRAS_ARGUMENTS", arguments);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fullscreen_gallery);

        Bundle state = null;
        // Saved state is checked first and the intent's extras second, using the same nested key
        // in both places.
        if (savedInstanceState != null && savedInstanceState.containsKey("EXTRAS_ARGUMENTS")) {
            state = savedInstanceState.getBundle("EXTRAS_ARGUMENTS");
        } else if (getIntent().getExtras() != null) {
            state = getIntent().getExtras().getBundle("EXTRAS_ARGUMENTS");
        }

        final ArrayList<String> urls = state.getStringArrayList("URLS");
        // Kept as a raw list, which is why the remove button casts each element to String.
        final ArrayList ids = state.getStringArrayList("IDS");
        int index = state.getInt("INDEX", 0);
        final boolean extraButtons = state.getBoolean("EXTRA_BUTTONS", false);

        MediaPagerAdapter adapter = new ColourMediaPagerAdapter(this, urls, state.getInt("BACKGROUND_COLOR", Color.BLACK));
        adapter.setScaleType(ImageView.ScaleType.FIT_CENTER);

        final TextView counterPager = findViewById(R.id.full_view_pager_counter);

        final ViewPager pager = findViewById(R.id.gallery_pager);
        // Keeps one page on each side of the visible page alive.
        pager.setOffscreenPageLimit(1);
        pager.setAdapter(adapter);
        // index must be a valid position in urls, because urls.get(index) below depends on it.
        pager.setCurrentItem(index);

        // With zero or one URL there is nothing to count, so the counter view is hidden.
        if (urls.size() < 2) {
            counterPager.setVisibility(View.GONE);
        }

        // The result is set up front, so leaving by back, up or cancel still returns RESULT_OK
        // with the URL at the start index. It is written into the launching intent itself.
        Intent resultIntent = getIntent();
        resultIntent.putExtra("URL", urls.get(index));
        setResult(RESULT_OK, resultIntent);

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i1) {

                // Refreshed on every scroll callback, using the given position plus one for
                // display and the adapter's total. For example, scrolling at page 0 of 5 formats
                // the counter with 1 and 5.
                counterPager.setText(String.format(FullScreenGalleryActivity.this.getString(R.string.counter_text), i + 1, pager.getAdapter().getCount()));
            }

            @Override
            public void onPageSelected(int i) {
                // do nothing
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                // do nothing
            }
        });

        // The remove and cancel buttons are wired only when the caller asked for them.
        if (extraButtons) {
            findViewById(R.id.browse_buttons).setVisibility(View.VISIBLE);

            Button delete = findViewById(R.id.remove_button);
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flags the nested argument bundle of the result for removal and stores the id
                    // of the page on screen under "URL". It then finishes so the caller receives
                    // this result.
                    Intent resultIntent = getIntent();
                    Bundle arguments = resultIntent.getBundleExtra("EXTRAS_ARGUMENTS");
                    arguments.putBoolean("REMOVE_IMAGE", true);
                    arguments.putString("URL", (String) ids.get(pager.getCurrentItem()));
                    setResult(RESULT_OK, resultIntent);
                    finish();
                }
            });

            // Cancel only finishes, so the OK result with the start URL that was set earlier still
            // applies.
            Button cancel = findViewById(R.id.close_dialog);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

        }

        // Uses the layout's toolbar as the action bar, with an up arrow and no title.
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up closes the screen; the superclass is still called and its return value is passed
        // back.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
