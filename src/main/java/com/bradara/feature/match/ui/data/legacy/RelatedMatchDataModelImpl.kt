package com.bradara.feature.match.ui.data.legacy

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The other leg of a two-legged tie: how it was won and its regular-time score. */
@Parcelize
data class RelatedMatchDataModelImpl(
    val relatedMatchId: String,
    val winReason: WinReasonModel?,
    val winReasonDisplayText: String?,
    val homeScoreRegular: TeamScoreDataModelImpl?,
    val awayScoreRegular: TeamScoreDataModelImpl?,
    val status: MatchStatusModel?,
) : Parcelable
