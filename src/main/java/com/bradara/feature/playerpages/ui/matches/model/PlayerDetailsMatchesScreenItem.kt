package com.bradara.feature.playerpages.ui.matches.model

import androidx.annotation.StringRes
import com.bradara.feature.match.ui.match.data.HeaderItem
import com.bradara.feature.match.ui.match.data.MatchItem

/**
 * A row of the player's matches list: a section title (past, live, upcoming) or a match.
 */
sealed class PlayerDetailsMatchesScreenItem {

    data class PlayerDetailsMatchGroupItem(
        @StringRes val sectionHeaderResId: Int,
    ) : PlayerDetailsMatchesScreenItem()

    data class PlayerDetailsMatchItem(
        val matchItem: MatchItem,
        val headerItem: HeaderItem,
        val shouldDisplayRoundName: Boolean,
    ) : PlayerDetailsMatchesScreenItem()
}
