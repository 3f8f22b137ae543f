/*
 * A TypedFunction invoked with two arguments that yields R.
 */
package app.functions

import callable.TypedFunction

interface BinaryFunction<in P1, in P2, out R> : TypedFunction<R> {

    operator fun invoke(p1: P1, p2: P2): R
}
