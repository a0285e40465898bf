/*
 * Writes one route argument's values into a RouteBuilder: invoke looks up the values for name in
 * argMap and places them in the query when the NavType is a collection or the element at index in
 * builder.a.descriptor is optional, and otherwise as a path segment.
 */
package androidx.navigation.serialization

import androidx.navigation.CollectionNavType
import androidx.navigation.NavType

class RouteArgAppender(@JvmField val argMap: Map<String, List<String>>, @JvmField val builder: RouteBuilder) : ((Int, String, NavType<*>) -> Unit) {


    override fun invoke(index: Int, name: String, navType: NavType<*>) {
        // A name missing from argMap throws NullPointerException.
        val values = argMap[name]!!
        val paramType = if (navType is CollectionNavType<*> || builder.a.descriptor.isElementOptional(index)) {
            RouteBuilder.ParamType.QUERY
        } else {
            RouteBuilder.ParamType.PATH
        }
        when (paramType) {
            RouteBuilder.ParamType.PATH -> {
                // A path slot takes exactly one value, so zero or several values throw
                // IllegalArgumentException.
                require(values.size == 1) {
                    "Expected one value for argument $name, found ${values.size}" +
                            "values instead."
                }
                builder.c = builder.c + "/" + values.first()
            }

            RouteBuilder.ParamType.QUERY -> {
                values.forEach {
                    builder.a(name, it)
                }
            }
        }
    }
}
