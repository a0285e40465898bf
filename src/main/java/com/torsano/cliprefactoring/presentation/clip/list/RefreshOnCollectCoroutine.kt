package com.torsano.cliprefactoring.presentation.clip.list

import com.torsano.cliprefactoring.presentation.clip.utils.ClipEventHolder
import com.torsano.cliprefactoring.presentation.clip.utils.DefaultUtilsProvider
import com.torsano.domain.entities.OpenedReason
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Pull-to-refresh: triggers a clip reload, then calls [onLoaded] (if any) each time the
 * [DefaultUtilsProvider] event is collected.
 */
internal class RefreshOnCollectCoroutine(
    private val state: ClipEventHolder,
    private val onRefresh: ClipsReloadHandler,
    private val onLoaded: (() -> Unit)?,
) {
    suspend fun run() {
        // The reload fires before collection begins, so events emitted before the subscription are
        // missed unless the flow replays them.
        onRefresh(OpenedReason.PULL_TO_REFRESH)

        // This suspends until cancelled. Any other event is ignored, and a null onLoaded makes
        // every event a no-op.
        state.events.asSharedFlow().collect { event ->
            when (event) {
                DefaultUtilsProvider.INSTANCE -> onLoaded?.invoke()
            }
        }
    }
}
