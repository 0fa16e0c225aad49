/*
 * Maps fieldset names to Ad.getFieldsetStringList results for one Ad fixed at construction, for
 * use in java9 mapping pipelines.
 */
package app.functions;

import com.renvarix.encuentra24.model.Ad;

import java9.util.function.Function;


public final class FieldsetListGetter implements Function {
    public final Ad ad;

    public FieldsetListGetter(Ad ad) {
        this.ad = ad;
    }

    @Override
    public final Object apply(Object name) {
        // Every call reads from the same captured Ad; a non-String name throws ClassCastException,
        // while null passes through to the Ad method.
        return ad.getFieldsetStringList((String) name);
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
