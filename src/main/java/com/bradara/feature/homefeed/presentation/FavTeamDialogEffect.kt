/*
 * Passes the favourite-team dialog data from the UI state to the callback, and returns without
 * calling it when that data is null.
 */
package com.bradara.feature.homefeed.presentation

import com.bradara.feature.homefeed.ui.ElriFenFavTeamDialogDataUI

internal fun showFavTeamDialog(
    callback: (ElriFenFavTeamDialogDataUI) -> Unit,
    uiState: HomeFeedUiState
) {
    val favTeamInfo = uiState.euro2024FavTeamDialogData ?: return

    callback(favTeamInfo)
}
