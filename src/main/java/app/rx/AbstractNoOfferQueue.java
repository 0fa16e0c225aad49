/*
 * Base for e_2 types that refuse offer: the final offer always throws
 * UnsupportedOperationException.
 */
package app.rx;

import fr.e_2;

public abstract class AbstractNoOfferQueue implements e_2 {

    @Override
    public final boolean offer(Object value) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
