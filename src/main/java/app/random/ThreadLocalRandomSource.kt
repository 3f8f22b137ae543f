/*
 * An AbstractRandom that draws every value from the Random returned by ImplStorage.
 */
package app.random

import java.util.Random

class ThreadLocalRandomSource : AbstractRandom() {

    private val storage: ImplStorage = ImplStorage()

    override fun getRandom(): Random = storage.get()
}
