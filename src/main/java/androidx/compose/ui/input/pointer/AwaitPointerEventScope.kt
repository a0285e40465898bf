/*
 * Declares the receiver scope that suspending pointer-event handlers run in. The
 * RestrictsSuspension annotation limits suspending calls inside lambdas with this receiver to the
 * scope's own members and extensions.
 */
package androidx.compose.ui.input.pointer

import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import kotlin.coroutines.RestrictsSuspension

@RestrictsSuspension
public interface AwaitPointerEventScope : Density {
    public val viewConfiguration: ViewConfiguration

    public fun z1(): PointerEvent

    public fun a(): Long

    public fun p1(): Long = 0L

    /**
     * This default body runs block once in this scope and returns its result, without reading
     * timeMillis, and T0 has the same body.
     */
    public suspend fun <T> M1(timeMillis: Long, block: suspend AwaitPointerEventScope.() -> T): T? = block()

    public suspend fun <T> T0(timeMillis: Long, block: suspend AwaitPointerEventScope.() -> T): T? = block()

    public suspend fun y1(pass: PointerEventPass): PointerEvent
}
