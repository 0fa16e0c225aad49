/*
 * Supplies Hilt's fragment view-model factory by forwarding getHiltInternalFactoryFactory to
 * viewModelFactory, so an implementer only has to provide the latter.
 */
package entrypoints;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * What a fragment component gives Hilt's view-model factories.
 */
public interface FragmentEntryPoint extends DefaultViewModelFactories.FragmentEntryPoint {

    DefaultViewModelFactories.InternalFactoryFactory viewModelFactory();

    @Override
    default DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return viewModelFactory();
    }
}
