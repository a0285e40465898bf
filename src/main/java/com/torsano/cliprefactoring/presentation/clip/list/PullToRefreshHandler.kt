/*
 * Pull-to-refresh runs the shared reload, tagged with the pull-to-refresh opened reason.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import com.torsano.domain.entities.OpenedReason

internal class PullToRefreshHandler(
    private val reloadHandler: ClipsReloadHandler
) : () -> Unit {
    override fun invoke() {
        reloadHandler.invoke(OpenedReason.PULL_TO_REFRESH)
    }
}
