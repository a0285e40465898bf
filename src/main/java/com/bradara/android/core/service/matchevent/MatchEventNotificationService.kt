/*
 * Turns match updates from the polling service into in-app notifications for goals, the start of a
 * penalty shoot-out and full time. It also checks each one against the notifications already
 * emitted and passes on only new ones. The init block collects matchUpdates, and
 * processMatchUpdate launches one coroutine per update to pick a case; goals are routed through
 * buildNotification. emitNotificationIfNeeded drops empty results and duplicates, records the
 * notification in pendingNotifications, then sends it to notificationChannel and then to
 * dispatchChannel. The mutable selectedMatchId and muted fields, set from outside, decide how
 * goals on the selected match are shown.
 */
package com.bradara.android.core.service.matchevent

import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.helper.MatchWrapperHelper
import com.bradara.android.core.helper.hasOwnGoal
import com.bradara.android.core.helper.isScoreFullyRecorded
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.android.core.service.MatchPollingService
import com.bradara.euro2016.R
import com.bradara.feature.common.api.teams.FollowedTeamsController
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.notification.match.GoalInAppNotificationData
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.tracking.card.CardTrackingModel
import com.bradara.feature.match.ui.data.legacy.MatchStatusModel
import com.bradara.feature.match.ui.data.legacy.MatchWinnerStateModel
import com.bradara.feature.match.ui.data.legacy.PlayerEventDataModelImpl
import com.bradara.feature.match.ui.data.legacy.TeamScoreDataModelImpl
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * A single instance owns the duplicate history and both channels, so every receiver sees the same
 * stream.
 */
