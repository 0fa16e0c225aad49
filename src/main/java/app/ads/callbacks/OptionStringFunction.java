/*
 * Maps a String, together with the held activity, to the result of
 * AdAddOptionActivity.startFragmentFuture, as a java9 Function.
 */
package app.ads.callbacks;

import com.renvarix.encuentra24.ads.add.AdAddOptionActivity;

import java9.util.function.Function;


public final class OptionStringFunction implements Function {
    public final AdAddOptionActivity activity;

    public OptionStringFunction(final AdAddOptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public Function andThen(final Function function) {
        return Function.super.andThen(function);
    }

    @Override
    public final Object apply(final Object o) {
        // A non-String input throws ClassCastException before the activity is used.
        return AdAddOptionActivity.startFragmentFuture(this.activity, (String)o);
    }

    @Override
    public Function compose(final Function function) {
        return Function.super.compose(function);
    }
}
