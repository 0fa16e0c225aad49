/*
 * Declares member injection for a LaunchFragment, which HiltBaseFragment.inject calls.
 */
package app.ui;

public interface FragmentInjector {

    void inject(LaunchFragment launchFragment);
}
