/*
 * Open provider of the default RandomSource. Each call on the shared instance returns a new
 * ThreadLocalRandomSource.
 */
package platform

import app.random.RandomSource
import app.random.ThreadLocalRandomSource

open class PlatformSupport {

    open fun defaultRandom(): RandomSource = ThreadLocalRandomSource()

    companion object {
        val instance = PlatformSupport()
    }
}
