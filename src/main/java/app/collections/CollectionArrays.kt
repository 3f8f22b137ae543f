/*
 * Copies a collection into an Object-style array by walking its iterator instead of trusting the
 * reported size, so the result holds exactly the elements iterated even if the count changes
 * mid-copy. Both copy methods share one loop: fill slots in order, grow through expandedSize when
 * full while elements remain, and trim or null-terminate once the iterator is exhausted.
 */
package app.collections

object CollectionArrays {
    private val EMPTY_ARRAY: Array<Any?> = arrayOfNulls(0)

    fun toArray(collection: Collection<*>): Array<Any?> {
        val size = collection.size
        if (size != 0) {
            val iter = collection.iterator()
            if (iter.hasNext()) {
                var result = arrayOfNulls<Any?>(size)
                var index = 0
                while (true) {
                    val next = index + 1
                    result[index] = iter.next()
                    // The array is full, so it grows only if more elements remain; e.g. reported
                    // size 2 with 3 elements gives next = 2, and the array grows to
                    // expandedSize(2) = 3.
                    if (next >= result.size) {
                        if (!iter.hasNext()) {
                            return result
                        }
                        result = result.copyOf(expandedSize(next))
                    } else if (!iter.hasNext()) {
                        // Fewer elements than reported: trim to the count read, e.g. size 5 with 3
                        // elements returns length 3.
                        return result.copyOf(next)
                    }
                    index = next
                }
            }
        }
        return EMPTY_ARRAY
    }

    @Suppress("UNCHECKED_CAST")
    fun toArrayInto(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
        val size = collection.size
        var index = 0
        if (size == 0) {
            if (array.size > 0) {
                array[0] = null
            }
        } else {
            val iter = collection.iterator()
            if (iter.hasNext()) {
                // A new array keeps the caller's component type through reflection, so the result
                // has the caller's array class.
                var result: Array<Any?> = if (size <= array.size) {
                    array
                } else {
                    java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
                }
                while (true) {
                    val next = index + 1
                    result[index] = iter.next()
                    if (next >= result.size) {
                        if (!iter.hasNext()) {
                            return result
                        }
                        result = result.copyOf(expandedSize(next))
                    } else if (!iter.hasNext()) {
                        if (result === array) {
                            // Mark the end of the copied elements inside the caller's array
                            array[next] = null
                            return array
                        }
                        return result.copyOf(next)
                    }
                    index = next
                }
            }
            // Reached when the size was nonzero but the iterator was empty, which is handled like
            // an empty collection.
            if (array.size > 0) {
                array[0] = null
            }
        }
        return array
    }

    /**
     * Grows a full result array by about half. Once that would overflow, the size is pinned
     * just below Int.MAX_VALUE; a result that is already that large fails with OutOfMemoryError.
     */
    private fun expandedSize(currentSize: Int): Int {
        // The unsigned shift keeps this right while the product fits in 32 bits, e.g.
        // 1_000_000_000 gives 1_500_000_000 although the Int product is negative.
        var newSize = (currentSize * 3 + 1) ushr 1
        if (newSize <= currentSize) {
            if (currentSize >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
            newSize = Int.MAX_VALUE - 2
        }
        return newSize
    }
}
