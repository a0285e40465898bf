package androidx.navigation.serialization

import androidx.navigation.CollectionNavType
import androidx.navigation.NavType

class b_2(@JvmField val a: Map<String, List<String>>, @JvmField val b: RouteBuilder) : ((Int, String, NavType<*>) -> Unit) {


    override fun invoke(index: Int, name: String, navType: NavType<*>) {
        // A name missing from a throws NullPointerException.
        val values = a[name]!!
        val paramType = if (navType is CollectionNavType<*> || b.a.descriptor.isElementOptional(index)) {
            RouteBuilder.ParamType.QUERY
        } else {
            RouteBuilder.ParamType.PATH
        }
        when (paramType) {
            RouteBuilder.ParamType.PATH -> {
                // A path argument needs exactly one value; a query argument adds one pair per
                // value, none for an empty list.
                require(values.size == 1) {
                    "Expected one value for argument $name, found ${values.size}" +
                            "values instead."
                }
                b.c = b.c + "/" + values.first()
            }

            RouteBuilder.ParamType.QUERY -> {
                values.forEach {
                    b.a(name, it)
                }
            }
        }
    }
}
