/*
 * A TypedFunction typed over three parameters, with no invoke declared.
 */
package app.functions

import callable.TypedFunction

interface TernaryFunction<in P1, in P2, in P3, out R> : TypedFunction<R>
