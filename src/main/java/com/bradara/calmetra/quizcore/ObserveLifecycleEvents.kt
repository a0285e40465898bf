/*
 * Registers the receiver on the given lifecycle while this call stays in composition.
 */
package com.bradara.calmetra.quizcore

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

@Composable
fun <viewModel : LifecycleObserver> viewModel.observeLifecycleEvents(lifecycle: Lifecycle) {
    DisposableEffect(
        key1 = lifecycle
    ) {
        lifecycle.addObserver(this@observeLifecycleEvents)
        // Runs when leaving composition, or when the lifecycle changes before the receiver is
        // registered on the new one.
        onDispose {
            lifecycle.removeObserver(this@observeLifecycleEvents)
        }
    }
}
