/*
 * Adapts the clips reload handler into a no-argument pull-to-refresh callback that always reports
 * the pull-to-refresh reason.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import com.torsano.domain.entities.OpenedReason

/** Pull-to-refresh callback: calls [onRefresh] with [OpenedReason.PULL_TO_REFRESH]. */
internal class PullToRefreshAction(
    private val onRefresh: ClipsReloadHandler,
) : () -> Unit {
    override fun invoke() = onRefresh(OpenedReason.PULL_TO_REFRESH)
}
