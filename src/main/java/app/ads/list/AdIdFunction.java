/*
 * Wraps Ad.getId() as a java9 Function, so code that takes that interface can map an ad to its id,
 * boxed as Object.
 */
package app.ads.list;

import com.renvarix.encuentra24.model.Ad;

import java9.util.function.Function;

/**
 * Adapts {@link Ad#getId()} to java9 api
 */
public final class AdIdFunction implements Function<Ad, Object> {
    public AdIdFunction() {
    }

    @Override
    public final java.lang.Object apply(com.renvarix.encuentra24.model.Ad ad) {
        return ad.getId();
    }
}
