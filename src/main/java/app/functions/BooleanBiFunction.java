/*
 * Wraps the static AdDetailFragment.combineBooleans as a raw java9 BiFunction, so two Boolean
 * values can be merged in a reduce or similar pipeline step.
 */
package app.functions;

import com.renvarix.encuentra24.ads.detail.AdDetailFragment;

import java9.util.function.BiFunction;
import java9.util.function.Function;


public final class BooleanBiFunction implements BiFunction {
    public BooleanBiFunction() {
    }

    @Override
    public final Object apply(Object left, Object right) {
        // Both casts run before the helper is called, so a non-Boolean on either side throws
        // ClassCastException there.
        return AdDetailFragment.combineBooleans((Boolean) left, (Boolean) right);
    }

    @Override
    public BiFunction andThen(Function after) {
        return BiFunction.super.andThen(after);
    }
}
