/*
 * Maps each Map.Entry through AdDetailFragment.formatDateEntry with a SimpleDateFormat captured at
 * construction and reused for every element mapped.
 */
package app.functions;

import com.renvarix.encuentra24.ads.detail.AdDetailFragment;

import java.text.SimpleDateFormat;
import java.util.Map;

import java9.util.function.Function;


public final class DateFormatEntryFunction implements Function {
    public final SimpleDateFormat format;

    public DateFormatEntryFunction(SimpleDateFormat format) {
        this.format = format;
    }

    @Override
    public final Object apply(Object entry) {
        // The entry cast runs first, so a non-Map.Entry argument throws ClassCastException before
        // the formatter is touched; the format instance is shared across calls and is not
        // thread-safe.
        return AdDetailFragment.formatDateEntry(format, (Map.Entry) entry);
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
