/*
 * Builds an overlay UI inside a FrameLayout container that callers get from getContainer. The
 * views are inflated from a layout resource into a replaceable RelativeLayout root. Button clicks
 * run Runnable actions held in volatile fields. Setters may be called from any thread: each one
 * records the state first and then posts the view change through UiThread.runOnUiThread. Each
 * re-inflation, whether from a layout mode switch or a density or orientation change, rebuilds the
 * views from that recorded state. The full-screen viewer is created lazily, only when it is first
 * shown.
 */
package ui.overlay;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

public class UiLayer {
    private final Context context;
    /**
     * Stays the same object for the lifetime of this layer, while rootLayout inside it is swapped
     * on every inflation.
     */
    private final FrameLayout container;

    /**
     * Remembered so that a configuration-driven re-inflation keeps the current layout mode.
     */
    private int layoutRes;
    private RelativeLayout rootLayout;
    private View primaryView;
    private ImageButton settingsButton;
    private View secondaryView;
    private ImageButton backButton;

    /**
     * Null until ensureViewer builds it, and reset to null on every inflation because the old one
     * belongs to the discarded root.
     */
    private ViewerView viewer;

    /**
     * These volatile fields are written by setters on any thread and read on the UI thread and by
     * inflateLayout, which uses them to restore the state of freshly inflated views.
     */
    private volatile Runnable settingsAction;
    private volatile Runnable backAction = null;
    private volatile Runnable primaryAction = null;
    private volatile boolean settingsVisible = true;
    private volatile boolean viewerVisible = false;
    private volatile boolean containerVisible = true;
    private volatile String viewerName;
    private volatile float scale = 1f;
    private volatile Runnable transitionListener = null;

    private RelativeLayout panel;
    private volatile boolean panelVisible = true;

    public UiLayer(Context c) {
        this.context = c;
        this.container = new ConfigLayout(c);
        // The container must exist before this call, because inflateLayout adds the new root to
        // it.
        inflateLayout(LayoutMode.defaultLayout);
    }

    /**
     * Uses GONE rather than INVISIBLE, so hidden views take up no layout space.
     */
    private static int visibilityOf(boolean visible) {
        return visible ? View.VISIBLE : View.GONE;
    }

    private class ConfigLayout extends FrameLayout {
        private Configuration lastConfiguration;

        ConfigLayout(Context c) {
            super(c);
            // Copied so that the baseline does not change along with the live resources
            // configuration.
            lastConfiguration = new Configuration(c.getResources().getConfiguration());
        }

        private void reinflateOnConfigChange(Configuration newConfig) {
            int diff = newConfig.diff(lastConfiguration);
            // diff returns a bitmask of the fields that changed; only density or orientation
            // changes trigger a rebuild. A locale-only change, for example, neither re-inflates
            // nor updates the baseline.
            boolean configChanged = (diff & ActivityInfo.CONFIG_DENSITY) != 0 || (diff & ActivityInfo.CONFIG_ORIENTATION) != 0;
            if (configChanged) {
                Log.d("UiLayer", "Re-inflating UiLayer due to configuration change.");
                lastConfiguration = new Configuration(newConfig);
                inflateLayout(layoutRes);
            }
        }

        @Override
        public void onAttachedToWindow() {
            super.onAttachedToWindow();
            // The configuration may have changed while the view was detached, and
            // onConfigurationChanged would not have reported that.
            reinflateOnConfigChange(context.getResources().getConfiguration());
        }

        @Override
        public void onConfigurationChanged(Configuration newConfig) {
            super.onConfigurationChanged(newConfig);
            reinflateOnConfigChange(newConfig);
        }
    }

    public ViewGroup getContainer() {
        return container;
    }

