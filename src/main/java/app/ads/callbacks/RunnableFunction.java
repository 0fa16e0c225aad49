/*
 * Wraps a Runnable as a java9 Function: each apply passes the held runnable and the untouched
 * input to AdAddOptionActivity.runThenReturn and returns its result.
 */
package app.ads.callbacks;

import com.renvarix.encuentra24.ads.add.AdAddOptionActivity;

import java9.util.function.Function;


public final class RunnableFunction implements Function {
    public final Runnable runnable;

    public RunnableFunction(final Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public Function andThen(final Function function) {
        return Function.super.andThen(function);
    }

    @Override
    public final Object apply(final Object o) {
        // The input is passed on without a cast, so any type, including null, is accepted here.
        return AdAddOptionActivity.runThenReturn(this.runnable, o);
    }

    @Override
    public Function compose(final Function function) {
        return Function.super.compose(function);
    }
}
