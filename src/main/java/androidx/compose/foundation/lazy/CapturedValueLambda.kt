package androidx.compose.foundation.lazy

import androidx.navigation.NavArgument
import androidx.navigation.NavDestination
import androidx.navigation.serialization.RouteSerializerKt
import kotlin.collections.MapsKt

/**
 * Two merged single-argument lambdas: [kind] selects the body, [value] is the captured value.
 */
public class CapturedValueLambda(
    @JvmField public val value: Any?,
    @JvmField public val kind: Int,
) : Function1<Any?, Any?> {
    public override fun invoke(argument: Any?): Any? {
        return when (kind) {
            0 -> {
                // The cast throws if the argument is not an Int; the value is otherwise unused,
                // and value is returned for any index.
                val targetIndex = argument as Int
                value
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
                RouteSerializerKt.c(value, argumentTypes)
            }
        }
    }
}
