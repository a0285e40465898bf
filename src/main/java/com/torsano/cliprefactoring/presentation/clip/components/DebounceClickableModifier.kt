/*
 * Adds a click modifier that drops any click arriving less than one second after the last accepted
 * one. It shows no ripple indication and reports image semantics.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.semantics.Role

fun Modifier.debounceClickable(onClick: () -> Unit): Modifier =
    composed(inspectorInfo = DebounceInspectorInfo()) {
        // Each composed use keeps its own last-accepted time. Starting at 0 lets the first click
        // pass, because the wall-clock gap is huge.
        var lastClickTime by remember { mutableLongStateOf(0L) }
        val interactionSource = remember { MutableInteractionSource() }

        Modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            role = Role.Image,
        ) {
            val currentTime = System.currentTimeMillis()
            val debounceDuration = 1000
            // For example, if a click was accepted at 5000 ms, a click at 5600 gives 600 < 1000
            // and is dropped. A click at 6000 passes and becomes the new reference time.
            if (currentTime - lastClickTime >= debounceDuration) {
                lastClickTime = currentTime
                onClick()
            }
        }
    }
