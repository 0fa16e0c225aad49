package app.inject;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public abstract class CoroutineScopeProvider implements dagger.internal.Factory {
    /**
     * The CoroutineScopeModule singleton builds the scope from coroutineDispatcher; it is cast to
     * CoroutineScope.
     */
    public static CoroutineScope provideCoroutineScope(CoroutineDispatcher coroutineDispatcher) {
        return (CoroutineScope) dagger.internal.Preconditions.checkNotNullFromProvides(CoroutineScopeModule.INSTANCE.provideDefaultScope(coroutineDispatcher));
    }
}
