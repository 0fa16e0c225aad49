/*
 * Turns a Throwable into whatever AdAddOptionActivity.mapError returns, as a stateless java9
 * Function for an error-handling step.
 */
package app.ads.callbacks;

import com.renvarix.encuentra24.ads.add.AdAddOptionActivity;

import java9.util.function.Function;


public final class ErrorFunction implements Function {
    @Override
    public Function andThen(final Function function) {
        return Function.super.andThen(function);
    }

    @Override
    public final Object apply(final Object o) {
        // A non-Throwable input throws ClassCastException.
        return AdAddOptionActivity.mapError((Throwable)o);
    }

    @Override
    public Function compose(final Function function) {
        return Function.super.compose(function);
    }
}
