/*
 * Lazily gives each thread its own java.util.Random on that thread's first get.
 */
package app.random

import java.util.Random

/**
 * One Random for each thread.
 */
class ImplStorage : ThreadLocal<Random>() {
    override fun initialValue(): Random = Random()
}
