/*
 * Broadcasts the latest notification-enabled flag app-wide as a singleton. Each update is emitted
 * on a coroutine in the injected scope, and new subscribers receive the most recent value through
 * replay.
 */
package com.bradara.feature.permissions.viewModel

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

@Singleton
class NotificationPermissionService @Inject constructor(
    private val dispatcher: CoroutineScope,
) {
    /**
     * With replay 1 and DROP_OLDEST, emit never suspends. A slow collector loses older values but
     * keeps the newest one.
     */
    private val mutableFlow = MutableSharedFlow<Boolean>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val sharedFlow: SharedFlow<Boolean> = mutableFlow

    fun updateValue(enable: Boolean) {
        dispatcher.launch {
            mutableFlow.emit(enable)
        }
    }
}
