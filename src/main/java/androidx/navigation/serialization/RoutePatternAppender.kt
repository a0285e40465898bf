/*
 * Adds a {name} placeholder for one argument to a route pattern: as a path segment on builder.c,
 * or through builder.a when the type is a collection or the element is optional.
 */
package androidx.navigation.serialization

import androidx.navigation.CollectionNavType
import androidx.navigation.NavType

class RoutePatternAppender(@JvmField val builder: RouteBuilder) : ((Int, String, NavType<*>) -> Unit) {
    override fun invoke(index: Int, name: String, navType: NavType<*>) {
        val paramType = if (navType is CollectionNavType<*> || builder.a.descriptor.isElementOptional(index)) {
            RouteBuilder.ParamType.QUERY
        } else {
            RouteBuilder.ParamType.PATH
        }
        when (paramType) {
            RouteBuilder.ParamType.PATH -> {
                // For the name id this appends /{id}.
                val pathArg = "{$name}"
                builder.c = builder.c + "/" + pathArg
            }
            RouteBuilder.ParamType.QUERY -> {
                builder.a(name, "{$name}")
            }
        }
    }
}
