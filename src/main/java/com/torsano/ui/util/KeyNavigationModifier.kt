package com.torsano.ui.util

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.onKeyEvent

/**
 * Installs DpadKeyHandler as a key-event handler. Each default callback reports the key as
 * unhandled, while onSelect is wrapped so that it always reports the key as handled.
 */
fun Modifier.keyNavigation(
    onDown: () -> Boolean = { false },
    onUp: () -> Boolean = { false },
    onRight: () -> Boolean = { false },
    onMediaPlayOrPause: () -> Boolean = { false },
    onSelect: () -> Unit = {},
    ): Modifier = onKeyEvent(DpadKeyHandler(onDown, onUp, onRight, onMediaPlayOrPause, { onSelect(); true }))
