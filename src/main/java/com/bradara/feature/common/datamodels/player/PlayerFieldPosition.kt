/*
 * Position categories used for player rankings, each tied to the string resource shown as its
 * ranking title.
 */
package com.bradara.feature.common.datamodels.player

import androidx.annotation.StringRes

import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.general.PositionData

enum class PlayerFieldPosition(@StringRes val playerRankingTitle: Int) {
    GOALKEEPER(R.string.player_ranking_title_goalkeeper),
    DEFENDER(R.string.player_ranking_title_defender),
    MIDFIELDER(R.string.player_ranking_title_midfielder),
    FORWARD(R.string.player_ranking_title_forward);

    companion object {
        /**
         * The when has no else branch and must cover every case, so a new PositionData.Position
         * case won't compile here until it is mapped.
         */
        fun fromPosition(position: PositionData.Position): PlayerFieldPosition = when(position) {
            PositionData.Position.GOALKEEPER -> GOALKEEPER
            PositionData.Position.DEFENDER -> DEFENDER
            PositionData.Position.MIDFIELDER -> MIDFIELDER
            PositionData.Position.FORWARD -> FORWARD
        }
    }
}
