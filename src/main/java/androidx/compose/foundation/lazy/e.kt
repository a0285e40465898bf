package androidx.compose.foundation.lazy

import androidx.navigation.NavArgument
import androidx.navigation.NavDestination
import androidx.navigation.serialization.RouteSerializerKt
import kotlin.collections.MapsKt

/**
 * Two merged single-argument lambdas: [a] selects the body, [b] is the captured value.
 */
public class e(
    @JvmField public val b: Any?,
    @JvmField public val a: Int,
) : Function1<Any?, Any?> {
    public override fun invoke(argument: Any?): Any? {
        return when (a) {
            0 -> {
                // The cast throws if the argument is not an Int; the value is otherwise unused,
                // and b is returned for any index.
                val targetIndex = argument as Int
                b
            }

            else -> {
                val startDestination = argument as NavDestination
                val arguments = startDestination.e()
                // LinkedHashMap keeps the destination's argument order.
                val argumentTypes = LinkedHashMap<Any?, Any?>(MapsKt.h(arguments.size))
                for (entry in arguments.entries) {
                    // Each argument name maps to its NavArgument's a value.
                    argumentTypes.put(entry.key, (entry.value as NavArgument).a)
                }
                RouteSerializerKt.c(b, argumentTypes)
            }
        }
    }
}
