package app.bridge;

import app.valdanor.DetailCallback;
import app.ui.UiFragmentInjector;
import app.ui.UiFragmentListener;

import app.ads.list.Callback;
import dialogs.DialogCallback;
import entrypoints.FragmentEntryPoint;
import fragments.FragmentInjector;
import dagger.hilt.internal.GeneratedComponentManager;
import hooks.ComponentHooks;
import app.ui.ProfileActionListener;

/**
 * Collects the fragment-level injector, callback and entry-point interfaces into one abstract
 * type. Concrete subclasses implement them all.
 */
public abstract class FragmentComponentBase implements FragmentInjector, ProfileActionListener, DetailCallback, Callback, DialogCallback, UiFragmentListener, UiFragmentInjector, FragmentEntryPoint, ComponentHooks.FragmentEntry, GeneratedComponentManager {
    public FragmentComponentBase() {
    }
}
