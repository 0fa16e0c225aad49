package lists;

import java.util.List;

import java9.util.function.Function;
import java9.util.stream.StreamSupport;

/**
 * Turns a list of texts (any List, such as the unmodifiable one Stream.toList gives) into a
 * java9 stream through StreamSupport.
 */
public final class TextListStreamFunction implements Function {

    @Override
    public final Object apply(Object list) {
        return StreamSupport.stream((List) list);
    }
}
