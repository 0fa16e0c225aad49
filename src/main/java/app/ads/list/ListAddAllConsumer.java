/*
 * Appends every element of the second ArrayList to the first, changing the first in place.
 */
package app.ads.list;

import java.util.ArrayList;

import java9.util.function.BiConsumer;


public final class ListAddAllConsumer implements BiConsumer {
    /**
     * A null second argument makes addAll throw NullPointerException.
     */
    @Override
    public final void accept(Object list, Object items) {
        ((ArrayList) list).addAll((ArrayList) items);
    }

    @Override
    public BiConsumer andThen(BiConsumer other) {
        return BiConsumer.super.andThen(other);
    }
}
