/*
 * Tests random draws within half-open ranges, copying collections into arrays, walking a directory
 * tree in two orders, and the text form of a function base. Several random tests count the
 * distinct values that seen returns, to prove that both ends of a range are reached. The seeded
 * source starts again at seed 42 in every test, because JUnit builds a new instance of the class
 * for each test method.
 */
package utilities

import app.collections.CollectionArrays
import app.collections.FunctionBase
import app.functions.UnaryFunction
import app.random.AbstractRandom
import app.random.RandomSource
import fs.walk.FileWalker
import fs.walk.WalkOrder
import java.io.File
import java.util.Random
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class UtilitiesTest {
    @get:Rule val tmp = TemporaryFolder()

    private val seeded = object : AbstractRandom() {
        val r = Random(42)
        override fun getRandom() = r
    }

    /** Draws 400 values, asserts each lies in [lo, hi), returns the distinct values seen. */
    private fun seen(lo: Long, hi: Long, draw: () -> Long) = (1..400).map { draw() }.toSet()
        .onEach { assertTrue("$it not in [$lo, $hi)", it >= lo && it < hi) }

    @Test fun defaultSourceStaysInRange() {
        val ints = seen(5, 13) { RandomSource.nextInt(5, 13).toLong() }
        // 13 must never appear and 12 must, so the upper bound is exclusive yet reachable; with 8
        // possible values, the chance of missing one end in 400 draws is (7/8)^400.
        assertTrue(5L in ints && 12L in ints)
        seen(0, 1L shl 40) { RandomSource.nextLong(0, 1L shl 40) }
    }

    @Test fun rangeBranchesStayInRange() {
        // Width 8 must be fully covered and width 10 must vary; the next two ranges overflow their
        // type: Int.MAX_VALUE - Int.MIN_VALUE is 2^32 - 1, which is too big for Int, and
        // Long.MAX_VALUE - Long.MIN_VALUE is too big for Long.
        assertEquals(8, seen(0, 8) { seeded.nextInt(0, 8).toLong() }.size)
        assertTrue(seen(0, 10) { seeded.nextInt(0, 10).toLong() }.size > 1)
        seen(Int.MIN_VALUE.toLong(), Int.MAX_VALUE.toLong()) { seeded.nextInt(Int.MIN_VALUE, Int.MAX_VALUE).toLong() }
        seen(Long.MIN_VALUE, Long.MAX_VALUE) { seeded.nextLong(Long.MIN_VALUE, Long.MAX_VALUE) }
        assertEquals(8, seen(10, 18) { seeded.nextLong(10, 18) }.size)
        assertTrue(seen(0, 1L shl 32) { seeded.nextLong(0, 1L shl 32) }.any { it >= 1L shl 31 })
        assertTrue(seen(0, 1L shl 40) { seeded.nextLong(0, 1L shl 40) }.any { it >= 1L shl 32 })
    }

    @Test fun emptyRangeThrowsNamingBounds() {
        val i = assertThrows(IllegalArgumentException::class.java) { seeded.nextInt(3, 3) }
        assertTrue(i.message!!.contains("[3, 3)"))
        val l = assertThrows(IllegalArgumentException::class.java) { seeded.nextLong(5, 1) }
        assertTrue(l.message!!.contains("[5, 1)"))
    }

    private class Lying(override val size: Int, val items: List<String>) : AbstractCollection<String>() {
        override fun iterator() = items.iterator()
    }

    @Test fun toArrayFollowsIteratorNotSize() {
        assertArrayEquals(arrayOf("a", "b"), CollectionArrays.toArray(listOf("a", "b")))
        val five = listOf("1", "2", "3", "4", "5")
        // A size of 2 over five items still yields five, and a size of 5 over two items yields
        // exactly two, so the array follows the iterator.
        assertArrayEquals(five.toTypedArray(), CollectionArrays.toArray(Lying(2, five)))
        assertArrayEquals(arrayOf("1", "2"), CollectionArrays.toArray(Lying(5, five.take(2))))
        assertEquals(0, CollectionArrays.toArray(emptyList<String>()).size)
    }

    @Suppress("UNCHECKED_CAST")
    @Test fun toArrayIntoReusesOrKeepsComponentType() {
        // Four slots for two elements: the same array comes back, the slot after the copied ones
        // becomes null, and the last slot keeps its x, as java.util.Collection.toArray(T[])
        // specifies.
        val big = arrayOf<Any?>("x", "x", "x", "x")
        assertSame(big, CollectionArrays.toArrayInto(listOf("a", "b"), big))
        assertArrayEquals(arrayOf("a", "b", null, "x"), big)
        // A String array typed as Array<Any?> and too small for three elements, so the result is a
        // new array that must keep String as its component type.
        val small = arrayOfNulls<String>(1) as Array<Any?>
        val grown = CollectionArrays.toArrayInto(listOf("a", "b", "c"), small)
        assertEquals(String::class.java, grown.javaClass.componentType)
        assertArrayEquals(arrayOf("a", "b", "c"), grown)
    }

    @Test fun fileWalkerOrders() {
        val root = tmp.newFolder("root")
        val a = File(root, "a").apply { mkdir() }
        val x = File(a, "x").apply { createNewFile() }
        val b = File(root, "b").apply { createNewFile() }
        val top = FileWalker(root, WalkOrder.TOP_DOWN).toList()
        val bottom = FileWalker(root, WalkOrder.BOTTOM_UP).toList()
        // Both orders must visit the same four files; they are compared after sorting, so the
        // order of siblings is not tested.
        for (w in listOf(top, bottom)) assertEquals(listOf(root, a, x, b).sorted(), w.sorted())
        assertTrue(top[0] == root && top.indexOf(a) < top.indexOf(x))
        assertTrue(bottom.last() == root && bottom.indexOf(x) < bottom.indexOf(a))
        assertEquals(listOf(b), FileWalker(b, WalkOrder.TOP_DOWN).toList())
        assertEquals(emptyList<File>(), FileWalker(File(root, "none"), WalkOrder.BOTTOM_UP).toList())
    }

    /**
     * Passes 1 to FunctionBase, which getAsInt must return; toString must name the interface
     * without its package and show Int boxed as java.lang.Integer.
     */
    private class Len : FunctionBase<Int>(1), UnaryFunction<String, Int> {
        override fun invoke(p1: String) = p1.length
    }

    @Test fun functionBaseRendersInterfaceWithoutPackage() {
        assertEquals("UnaryFunction<java.lang.String, java.lang.Integer>", Len().toString())
        assertEquals(1, Len().getAsInt())
    }
}
