/*
 * Adapts AdField.getLabel to the raw java9 Function type, so a pipeline of fields can be mapped to
 * their labels.
 */
package app.functions;

import com.renvarix.encuentra24.model.AdField;

import java9.util.function.Function;


public final class AdFieldLabelGetter implements Function {
    public AdFieldLabelGetter() {
    }

    @Override
    public final Object apply(Object field) {
        // A non-AdField argument throws ClassCastException, and a null one throws
        // NullPointerException on the getLabel call.
        return ((AdField) field).getLabel();
    }

    @Override
    public Function andThen(Function after) {
        return Function.super.andThen(after);
    }

    @Override
    public Function compose(Function before) {
        return Function.super.compose(before);
    }
}
