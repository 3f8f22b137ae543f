/*
 * Draws Int and Long values in half-open ranges [from, until) from three primitives that
 * subclasses supply. Power-of-two widths take the needed bits directly, other positive widths use
 * rejection sampling to avoid modulo bias, and widths that overflow repeat raw draws until one
 * lands inside the range. DEFAULT forwards every call to a platform-chosen implementation.
 */
package app.random

import bounds.RandomBounds
import java.io.Serializable
import platform.PlatformSupport

abstract class RandomSource {

    abstract fun nextInt(): Int

    abstract fun nextBits(bitCount: Int): Int

    abstract fun nextLong(): Long

    open fun nextInt(from: Int, until: Int): Int {
        // Equal bounds fail this check as well, so an empty range throws.
        if (!(until > from)) {
            throw IllegalArgumentException(RandomBounds.boundsMessage(from, until).toString())
        }

        val n = until - from
        // n == Int.MIN_VALUE is a width of exactly 2^31 that wrapped, e.g. from = -1 and until =
        // Int.MAX_VALUE; it passes the power-of-two test.
        if (n > 0 || n == Int.MIN_VALUE) {
            if ((n and -n) == n) { // n is a power of 2
                val bitCount = RandomBounds.floorLog2(n)
                return from + nextBits(bitCount)
            }

            while (true) {
                val bits = nextInt().ushr(1)
                val value = bits % n
                // bits - value is the start of the block of n values that holds bits; adding n - 1
                // turns negative exactly when that block runs past Int.MAX_VALUE, so only
                // incomplete blocks are rejected.
                if (bits - value + (n - 1) >= 0) {
                    return from + value
                }
            }
        } else {
            // The range is wider than Int can represent: draw until a value falls inside it
            while (true) {
                val rnd = nextInt()
                if (from <= rnd && rnd < until) {
                    return rnd
                }
            }
        }
    }

    open fun nextLong(from: Long, until: Long): Long {
        if (!(until > from)) {
            throw IllegalArgumentException(RandomBounds.boundsMessage(from, until).toString())
        }

        val n = until - from
        if (n > 0) {
            if ((n and -n) == n) { // n is a power of 2
                // A low half of zero means the width is 2^32 or more, so the high half supplies
                // the upper bits; high == 1 is exactly 2^32, which is one full nextInt.
                val low = n.toInt()
                val high = (n ushr 32).toInt()
                val value = if (low != 0) {
                    nextBits(RandomBounds.floorLog2(low)).toLong() and 0xffffffffL
                } else if (high != 1) {
                    (nextBits(RandomBounds.floorLog2(high)).toLong() shl 32) + (nextInt().toLong() and 0xffffffffL)
                } else {
                    nextInt().toLong() and 0xffffffffL
                }
                return from + value
            } else {
                while (true) {
                    val bits = nextLong().ushr(1)
                    val value = bits % n
                    if (bits - value + (n - 1) >= 0) {
                        return from + value
                    }
                }
            }
        } else {
            // The range is wider than Long can represent: draw until a value falls inside it
            while (true) {
                val rnd = nextLong()
                if (from <= rnd && rnd < until) {
                    return rnd
                }
            }
        }
    }

    /**
     * The default random number generator.
     */
    companion object DEFAULT : RandomSource(), Serializable {
        val IMPLEMENTATION: RandomSource = PlatformSupport.instance.defaultRandom()

        override fun nextInt(): Int = IMPLEMENTATION.nextInt()
        override fun nextBits(bitCount: Int): Int = IMPLEMENTATION.nextBits(bitCount)
        override fun nextLong(): Long = IMPLEMENTATION.nextLong()

        override fun nextInt(from: Int, until: Int): Int = IMPLEMENTATION.nextInt(from, until)
        override fun nextLong(from: Long, until: Long): Long = IMPLEMENTATION.nextLong(from, until)
    }
}
