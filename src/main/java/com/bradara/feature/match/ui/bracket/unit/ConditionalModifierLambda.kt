/*
 * Applies one of several Modifier or anchor-config transformations to an untyped argument, chosen
 * by kind and parameterised by value.
 */
package com.bradara.feature.match.ui.bracket.unit

import androidx.compose.foundation.gestures.DraggableAnchorsConfig
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.bracket.core.ui.configureToastAnchors
import com.bradara.calmetra.predictor.core.ui.defineToastAnchors

// Shared body of several one-argument lambdas; [kind] selects which one runs.
class ConditionalModifierLambda(private val value: Float, private val kind: Int) : (Any?) -> Any? {

    /**
     * A wrong argument type for the chosen kind throws ClassCastException.
     */
    override fun invoke(argument: Any?): Any? {
        return when (kind) {
            // Kind 0: start, top and bottom get value in dp, end a fixed 6dp.
            0 -> (argument as Modifier).padding(
                start = value.dp,
                top = value.dp,
                end = 6.dp,
                bottom = value.dp
            )
            // Kinds 1 to 3 and any unlisted kind make the same call.
            1 -> SizeKt.u(argument as Modifier, value)
            2 -> SizeKt.u(argument as Modifier, value)
            3 -> SizeKt.u(argument as Modifier, value)
            // Kinds 4 and 5 expect a DraggableAnchorsConfig and pass value first.
            4 -> configureToastAnchors(value, argument as DraggableAnchorsConfig<*>)
            5 -> defineToastAnchors(value, argument as DraggableAnchorsConfig<*>)
            6 -> (argument as Modifier).padding(bottom = value.dp)
            else -> SizeKt.u(argument as Modifier, value)
        }
    }
}
