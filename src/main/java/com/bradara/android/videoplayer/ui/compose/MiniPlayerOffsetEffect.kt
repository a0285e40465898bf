/*
 * Seeds the start and drag position states from the offset provider. When the provider returns
 * null, every state keeps its current value.
 */
package com.bradara.android.videoplayer.ui.compose

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope

internal class MiniPlayerOffsetEffect(
    private val offsetProvider: () -> Offset?,
    private val startX: MutableFloatState,
    private val startY: MutableFloatState,
    private val dragX: MutableFloatState,
    private val dragY: MutableFloatState
) {

    suspend fun invoke(coroutineScope: CoroutineScope) {
        val offset = offsetProvider.invoke()
        offset?.let {
            startX.floatValue = it.x
            startY.floatValue = it.x
            dragX.floatValue = it.y
            dragY.floatValue = it.y
        }
    }
}
