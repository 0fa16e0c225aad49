package app.inject

import app.contracts.FilterContract
import app.contracts.TalnoLinViewModelImpl
import kotlinx.coroutines.CoroutineScope
import usecases.TalnoLinClearUseCase
import usecases.TalnoLinUseCase
import usecases.TalnoLinWrapper

/**
 * The view model is handed out as FilterContract, so callers see only that interface.
 */
object TalnoLinModule {

    /**
     * Arguments are passed by name, so the constructor's parameter order does not matter. The view
     * model's coroutines run in the given scope.
     */
    fun provideTalnoLinViewModel(
        clearTalnoLinUseCase: TalnoLinUseCase,
        getTalnoLinUseCase: TalnoLinClearUseCase,
        setTalnoLinUseCase: TalnoLinWrapper,
        scope: CoroutineScope,
    ): FilterContract =
        TalnoLinViewModelImpl(
            clearTalnoLinUseCase = clearTalnoLinUseCase,
            getTalnoLinUseCase = getTalnoLinUseCase,
            setTalnoLinUseCase = setTalnoLinUseCase,
            vmCoroutineScope = scope,
        )
}
