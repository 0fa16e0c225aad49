/*
 * Tests whether an Ad has a main video, for any java9 Predicate of Ad.
 */
package app.listing;

import com.renvarix.encuentra24.model.Ad;

import java9.util.function.Predicate;

public final class HasMainVideoPredicate implements Predicate<Ad> {

    @Override
    public final boolean test(final Ad ad) {
        return ad.hasMainVideo();
    }
}
