/*
 * Base for function objects that report a fixed arity through getAsInt and render themselves
 * through LambdaRenderer.
 */
package app.collections

import java.io.Serializable

abstract class FunctionBase<out R>(private val arity: Int) : IntSupplier<R>, Serializable {
    override fun getAsInt(): Int = arity
    override fun toString(): String = LambdaRenderer.render(this)
}
