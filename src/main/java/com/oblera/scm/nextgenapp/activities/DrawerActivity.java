/*
 * Abstract single-fragment activity that adds a navigation drawer, with drawer_layout as its root
 * and the content placed in content_frame. onCreate reads a light and a dark toolbar colour and
 * then configureDrawer builds a toggle. The toggle blends the toolbar between those two colours as
 * the drawer slides, and tells the drawer's NavigationFragment when the drawer starts to open.
 * onPostCreate syncs the toggle and sets the toolbar colour to match the drawer's current state.
 * Back never simply finishes this activity: it always brings RemoteListActivity forward. The open,
 * close and run-on helpers use fields that configureDrawer sets, so they are only valid after
 * onCreate.
 */
package com.oblera.scm.nextgenapp.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.nineoldandroids.animation.ArgbEvaluator;
import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.ui.fragments.NavigationFragment;
import com.oblera.scm.nextgenapp.utils.NextGenActionBarDrawerToggle;

public abstract class DrawerActivity extends SingleFragmentActivity {
    private static final String TAG = DrawerActivity.class.getSimpleName();
    private View mDrawer;
    private DrawerLayout mDrawerLayout;
    private NextGenActionBarDrawerToggle mDrawerToggleManager;
    /**
     * Boxed because ArgbEvaluator.evaluate takes Object start and end values; both colours are set
     * in onCreate before the drawer is configured.
     */
    private Integer toolbarColorDark;
    private Integer toolbarColorLight;

    /**
     * Throws NullPointerException if called before configureDrawer has set mDrawerLayout and
     * mDrawer.
     */
    public void closeDrawer() {
        this.mDrawerLayout.closeDrawer(this.mDrawer);
    }

    public void openDrawer() {
        this.mDrawerLayout.openDrawer(this.mDrawer);
    }

    public boolean isDrawerOpen() {
        return this.mDrawerLayout.isDrawerOpen(this.mDrawer);
    }

    @Override
    public void onBackPressed() {
        // Back brings RemoteListActivity forward and clears the activities stacked above an
        // existing instance of it, instead of popping this screen.
        Intent i = new Intent(this, RemoteListActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
    }

    private void configureDrawer() {
        final ArgbEvaluator argbEvaluator = new ArgbEvaluator();
        this.mDrawer = findViewById(R.id.left_drawer_fragment);
        // The drawer view and its NavigationFragment are found under the same left_drawer_fragment
        // id.
        final NavigationFragment drawerFragment = (NavigationFragment) getSupportFragmentManager().findFragmentById(R.id.left_drawer_fragment);
        this.mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        this.mDrawerToggleManager = new NextGenActionBarDrawerToggle(this, (DrawerLayout) findViewById(R.id.drawer_layout), getToolbar(), R.string.message_drawer_open, R.string.message_drawer_close) {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // The superclass always gets an offset of 0. The real offset drives only the
                // colour: at 0.5, each ARGB channel is halfway between the light and the dark
                // value.
                super.onDrawerSlide(drawerView, 0.0f);
                // Fade the toolbar colour from light to dark as the drawer slides open
                DrawerActivity.this.getToolbar().setBackgroundColor((Integer) argbEvaluator.evaluate(slideOffset, DrawerActivity.this.toolbarColorLight, DrawerActivity.this.toolbarColorDark));
            }

            @Override
            public void onDrawerStateChanged(int newState) {
                super.onDrawerStateChanged(newState);
                // The notice fires only while the drawer is not yet open, and it can fire more
                // than once in a single gesture.
                if (!DrawerActivity.this.isDrawerOpen() && (newState == DrawerLayout.STATE_DRAGGING || newState == DrawerLayout.STATE_SETTLING)) {
                    drawerFragment.onDrawerIsOpening();
                }
            }
        };
        // Registering the toggle as the drawer listener is what routes slide and state events to
        // the two overrides above.
        this.mDrawerToggleManager.setDrawerIndicatorEnabled(true);
        this.mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.END);
        this.mDrawerLayout.setDrawerListener(this.mDrawerToggleManager);
    }

    public void closeDrawerAndExecute(Runnable runnable) {
        // The runnable is handed to the toggle before closing starts, so the toggle already holds
        // it when close events arrive.
        this.mDrawerToggleManager.runOnClose(runnable);
        this.mDrawerLayout.closeDrawer(this.mDrawer);
    }

    public void openDrawerAndExecute(Runnable runnable) {
        // Same ordering as closeDrawerAndExecute: the runnable is registered before the drawer
        // begins to open.
        this.mDrawerToggleManager.runOnOpen(runnable);
        this.mDrawerLayout.openDrawer(this.mDrawer);
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected int getFragmentContainerId() {
        return R.id.content_frame;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both colours must be set before configureDrawer, because the slide handler and
        // onPostCreate read them.
        this.toolbarColorLight = getResources().getColor(R.color.colorPrimary);
        this.toolbarColorDark = getResources().getColor(R.color.color_lava_orange);
        // Runs after super.onCreate because it looks up views with findViewById.
        configureDrawer();
    }

    @Override
    protected void configureActionBar() {
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closing on stop means the screen comes back with the drawer shut.
        if (isDrawerOpen()) {
            closeDrawer();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later getIntent calls then see this newest intent rather than the one that first started
        // the activity.
        setIntent(intent);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // No slide event fires after a restore, so the colour is set directly from the drawer's
        // state. The result is the dark colour when open and the light one when shut.
        this.mDrawerToggleManager.syncState();
        if (isDrawerOpen()) {
            getToolbar().setBackgroundColor(this.toolbarColorDark);
        } else {
            getToolbar().setBackgroundColor(this.toolbarColorLight);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        this.mDrawerToggleManager.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // When the toggle handles the item, the event goes no further.
        if (this.mDrawerToggleManager.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void setHorizontalPadding() {
        // Padding is a fraction of the screen width, read from resources
        int padding = (int) (getResources().getDisplayMetrics().widthPixels * Float.parseFloat(getResources().getString(R.string.horizontal_padding)));
        findViewById(getFragmentContainerId()).setPadding(padding, 0, padding, 0);
    }
}
