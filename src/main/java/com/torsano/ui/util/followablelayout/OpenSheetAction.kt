/*
 * Marks the sheet Opened when invoked, leaving content visibility and translation unchanged.
 */
package com.torsano.ui.util.followablelayout

internal class OpenSheetAction(
    private val state: FollowableState,
) : () -> Unit {
    override operator fun invoke() {
        state.sheetState.value = FollowableLayoutStatus.Opened
    }
}
