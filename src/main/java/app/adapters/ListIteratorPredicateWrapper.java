/*
 * Predicate that casts its argument to ListIterator and delegates to MyAdsAdapter.anyMatch with
 * the wrapped predicate, so an iterator can be tested as one value.
 */
package app.adapters;

import java.util.ListIterator;

import java9.util.function.Predicate;

public final class ListIteratorPredicateWrapper implements Predicate {

    public final Predicate predicate;

    public ListIteratorPredicateWrapper(Predicate predicate) {
        this.predicate = predicate;
    }

    @Override
    public final boolean test(Object adList) {
        return MyAdsAdapter.anyMatch(((Predicate) predicate), (ListIterator) adList);
    }

}
