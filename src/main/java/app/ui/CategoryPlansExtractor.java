/*
 * Maps a CategoryUserPlans value to its category plans as a stateless java9 Function; any other
 * non-null input throws ClassCastException, and a null input throws NullPointerException.
 */
package app.ui;

import com.renvarix.encuentra24.model.CategoryUserPlans;

import java9.util.function.Function;


public final class CategoryPlansExtractor implements Function {
    @Override
    public Function andThen(Function after) {
        return Function.super.andThen(after);
    }

    @Override
    public final Object apply(Object categoryPlans) {
        return ((CategoryUserPlans) categoryPlans).getCategoryPlans();
    }

    @Override
    public Function compose(Function before) {
        return Function.super.compose(before);
    }
}
