package app.collections2

import app.common.Checks

/**
 * Iterator over MutableMap.MutableEntry objects.
 * Creates entry objects lazily in next().
 */
internal class EntryIterator(
    private val parentIterator: AbstractImmutableCollection<*, *, *, *>,
) : AbstractEntryIterator() {
    /**
     * The index moves past the pair before the entry is built, so the key and value are the two
     * slots just passed.
     */
    override fun next(): MutableMap.MutableEntry<Any?, Any?> {
        Checks.checkAvailable(hasNextEntry())
        setIndex(index() + 2)
        return MapEntry(parentIterator, array()[index() - 2], array()[index() - 1])
    }
}
