package com.renvarix.encuentra24.presentation.utils;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import java9.util.function.BiFunction;

/**
 * Combined {@link LiveData} that emits the result of a {@link java9.util.function.BiFunction}
 * applied to the latest values of two sources, once both sources have emitted.
 *
 * @param <CombinedInput> type of both inputs
 * @param <CombinedOutput> Output type
 */

public class CombinedLiveData<CombinedInput, CombinedOutput> extends MediatorLiveData<CombinedOutput> {
    private CombinedInput firstValue;
    /**
     * Kept apart from the value because a source may emit null, and null must still count as
     * having emitted.
     */
    private boolean hasFirstValue;
    private CombinedInput secondValue;
    private boolean hasSecondValue;

    public CombinedLiveData(LiveData<CombinedInput> firstSource, LiveData<CombinedInput> secondSource,
                            BiFunction<CombinedInput, CombinedInput, CombinedOutput> combineDataFunction) {
        // Calls super directly, because this class's own addSource always throws.
        super.addSource(firstSource, o -> onFirstChanged(combineDataFunction, o));
        super.addSource(secondSource, o -> onSecondChanged(combineDataFunction, o));
    }

    /**
     * Apply combination function to the two inputs once both have been set
     * @param combineDataFunction to apply
     * @param firstValue to update
     */
    private void onFirstChanged(BiFunction<CombinedInput, CombinedInput, CombinedOutput> combineDataFunction,
                                @Nullable CombinedInput firstValue) {
        this.firstValue = firstValue;
        this.hasFirstValue = true;
        if (this.hasSecondValue) {
            // Uses the latest value of each source; nothing is emitted until both have emitted at
            // least once.
            setValue(combineDataFunction.apply(this.firstValue, this.secondValue));
        }
    }

    /**
     * Apply combination function to the two inputs once both have been set
     * @param combineDataFunction to apply
     * @param secondValue to update
     */
    private void onSecondChanged(BiFunction<CombinedInput, CombinedInput, CombinedOutput> combineDataFunction,
                                 @Nullable CombinedInput secondValue) {
        this.secondValue = secondValue;
        this.hasSecondValue = true;
        if (this.hasFirstValue) {
            setValue(combineDataFunction.apply(this.firstValue, secondValue));
        }
    }

    // sources are fixed at construction
    @Override
    public <S> void addSource(LiveData<S> source, Observer<? super S> onChanged) {
        throw new UnsupportedOperationException();
    }
}
