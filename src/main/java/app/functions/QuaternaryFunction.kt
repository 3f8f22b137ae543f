/*
 * A TypedFunction typed over four parameters, with no invoke declared.
 */
package app.functions

import callable.TypedFunction

interface QuaternaryFunction<in P1, in P2, in P3, in P4, out R> : TypedFunction<R>
