/*
 * Renders a function object's declared generic type as text. Names from UnaryFunction's package
 * lose their package prefix, and every other name stays fully qualified.
 */
package app.collections

import app.functions.UnaryFunction
import callable.TypedFunction

object LambdaRenderer {

    /**
     * The function's generic interface as text, e.g. UnaryFunction<java.lang.String, java.lang.Integer>.
     */
    fun render(function: TypedFunction<*>): String {
        // The first implemented interface is used. A class that implements no interface falls back
        // to its generic superclass.
        val type = function.javaClass.genericInterfaces.firstOrNull() ?: function.javaClass.genericSuperclass
        return type.toString().replace(UnaryFunction::class.java.`package`.name + ".", "")
    }
}
