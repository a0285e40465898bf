/*
 * Carries everything one goal notification needs as immutable values, with no logic of its own.
 */
package com.bradara.feature.common.components.emotivegoalcelebration.models

import androidx.compose.ui.graphics.Color
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData

/**
 * Image URLs and team color may be absent; logos, score and scorer are always required.
 */
data class EmotiveGoalNotificationData(
    val competitionCode: String,
    val playerImageUrl: String?,
    val homeTeamLogo: ClubLogoData,
    val awayTeamLogo: ClubLogoData,
    val score: GoalCelebrationScoreData,
    val scorer: String,
    val teamBackgroundImage: String?,
    val teamColor: Color?,
    val randomPlaceholderNumber: Int,
    val isFullVersion: Boolean
)
