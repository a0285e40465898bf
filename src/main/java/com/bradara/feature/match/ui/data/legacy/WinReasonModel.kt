package com.bradara.feature.match.ui.data.legacy

import com.bradara.feature.match.api.model.WinnerWrapper

/** Why a match or a tie was won, or that it was drawn. */
enum class WinReasonModel {
    DRAW,
    WIN_REGULAR,
    WIN_ON_EXTRA_TIME,
    WIN_ON_PENALTIES,
    WIN_ON_AGGREGATE,
    WIN_ON_AWAY_GOAL,
    WIN_ON_SILVER_GOAL,
    WIN_ON_GOLDEN_GOAL,
    WIN_ON_TOSS_OF_COIN,
    WIN_BY_FORFEIT;

    companion object {

        /** The API's reason under the same name; no reason gives null. */
        fun fromReason(reason: WinnerWrapper.Winner.Reason?): WinReasonModel? =
            reason?.let { valueOf(it.name) }
    }
}
