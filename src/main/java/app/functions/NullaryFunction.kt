/*
 * A TypedFunction invoked with no arguments that yields R.
 */
package app.functions

import callable.TypedFunction

interface NullaryFunction<out R> : TypedFunction<R> {

    operator fun invoke(): R
}
