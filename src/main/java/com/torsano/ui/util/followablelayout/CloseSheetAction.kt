/*
 * Marks the sheet Closed and hides its content at once, without moving the translation.
 */
package com.torsano.ui.util.followablelayout

internal class CloseSheetAction(
    private val state: FollowableState,
) : () -> Unit {
    override operator fun invoke() {
        state.showContent.value = false
        state.sheetState.value = FollowableLayoutStatus.Closed
    }
}
