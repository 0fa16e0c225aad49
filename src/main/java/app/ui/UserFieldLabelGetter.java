/*
 * Maps a UserField to its label as a stateless java9 Function; a null input throws
 * NullPointerException, and any other type throws ClassCastException.
 */
package app.ui;

import com.renvarix.encuentra24.model.UserField;

import java9.util.function.Function;


public final class UserFieldLabelGetter implements Function {
    @Override
    public Function andThen(Function after) {
        return Function.super.andThen(after);
    }

    @Override
    public final Object apply(Object field) {
        return ((UserField) field).getLabel();
    }

    @Override
    public Function compose(Function before) {
        return Function.super.compose(before);
    }
}
