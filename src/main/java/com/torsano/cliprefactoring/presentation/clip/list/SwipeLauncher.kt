package com.torsano.cliprefactoring.presentation.clip.list

import com.torsano.cliprefactoring.domain.model.clip.ClipKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Swipe-reset launcher: in the following tab, launches a coroutine that waits 500 ms and then
 * fires the supplied onReload callback.
 */
internal class SwipeLauncher(
    private val key: ClipKey,
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val onReload: ClipListResetLambda,
) : () -> Unit {
    override fun invoke() {
        if (key.type is ClipKey.Type.Following) {
            // Cancelling scope within the 500 ms drops the reload. Each call launches its own
            // delayed reload, so repeated calls reload repeatedly.
            scope.launch {
                delay(500)
                onReload()
            }
        }
    }
}
