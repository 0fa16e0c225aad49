package app.bridge;

import app.functions.DetailCallback;
import app.ui.UiFragmentInjector;
import app.ui.UiFragmentListener;

import app.ads.list.Callback;
import entrypoints.FragmentEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import hooks.ComponentHooks;
import app.ui.ProfileActionListener;

/**
 * Collects the fragment-level injector, callback and entry-point interfaces into one abstract
 * type. Concrete subclasses implement them all.
 */
public abstract class FragmentComponentBase implements app.ui.FragmentInjector, ProfileActionListener, DetailCallback, Callback, app.ads.callbacks.FragmentInjector, UiFragmentListener, UiFragmentInjector, FragmentEntryPoint, ComponentHooks.FragmentEntry, GeneratedComponent,
        dagger.hilt.android.components.FragmentComponent {
    public FragmentComponentBase() {
    }
}
