/*
 * Supplies random numbers from the current thread's ThreadLocalRandom, so threads do not contend
 * for one generator. Bounds are lower-inclusive and upper-exclusive, and ThreadLocalRandom throws
 * IllegalArgumentException when the lower bound is not below the upper.
 */
package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import random.RandomSource

class ThreadLocalRandomProvider : RandomSource() {
    override fun nextInt2(fromInclusive: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(fromInclusive, until)

    override fun nextLong2(fromInclusive: Long, until: Long): Long = ThreadLocalRandom.current().nextLong(fromInclusive, until)

    /**
     * Each access returns the calling thread's instance, so it should not be cached and shared
     * across threads.
     */
    override val random: Random
        get() = ThreadLocalRandom.current()
}
