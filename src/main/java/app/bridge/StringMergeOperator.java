/*
 * Stateless BinaryOperator over two strings that returns AppPreferences.selectSecond for them. It
 * can be passed wherever a merge of two String values is expected.
 */
package app.bridge;

import java9.util.function.BiFunction;
import java9.util.function.BinaryOperator;
import java9.util.function.Function;


public final class StringMergeOperator implements BinaryOperator {
    public StringMergeOperator() {
    }

    @Override // java9.util.function.BinaryOperator, java9.util.function.BiFunction
    public BiFunction andThen(Function function) {
        return BinaryOperator.super.andThen(function);
    }

    @Override // java9.util.function.BinaryOperator, java9.util.function.BiFunction
    public final Object apply(Object existing, Object replacement) {
        // A non-String argument throws ClassCastException before selectSecond runs.
        return AppPreferences.selectSecond((String) existing, (String) replacement);
    }
}
