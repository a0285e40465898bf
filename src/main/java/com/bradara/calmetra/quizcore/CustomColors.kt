/*
 * Declares the quiz module's extra theme colours as a Colors.Custom implementation, covering the
 * booster, timer, countdown, leaderboard and game status colours.
 */
package com.bradara.calmetra.quizcore

import androidx.compose.ui.graphics.Color

import com.bradara.calmetra.ui.shared.theme.core.Colors

/**
 * Every colour defaults to Color.Unspecified, so callers set only the colours they need.
 */
data class CustomColors(
    val boosterTextAndBoarder:Color  = Color.Unspecified,
    val booster:Color  = Color.Unspecified,
    val boosterCompl:Color  = Color.Unspecified,
    val gameCountDownTextColor:Color  = Color.Unspecified,
    val quizCardGameStatusBg:Color  = Color.Unspecified,
    val homeCardLeaderboardSelfRankBg: Color  = Color.Unspecified,
    val fullLeaderboardSelfRankBg: Color  = Color.Unspecified,
    val quizTimesUpTextColor:Color = Color.Unspecified,
    val quizTimerBorderColor:Color = Color.Unspecified,

    ) : Colors.Custom
