/*
 * Turns a wrapped match into the models that draw a match card: a MatchItem for paged match lists
 * and, inside it, a MatchUnitUiModel with header, footer, score, shootout score, teams, placement
 * and size-L footer data. buildMatchItem works out competition naming and theme from the remote
 * settings repository, using an invited competition when one of the two teams is the invited team,
 * and then calls buildUnit. buildUnit branches on the match status, and each branch picks a header
 * title, a footer, a score model and a size-L footer from shared helpers for dates, teams,
 * footers, status text, round labels and broadcasters. Texts come from the optional
 * ECLanguageService when it is passed, and from string resources when it is null. Click actions
 * for teams, highlights and broadcasters are captured as lambdas, so the openers and navigator run
 * only when the UI triggers them.
 */
package com.bradara.android.core.helper

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.bradara.euro2016.R
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.datamodels.broadcasters.MatchBroadcasterDataModel
import com.bradara.feature.common.datamodels.clublogo.ClubLogoDataBuilder
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.general.TeamDataModel
import com.bradara.feature.common.datamodels.history.TopTitleDisplayType
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.TeamDetailOpener
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.getThemeForCompetitionAndPhase
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.utils.date.DateTimeHelper
import com.bradara.feature.eidos.video.VideosOpener
import com.bradara.feature.eventcompanion.utils.ECLanguageService
import com.bradara.feature.eventcompanion.utils.ECStrings
import com.bradara.feature.match.ui.data.BaseMatchUnitFooterData
import com.bradara.feature.match.ui.data.BaseMatchUnitHeaderData
import com.bradara.feature.match.ui.data.BaseScoreData
import com.bradara.feature.match.ui.data.BroadcasterFooterData
import com.bradara.feature.match.ui.data.BroadcasterUiModel
import com.bradara.feature.match.ui.data.ContentStatus
import com.bradara.feature.match.ui.data.GenericMatchUnitScoreData
import com.bradara.feature.match.ui.data.BaseMatchUnitTeamData
import com.bradara.feature.match.ui.data.GeneralInfo
import com.bradara.feature.match.ui.data.HistoricalMatchHeaderData
import com.bradara.feature.match.ui.data.LineupStatus
import com.bradara.feature.match.ui.data.LineupsFooterData
import com.bradara.feature.match.ui.data.LiveFooterData
import com.bradara.feature.match.ui.data.LiveMatchScoreData
import com.bradara.feature.match.ui.data.LivePenaltiesScoreData
import com.bradara.feature.match.ui.data.LiveUpdatesFooterData
import com.bradara.feature.match.ui.data.MatchDate
import com.bradara.feature.match.ui.data.MatchStatusFooterData
import com.bradara.feature.match.ui.data.MatchTeamData
import com.bradara.feature.match.ui.data.MatchUnitSizeLFooterData
import com.bradara.feature.match.ui.data.MatchUnitTeamData
import com.bradara.feature.match.ui.data.MatchUnitUiModel
import com.bradara.feature.match.ui.data.NewUpdatesIndicator
import com.bradara.feature.match.ui.data.NoFooterData
import com.bradara.feature.match.ui.data.NoPenaltiesScoreData
import com.bradara.feature.match.ui.data.NoScoreMatchScoreData
import com.bradara.feature.match.ui.data.PenaltiesFooterData
import com.bradara.feature.match.ui.data.PlacementInformation
import com.bradara.feature.match.ui.data.ResultMatchScoreData
import com.bradara.feature.match.ui.data.ResultPenaltiesFooterData
import com.bradara.feature.match.ui.data.ResultPenaltiesScoreData
import com.bradara.feature.match.ui.data.RoundInfo
import com.bradara.feature.match.ui.data.SeasonMatchHeaderData
import com.bradara.feature.match.ui.data.SuspendedMatchScoreData
import com.bradara.feature.match.ui.data.UnknownTeamData
import com.bradara.feature.match.ui.data.UpcomingFooterData
import com.bradara.feature.match.ui.data.UpcomingMatchScoreData
import com.bradara.feature.match.ui.data.WatchHighlightsFooterData
import com.bradara.feature.match.ui.data.legacy.EventSubTypeModel
import com.bradara.feature.match.ui.data.legacy.LineupStatusModel
import com.bradara.feature.match.ui.data.legacy.MatchPhaseModel
import com.bradara.feature.match.ui.data.legacy.MatchStatusModel
import com.bradara.feature.match.ui.data.legacy.MatchWinnerStateModel
import com.bradara.feature.match.ui.data.legacy.PlayerEventDataModelImpl
import com.bradara.feature.match.ui.data.legacy.RoundModeModel
import com.bradara.feature.match.ui.data.legacy.RoundTypeModel
import com.bradara.feature.match.ui.data.legacy.TeamScoreDataModelImpl
import com.bradara.feature.match.ui.data.legacy.WinReasonModel
import com.bradara.feature.match.ui.match.data.MatchItem
import javax.inject.Inject
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Dependencies are injected. rsRepository is read during mapping for settings, competitions,
 * content flags and badge URL formats. teamDetailOpener, videosOpener and navigator are only
 * captured inside click lambdas, so mapping a card opens nothing by itself.
 */
