/*
 * Looks up fieldsets by name on one Ad captured at construction, so a pipeline of fieldset names
 * maps to whatever Ad.getFieldset returns.
 */
package app.functions;

import com.renvarix.encuentra24.model.Ad;

import java9.util.function.Function;


public final class FieldsetGetter implements Function {
    public final Ad ad;

    public FieldsetGetter(Ad ad) {
        this.ad = ad;
    }

    @Override
    public final Object apply(Object name) {
        // A null name is cast without error and passed on to getFieldset; a non-String throws
        // ClassCastException.
        return ad.getFieldset((String) name);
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
