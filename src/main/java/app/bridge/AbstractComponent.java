package app.bridge;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Map;

/**
 * The view-model component: hands Hilt's view-model factory the providers of the injectable view
 * models, by class.
 */
public abstract class AbstractComponent implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {

    public abstract Map viewModelProviders();

    public abstract Map delegateProviders();

    @Override
    public Map getHiltViewModelMap() {
        return viewModelProviders();
    }

    @Override
    public Map getHiltViewModelAssistedMap() {
        return delegateProviders();
    }
}
