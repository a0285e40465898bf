/*
 * Describes a match header with left info, home and away team texts, badge URLs and scores.
 */
package com.bradara.feature.eidos.ui.components.multimatchliveblog.header

import com.bradara.feature.common.components.dialog.BottomSheetDialogData.Icon.IconRes

/**
 * Only the away team has a secondary text, rightInfo and aggScore may be null, and the scores are
 * plain Ints with no range checked here.
 */
data class PkMmlHeaderMatchData(
    val leftInfoTitle: String,
    val leftInfoIcon: IconRes,
    val homeTeamPrimaryText: String,
    val awayTeamPrimaryText: String,
    val awayTeamSecondaryText: String,
    val homeTeamBadgeUrl: String,
    val awayTeamBadgeUrl: String,
    val homeTeamScore: Int,
    val awayTeamScore: Int,
    val rightInfo: RightInfo?,
    val aggScore: String?,
)
