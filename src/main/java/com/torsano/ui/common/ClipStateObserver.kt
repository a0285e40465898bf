package com.torsano.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner

/**
 * Tells a clip's composable when the screen holding it resumes or pauses ([onResume], [onPause]),
 * for as long as it is composed with the same [key] (the clip id); the clip seek bar drops a drag
 * that the pause cut off.
 */
@Composable
fun ClipStateObserver(key: Any?, onResume: (() -> Unit)?, onPause: () -> Unit) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val currentOnResume = rememberUpdatedState(onResume)
    val currentOnPause = rememberUpdatedState(onPause)
    DisposableEffect(key, lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> currentOnResume.value?.invoke()
                Lifecycle.Event.ON_PAUSE -> currentOnPause.value()
                else -> Unit
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}
