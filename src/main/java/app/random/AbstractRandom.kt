package app.random

import java.util.Random

abstract class AbstractRandom : RandomSource() {

    override fun nextInt(): Int = getRandom().nextInt()

    // Upper bitCount bits of a random int; zero when bitCount is zero
    override fun nextBits(bitCount: Int): Int = (-bitCount shr 31) and (getRandom().nextInt() ushr (32 - bitCount))

    override fun nextLong(): Long = getRandom().nextLong()

    abstract fun getRandom(): Random
}
