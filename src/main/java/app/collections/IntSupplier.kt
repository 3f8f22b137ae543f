/*
 * A TypedFunction that also exposes an Int value through getAsInt.
 */
package app.collections

import callable.TypedFunction

interface IntSupplier<out R> : TypedFunction<R> {

    fun getAsInt(): Int
}
