package app.valdanor;

import com.renvarix.encuentra24.model.AdField;

import java9.util.function.Function;

import functional.FunctionDefaults;

/**
 * Holds no state and maps an AdField to its label.
 */
public final class AdFieldLabelGetter implements Function {
    public AdFieldLabelGetter() {
    }

    /**
     * A null field passes the cast and then throws NullPointerException on getLabel.
     */
    @Override
    public final Object apply(Object field) {
        return ((AdField) field).getLabel();
    }

    @Override
    public Function andThen(Function after) {
        return FunctionDefaults.andThen(this, after);
    }

    @Override
    public Function compose(Function before) {
        return FunctionDefaults.compose(this, before);
    }
}
