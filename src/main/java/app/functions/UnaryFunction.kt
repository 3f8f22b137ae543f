/*
 * A TypedFunction invoked with one argument that yields R.
 */
package app.functions

import callable.TypedFunction

interface UnaryFunction<in P1, out R> : TypedFunction<R> {

    operator fun invoke(p1: P1): R
}