@Singleton
class MatchEventNotificationService @Inject constructor(
        matchPollingService: MatchPollingService,
        private val coroutineScope: CoroutineScope,
        private val matchEventNotificationBuilder: MatchEventNotificationBuilder,
        private val followedTeamsController: FollowedTeamsController,
        private val settingsHelper: SettingsHelperV2
) {

    /**
     * Read inside each launched coroutine when buildNotification is called, so the value at that
     * moment decides between a standard goal notification and the emotive or header treatment.
     */
    var selectedMatchId: String? = null
    /**
     * When true, goals on the selected match resolve to NothingToBeDisplayed. Goals on other
     * matches and full-time or shoot-out notifications are unaffected.
     */
    var muted: Boolean = false
    /**
     * Holds every notification that passed emitNotificationIfNeeded; isDuplicate scans it on each
     * new candidate.
     */
    private val pendingNotifications = ArrayList<MatchNotification>()

    /**
     * Created with no capacity, so it is a rendezvous channel and each send suspends until a
     * receiver takes the element. sendNotification also sends here without touching
     * dispatchChannel.
     */
    val notificationChannel: Channel<MatchNotification> = Channel()
    /**
     * Gets the same notifications as notificationChannel, but only after that first send has been
     * received, because both are rendezvous channels sent to in sequence.
     */
    val dispatchChannel: Channel<MatchNotification> = Channel()

    private suspend fun emitNotificationIfNeeded(notification: MatchNotification) {
        if (notification is NothingToBeDisplayed) {
            return
        }

        if (isDuplicate(notification)) {
            return
        }

        // Recorded before the suspending sends, so a candidate checked while this send waits
        // already sees this one as a duplicate.
        pendingNotifications.add(notification)

        notificationChannel.send(notification)
        dispatchChannel.send(notification)
    }

    /**
     * Goal keys come from goalData.buildKey() and are compared with
     * EmotiveGoalNotification.uniqueId, so the two must use the same form for cross-type matching
     * to work.
     */
    private fun isDuplicate(notification: MatchNotification): Boolean {
        when (notification) {
            is GoalInAppNotification -> {
                // An in-app goal is suppressed if any earlier in-app, emotive or header
                // notification has the same key.
                val notificationUniqueKey = notification.goalData.buildKey()

                val hasGoalInAppNotification = pendingNotifications.filterIsInstance<GoalInAppNotification>()
                        .any { it.goalData.buildKey() == notificationUniqueKey }

                val hasEmotiveGoalNotification = pendingNotifications.filterIsInstance<EmotiveGoalNotification>()
                        .any { it.uniqueId == notificationUniqueKey }

                val hasGoalHeaderNotification = pendingNotifications.filterIsInstance<GoalHeaderNotification>()
                        .any { it.goalData.buildKey() == notificationUniqueKey }

                return hasGoalInAppNotification || hasEmotiveGoalNotification || hasGoalHeaderNotification
            }
            is FullTimeInAppNotification -> {
                // Full-time notifications are duplicates when their notification data is equal.
                return pendingNotifications.filterIsInstance<FullTimeInAppNotification>().any {
                    // Equality of the HeadsUpNotificationData decides, so the same result rebuilt
                    // on a later update is suppressed.
                    it.notification == notification.notification
                }
            }
            is EmotiveGoalNotification -> {
                // Only earlier emotive notifications are checked, so an emotive notification can
                // still follow an in-app or header one for the same goal.
                return pendingNotifications.filterIsInstance<EmotiveGoalNotification>().any {
                    it.uniqueId == notification.uniqueId
                }
            }
            is PenaltyShootOutInAppNotification -> {
                return pendingNotifications.filterIsInstance<PenaltyShootOutInAppNotification>().any {
                    it.notification == notification.notification
                }
            }
            is GoalHeaderNotification -> {
                // A header is checked against headers and emotive notifications but not in-app
                // ones. A goal first shown in-app can therefore show again as a header once its
                // match is selected.
                val notificationUniqueKey = notification.goalData.buildKey()

                val hasGoalHeaderNotification = pendingNotifications.filterIsInstance<GoalHeaderNotification>()
                        .any { it.goalData.buildKey() == notificationUniqueKey }

                val hasEmotiveGoalNotification = pendingNotifications.filterIsInstance<EmotiveGoalNotification>()
                        .any { it.uniqueId == notificationUniqueKey }
                return hasGoalHeaderNotification || hasEmotiveGoalNotification
            }
            // Other notification types are never emitted
            else -> return true
        }
    }

    /**
     * Both callers check goalEvents is non-empty first; last() throws on an empty list. goal and
     * latestGoal are the same element.
     */
    private suspend fun buildNotification(
            wrapper: MatchWrapper,
            selectedMatchId: String?
    ): MatchNotification {
        val matchData = wrapper.matchData

        val playerEvents = wrapper.goalEvents
        val goal = playerEvents.last() as PlayerEventDataModelImpl
        val latestGoal = wrapper.goalEvents.lastOrNull() as PlayerEventDataModelImpl?

        val goalMinute = latestGoal?.minute ?: 0

        val liveScoreData = wrapper.liveScoreData
        // The live-score minute wins over the match minute, and null counts as 0. Example: live
        // minute 70 gives 65, so a goal at minute 66 is announced and one at 64 is not. With no
        // minute, -5 lets any goal at minute 0 or later pass.
        val liveMinute = ((if (liveScoreData != null) liveScoreData.minute else matchData.minute) ?: 0) - 5
        // Only goals scored within the last five minutes are announced
        val goalWithinScorePeriod =  !((goalMinute) < liveMinute)
        // The goal must also be fresh, the match in play and the score fully recorded.
        val shouldNotify = goalWithinScorePeriod && wrapper.isInPlay && wrapper.isScoreFullyRecorded

        val favouriteTeams = followedTeamsController.getFollowedTeams()
        val isGoalOnSelectedMatch = matchData.id == selectedMatchId
        val isFavoriteMatch = favouriteTeams.filterNotNull().any { it.id == matchData.homeTeam.id || it.id == matchData.awayTeam.id }
        // Compares the last goal's raw teamId, without the own-goal inversion applied below.
        val isFavoriteTeamGoal = favouriteTeams.filterNotNull().any { it.id == (wrapper.goalEvents.lastOrNull() as PlayerEventDataModelImpl?)?.teamId }

        // Branches are tried in order. A goal in another match gives an in-app notification. On
        // the selected match, when unmuted, enabled celebration gives an emotive goal, except for
        // a header when a followed match concedes to the non-followed side. Disabled celebration
        // gives a header. All other cases show nothing.
        return when {
            shouldNotify && !isGoalOnSelectedMatch -> {
                // An own goal's teamId names the conceding side. Example: an own goal with teamId
                // equal to the home id credits the away team.
                val home = if (wrapper.hasOwnGoal) {
                    matchData.homeTeam.id != goal.teamId
                } else {
                    matchData.homeTeam.id == goal.teamId
                }
                val scoringTeam = if (home) {
                    matchData.homeTeam
                } else {
                    matchData.awayTeam
                }
                val titleText = ComposeStringBuilder(R.string.core_lib_in_app_notification_scores_text, scoringTeam.getDisplayName())

                val homeScore = (wrapper.homeTeamScore as TeamScoreDataModelImpl?)?.total
                val awayScore = (wrapper.awayTeamScore as TeamScoreDataModelImpl?)?.total

                // When formatMinute returns null, the body ends with empty parentheses.
                val displayableWithInjuryTime = MatchWrapperHelper.formatMinute(goal.minute, goal.injuryTime, true) ?: ""
                // The body is null unless both totals are known.
                val bodyText = if (homeScore != null && awayScore != null) {
                    "${matchData.homeTeam.getDisplayName()} $homeScore - $awayScore ${matchData.awayTeam.getDisplayName()} ($displayableWithInjuryTime)"
                } else {
                    null
                }

                // Takes the first non-empty URL in small, medium, big order; the result is null if
                // all are missing or empty.
                val logoUrl = listOf(
                        scoringTeam.logoHolder?.logoUrl,
                        scoringTeam.logoHolder?.mediumLogoUrl,
                        scoringTeam.logoHolder?.bigLogoUrl
                ).firstOrNull { !it.isNullOrEmpty() }

                val headerInAppNotification = GoalInAppNotificationData(logoUrl, titleText, bodyText, matchData.competitionId)

                CardTrackingModel.Builder("Live goal alert", "in app notification", matchData.competitionId)
                        .apply {
                            itemId = matchData.id
                            // Variant is "home-away" built from the teams' international names.
                            variant = "${matchData.homeTeam.internationalName}-${matchData.awayTeam.internationalName}"
                        }
                        .build().let {
                            GoalInAppNotification(wrapper, goal, headerInAppNotification, it)
                        }
            }
            // Settings are read again in the next branch, so a settings change between the two
            // calls can make both branches false.
            shouldNotify && isGoalOnSelectedMatch && !muted && isGoalCelebrationEnabled(matchData.competitionId, matchData.round?.phase) -> {
                if (isFavoriteMatch) {
                    if (isFavoriteTeamGoal) {
                        matchEventNotificationBuilder.processEmotiveGoalNotification(wrapper, goal)
                    } else {
                        GoalHeaderNotification(wrapper, goal)
                    }
                } else {
                    matchEventNotificationBuilder.processEmotiveGoalNotification(wrapper, goal)
                }
            }
            shouldNotify && isGoalOnSelectedMatch && !muted && !isGoalCelebrationEnabled(matchData.competitionId, matchData.round?.phase) -> {
                GoalHeaderNotification(wrapper, goal)
            }
            else -> NothingToBeDisplayed
        }
    }

    /**
     * launch returns at once, so collectLatest in init never cancels work already started. The
     * first matching case wins: shoot-out start, then full time, then nothing, then a goal.
     */
    private fun processMatchUpdate(wrapper: MatchWrapper) {
        coroutineScope.launch {
            val matchData = wrapper.matchData
            val notification = when {
                // previousPhase must be known and differ, so the first update seen for a match
                // cannot start a shoot-out notification.
                wrapper.isPenalty && wrapper.previousPhase != null && wrapper.phase != wrapper.previousPhase && wrapper.isLiveScoreUpdated -> {

                    val title = ComposeStringBuilder(R.string.core_lib_in_app_notification_title_penalty_begins)
                    val displayName = ComposeStringBuilder(matchData.homeTeam.getDisplayName())
                    displayName.addText(" ")
                    val home = wrapper.homeTeamScore as TeamScoreDataModelImpl?
                    val away = wrapper.awayTeamScore as TeamScoreDataModelImpl?

                    val homeTotal = home?.total
                    val awayTotal = away?.total

                    if (homeTotal != null && awayTotal != null) {
                        // Totals go into values and separators into text, giving a body of the
                        // form "Home 4 - 4 Away". When either total is missing the body is "Home -
                        // Away".
                        displayName.values.add(homeTotal)
                        displayName.addText(" ")
                        displayName.addText("-")
                        displayName.addText(" ")
                        displayName.values.add(awayTotal)
                    } else {
                        displayName.addText("-")
                    }

                    displayName.addText(" ")
                    displayName.addText(matchData.awayTeam.getDisplayName())

                    val body = displayName
                    PenaltyShootOutInAppNotification(
                            wrapper,
                            HeadsUpNotificationData(
                                    title,
                                    body,
                                    matchData.homeTeam,
                                    matchData.awayTeam,
                                    matchData.competitionId
                            )
                    )
                }
                // Fires only on the transition into FINISHED, and only when the live score was
                // updated.
                wrapper.status == MatchStatusModel.FINISHED && wrapper.status != wrapper.previousStatus && wrapper.isLiveScoreUpdated -> {
                    val title = ComposeStringBuilder(R.string.core_lib_in_app_notification_title_full_time)

                    var displayName = ComposeStringBuilder(matchData.homeTeam.getDisplayName())
                    displayName.addText(" ")
                    val home = wrapper.homeTeamScore as TeamScoreDataModelImpl?
                    val away = wrapper.awayTeamScore as TeamScoreDataModelImpl?

                    val homeTotal = home?.total
                    val awayTotal = away?.total

                    if (homeTotal != null && awayTotal != null) {
                        displayName.values.add(homeTotal)
                        displayName.addText(" ")
                        displayName.addText("-")
                        displayName.addText(" ")
                        displayName.values.add(awayTotal)
                    } else {
                        displayName.addText("-")
                    }

                    displayName.addText(" ")
                    displayName.addText(matchData.awayTeam.getDisplayName())
                    // When either side has a penalty score, the plain score body is replaced by a
                    // penalties message naming the winner.
                    if (home?.penalty != null || away?.penalty != null) {
                        val homeTeamId = matchData.homeTeam.id
                        val awayTeamId = matchData.awayTeam.id
                        val reason = wrapper.winnerReason
                        val liveScoreData = wrapper.liveScoreData
                        // Live-score data, when present, supplies the winner id; otherwise the
                        // match's regular winner is used.
                        val winnerTeamId = if (liveScoreData != null) liveScoreData.winnerTeamId else matchData.regularWinnerTeamId
                        val winnerState = MatchWinnerStateModel.winnerState(homeTeamId, awayTeamId, reason, winnerTeamId)

                        val winnerName: String
                        val homeScore: Int?
                        val awayScore: Int?

                        if (winnerState == MatchWinnerStateModel.HOME) {
                            winnerName = matchData.homeTeam.getDisplayName()
                            homeScore = home?.total
                            awayScore = away?.total
                        } else {
                            winnerName = matchData.awayTeam.getDisplayName()
                            homeScore = away?.total
                            awayScore = home?.total
                        }

                        // If either total is missing, the score body built above is kept.
                        if (homeScore != null && awayScore != null) {
                            val scoreString = String.format(LanguageHelper.locale, "%d-%d", homeScore, awayScore)
                            displayName = ComposeStringBuilder(R.string.core_lib_in_app_notification_title_full_time_penalties, winnerName, scoreString)
                        }
                    }

                    val body = displayName
                    FullTimeInAppNotification(
                            wrapper,
                            HeadsUpNotificationData(
                                    title,
                                    body,
                                    matchData.homeTeam,
                                    matchData.awayTeam,
                                    matchData.competitionId
                            )
                    )
                }
                // Goal updates are considered only when there is at least one goal and the live
                // score was updated.
                wrapper.goalEvents.isEmpty() || !wrapper.isLiveScoreUpdated -> NothingToBeDisplayed
                else -> buildNotification(wrapper, selectedMatchId)
            }

            emitNotificationIfNeeded(notification)
        }
    }

    /**
     * Missing settings content turns celebration off, and missing allowedPhases allows every
     * phase. A null phase is never contained, so celebration is off for matches without a round
     * phase.
     */
    private fun isGoalCelebrationEnabled(competitionId: String, phase: CompetitionPhaseModel?): Boolean {
        val enabledPhases = settingsHelper.getContent(CoreContent.Type.GOAL_CELEBRATION, competitionId)
                ?.allowedPhases ?: CompetitionPhaseModel.entries.map { it.name }
        val goalCelebrationEnabled = settingsHelper.getContent(CoreContent.Type.GOAL_CELEBRATION, competitionId)
                ?.enabled ?: false

        return goalCelebrationEnabled && enabledPhases.contains(phase?.name)
    }

    /**
     * Unlike processMatchUpdate, this does not check wrapper.isLiveScoreUpdated.
     */
    fun checkMatchLastGoal(wrapper: MatchWrapper) {
        coroutineScope.launch {
            val notification =
                    if (wrapper.goalEvents.isEmpty()) {
                        NothingToBeDisplayed
                    } else {
                        buildNotification(wrapper, selectedMatchId)
                    }

            emitNotificationIfNeeded(notification)
        }
    }

    /**
     * Subscribes when the singleton is constructed, so coroutineScope must be usable at injection
     * time.
     */
    init {
        coroutineScope.launch {
            matchPollingService.matchUpdates.collectLatest { matchWrapper ->
                processMatchUpdate(matchWrapper)
            }
        }
    }

    /**
     * Skips both the duplicate check and pendingNotifications, and reaches notificationChannel
     * only, not dispatchChannel.
     */
    fun sendNotification(notification: EmotiveGoalNotification) {
        coroutineScope.launch {
            notificationChannel.send(notification)
        }
    }
}