    /**
     * Replays the stored visibility, name, transition listener and back action, so a newly built
     * viewer matches the current state.
     */
    private ViewerView ensureViewer() {
        if (viewer == null) {
            viewer = new ViewerView(context);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            viewer.setLayoutParams(params);
            viewer.setVisibility(visibilityOf(viewerVisible));
            if (viewerName != null) {
                viewer.setViewerName(viewerName);
            }
            if (transitionListener != null) {
                viewer.setTransitionListener(transitionListener);
            }
            viewer.setBackButtonListener(backAction);
            // Added as the last child with MATCH_PARENT sizes, so it covers the whole root.
            rootLayout.addView(viewer);
        }
        return viewer;
    }

    private void inflateLayout(int resId) {
        this.layoutRes = resId;
        // Recorded before the reference is dropped, because the viewer's parent is the old root
        // that is about to be removed.
        boolean hadViewer = viewer != null && viewer.getParent() != null;
        viewer = null;
        if (rootLayout != null) {
            container.removeView(rootLayout);
        }
        // The cast requires the layout's root element to be a RelativeLayout.
        rootLayout = (RelativeLayout) LayoutInflater.from(context).inflate(resId, null, false);
        container.addView(rootLayout);
        if (hadViewer) {
            // Recreates a viewer in the new root with the stored visibility, but only if one was
            // attached before.
            setViewerVisible(viewerVisible);
        }

        // Reset to the default launcher on every inflation.
        settingsAction = new Runnable() {
            @Override
            public void run() {
                SettingsLauncher.launch(context);
            }
        };

        primaryView = rootLayout.findViewById(ViewIds.primaryView);
        if (primaryView != null) {
            primaryView.setVisibility(visibilityOf(settingsVisible));
            primaryView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the volatile field once, so that a concurrent setter cannot null it
                    // between the check and run.
                    Runnable action = primaryAction;
                    if (action != null) {
                        action.run();
                    }
                }
            });
        }

        settingsButton = (ImageButton) rootLayout.findViewById(ViewIds.settingsButton);
        settingsButton.setVisibility(visibilityOf(settingsVisible));
            settingsButton.setContentDescription("Settings");

        settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // primaryAction takes precedence: while it is set, this button runs it instead of
                // the settings action.
                Runnable localSettings = settingsAction;
                Runnable localPrimary = primaryAction;
                if (localPrimary != null) {
                    localPrimary.run();
                } else if (localSettings != null) {
                    localSettings.run();
                }
            }
        });

        secondaryView = rootLayout.findViewById(ViewIds.secondaryView);
        if (secondaryView != null) {
            // Shown only while a back action exists, matching the back button.
            secondaryView.setVisibility(visibilityOf(hasBackAction()));
            secondaryView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Falls back to the back action only when no primary action is set.
                    Runnable action = primaryAction;
                    if (action == null) {
                        action = backAction;
                    }
                    if (action != null) {
                        action.run();
                    }
                }
            });
        }

        backButton = (ImageButton) rootLayout.findViewById(ViewIds.backButton);
        // Stays hidden until setBackAction supplies a non-null action.
        backButton.setVisibility(visibilityOf(hasBackAction()));
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Runnable localBack = backAction;
                Runnable localPrimary = primaryAction;
                if (localPrimary != null) {
                    localPrimary.run();
                } else if (localBack != null) {
                    localBack.run();
                }
            }
        });

        // In a test harness the optional views use wrap_content sizes.
        if (ActivityManager.isRunningInTestHarness()) {
            if (primaryView != null) {
                ViewGroup.LayoutParams params = primaryView.getLayoutParams();
                params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                params.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                primaryView.setLayoutParams(params);
            }
            if (secondaryView != null) {
                ViewGroup.LayoutParams params = secondaryView.getLayoutParams();
                params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                params.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                secondaryView.setLayoutParams(params);
            }
        }

        panel = (RelativeLayout) rootLayout.findViewById(ViewIds.panel);
        // Unlike primaryView and secondaryView, the panel, settings button and back button have no
        // null check, so the layout must contain them.
        panel.setVisibility(visibilityOf(isPanelVisible()));

        // Reapplies the stored scale to the new panel. When the stored scale is 1.0, setScale
        // returns early and the layout's own panel size is kept.
        setScale(scale);
   }

    /**
     * On API levels below 23 this leaves params unchanged. Otherwise it multiplies the panelSize
     * dimension by scale and truncates the result, for example 48 px × 1.3 = 62.4, giving 62. A
     * vertically centred panel gets that width; any other panel gets that height.
     */
    public static void applyScale(Context c, float scale, RelativeLayout.LayoutParams params) {
        if (Build.VERSION.SDK_INT < 23)
            return;
        final int defaultSize = (int) c.getResources().getDimension(DimenIds.panelSize);
        final int scaledSize = (int) (defaultSize * scale);
        if (params.getRule(RelativeLayout.CENTER_VERTICAL) == RelativeLayout.TRUE) {
            params.width = scaledSize;
        } else {
            params.height = scaledSize;
        }
    }

    /**
     * true selects the alternate layout, false the default one; in either case every view is
     * rebuilt.
     */
    public void setLayoutMode(boolean right) {
        inflateLayout(right ? LayoutMode.alternateLayout : LayoutMode.defaultLayout);
    }

    public boolean isPanelVisible() {
        return panelVisible;
    }

    public void setPanelVisible(final boolean visible) {
        // Stored before posting, so a re-inflation that runs in between still sees the latest
        // value.
        panelVisible = visible;
        UiThread.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                panel.setVisibility(visibilityOf(visible));
            }
        });
    }

    public void setScale(final float scale) {
        if (Build.VERSION.SDK_INT < 23)
            return;
        // Skips only when both the stored and the new value are 1.0. For example, going from a
        // stored 1.5 to 1.0 still applies, which restores the default panel size.
        if (this.scale == scale && scale == 1.0f)
            return;
        // Not reached below API 23, so the stored scale only changes where scaling is supported.
        this.scale = scale;
        UiThread.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) panel.getLayoutParams();
                applyScale(context, scale, p);
                panel.setLayoutParams(p);
            }
        });
    }

    public boolean hasBackAction() {
        return backAction != null;
    }

    public void setBackAction(final Runnable action) {
        backAction = action;
        UiThread.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Also forwards the action to an existing viewer; a viewer built later receives it
                // in ensureViewer instead.
                boolean actionExists = action != null;
                backButton.setVisibility(visibilityOf(actionExists));
                if (secondaryView != null) {
                    secondaryView.setVisibility(visibilityOf(actionExists));
                }
                if (viewer != null) {
                    viewer.setBackButtonListener(action);
                }
            }
        });
    }

    public void setSettingsVisible(final boolean visible) {
        settingsVisible = visible;
        UiThread.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The settings visibility also governs primaryView, which the layout may or may
                // not include.
                settingsButton.setVisibility(visibilityOf(visible));
                if (primaryView != null) {
                    primaryView.setVisibility(visibilityOf(visible));
                }
            }
        });
    }

    public void setViewerVisible(final boolean viewerIsVisible) {
        viewerVisible = viewerIsVisible;
        UiThread.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Hiding while no viewer exists does nothing, so a viewer is never built just to
                // be hidden; showing builds one on demand.
                if (!viewerIsVisible && viewer == null) {
                    return;
                }
                ensureViewer().setVisibility(visibilityOf(viewerIsVisible));
            }
        });
    }

    public void setViewerName(final String name) {
        // Stored so that a viewer created later picks the name up in ensureViewer.
        viewerName = name;
        UiThread.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (viewer != null) {
                    viewer.setViewerName(name);
                }
            }
        });
    }

    public void setContainerVisible(final boolean containerIsVisible) {
        containerVisible = containerIsVisible;
        UiThread.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Hides the whole container, including the root and the viewer, without touching
                // the visibility of each child.
                container.setVisibility(visibilityOf(containerIsVisible));
            }
        });
    }
}