class MatchUnitCompositionMapper @Inject constructor(
    private val themeProvider: ThemeProvider,
    private val rsRepository: RSRepository,
    private val teamDetailOpener: TeamDetailOpener,
    private val videosOpener: VideosOpener,
    private val navigator: Navigator,
) {
    /**
     * 24-hour clock time shown on cards, for example a kick-off at six in the evening gives
     * "18:00". The locale is read once, when this instance is created.
     */
    private val timeFormat = SimpleDateFormat("HH:mm", LanguageHelper.locale)

    /**
     * Short day text: abbreviated weekday, day of month, abbreviated month. It is used as
     * MatchDate.date and as the friendly date when the kick-off is neither today nor tomorrow.
     */
    private val dayFormat = SimpleDateFormat("EEE d MMM", LanguageHelper.locale)

    /**
     * Builds the list item for one match at page position matchIndex. It resolves an invited
     * competition, chooses the competition name, picks a theme from the competition id, season and
     * phase, and takes the card body from buildUnit with the same language service and card type.
     * Placement data and the watch footer use buildUnit's defaults, since hideWatchFooter and
     * topTitleDisplayType are not passed on.
     */
    fun buildMatchItem(
        matchWrapper: MatchWrapper,
        matchIndex: Int,
        ecLanguageService: ECLanguageService? = null,
        cardType: CardType = CardType.M,
    ): MatchItem {
        val homeTeamId = matchWrapper.matchData.homeTeam.id
        val awayTeamId = matchWrapper.matchData.awayTeam.id
        val round = matchWrapper.matchData.round

        // The invitation settings belong to the match's own competition. They name a team and the
        // code of the competition that team is invited into.
        val invitedIn =
            rsRepository.getSettingsById(matchWrapper.matchData.competitionId).configuration.invitedIn

        // The invited competition is used only when the invited team plays in this match. For
        // example, if invitedIn.teamId equals awayTeamId the competition is looked up by code. If
        // no invitation is set, or neither team matches, it stays null and every later step falls
        // back to the match's own competition.
        val competition = if (invitedIn != null &&
            (invitedIn.teamId == homeTeamId ||
                    invitedIn.teamId == awayTeamId)
        ) {
            rsRepository.getCompetitionByCode(invitedIn.competitionCode)
        } else {
            null
        }

        // The invitee configuration of the invited competition supplies a display name. It is null
        // whenever no invited competition was found.
        val competitionDetails = competition?.let {
            rsRepository.getSettings(it).configuration.invitee
        }

        // The season as text, for example 2024 becomes "2024". It feeds the competition name, the
        // match label and the theme lookup.
        val seasonYear = matchWrapper.matchData.seasonYear.toString()

        // Inside run, this is the phase name and may be null. A non-empty invitee name wins.
        // Otherwise the match's own competition is asked for its name for this season and phase.
        // An empty invitee name counts as missing here because of the TextUtils.isEmpty check.
        val matchCompetitionName = round?.phase?.name.run {
            if (competitionDetails != null && !TextUtils.isEmpty(competitionDetails.competitionNameForLang())) {
                competitionDetails.competitionNameForLang()
            } else {
                rsRepository.getCompetition(matchWrapper.matchData.competitionId)
                    .competitionNameForLang(seasonYear, this)
            }
        }
        // competitionId stays the match's own competition. actualCompetitionId switches to the
        // invited competition only for choosing the theme.
        val competitionId = matchWrapper.matchData.competitionId
        val actualCompetitionId = competition?.competitionId ?: competitionId
        // The arguments stand in MatchItem's order: the invitation's competition is the stage name,
        // the competition name the venue name, the round title the composition name, the season
        // the match label (the theme readers take it as the season) and the phase the match number.
        return MatchItem(
            id = matchWrapper.matchData.id,
            status = matchWrapper.status,
            lineupStatus = matchWrapper.lineupStatus,
            competitionId = competitionId,
            stageName = competition?.competitionId,
            venueName = matchCompetitionName,
            group = matchWrapper.matchData.group,
            round = matchWrapper.matchData.round,
            roundCompositionName = ContextStringUtil.buildRoundTitle(
                matchWrapper.matchData.round,
                matchWrapper.matchData.legNumber,
                matchWrapper.matchData.matchday,
                " - ",
                null
            ),
            date = matchWrapper.matchData.resolveKickOffDateTime(),
            pageIndex = matchIndex,
            matchUnitData = buildUnit(matchWrapper, ecLanguageService, cardType),
            matchLabel = seasonYear,
            matchNumber = round?.phase?.name,
            theme = themeProvider.getThemeForCompetitionAndPhase(
                actualCompetitionId,
                seasonYear,
                ThemeCompetitionPhase.fromName(round?.phase?.name)
            )
        )
    }

    /**
     * Builds the card body. hideWatchFooter is read only by the upcoming and unknown branch, and
     * topTitleDisplayType only by the finished branch. The card type selects layout variants in
     * several branches. The result combines the branch outputs with the teams, placement and
     * general info computed outside the when.
     */
    fun buildUnit(
        wrapper: MatchWrapper,
        service: ECLanguageService? = null,
        cardType: CardType = CardType.M,
        hideWatchFooter: Boolean = false,
        topTitleDisplayType: TopTitleDisplayType? = null,
    ): MatchUnitUiModel {
        // header, footer, scoreInfo and sizeLData are declared without values. Kotlin's definite
        // assignment check makes every status branch assign all four, so a new status branch must
        // set each of them. The value of the when itself becomes the shootout score.
        val match = wrapper.matchData
        val header: BaseMatchUnitHeaderData?
        val footer: BaseMatchUnitFooterData
        val scoreInfo: GenericMatchUnitScoreData
        val sizeLData: MatchUnitSizeLFooterData

        // Placement is worked out from status, lineup status and round label before branching, so
        // it does not depend on which branch runs.
        var placementInfo = buildPlacement(wrapper)

        // General info carries the match's own competition and season, not an invited competition.
        val generalInfo = GeneralInfo(
            matchCompetitionId = match.competitionId,
            seasonYear = match.seasonYear,
            // A round without a known phase is themed as the tournament.
            phase = ThemeCompetitionPhase.fromName(match.round?.phase?.name) ?: ThemeCompetitionPhase.TOURNAMENT,
            roundInfo = buildRoundInfo(wrapper),
            status = wrapper.status
        )

        // Each branch fills the card parts and yields its penalties score
        val penaltiesScore = when (wrapper.status) {
            // In the live branch the header title is chosen in this order: the matchday name from
            // getCompetitionStage, then a shootout aggregate card during penalties, then a short
            // aggregate card when the match is not a final, then null. A card with no values is
            // replaced by the round label, and a final that is still null shows an empty title.
            MatchStatusModel.LIVE -> {
                var competitionStage =
                    getCompetitionStage(wrapper)?.let { ComposeStringBuilder(it) }
                if (competitionStage == null) {
                    competitionStage = if (wrapper.isPenalty) {
                        MatchWrapperHelper.buildMatchCard(
                            wrapper,
                            MatchWrapper.AggregateType.AGGREGATE_SHORT_WITH_PENALTIES,
                            languageService = service,
                            cardType = cardType,
                        )
                    } else if (!wrapper.isFinal) {
                        MatchWrapperHelper.buildMatchCard(
                            wrapper, MatchWrapper.AggregateType.AGGREGATE_SHORT, service, cardType
                        )
                    } else {
                        null
                    }
                }
                // A card built with an empty values list would show a blank title, so the round
                // label (group name or final season label) is tried instead. That label may also
                // be null, which leaves the empty-title fallback below.
                if (competitionStage != null && competitionStage.values.isEmpty()) {
                    competitionStage = buildRoundLabel(wrapper, true)
                }
                header = SeasonMatchHeaderData(
                    competitionStage ?: ComposeStringBuilder(),
                    stadiumName = match.stadium?.name,
                    cityName = match.stadium?.city,
                    legInfo = match.legNumber?.name,
                )
                // The main footer comes from buildFooter. During a shootout with both scores it
                // lists the penalty kicks. Otherwise it shows the minute or the live status.
                footer = buildFooter(wrapper, service)
                // A missing team score shows as 0, so a live card always has two numbers.
                val homeScore = wrapper.homeTeamScore?.let { (it as TeamScoreDataModelImpl).total } ?: 0
                val awayScore = wrapper.awayTeamScore?.let { (it as TeamScoreDataModelImpl).total } ?: 0
                // A side is flagged when at least one red card event carries its team id. Red
                // cards come from the live score when it is attached and from the match otherwise.
                val homeHasRedCards = hasTeamEvent(
                    teamId = match.homeTeam.id,
                    playerEvents = redCardEvents(wrapper),
                )
                val awayHasRedCards = hasTeamEvent(
                    teamId = match.awayTeam.id,
                    playerEvents = redCardEvents(wrapper),
                )
                // During a shootout, S_PLUS cards keep the live layout with the goal highlight
                // forced off, while M and L cards show the regular time score as a result. When
                // not in a shootout, the goal highlight follows the wrapper.
                scoreInfo = if (wrapper.isPenalty) {
                    when (cardType) {
                        CardType.S_PLUS -> LiveMatchScoreData(
                            buildMatchDate(wrapper, service),
                            homeScore,
                            awayScore,
                            homeHasRedCards,
                            awayHasRedCards,
                            false,
                            wrapper.isPenalty,
                        )

                        CardType.M, CardType.L -> ResultMatchScoreData(
                            matchDate = buildMatchDate(wrapper, service),
                            homeTeamScore = homeScore,
                            awayTeamScore = awayScore,
                            homeTeamWithRedCards = homeHasRedCards,
                            awayTeamWithRedCards = awayHasRedCards,
                        )
                    }
                } else {
                    LiveMatchScoreData(
                        buildMatchDate(wrapper, service),
                        homeScore,
                        awayScore,
                        homeHasRedCards,
                        awayHasRedCards,
                        wrapper.shouldShowGoalHighlight,
                        wrapper.isPenalty,
                    )
                }
                // The size-L footer calls buildFooter a second time rather than reusing footer. It
                // pairs that footer with the date and the broadcaster list.
                sizeLData = MatchUnitSizeLFooterData(
                    firstFooterData = buildFooter(wrapper, service),
                    secondFooterData = BroadcasterFooterData(
                        buildMatchDate(wrapper, service),
                        buildBroadcasters(wrapper.broadcasters)
                    ),
                )
                // Shootout goals are counted per team from the penalty events. For example, home
                // kicks GOAL, MISS, GOAL and away kicks GOAL, GOAL, MISS give 2 and 2. Outside a
                // shootout the live branch yields null, unlike the other branches, which yield
                // NoPenaltiesScoreData.
                if (wrapper.isPenalty) {
                    LivePenaltiesScoreData(
                        penaltyEvents(wrapper).count { event ->
                            event.teamId == match.homeTeam.id && event.subType == EventSubTypeModel.GOAL
                        },
                        penaltyEvents(wrapper).count { event ->
                            event.teamId == match.awayTeam.id && event.subType == EventSubTypeModel.GOAL
                        },
                    )
                } else {
                    null
                }
            }

            // In the finished branch the header depends on the top title type, whether the match
            // is a final, and round labels. The footer and the size-L footer depend on shootout
            // scores, media access rights, the match reporter and new update counts.
            MatchStatusModel.FINISHED -> {
                // The highlights open as the match's highlights teaser, with its season and phase.
                val openHighlights: () -> Unit = {
                    wrapper.highlightsVideo?.let { teaser ->
                        videosOpener.openTeaser(
                            match.competitionId, teaser, match.seasonYear.toString(), match.round?.phase?.name.orEmpty()
                        )
                    }
                }
                // The matchday name, as in the other branches. It is non-null only for first or
                // second qualifying rounds in competitions that display round names.
                val competitionStage =
                    getCompetitionStage(wrapper)?.let { ComposeStringBuilder(it) }
                // A var, because in the non-final case it is replaced by a round stage title when
                // one exists. The plain short aggregate next to it is always passed as the
                // header's aggregate score.
                var aggregateWithReason = MatchWrapperHelper.buildMatchCard(
                    wrapper, MatchWrapper.AggregateType.AGGREGATE_SHORT_WITH_REASON, service, cardType
                )
                val aggregate = MatchWrapperHelper.buildMatchCard(
                    wrapper, MatchWrapper.AggregateType.AGGREGATE_SHORT, service, cardType
                )
                val liveScoreData = wrapper.liveScoreData
                // A winner name is given only for wins on penalties, taken from the home or away
                // team by winner state. Any other winner state, or any other win reason, leaves it
                // null.
                val penaltiesWinnerText = if (wrapper.winnerReason == WinReasonModel.WIN_ON_PENALTIES) {
                    when (wrapper.winnerState) {
                        MatchWinnerStateModel.HOME -> match.homeTeam.getDisplayName()
                        MatchWinnerStateModel.AWAY -> match.awayTeam.getDisplayName()
                        else -> null
                    }
                } else {
                    null
                }
                // A top title type takes priority over everything else. SEASON shows a season
                // title from a string resource. SEASON_ROUND_LEG joins round and leg names, for
                // example round "R" and leg "L" give "R, L", one empty name gives the other alone,
                // and both empty give an empty title. Any other type gives no header at all.
                header = if (topTitleDisplayType != null) {
                    when (topTitleDisplayType) {
                        TopTitleDisplayType.SEASON -> HistoricalMatchHeaderData(
                            ComposeStringBuilder(
                                R.string.core_History_Match_Card_Season_title,
                                ContextStringUtil.formatSeasonName(
                                    ContextStringUtil.adjustSeasonYear(match.seasonYear)
                                )
                            )
                        )

                        TopTitleDisplayType.SEASON_ROUND_LEG -> {
                            val roundName = match.round?.displayName ?: ""
                            val legName = match.legNumber?.name ?: ""
                            val separator = if (roundName.isNotEmpty() && legName.isNotEmpty()) ", " else ""
                            HistoricalMatchHeaderData(ComposeStringBuilder(roundName + separator + legName))
                        }

                        else -> null
                    }
                } else if (wrapper.isFinal) {
                    // A final shows the matchday name when there is one and otherwise the
                    // aggregate with reason. It adds the aggregate score, the win reason text and
                    // any shootout winner name.
                    SeasonMatchHeaderData(
                        competitionStage ?: aggregateWithReason,
                        stadiumName = match.stadium?.name,
                        cityName = match.stadium?.city,
                        legInfo = match.legNumber?.name,
                        aggScore = aggregate,
                        reasonOfWin = wrapper.winnerReasonDisplayText,
                        winnerName = penaltiesWinnerText,
                    )
                } else {
                    // Outside finals, the matchday name or the round label replaces the
                    // aggregate-with-reason title when either exists. The aggregate score, reason
                    // and winner fields are still filled as for finals.
                    val roundStage = competitionStage ?: buildRoundLabel(wrapper, true)
                    if (roundStage != null) {
                        aggregateWithReason = roundStage
                    }
                    SeasonMatchHeaderData(
                        aggregateWithReason,
                        stadiumName = match.stadium?.name,
                        cityName = match.stadium?.city,
                        legInfo = match.legNumber?.name,
                        aggScore = aggregate,
                        reasonOfWin = wrapper.winnerReasonDisplayText,
                        winnerName = penaltiesWinnerText,
                    )
                }
                // Both penalty scores being present marks a match decided by a shootout. This
                // drives the penalties footer on M cards and the returned shootout score.
                val homePenaltyScore = wrapper.homeTeamScore?.penalty
                val awayPenaltyScore = wrapper.awayTeamScore?.penalty
                val mediaAccessRights = wrapper.mediaAccessRights
                // The full-time label is resolved once and reused by several footers in this
                // branch.
                val fullTimeLabel = if (service != null) {
                    ComposeStringBuilder(
                        service.resolveTranslation(match.competitionId,
                            ECStrings.MATCH_CARD_STATE_FULL_TIME
                        )
                    )
                } else {
                    ComposeStringBuilder(R.string.core_lib_title_full_time)
                }
                // The footer is chosen in this order: shootout result on M cards, highlights when
                // media rights allow, live updates when the match reporter is active, and
                // otherwise a full-time status with a details call to action. A shootout on S_PLUS
                // or L cards falls through to the later checks.
                footer = if (homePenaltyScore != null && awayPenaltyScore != null && cardType == CardType.M) {
                    val matchDate = buildMatchDate(wrapper, service)
                    ResultPenaltiesFooterData(
                        MatchStatusModel.FINISHED,
                        matchDate,
                        homePenaltyScore,
                        awayPenaltyScore,
                        fullTimeLabel,
                        if (service != null) {
                            ComposeStringBuilder(
                                service.resolveTranslation(match.competitionId,
                                    ECStrings.VIEW_DETAILS
                                )
                            )
                        } else {
                            ComposeStringBuilder(R.string.core_lib_all_matches_card_details)
                        },
                    )
                } else if (mediaAccessRights != null && mediaAccessRights.isAvailable) {
                    // L cards keep a plain full-time status without a call to action here. Their
                    // highlights can appear in the size-L footer instead.
                    if (cardType == CardType.L) {
                        MatchStatusFooterData(
                            matchDate = buildMatchDate(wrapper, service),
                            status = MatchStatusModel.FINISHED,
                            text = fullTimeLabel,
                            ctaText = null
                        )
                    } else {
                        // The highlight tap runs openHighlights, which opens the teaser only when
                        // highlightsVideo is set. The stream URL and asset id come from the media
                        // access rights.
                        WatchHighlightsFooterData(
                            buildMatchDate(wrapper, service),
                            mediaAccessRights.hlsStreamUrl,
                            mediaAccessRights.mediaAssetId,
                            wrapper.highlightsVideo?.imageUrl,
                            { openHighlights() },
                            fullTimeLabel,
                        )
                    }
                } else if (wrapper.selriTiaInfo?.matchReporterActive == true) {
                    LiveUpdatesFooterData(
                        matchDate = buildMatchDate(wrapper, service),
                    )
                } else {
                    val detailsLabel = if (service != null) {
                        ComposeStringBuilder(
                            service.resolveTranslation(match.competitionId,
                                ECStrings.VIEW_DETAILS
                            )
                        )
                    } else {
                        ComposeStringBuilder(R.string.core_lib_all_matches_card_details)
                    }
                    MatchStatusFooterData(
                        matchDate = buildMatchDate(wrapper, service),
                        status = MatchStatusModel.FINISHED,
                        text = fullTimeLabel,
                        ctaText = detailsLabel
                    )
                }
                val homeTeamScoreModel = wrapper.homeTeamScore
                val awayTeamScoreModel = wrapper.awayTeamScore
                // A result score needs both team scores, and the totals come through the
                // TeamScoreDataModelImpl cast. If either score is missing, the card shows only the
                // date.
                scoreInfo = if (homeTeamScoreModel != null && awayTeamScoreModel != null) {
                    ResultMatchScoreData(
                        matchDate = buildMatchDate(wrapper, service),
                        homeTeamScore = (homeTeamScoreModel as TeamScoreDataModelImpl).total,
                        awayTeamScore = (awayTeamScoreModel as TeamScoreDataModelImpl).total,
                        homeTeamWithRedCards = hasTeamEvent(
                            teamId = match.homeTeam.id,
                            playerEvents = redCardEvents(wrapper),
                        ),
                        awayTeamWithRedCards = hasTeamEvent(
                            teamId = match.awayTeam.id,
                            playerEvents = redCardEvents(wrapper),
                        ),
                    )
                } else {
                    NoScoreMatchScoreData(
                        matchDate = buildMatchDate(wrapper, service),
                    )
                }
                // The second size-L footer is chosen in this order: a new-updates indicator when
                // the count is above zero, then highlights when media rights allow, then no
                // footer. A count of 0 or null skips the indicator.
                val newUpdatesCount = wrapper.newUpdatesCount
                val sizeLFooter: BaseMatchUnitFooterData =
                    if (newUpdatesCount != null && newUpdatesCount > 0) {
                        NewUpdatesIndicator(
                            text = ComposeStringBuilder(newUpdatesCount, 0, newUpdatesCount),
                            matchDate = buildMatchDate(wrapper, service)
                        )
                    } else if (mediaAccessRights != null && mediaAccessRights.isAvailable) {
                        // Resolved the same way as fullTimeLabel, but built as a separate instance
                        // for the size-L highlights footer.
                        val highlightsLabel = if (service != null) {
                            ComposeStringBuilder(
                                service.resolveTranslation(match.competitionId,
                                    ECStrings.MATCH_CARD_STATE_FULL_TIME
                                )
                            )
                        } else {
                            ComposeStringBuilder(R.string.core_lib_title_full_time)
                        }
                        WatchHighlightsFooterData(
                            buildMatchDate(wrapper, service),
                            mediaAccessRights.hlsStreamUrl,
                            mediaAccessRights.mediaAssetId,
                            wrapper.highlightsVideo?.imageUrl,
                            { openHighlights() },
                            highlightsLabel,
                        )
                    } else {
                        NoFooterData
                    }
                // The first size-L footer reuses the card's main footer instance.
                sizeLData = MatchUnitSizeLFooterData(
                    firstFooterData = footer,
                    secondFooterData = sizeLFooter,
                )
                // Shootout scores are returned only when both sides have a penalty score.
                // Otherwise the finished branch yields null.
                if (homePenaltyScore != null && awayPenaltyScore != null) {
                    ResultPenaltiesScoreData(homePenaltyScore, awayPenaltyScore)
                } else {
                    null
                }
            }

            // In the abandoned branch the title falls back to the round label built with false, so
            // only a group name can come from it. If that is null too, the title becomes " - "
            // followed by the live status text, which may itself be empty.
            MatchStatusModel.ABANDONED -> {
                var competitionStage =
                    getCompetitionStage(wrapper)?.let { ComposeStringBuilder(it) }
                if (competitionStage == null) {
                    competitionStage = buildRoundLabel(wrapper, false)
                    if (competitionStage == null) {
                        competitionStage = ComposeStringBuilder()
                        competitionStage.addText(" - ")
                        competitionStage.appendBuilder(buildStatusText(wrapper, service))
                    }
                }
                header = SeasonMatchHeaderData(
                    competitionStage,
                    stadiumName = match.stadium?.name, cityName = match.stadium?.city,
                    legInfo = match.legNumber?.name
                )
                // An abandoned card always shows the abandoned message, with no call to action,
                // whatever the score.
                footer = MatchStatusFooterData(
                    matchDate = buildMatchDate(wrapper, service),
                    status = MatchStatusModel.ABANDONED,
                    text = if (service != null) {
                        ComposeStringBuilder(
                            service.resolveTranslation(match.competitionId,
                                ECStrings.MATCH_CARD_STATE_ABANDONED
                            )
                        )
                    } else {
                        ComposeStringBuilder(R.string.core_lib_match_card_state_message_abandoned)
                    },
                    ctaText = null
                )
                val homeTeamScoreModel = wrapper.homeTeamScore
                val awayTeamScoreModel = wrapper.awayTeamScore
                // The score logic is the same as for finished matches: totals when both scores
                // exist, and only the date otherwise.
                scoreInfo = if (homeTeamScoreModel != null && awayTeamScoreModel != null) {
                    ResultMatchScoreData(
                        matchDate = buildMatchDate(wrapper, service),
                        homeTeamScore = (homeTeamScoreModel as TeamScoreDataModelImpl).total,
                        awayTeamScore = (awayTeamScoreModel as TeamScoreDataModelImpl).total,
                        homeTeamWithRedCards = hasTeamEvent(
                            teamId = match.homeTeam.id,
                            playerEvents = redCardEvents(wrapper),
                        ),
                        awayTeamWithRedCards = hasTeamEvent(
                            teamId = match.awayTeam.id,
                            playerEvents = redCardEvents(wrapper),
                        )
                    )
                } else {
                    NoScoreMatchScoreData(
                        matchDate = buildMatchDate(wrapper, service),
                    )
                }
                // Size L shows the same status footer and nothing as the second footer.
                sizeLData = MatchUnitSizeLFooterData(
                    firstFooterData = footer,
                    secondFooterData = NoFooterData,
                )
                NoPenaltiesScoreData
            }

            // Upcoming and unknown statuses share this branch. hideWatchFooter affects only this
            // branch.
            MatchStatusModel.UPCOMING, MatchStatusModel.UNKNOWN -> {
                var competitionStage =
                    getCompetitionStage(wrapper)?.let { ComposeStringBuilder(it) }

                // Outside finals the fallback title is the round label, then a first-leg card. For
                // finals it is null, so a final's title is the matchday name or empty.
                var competitionStateAdjusted = if (!wrapper.isFinal) {
                    buildRoundLabel(wrapper, true)
                        ?: MatchWrapperHelper.buildMatchCard(
                            wrapper,
                            MatchWrapper.AggregateType.FIRST_LEG_SHORT,
                            languageService = service,
                            cardType = cardType,
                        )
                } else {
                    null
                }

                // The matchday name wins over the fallback, and an empty builder is used when both
                // are null.
                header = SeasonMatchHeaderData(
                    title = competitionStage ?: competitionStateAdjusted ?: ComposeStringBuilder(),
                    stadiumName = match.stadium?.name,
                    cityName = match.stadium?.city,
                    legInfo = match.legNumber?.name
                )

                // The broadcaster list is built once and shared by the footer and the size-L
                // footer, so both open the same links.
                val broadcasters = buildBroadcasters(wrapper.broadcasters)

                // The footer is chosen in this order: watch footer, lineups, live updates, related
                // article, none. A known kick-off time with the watch footer not hidden always
                // wins, so the later footers appear only when the time is unknown or the watch
                // footer is hidden.
                footer = if (wrapper.matchData.kickOffDateTime != null && !hideWatchFooter) {
                    UpcomingFooterData(
                        matchDate = buildMatchDate(wrapper, service),
                        ctaText = if (service != null) {
                            ComposeStringBuilder(
                                service.resolveTranslation(match.competitionId,
                                    ECStrings.MATCH_WATCH
                                )
                            )
                        } else {
                            ComposeStringBuilder(R.string.core_lib_match_watch)
                        },
                        broadcasters = broadcasters
                    )
                } else if ((LineupStatusModel.TACTICAL_AVAILABLE == wrapper.lineupStatus ||
                            LineupStatusModel.AVAILABLE == wrapper.lineupStatus)
                ) {
                    LineupsFooterData(
                        matchDate = buildMatchDate(wrapper, service),
                        broadcasters = broadcasters
                    )
                } else if (
                    wrapper.selriTiaInfo?.matchReporterActive == true
                ) {
                    LiveUpdatesFooterData(
                        matchDate = buildMatchDate(wrapper, service),
                    )
                } else if (wrapper.relatedArticle != null) {
                    // With a related article, S_PLUS and M cards show a details call to action. L
                    // cards show a new-updates indicator when the count is above zero and
                    // otherwise no footer.
                    when (cardType) {
                        CardType.S_PLUS, CardType.M -> {
                            UpcomingFooterData(
                                matchDate = buildMatchDate(wrapper, service),
                                ctaText = if (service != null) {
                                    ComposeStringBuilder(
                                        service.resolveTranslation(match.competitionId,
                                            ECStrings.VIEW_DETAILS
                                        )
                                    )
                                } else {
                                    ComposeStringBuilder(R.string.core_lib_all_matches_card_details)
                                },
                                broadcasters = broadcasters
                            )
                        }

                        CardType.L -> {
                            val newUpdatesCount = wrapper.newUpdatesCount
                            if (newUpdatesCount != null && newUpdatesCount > 0) {
                                NewUpdatesIndicator(
                                    text = ComposeStringBuilder(
                                        newUpdatesCount,
                                        0,
                                        newUpdatesCount
                                    ),
                                    matchDate = buildMatchDate(wrapper, service)
                                )
                            } else {
                                NoFooterData
                            }
                        }
                    }
                } else {
                    NoFooterData
                }

                // Upcoming cards carry no score, only the date. The size-L footer pairs the chosen
                // footer with the broadcasters.
                scoreInfo = UpcomingMatchScoreData(
                    matchDate = buildMatchDate(wrapper, service),
                )
                sizeLData = MatchUnitSizeLFooterData(
                    firstFooterData = footer,
                    secondFooterData = BroadcasterFooterData(buildMatchDate(wrapper, service), broadcasters),
                )
                NoPenaltiesScoreData
            }

            // In the suspended branch the fallback title is a shootout aggregate card during
            // penalties, and otherwise the round label, then a short aggregate card. The matchday
            // name still takes priority.
            MatchStatusModel.SUSPENDED -> {
                var competitionStage =
                    getCompetitionStage(wrapper)?.let { ComposeStringBuilder(it) }
                var competitionStageFallback =
                    if (wrapper.isPenalty) {
                        MatchWrapperHelper.buildMatchCard(
                            wrapper,
                            MatchWrapper.AggregateType.AGGREGATE_SHORT_WITH_PENALTIES,
                            languageService = service,
                            cardType = cardType,
                        )
                    } else {
                        buildRoundLabel(wrapper, true) ?: MatchWrapperHelper.buildMatchCard(
                            wrapper, MatchWrapper.AggregateType.AGGREGATE_SHORT, service, cardType
                        )
                    }

                header = SeasonMatchHeaderData(
                    title = competitionStage ?: competitionStageFallback,
                    stadiumName = match.stadium?.name, cityName = match.stadium?.city,
                    legInfo = match.legNumber?.name
                )
                // The suspended message is shown without a call to action. Translation comes from
                // the service when it is present.
                footer = MatchStatusFooterData(
                    matchDate = buildMatchDate(wrapper, service),
                    status = MatchStatusModel.SUSPENDED,
                    text = if (service != null) {
                        ComposeStringBuilder(
                            service.resolveTranslation(match.competitionId,
                                ECStrings.MATCH_CARD_STATE_SUSPENDED
                            )
                        )
                    } else {
                        ComposeStringBuilder(R.string.core_lib_match_card_state_message_suspended)
                    },
                    ctaText = null
                )
                val homeTeamScoreModel = wrapper.homeTeamScore
                val awayTeamScoreModel = wrapper.awayTeamScore
                // Suspended cards use their own score model when both team scores exist, and only
                // the date otherwise.
                scoreInfo = if (homeTeamScoreModel != null && awayTeamScoreModel != null) {
                    SuspendedMatchScoreData(
                        matchDate = buildMatchDate(wrapper, service),
                        homeTeamScore = (homeTeamScoreModel as TeamScoreDataModelImpl).total,
                        awayTeamScore = (awayTeamScoreModel as TeamScoreDataModelImpl).total,
                        homeTeamWithRedCards = hasTeamEvent(
                            teamId = match.homeTeam.id,
                            playerEvents = redCardEvents(wrapper),
                        ),
                        awayTeamWithRedCards = hasTeamEvent(
                            teamId = match.awayTeam.id,
                            playerEvents = redCardEvents(wrapper),
                        )
                    )
                } else {
                    NoScoreMatchScoreData(
                        matchDate = buildMatchDate(wrapper, service),
                    )
                }
                sizeLData = MatchUnitSizeLFooterData(
                    firstFooterData = footer,
                    secondFooterData = NoFooterData,
                )
                NoPenaltiesScoreData
            }

            // Postponed and canceled matches share this branch. The fallback chain is matchday
            // name, then round label, then first-leg card.
            MatchStatusModel.POSTPONED, MatchStatusModel.CANCELED -> {
                var competitionStage =
                    getCompetitionStage(wrapper)?.let { ComposeStringBuilder(it) }
                var competitionStageFallback = competitionStage ?: buildRoundLabel(wrapper, true)
                ?: MatchWrapperHelper.buildMatchCard(
                    wrapper, MatchWrapper.AggregateType.FIRST_LEG_SHORT, service, cardType
                )

                // Only postponed cards show that title. Canceled cards keep the stadium, city and
                // leg but get an empty title.
                header =
                    if (wrapper.status == MatchStatusModel.POSTPONED)
                        SeasonMatchHeaderData(
                            title = competitionStageFallback,
                            stadiumName = match.stadium?.name, cityName = match.stadium?.city,
                            legInfo = match.legNumber?.name
                        )
                    else
                        SeasonMatchHeaderData(
                            title = ComposeStringBuilder(),
                            stadiumName = match.stadium?.name,
                            cityName = match.stadium?.city,
                            legInfo = match.legNumber?.name
                        )

                // The status message matches the status. If no text is produced, the footer below
                // becomes NoFooterData.
                val statusText = when (wrapper.status) {
                    MatchStatusModel.POSTPONED -> if (service != null) {
                        ComposeStringBuilder(
                            service.resolveTranslation(match.competitionId,
                                ECStrings.MATCH_CARD_STATE_POSTPONED
                            )
                        )
                    } else {
                        ComposeStringBuilder(R.string.core_lib_match_card_state_message_postponed)
                    }

                    MatchStatusModel.CANCELED -> if (service != null) {
                        ComposeStringBuilder(
                            service.resolveTranslation(match.competitionId,
                                ECStrings.MATCH_CARD_STATE_CANCELLED
                            )
                        )
                    } else {
                        ComposeStringBuilder(R.string.core_lib_match_card_state_message_cancelled)
                    }

                    else -> null
                }

                footer =
                    statusText?.let {
                        MatchStatusFooterData(
                            matchDate = buildMatchDate(wrapper, service),
                            status = wrapper.status,
                            text = it,
                            ctaText = null
                        )
                    } ?: NoFooterData

                // Neither status shows a score, only the date.
                scoreInfo = NoScoreMatchScoreData(
                    matchDate = buildMatchDate(wrapper, service),
                )
                sizeLData = MatchUnitSizeLFooterData(
                    firstFooterData = footer,
                    secondFooterData = NoFooterData,
                )
                NoPenaltiesScoreData
            }
        }

        // Combines the branch outputs with data shared by all statuses. The full-time timestamp
        // comes from the live score when it is attached and from the match otherwise. Team names
        // use the language service's locale for the competition, and a null locale when no service
        // is passed.
        return MatchUnitUiModel(
            matchId = match.id,
            matchDayId = match.matchday?.id,
            matchDateTime = match.resolveKickOffDateTime(),
            matchFullTimeAt = wrapper.liveScoreData.let { if (it != null) it.fultTimeAt else match.fullTimeAt },
            matchTeamData = buildTeams(wrapper, service?.getLocaleForCompetition(match.competitionId)),
            headerData = header,
            footerData = footer,
            scoreData = scoreInfo,
            penaltiesScoreData = penaltiesScore,
            placementInformation = placementInfo,
            generalInfo = generalInfo,
            matchSizeLFooter = sizeLData,
        )
    }

    /**
     * Builds both team models with the same country-code flag. For example, a qualifying match
     * between two club teams that both have country codes sets isPelLogo for both sides. If either
     * team is national, a placeholder, or lacks a country code, both sides get false.
     */
    fun buildTeams(wrapper: MatchWrapper, locale: Locale?): MatchTeamData {
        val match = wrapper.matchData
        val round = match.round
        val homeTeam = match.homeTeam
        val awayTeam = match.awayTeam
        // Qualifying matches between club teams that both have a country code
        val isPelLogo = round != null &&
                CompetitionPhaseModel.QUALIFYING == round.phase &&
                !homeTeam.isNationalTeam && !homeTeam.isPlaceHolder && homeTeam.countryCode != null &&
                !awayTeam.isNationalTeam && !awayTeam.isPlaceHolder && awayTeam.countryCode != null
        return MatchTeamData(
            homeTeam = buildTeam(match.homeTeam, true, wrapper, isPelLogo, locale),
            awayTeam = buildTeam(match.awayTeam, false, wrapper, isPelLogo, locale)
        )
    }

    /**
     * Builds the date block shown on cards. Without a kick-off time it keeps the "time to be
     * confirmed" text, with date, match day time and friendly date all null.
     */
    private fun buildMatchDate(
        wrapper: MatchWrapper,
        service: ECLanguageService?,
    ): MatchDate {
        val timeToBeConfirmed = if (service != null) {
            ComposeStringBuilder(
                service.resolveTranslation(wrapper.matchData.competitionId,
                    ECStrings.MATCH_TIME_TBC
                )
            )
        } else {
            ComposeStringBuilder(R.string.core_lib_match_time_to_be_confirmed)
        }

        var matchDate = MatchDate(
            time = timeToBeConfirmed,
            date = null,
            matchDayTime = null,
            friendlyDate = null
        )

        // Any exception thrown while formatting is caught by runCatching, which leaves the
        // to-be-confirmed value. Example: a kick-off later today at 18:00 gives time "18:00", the
        // short day text as date, and the "today" resource as friendly date. The same time
        // tomorrow uses the "tomorrow" resource, and any other day uses the short day text.
        if (wrapper.matchData.kickOffDateTime != null) kotlin.runCatching {
            val resolvedNonRelativeTime = dayFormat.format(wrapper.matchData.resolveKickOffDateTime())
            val resolvedTime = timeFormat.format(wrapper.matchData.resolveKickOffDateTime())
            val resolvedDay = if (DateTimeHelper.isToday(wrapper.matchData.resolveKickOffDateTime())) {
                ComposeStringBuilder(R.string.core_lib_match_card_today)
            } else if (DateTimeHelper.isTomorrow(wrapper.matchData.resolveKickOffDateTime())) {
                ComposeStringBuilder(R.string.core_lib_match_card_tomorrow)
            } else
                ComposeStringBuilder(resolvedNonRelativeTime)

            matchDate = MatchDate(
                time = ComposeStringBuilder(resolvedTime),
                date = resolvedNonRelativeTime,
                matchDayTime = wrapper.matchData.resolveKickOffDateTime(),
                friendlyDate = resolvedDay
            )
        }
        return matchDate
    }

    /**
     * Builds one side of the card. Qualifying matches add the team's country code as the country.
     * The badge URL format is looked up for the competition, season and phase and passed to the
     * logo builder. The red card count uses the same source as the red card flags.
     */
    private fun buildTeam(
        teamDataModel: TeamDataModel,
        isHomeTeam: Boolean,
        wrapper: MatchWrapper,
        isPelLogo: Boolean,
        locale: Locale?,
    ): BaseMatchUnitTeamData {
        // A placeholder team (a draw still to be made) shows only its placeholder name.
        if (teamDataModel.isPlaceHolder) {
            return UnknownTeamData(
                isHomeTeam = isHomeTeam,
                title = teamDataModel.getDisplayName()
            )
        }

        // Outside qualifying phases the country is null, including when the round is unknown.
        val teamAbbr = if (wrapper.matchData.round?.phase == CompetitionPhaseModel.QUALIFYING) {
            teamDataModel.countryCode
        } else {
            null
        }

        val match = wrapper.matchData
        val badge = rsRepository.getTeamsBadgeUrl(
            match.competitionId,
            match.seasonYear.toString(),
            match.round?.phase?.name,
        )

        // isPlaceholder is always false at this point, because placeholder teams returned earlier.
        // The click lambda opens the team page within the match's own competition.
        return MatchUnitTeamData(
            id = teamDataModel.id,
            title = teamDataModel.getDisplayName(Language.byLocaleOrNull(locale)),
            internationalName = teamDataModel.internationalName,
            clubData = ClubLogoDataBuilder.buildDataModel(
                bigLogoUrl = teamDataModel.bigLogoUrl,
                mediumLogoUrl = teamDataModel.mediumLogoUrl,
                logoUrl = teamDataModel.logoUrl,
                countryCode = teamDataModel.countryCode,
                logoUrlFormat = badge
            ),
            country = teamAbbr,
            isHomeTeam = isHomeTeam,
            displayCountryCode = isPelLogo,
            redCardsCount = redCardEvents(wrapper).count { it.teamId == teamDataModel.id },
            tablePosition = null,
            onTeamClicked = {
                teamDetailOpener.openTeamDetail(teamDataModel.id, match.competitionId)
            },
            isPlaceholder = teamDataModel.isPlaceHolder,
        )
    }

    /**
     * Builds the main live footer. A shootout with both team scores present lists each side's
     * kicks. Otherwise it shows the live minute footer when the wrapper is live, and a status
     * footer marked LIVE when it is not.
     */
    fun buildFooter(
        wrapper: MatchWrapper,
        service: ECLanguageService?,
    ): BaseMatchUnitFooterData {
        val footer: BaseMatchUnitFooterData

        if (wrapper.isPenalty &&
            wrapper.homeTeamScore != null &&
            wrapper.awayTeamScore != null
        ) {
            val homePenaltyOutcomes = mutableListOf<PenaltiesFooterData.PenaltyType>()
            val awayPenaltyOutcomes = mutableListOf<PenaltiesFooterData.PenaltyType>()
            // Each penalty event becomes SCORED, MISSED or DEAFULT for its team, in event order.
            // Events whose team id matches neither side are dropped.
            penaltyEvents(wrapper).forEach { event ->
                val outcome = when (event.subType) {
                    EventSubTypeModel.GOAL -> PenaltiesFooterData.PenaltyType.SCORED
                    EventSubTypeModel.MISS -> PenaltiesFooterData.PenaltyType.MISSED
                    else -> PenaltiesFooterData.PenaltyType.DEAFULT
                }
                when (event.teamId) {
                    wrapper.matchData.homeTeam.id -> homePenaltyOutcomes.add(outcome)
                    wrapper.matchData.awayTeam.id -> awayPenaltyOutcomes.add(outcome)
                }
            }
            // At least five penalty slots per team
            val nOutcomes = listOf(5, homePenaltyOutcomes.size, awayPenaltyOutcomes.size).max()
            if (homePenaltyOutcomes.size < nOutcomes)
                repeat(nOutcomes - homePenaltyOutcomes.size) {
                    homePenaltyOutcomes.add(PenaltiesFooterData.PenaltyType.DEAFULT)
                }
            if (awayPenaltyOutcomes.size < nOutcomes)
                repeat(nOutcomes - awayPenaltyOutcomes.size) {
                    awayPenaltyOutcomes.add(PenaltiesFooterData.PenaltyType.DEAFULT)
                }

            footer = PenaltiesFooterData(
                matchDate = buildMatchDate(wrapper, service),
                homePenalties = ArrayList(homePenaltyOutcomes),
                awayPenalties = ArrayList(awayPenaltyOutcomes),
                penaltiesTitle = MatchWrapperHelper.getPenaltiesText(service, wrapper.matchData.competitionId),
                displayGoalMessage = if (
                    wrapper.isPenalty && wrapper.isScoreFullyRecorded
                ) {
                    // The goal message shows only when the score is fully recorded and the last
                    // penalty event in the list was a goal. An empty event list gives false.
                    val lastOutcome = penaltyEvents(wrapper).lastOrNull()
                    lastOutcome?.subType == EventSubTypeModel.GOAL
                } else {
                    false
                },
            )
        } else {
            // The status text is computed before the live check and serves either as the minute of
            // the live footer or as the text of the status footer.
            val statusText = buildStatusText(wrapper, service)
            if (wrapper.isLive) {
                // isStreamingLive is true exactly when a kick-off time is set. The broadcasters
                // are built again here for the live footer.
                footer = LiveFooterData(
                    matchDate = buildMatchDate(wrapper, service),
                    minute = statusText,
                    displayGoalMessage = wrapper.shouldShowGoalHighlight,
                    isStreamingLive = wrapper.matchData.kickOffDateTime != null,
                    broadcasters = buildBroadcasters(wrapper.broadcasters),
                )
            } else {
                footer = MatchStatusFooterData(
                    matchDate = buildMatchDate(wrapper, service),
                    status = MatchStatusModel.LIVE,
                    text = statusText,
                    ctaText = null
                )
            }
        }

        return footer
    }

    /**
     * Builds the live status text. During half-time or extra-time breaks it shows the half-time
     * text, with the extra-time prefix for the extra-time break. With a minute text it shows that
     * minute, prefixed in extra time. At the end of the second half, in regular or extra time, it
     * shows the matching resource. In every other case it returns an empty builder.
     */
    fun buildStatusText(
        wrapper: MatchWrapper,
        service: ECLanguageService?,
    ): ComposeStringBuilder {
        val liveScoreDataModel = wrapper.liveScoreData
        // The minute and stoppage time come from the live score when it is attached and otherwise
        // from the match. The exact text is produced by MatchWrapperHelper.formatMinute.
        val minuteText = MatchWrapperHelper.formatMinute(
            minute = if (liveScoreDataModel != null) liveScoreDataModel.minute else wrapper.matchData.minute,
            stoppageTime = if (liveScoreDataModel != null) liveScoreDataModel.injuryTime else wrapper.matchData.injuryTime,
            addSpace = true
        )
        // Both extra-time halves and the extra-time break count as extra time. Inside the break
        // branch this is true only for the extra-time break.
        val isExtraTime = listOf<MatchPhaseModel>(
            MatchPhaseModel.EXTRA_TIME_FIRST_HALF,
            MatchPhaseModel.EXTRA_TIME_BREAK,
            MatchPhaseModel.EXTRA_TIME_SECOND_HALF
        ).contains(wrapper.phase)

        val builder = ComposeStringBuilder()
        if (MatchPhaseModel.HALF_TIME_BREAK == wrapper.phase ||
            MatchPhaseModel.EXTRA_TIME_BREAK == wrapper.phase
        ) {
            // Example: in the extra-time break the text is the extra-time abbreviation, a space,
            // then the half-time text. Each part is taken from the service, or from resources when
            // the service is null.
            if (isExtraTime) {
                val extraTimePrefix =
                    service?.let {
                        service.resolveTranslation(wrapper.matchData.competitionId,
                            ECStrings.EXTRA_TIME_ABBREVIATION
                        )
                    }
                if (extraTimePrefix != null) builder.addText(extraTimePrefix)
                else builder.addResId(R.string.core_lib_extra_time_abbrevation)

                builder.addText(" ")
                val halfTime = service?.let {
                    service.resolveTranslation(wrapper.matchData.competitionId,
                        ECStrings.HALF_TIME
                    )
                }
                if (halfTime != null) builder.addText(halfTime)
                else builder.addResId(R.string.core_lib_all_matches_card_half_time)
            } else {
                val halfTime = service?.let {
                    service.resolveTranslation(wrapper.matchData.competitionId,
                        ECStrings.HALF_TIME
                    )
                }
                if (halfTime != null) {
                    builder.addText(halfTime)
                } else {
                    builder.addResId(R.string.core_lib_all_matches_card_half_time)
                }
            }
        } else {
            // A null or empty minute text skips to the end-of-half checks. A minute during extra
            // time, for example in the second extra-time half, gets the abbreviation and a space
            // in front.
            if (minuteText != null && !TextUtils.isEmpty(minuteText)) {
                if (isExtraTime) {
                    val extraTimePrefix =
                        service?.let {
                            service.resolveTranslation(wrapper.matchData.competitionId,
                                ECStrings.EXTRA_TIME_ABBREVIATION
                            )
                        }
                    if (extraTimePrefix != null) builder.addText(extraTimePrefix)
                    else builder.addResId(R.string.core_lib_extra_time_abbrevation)

                    builder.addText(" ")
                    builder.addText(minuteText)
                } else {
                    builder.addText(minuteText)
                }
            } else if (MatchPhaseModel.END_SECOND_HALF == wrapper.phase) {
                builder.addResId(R.string.core_lib_all_matches_card_end_of_second_half)
            } else if (MatchPhaseModel.END_EXTRA_TIME_SECOND_HALF == wrapper.phase) {
                builder.addResId(R.string.core_lib_all_matches_card_end_of_second_half_extra_time)
            } else {
                // A fresh empty builder is returned here, and the builder being filled is
                // discarded.
                return ComposeStringBuilder()
            }
        }
        return builder
    }

    /**
     * Returns the matchday display name as a header title, or null when the title should come from
     * other sources.
     */
    private fun getCompetitionStage(wrapper: MatchWrapper): String? {
        val content = rsRepository.getContent(
            CoreContent.Type.MATCHES_DRAWS,
            wrapper.matchData.competitionId
        )

        // The elvis operator binds tighter than &&, so this reads as (displayRoundsName ?: false)
        // && the round type check. Missing content, a false flag, or any round type other than
        // first or second qualifying gives false.
        val shouldShowMatchday = content?.displayRoundsName
            ?: false && listOf(
            RoundTypeModel.FIRST_QUALIFIYING,
            RoundTypeModel.SECOND_QUALIFYING
        ).contains(wrapper.matchData.round?.roundType)

        return if (shouldShowMatchday) {
            // Even when the condition holds, the result is null if the match has no matchday.
            wrapper.matchData.matchday?.displayName
        } else {
            null
        }
    }

    /** Red cards: from the live score when attached, else from the wrapped match (as goalEvents). */
    private fun redCardEvents(wrapper: MatchWrapper): List<PlayerEventDataModelImpl> =
        wrapper.liveScoreData.let { if (it != null) it.redCardPlayerEventsList else wrapper.matchData.redCardList }
            .filterIsInstance<PlayerEventDataModelImpl>()

    /** The shootout's kicks, known only from the live score. */
    private fun penaltyEvents(wrapper: MatchWrapper): List<PlayerEventDataModelImpl> =
        wrapper.liveScoreData?.penaltyPlayerEventsList.orEmpty().filterIsInstance<PlayerEventDataModelImpl>()

    /**
     * True when at least one event's team id equals teamId. An empty list gives false, and a null
     * teamId matches only events whose team id is also null.
     */
    private fun hasTeamEvent(
        teamId: String?,
        playerEvents: List<PlayerEventDataModelImpl>,
    ): Boolean {
        return playerEvents
            .any { playerEvent ->
                playerEvent.teamId == teamId
            }
    }

    /**
     * Keeps the input order. Each broadcaster's tap builds an ACTION_VIEW intent from its URL and
     * passes it to the navigator. An empty input gives an empty list.
     */
    private fun buildBroadcasters(
        matchBroadcasterDataModels: List<MatchBroadcasterDataModel>,
    ): ArrayList<BroadcasterUiModel> {
        return ArrayList(
            matchBroadcasterDataModels.map { broadcaster ->
                BroadcasterUiModel(
                    name = broadcaster.name,
                    url = broadcaster.url,
                    handleLink = {
                        navigator.startExternalIntent(Intent(Intent.ACTION_VIEW, Uri.parse(broadcaster.url)))
                    },
                )
            }
        )
    }

    /**
     * Null when the match has no round or the round has no id. Otherwise it carries the round id
     * with the local and English names.
     */
    private fun buildRoundInfo(wrapper: MatchWrapper): RoundInfo? {
        return wrapper.matchData.round?.let { round ->
            round.roundId?.let { roundId ->
                RoundInfo(
                    roundId = roundId,
                    roundName = round.name,
                    roundInternationalName = round.englishName
                )
            }
        }
    }

    /**
     * Builds a label from round data and the competition's draw content flags. It returns a group
     * name for group rounds and a round-plus-season label for finals when isEarlyRoundDateBlank is
     * true. In every other case it returns null.
     */
    fun buildRoundLabel(
        wrapper: MatchWrapper,
        isEarlyRoundDateBlank: Boolean,
    ): ComposeStringBuilder? {
        val content =
            rsRepository.getContent(
                CoreContent.Type.MATCHES_DRAWS,
                wrapper.matchData.competitionId
            )

        // When no draw content exists, group names are not hidden.
        val hideGroupName = content?.hideGroupName ?: false
        // A group-mode round that comes first in the competition order counts as a group fixture
        // and gets no group label. Example: a group round with orderInCompetition 1 falls through,
        // and since its mode is not FINAL the result is null.
        val isGroupFixture =
            wrapper.matchData.round?.mode == RoundModeModel.GROUP && wrapper.matchData.round?.orderInCompetition == 1

        if (wrapper.matchData.round?.mode == RoundModeModel.GROUP &&
            !hideGroupName && !isGroupFixture
        ) {
            val builder = ComposeStringBuilder()
            // A group round without a group yields an empty, non-null label, so callers do not
            // fall back further.
            builder.addText(wrapper.matchData.group?.displayName ?: "")
            return builder
        }

        // Example: a final round gives the round display name, a space, then the season name
        // formatted from the adjusted season year. Callers passing false, such as the abandoned
        // branch, never get this label.
        if (wrapper.matchData.round?.mode == RoundModeModel.FINAL && isEarlyRoundDateBlank) {
            val seasonYear =
                ContextStringUtil.adjustSeasonYear(wrapper.matchData.seasonYear)
            val builder = ComposeStringBuilder()
            builder.addText(wrapper.matchData.round?.displayName ?: "")
            builder.addText(" ")
            builder.addText(ContextStringUtil.formatSeasonName(seasonYear))
            return builder
        }

        return null
    }

    private fun buildPlacement(wrapper: MatchWrapper): PlacementInformation {
        // Placement groups the statuses into three content states. Postponed and suspended count
        // as live, while canceled and abandoned count as finished.
        val contentStatus = when (wrapper.status) {
            MatchStatusModel.UPCOMING, MatchStatusModel.UNKNOWN -> ContentStatus.UPCOMING
            MatchStatusModel.POSTPONED, MatchStatusModel.SUSPENDED, MatchStatusModel.LIVE -> ContentStatus.LIVE
            MatchStatusModel.CANCELED, MatchStatusModel.ABANDONED, MatchStatusModel.FINISHED -> ContentStatus.FINISHED
        }

        // A missing lineup status is treated as tactical lineups being available.
        val lineUpStatus = when (wrapper.lineupStatus) {
            LineupStatusModel.NOT_AVAILABLE -> LineupStatus.NOT_AVAILABLE
            LineupStatusModel.AVAILABLE -> LineupStatus.AVAILABLE
            LineupStatusModel.TACTICAL_AVAILABLE -> LineupStatus.TACTICAL_AVAILABLE
            null -> LineupStatus.TACTICAL_AVAILABLE
        }

        // The placement group name uses the round label built with true, so finals get the season
        // label here too.
        return PlacementInformation(
            contentStatus = contentStatus,
            groupName = buildRoundLabel(wrapper, true),
            lineupStatus = lineUpStatus,
            kickoffDate = wrapper.matchData.resolveKickOffDateTime()
        )
    }

    companion object
}
