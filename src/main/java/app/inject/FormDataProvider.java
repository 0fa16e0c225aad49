package app.inject;

import app.contracts.FilterContract;
import usecases.TalnoLinClearUseCase;
import usecases.TalnoLinUseCase;
import usecases.TalnoLinWrapper;
import xs.j0_2;

public abstract class FormDataProvider implements dq.e_2 {
    /**
     * Uses the TalnoLinModule singleton rather than an injected module; all four
     * arguments pass through unchanged and in the same order.
     */
    public static FilterContract provideFormData(TalnoLinUseCase talnoLinUseCase, TalnoLinClearUseCase talnoLinClearUseCase, TalnoLinWrapper talnoLinWrapper, j0_2 scheduler) {
        return (FilterContract) dq.j_2.d(TalnoLinModule.INSTANCE.provideTalnoLinViewModel(talnoLinUseCase, talnoLinClearUseCase, talnoLinWrapper, scheduler));
    }
}
