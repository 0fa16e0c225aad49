/*
 * Supplies Hilt's activity view-model factory by forwarding getHiltInternalFactoryFactory to
 * viewModelFactory, so an implementer only has to provide the latter.
 */
package entrypoints;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * What an activity component gives Hilt's view-model factories.
 */
public interface ActivityEntryPoint extends DefaultViewModelFactories.ActivityEntryPoint {

    DefaultViewModelFactories.InternalFactoryFactory viewModelFactory();

    @Override
    default DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return viewModelFactory();
    }
}
