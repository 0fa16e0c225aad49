/*
 * Exposes Kotlin sequence helpers as static methods; each forwards to another class, and inherited
 * statics from SequencesKt___SequencesKt are reachable through this one too.
 */
package kotlin.sequences;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class SequencesKt extends SequencesKt___SequencesKt {
    /**
     * Private so the helper class is never instantiated.
     */
    private SequencesKt() {
    }

    public static <T> Sequence<T> asSequence(Iterator<? extends T> asSequence) {
        return SequencesKt__SequencesKt.asSequence(asSequence);
    }

    public static <T> Iterable<T> asIterable(Sequence<? extends T> asIterable) {
        return SequencesKt___SequencesKt.asIterable(asIterable);
    }

    public static <T> List<T> toList(Sequence<? extends T> toList) {
        return SequencesKt___SequencesKt.toList(toList);
    }

    /**
     * Builds an iterator whose elements are produced lazily by the suspending block as the
     * iterator advances.
     */
    public static <T> Iterator<T> iterator(Function2<? super SequenceScope<? super T>, ? super Continuation<? super Unit>, ? extends Object> sequence) {
        return SequencesKt__SequenceBuilderKt.iterator(sequence);
    }
}
