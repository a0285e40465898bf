/*
 * Runs a pending refresh unless skipped: scrolls the pager to the first page, reloads with reason
 * RELOAD_METHOD, then clears the refresh flag.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import com.torsano.domain.entities.OpenedReason

internal class PagerReloadEffect(
    private val skipReload: Boolean,
    private val pagerState: PagerState,
    private val onReload: ClipsReloadHandler,
    private val isRefreshing: MutableState<Boolean>,
) {

    suspend operator fun invoke() {
        if (!skipReload && isRefreshing.value) {
            pagerState.scrollToPage(0)
            onReload(OpenedReason.RELOAD_METHOD)
            isRefreshing.value = false
        }
    }

}
