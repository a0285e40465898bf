/*
 * Starts the block each time the owner's lifecycle reaches state and cancels it when the lifecycle
 * falls below, through repeatOnLifecycle; the call suspends until the lifecycle is destroyed.
 */
package com.torsano.ui.common

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

class RepeatOnLifecycleBlock(
    private val owner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val block: suspend CoroutineScope.() -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.repeatOnLifecycle(state, LaunchedScopeBlock(block))
    }
}
