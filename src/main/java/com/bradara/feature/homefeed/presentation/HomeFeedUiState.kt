/*
 * Holds the home feed screen state: refresh and scroll-to-top flags, the card list, and optional
 * favourite-team dialog data.
 */
package com.bradara.feature.homefeed.presentation

import com.bradara.feature.homefeed.ui.ElriFenFavTeamDialogDataUI
import com.bradara.feature.homefeed.ui.models.HomeFeedCardUiModel

data class HomeFeedUiState(
    val isRefreshing: Boolean = false,
    val scrollToTop: Boolean = false,
    val cards: List<HomeFeedCardUiModel>,
    val euro2024FavTeamDialogData: ElriFenFavTeamDialogDataUI? = null,
)
