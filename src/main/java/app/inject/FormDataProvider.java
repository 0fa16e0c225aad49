package app.inject;

import app.contracts.FilterContract;
import usecases.TalnoLinClearUseCase;
import usecases.TalnoLinUseCase;
import usecases.TalnoLinWrapper;
import kotlinx.coroutines.CoroutineScope;

public abstract class FormDataProvider implements dagger.internal.Factory {
    /**
     * Uses the TalnoLinModule singleton rather than an injected module; all four
     * arguments pass through unchanged and in the same order.
     */
    public static FilterContract provideFormData(TalnoLinUseCase talnoLinUseCase, TalnoLinClearUseCase talnoLinClearUseCase, TalnoLinWrapper talnoLinWrapper, CoroutineScope scheduler) {
        return (FilterContract) dagger.internal.Preconditions.checkNotNullFromProvides(TalnoLinModule.INSTANCE.provideTalnoLinViewModel(talnoLinUseCase, talnoLinClearUseCase, talnoLinWrapper, scheduler));
    }
}
