package callable

/**
 * Marker of the function types: R is the type that a call returns.
 */
interface TypedFunction<out R>
