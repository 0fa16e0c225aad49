/*
 * An empty abstract class that gathers the fragment-level injector, listener and Hilt entry-point
 * interfaces into one component type. A concrete subclass must supply any abstract methods they
 * declare.
 */
package app.bridge;

import app.functions.AdDetailFragmentInjector;
import app.ui.UiFragmentInjector;
import app.ui.UiFragmentListener;

import app.ads.list.Callback;
import entrypoints.FragmentEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import hooks.ComponentHooks;
import app.ui.ProfileActionListener;

public abstract class FragmentComponentBase implements app.ui.FragmentInjector, ProfileActionListener, AdDetailFragmentInjector, Callback, app.ads.callbacks.FragmentInjector, UiFragmentListener, UiFragmentInjector, FragmentEntryPoint, ComponentHooks.FragmentEntry, GeneratedComponent,
        dagger.hilt.android.components.FragmentComponent {
    public FragmentComponentBase() {
    }
}
