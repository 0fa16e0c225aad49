package app.ui;

import java9.util.function.Function;


/**
 * Function view of AdsListFragment.recoverFromError bound to one fragment; any input that is not a
 * Throwable throws ClassCastException.
 */
public final class ErrorRecoveryFunction implements Function {
    public final AdsListFragment owner;

    public ErrorRecoveryFunction(AdsListFragment owner) {
        this.owner = owner;
    }

    @Override
    public Function andThen(Function after) {
        return Function.super.andThen(after);
    }

    @Override
    public final Object apply(Object thrown) {
        return AdsListFragment.recoverFromError(owner, (Throwable) thrown);
    }

    @Override
    public Function compose(Function before) {
        return Function.super.compose(before);
    }
}
