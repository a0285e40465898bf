/*
 * Declares a scope type that extends Density and adds two methods that each take a continuation.
 */
package androidx.compose.foundation.gestures

import androidx.compose.ui.unit.Density
import kotlin.coroutines.jvm.internal.ContinuationImpl

interface PressGestureScope : Density {
    fun X0(continuation: ContinuationImpl): Any?

    fun j0(continuation: ContinuationImpl): Any?
}
