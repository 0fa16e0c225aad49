/*
 * Converts Map.Entry values with AdDetailFragment.toDateEntry, using one SimpleDateFormat that is
 * captured once and reused for every element of a mapping pipeline.
 */
package app.functions;

import com.renvarix.encuentra24.ads.detail.AdDetailFragment;

import java.text.SimpleDateFormat;
import java.util.Map;

import java9.util.function.Function;


public final class DateEntryFunction implements Function {
    /**
     * Every apply call shares this single SimpleDateFormat, which is not thread-safe, so parallel
     * streams would use it from several threads at once.
     */
    public final SimpleDateFormat format;

    public DateEntryFunction(SimpleDateFormat format) {
        this.format = format;
    }

    @Override
    public final Object apply(Object entry) {
        return AdDetailFragment.toDateEntry(format, (Map.Entry) entry);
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
