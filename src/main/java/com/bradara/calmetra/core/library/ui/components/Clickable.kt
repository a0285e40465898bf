/*
 * Gives a Modifier click, long-click and double-click handling with a themed ripple. It returns
 * the receiver unchanged when no click handler is passed. composed lets each call site remember
 * its own interaction source.
 */
package com.bradara.calmetra.core.library.ui.components

import android.annotation.SuppressLint
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp

@SuppressLint("ModifierFactoryExtensionFunction", "ModifierFactoryUnreferencedReceiver")
fun Modifier.clickableThemed(
    bounded: Boolean = true,
    radius: Dp = Dp.Unspecified,
    color: Color = Color.Unspecified,
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    onLongClick: (() -> Unit)? = null,
    onDoubleClick: (() -> Unit)? = null,
    onClick: (() -> Unit)? = null,
): Modifier =
    composed {
        // With a null onClick, onLongClick and onDoubleClick are ignored too, and no ripple, role
        // or click semantics are added.
        when (val onClick = onClick) {
            null -> this

            else -> {
                // Remembered inside composed, so press state survives recomposition at this call
                // site.
                val interactionSource = remember { MutableInteractionSource() }

                // When enabled is false the element stays in place but ignores input. bounded,
                // radius and color go straight to rememberRippleThemed.
                combinedClickable(
                    interactionSource = interactionSource,
                    indication =
                        rememberRippleThemed(
                            bounded,
                            radius,
                            color,
                        ),
                    enabled = enabled,
                    onClickLabel = onClickLabel,
                    role = role,
                    onLongClick = onLongClick,
                    onDoubleClick = onDoubleClick,
                    onClick = onClick,
                )
            }
        }
    }
