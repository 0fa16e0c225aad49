/*
 * Maps fieldset names to Ad.getFieldsetRawString results for one Ad fixed at construction, the raw
 * counterpart to SanitizedFieldsetGetter.
 */
package app.functions;

import com.renvarix.encuentra24.model.Ad;

import java9.util.function.Function;


public final class RawFieldsetFunction implements Function {
    public final Ad ad;

    public RawFieldsetFunction(Ad ad) {
        this.ad = ad;
    }

    @Override
    public final Object apply(Object name) {
        // A non-String name throws ClassCastException; null passes through to the Ad method, and a
        // null ad throws NullPointerException.
        return ad.getFieldsetRawString((String) name);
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
