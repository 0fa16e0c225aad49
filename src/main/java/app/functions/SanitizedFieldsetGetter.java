/*
 * Maps fieldset keys to Ad.getFieldsetSanitizedString results for one Ad fixed at construction,
 * the sanitized counterpart to RawFieldsetFunction.
 */
package app.functions;

import com.renvarix.encuentra24.model.Ad;

import java9.util.function.Function;


public final class SanitizedFieldsetGetter implements Function {
    public final Ad ad;

    public SanitizedFieldsetGetter(Ad ad) {
        this.ad = ad;
    }

    @Override
    public final Object apply(Object key) {
        // A non-String key throws ClassCastException; a null key is cast and passed through to the
        // Ad method.
        return ad.getFieldsetSanitizedString((String) key);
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
