/*
 * Declares a Density-based pointer input scope that exposes a view configuration and a suspending
 * member taking an AwaitPointerEventScope block.
 */
package androidx.compose.ui.input.pointer

import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density

interface PointerInputScope : Density {
    fun a(): Long

    /**
     * The default body does nothing.
     */
    fun g1() {
    }

    val viewConfiguration: ViewConfiguration

    suspend fun e1(block: suspend AwaitPointerEventScope.() -> Unit)
}
