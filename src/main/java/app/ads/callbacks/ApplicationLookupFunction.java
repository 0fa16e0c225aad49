/*
 * Adapts the application's findCategoryWithImage lookup to a java9 Function, so a pipeline can map
 * a category string to whatever that lookup returns.
 */
package app.ads.callbacks;

import com.renvarix.encuentra24.Encuentra24Application;

import java9.util.function.Function;


public final class ApplicationLookupFunction implements Function {
    public final Encuentra24Application application;

    public ApplicationLookupFunction(final Encuentra24Application application) {
        this.application = application;
    }

    @Override
    public Function andThen(final Function function) {
        // Delegates to the interface default; this override and compose below change no behaviour.
        return Function.super.andThen(function);
    }

    @Override
    public final Object apply(final Object o) {
        // The input must be a String; any other type throws ClassCastException before the lookup
        // runs.
        return this.application.findCategoryWithImage((String)o);
    }

    @Override
    public Function compose(final Function function) {
        return Function.super.compose(function);
    }
}
