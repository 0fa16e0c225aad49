package app.ui;

import java9.util.function.Function;

import java9.util.function.Function;

/**
 * Function view of MyAdsFragment.handleErrorStatic bound to one fragment; any input that is not a
 * Throwable throws ClassCastException.
 */
public final class ErrorRecoveryFunction implements Function {
    public final MyAdsFragment owner;

    public ErrorRecoveryFunction(MyAdsFragment owner) {
        this.owner = owner;
    }

    @Override
    public Function andThen(Function after) {
        return FunctionDefaults.andThen(this, after);
    }

    @Override
    public final Object apply(Object thrown) {
        return MyAdsFragment.handleErrorStatic(owner, (Throwable) thrown);
    }

    @Override
    public Function compose(Function before) {
        return FunctionDefaults.compose(this, before);
    }
}
