/*
 * Builds the full-screen goal celebration notification from a match and one goal event. It works
 * out which side scored, taking own goals into account, then fills player and background image
 * URLs from remote goal-celebration URL formats. It also sets the team color, the score before and
 * after the goal, a minute tag and screen tracking. The image URLs are passed to ImagePreLoader
 * before the result is returned. The companion helpers take their dependencies as parameters, so
 * they can also be called without an instance.
 */
package com.bradara.android.core.service.matchevent

import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.core.os.bundleOf
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.ui.compose.parseColor
import com.bradara.android.core.component.ui.compose.tools.ImagePreLoader
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.helper.MatchWrapperHelper
import com.bradara.android.core.helper.hasOwnGoal
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.euro2016.R
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.emotivegoalcelebration.models.EmotiveGoalNotificationData
import com.bradara.feature.common.components.emotivegoalcelebration.models.GoalCelebrationScoreData
import com.bradara.feature.common.components.emotivegoalcelebration.models.GoalSlot
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData
import com.bradara.feature.common.datamodels.general.Content
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.match.ui.data.legacy.EventSubTypeModel
import com.bradara.feature.match.ui.data.legacy.PlayerEventDataModelImpl
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MatchEventNotificationBuilder @Inject constructor(
    @param:ApplicationContext private val context: Context,
    private val settingsHelperV2: SettingsHelperV2,
    private val rsRepository: RSRepository
) {
    /**
     * Suspends because of its callers' coroutine context. The body itself makes only plain calls.
     */
    suspend fun processEmotiveGoalNotification(
        matchWrapper: MatchWrapper,
        goalData: PlayerEventDataModelImpl
    ): EmotiveGoalNotification {
        val isOwnGoal = matchWrapper.hasOwnGoal
        val matchData = matchWrapper.matchData
        // For an own goal the credited team is the one listed on the event, so the other side
        // scores. With home "A" and goalData.teamId "A", a normal goal goes to home but an own
        // goal goes to away.
        val scoringTeam = if (isOwnGoal) {
            if (matchData.homeTeam.id == goalData.teamId) matchData.awayTeam else matchData.homeTeam
        } else {
            if (matchData.homeTeam.id == goalData.teamId) matchData.homeTeam else matchData.awayTeam
        }
        val scoringTeamId = scoringTeam.id

        val teamColors = getTeamColors(rsRepository, scoringTeamId)

        // An own goal has no scorer from the scoring side, so no player image is built. The list
        // of URLs to preload then skips it.
        val playerImageUrl = if (isOwnGoal) {
            null
        } else {
            buildPlayerImageUrl(
                settingsHelperV2,
                matchData.competitionId,
                matchData.seasonYear.toString(),
                goalData.playerName.orEmpty()
            )
        }

        val teamCodeForBackground = scoringTeam.countryCode.toString()

        val backgroundImageUrl = formatBackgroundImageUrl(
            settingsHelperV2,
            matchData.competitionId,
            teamCodeForBackground
        )

        // Follows the same own-goal rule as scoringTeam, so the slot always matches the scoring
        // side.
        val goalSlot = if (isOwnGoal) {
            if (matchData.homeTeam.id == goalData.teamId) GoalSlot.AWAY else GoalSlot.HOME
        } else {
            if (matchData.homeTeam.id == goalData.teamId) GoalSlot.HOME else GoalSlot.AWAY
        }

        // A missing score total counts as 0.
        val homeScore = matchWrapper.homeTeamScore?.total ?: 0
        val awayScore = matchWrapper.awayTeamScore?.total ?: 0
        val scoringSideScore = if (goalSlot == GoalSlot.HOME) homeScore else awayScore

        // A penalty or own-goal label is only added after a non-empty minute text, so a missing
        // minute gives an empty tag with no labels.
        val minuteText = MatchWrapperHelper.formatMinute(goalData.minute, goalData.injuryTime, true)
        val tagString = ComposeStringBuilder(minuteText ?: "")
        if (goalData.subType === EventSubTypeModel.PENALTY_GOAL && tagString.values.isNotEmpty()) {
            tagString.addText(" ")
            tagString.addResId(R.string.core_lib_scorer_type_penalty)
        }
        if (isOwnGoal && tagString.values.isNotEmpty()) {
            tagString.addText(" ")
            tagString.addResId(R.string.core_lib_scorer_type_own_goal)
        }

        val competition = UefaCoreConfiguration.getCompetitionById(matchData.competitionId)
        val competitionCode = competition.competitionCode

        // Throws if either team has no big logo URL.
        val homeLogo = ClubLogoData.of(matchData.homeTeam.bigLogoUrl!!)
        val awayLogo = ClubLogoData.of(matchData.awayTeam.bigLogoUrl!!)

        // The scoring side's score is reduced by one to give the score before this goal
        val score = GoalCelebrationScoreData(
            targetScore = scoringSideScore,
            homeTeamScore = if (goalSlot == GoalSlot.HOME) homeScore - 1 else homeScore,
            awayTeamScore = if (goalSlot == GoalSlot.AWAY) awayScore - 1 else awayScore,
            minute = tagString,
            slot = goalSlot
        )

        // Falls back to the scoring team's display name when the teaser text is empty.
        val scorerName = goalData.playerTeaser.text.ifEmpty {
            scoringTeam.getDisplayName()
        }

        // getTeamColors returns at most one entry, for this team. With no remote color or an
        // unparsable-free null, the color is Transparent.
        val teamPrimaryColor = teamColors?.find { it.teamId == scoringTeam.id }?.color?.let { Color.parseColor(it) } ?: Color.Transparent

        // Both ends are included, so the value is one of 1 to 7.
        val randomPlaceholderNumber = (1..7).random()

        // Treated as the reduced version when no goal-celebration content exists for the
        // competition.
        val isFullVersion = rsRepository.getContent(
            CoreContent.Type.GOAL_CELEBRATION,
            matchData.competitionId
        )?.isFullVersion ?: false

        val notificationData = EmotiveGoalNotificationData(
            competitionCode = competitionCode.orEmpty(),
            playerImageUrl = playerImageUrl,
            homeTeamLogo = homeLogo,
            awayTeamLogo = awayLogo,
            score = score,
            scorer = scorerName,
            teamBackgroundImage = backgroundImageUrl,
            teamColor = teamPrimaryColor,
            randomPlaceholderNumber = randomPlaceholderNumber,
            isFullVersion = isFullVersion
        )

        // listOfNotNull drops a missing player or background URL, so only resolved URLs reach the
        // preloader.
        val urlsToPreload = listOfNotNull(
            playerImageUrl,
            homeLogo.originalUrls.large,
            awayLogo.originalUrls.large,
            backgroundImageUrl
        )
        ImagePreLoader.preload(context, ArrayList(urlsToPreload))

        val competitionFromConfiguration =
            UefaCoreConfiguration.getCompetitionById(matchData.competitionId)
        // Lowercased competition code used as the tracking section. It is empty when the
        // competition has no code.
        val competitionSlug =
            competitionFromConfiguration.competitionCode.orEmpty().lowercase()
        val sport = "matches"
        val matchId = matchData.id
        val trackingDefinition = ScreenTrackingDefinition(
            pageType = sport,
            innerPageSubType = "goal celebration",
            contentSection1 = competitionSlug,
            competition = competitionFromConfiguration,
            screenNameSuffix = "match/${matchId}/goalcelebration/",
            extraParameters = bundleOf("match_id" to matchId, "team_id" to scoringTeamId),
        )

        // The id comes from the goal event's own key, so the same goal maps to the same id.
        return EmotiveGoalNotification(
            uniqueId = goalData.buildKey(),
            data = notificationData,
            tracking = trackingDefinition
        )
    }

    companion object {
        /**
         * Returns null when there is no goal-celebration content or no format. Otherwise every
         * "{teamCode}" in the format is replaced with the given code.
         */
        fun formatBackgroundImageUrl(
            settingsHelperV2: SettingsHelperV2,
            competitionId: String,
            countryCode: String
        ) = settingsHelperV2.getContent(CoreContent.Type.GOAL_CELEBRATION, competitionId)
            ?.backgroundImageUrlFormat
            ?.replace("{teamCode}", countryCode)

        /**
         * Wraps the remote color in a single-entry list keyed by teamId, or returns null when no
         * color is set.
         */
        fun getTeamColors(
            rsRepository: RSRepository,
            teamId: String
        ) = rsRepository.getNationalTeamColor(teamId)
            ?.color
            ?.let { listOf(Content.TeamColor(teamId, it)) }

        /**
         * Fills the "{competitionId}", "{season}" and "{playerId}" placeholders in order. It
         * returns null when the content or its player format is absent.
         */
        fun buildPlayerImageUrl(
            settingsHelperV2: SettingsHelperV2,
            competitionId: String,
            seasonYear: String,
            playerId: String
        ) = settingsHelperV2.getContent(CoreContent.Type.GOAL_CELEBRATION, competitionId)
            ?.playerImageUrlFormat
            ?.replace("{competitionId}", competitionId)
            ?.replace("{season}", seasonYear)
            ?.replace("{playerId}", playerId)
    }
}
