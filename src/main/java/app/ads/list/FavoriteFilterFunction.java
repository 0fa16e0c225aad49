/*
 * Maps a Filter to its isFavoriteMode() value, boxed as Object, through the java9 Function
 * interface.
 */
package app.ads.list;

import com.renvarix.encuentra24.model.Filter;

import java9.util.function.Function;

/**
 * Adapts {@link Filter#isFavoriteMode()} to java9 api
 */
 public final class FavoriteFilterFunction implements Function<Filter, Object> {
    public FavoriteFilterFunction() {
    }

    @Override
    public final java.lang.Object apply(com.renvarix.encuentra24.model.Filter filter) {
        return filter.isFavoriteMode();
    }
}
