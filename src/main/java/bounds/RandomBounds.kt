/*
 * Helpers for random ranges: an empty-range message and an integer base-2 logarithm.
 */
package bounds

object RandomBounds {

    fun boundsMessage(from: Any, until: Any): Any = "Random range is empty: [$from, $until)."

    // Index of the highest set bit: 8 gives 3.
    fun floorLog2(n: Int): Int = 31 - Integer.numberOfLeadingZeros(n)
}
