/*
 * Callback that stores the selected clip as analytics data in shared state, pairing it with the
 * given position and the key's category, or clears the state when the clip is null.
 */
package com.torsano.cliprefactoring.presentation.clip.navigation

import androidx.compose.runtime.MutableState
import com.torsano.cliprefactoring.domain.model.clip.ClipKey
import com.torsano.cliprefactoring.domain.model.clip.ClipModel

class ClipStateUpdater(
    private val key: ClipKey,
    private val state: MutableState<ClipAnalyticsData?>
) : (ClipModel?, Int) -> Unit {
    override fun invoke(clip: ClipModel?, position: Int) {
        state.value = clip?.let {
            ClipAnalyticsData(
                clip = it,
                collectionCount = position,
                categoryId = key.categoryId
            )
        }
    }
}
