/*
 * Converts an API Match into a parcelable, display-ready match model whose texts are resolved into
 * one language when it is built. The data class only holds the converted fields, and the
 * companion's createFromMatch does all the work in one pass: it maps API enums to model enums,
 * localizes translation maps and builds the team, score, round, stadium, weather, referee and
 * player models before returning a new instance. createFromMatchDefaultLocale just supplies
 * LanguageHelper.locale as the locale. The model keeps no reference to the Match, so a change of
 * language needs a new conversion. homeTeam and awayTeam are marked @RawValue, so Parcelize writes
 * them with Parcel.writeValue, and the runtime instances must be of a type that call supports.
 */
package com.bradara.feature.match.ui.data.legacy

import android.content.Context
import android.os.Parcelable
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.general.PersonRoleModel
import com.bradara.feature.common.datamodels.general.Round
import com.bradara.feature.common.datamodels.general.TeamDataModel
import com.bradara.feature.common.datamodels.general.Validator
import com.bradara.feature.match.api.model.Condition
import com.bradara.feature.match.api.model.Match
import com.bradara.feature.match.api.model.MatchStatus
import com.bradara.feature.match.api.model.MatchType
import com.bradara.feature.match.api.model.Referee
import com.bradara.feature.match.api.model.WinnerWrapper
import com.bradara.feature.core.utils.filterNullValues
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import java.util.Date
import java.util.Locale

/**
 * Display model of a [Match], with its texts already localized.
 */
@Parcelize
data class MatchDataModelImpl(
    val id: String,
    val kickOffDate: Date,
    val kickOffDateTime: Date?,
    val homeTeam: @RawValue TeamDataModel,
    val awayTeam: @RawValue TeamDataModel,
    val matchday: MatchDayDataModelImpl?,
    val group: GroupDataModelImpl?,
    val attendance: Int?,
    val minute: Int?,
    val injuryTime: Int?,
    var competitionId: String,
    val competitionName: String?,
    val regularWinnerTeamId: String?,
    val regularWinnerReason: WinReasonModel?,
    val regularWinnerReasonDisplayText: String?,
    val aggregateWinnerTeamId: String?,
    val aggregateWinnerReason: WinReasonModel?,
    val aggregateWinnerReasonDisplayText: String?,
    val lineupStatus: LineupStatusModel?,
    override val status: MatchStatusModel,
    val homeTeamScore: TeamScoreDataModelImpl?,
    val awayTeamScore: TeamScoreDataModelImpl?,
    val seasonYear: Int,
    override val phase: MatchPhaseModel?,
    val relatedMatch: RelatedMatchDataModelImpl?,
    val stadium: StadiumDataModelImpl?,
    val weatherCondition: MatchConditionDataModelImpl?,
    val scorerList: ArrayList<PlayerEventDataModelImpl>,
    val redCardList: ArrayList<PlayerEventDataModelImpl>,
    val penaltiesMissedList: ArrayList<PlayerEventDataModelImpl>,
    val legNumber: LegModel?,
    val round: RoundDataModelImpl?,
    val referees: List<RefereeDataModelImpl>?,
    val playerOfTheMatch: PlayerOfTheMatchModelImpl?,
    val streamUrl: String?,
    val fullTimeAt: Date?,
    val matchType: MatchTypeModel?,
) : MatchDataModel, Parcelable {


    /** Kick-off date with time when known, otherwise the plain kick-off date. */
    fun resolveKickOffDateTime() = kickOffDateTime ?: kickOffDate


    // Factory for turning API matches into this model. Both entry points end in createFromMatch
    // and return a new instance on each call.
    companion object {

        /**
         * Same as createFromMatch, with the locale taken from LanguageHelper.locale.
         */
        fun createFromMatchDefaultLocale(context: Context, match: Match): MatchDataModelImpl =
            createFromMatch(context, match, LanguageHelper.locale)


        /**
         * Builds the model from match in one pass. context is used only to read the two team
         * placeholder strings. locale reaches competitionName, matchday, winner reason texts, leg,
         * round, player of the match and streamUrl through getLocalizedLocaleMap, and is also
         * passed to GroupDataModelImpl.fromGroup. Team placeholder names, the related-match reason
         * text, stadium and city names, weather texts and referee names go through getLocalized,
         * which is not given this locale. Referees always get a null organisation and
         * abbreviation, and weather figures are copied unchanged.
         */
        fun createFromMatch(context: Context, match: Match, locale: Locale): MatchDataModelImpl {
            // The three event lists start empty and are filled by addAll further down. A match
            // without playerEvents, or without one event type, therefore still gets an empty list
            // rather than null. Events for which PlayerEventDataModelImpl.fromEvent returns null
            // are removed by filterNotNull, so a list can be shorter than its source: three
            // scorers where one fails to convert leave two entries.
            var scorerList = arrayListOf<PlayerEventDataModelImpl>()
            var redCardList = arrayListOf<PlayerEventDataModelImpl>()
            var penaltiesMissedList = arrayListOf<PlayerEventDataModelImpl>()

            // home and away are read once into locals so the when blocks below can smart-cast them
            // after their null checks. They stay the raw API teams and are read again for the
            // player of the match.
            val round = match.round
            val home = match.homeTeam
            val away = match.awayTeam

            // Only the five listed match types map across, and any other value gives a null
            // matchType on the model. The relatedMatch lookup below switches on match.type itself,
            // not on this result.
            val matchTypeModel = when (match.type) {
                MatchType.FIRST_LEG -> MatchTypeModel.FIRST_LEG
                MatchType.SECOND_LEG -> MatchTypeModel.SECOND_LEG
                MatchType.REPLAY -> MatchTypeModel.REPLAY
                MatchType.GROUP_STAGE -> MatchTypeModel.GROUP_STAGE
                MatchType.SINGLE -> MatchTypeModel.SINGLE
                else -> null
            }

            // Both placeholder names are read from resources on every call. They are shown when a
            // side is null or when TeamDataModelImpl.fromTeam returns null. A team flagged
            // isPlaceHolder does not use them and shows its own translations instead.
            val homeTeamPlaceholder = context.getString(R.string.core_lib_draw_team_home)
            val awayTeamPlaceholder = context.getString(R.string.core_lib_draw_team_away)

            // The round's phase name, or null when the round or its phase is missing, is passed to
            // fromTeam. The placeholder branches recompute the same expression inline.
            val phase = round?.phase?.name

            //region Teams handling
            val homeTeamDataModel: TeamDataModel
            // Branch order matters: the null test must come first so that home is smart-cast to
            // non-null for isPlaceHolder and fromTeam. A team reaches fromTeam only when it is not
            // flagged. If fromTeam yields null, the generic home placeholder is used, so
            // homeTeamDataModel is never null.
            homeTeamDataModel = when {
                home == null -> {
                    PlaceholderTeamDataModel(
                        displayTeamName = homeTeamPlaceholder,
                        seasonYear = match.seasonYear.toString(),
                        phase = round?.phase?.name
                    )
                }
                // A flagged placeholder team shows its own name from translationsMap. getLocalized
                // takes no locale argument here, so the locale passed to createFromMatch does not
                // reach this name.
                home.isPlaceHolder -> {
                    PlaceholderTeamDataModel(
                        displayTeamName = LanguageHelper.getLocalized(home.translationsMap),
                        seasonYear = match.seasonYear.toString(),
                        phase = round?.phase?.name
                    )
                }
                else -> TeamDataModelImpl.fromTeam(home, match.seasonYear.toString(), phase)
                    ?: PlaceholderTeamDataModel(
                        displayTeamName = homeTeamPlaceholder,
                        seasonYear = match.seasonYear.toString(),
                        phase = round?.phase?.name
                    )
            }

            // Same three-way choice as the home side, using the away placeholder text. Keep both
            // blocks in step when changing either one.
            val awayTeamDataModel: TeamDataModel
            awayTeamDataModel = when {
                away == null -> {
                    PlaceholderTeamDataModel(
                        displayTeamName = awayTeamPlaceholder,
                        seasonYear = match.seasonYear.toString(),
                        phase = round?.phase?.name
                    )
                }
                away.isPlaceHolder -> {
                    PlaceholderTeamDataModel(
                        displayTeamName = LanguageHelper.getLocalized(away.translationsMap),
                        seasonYear = match.seasonYear.toString(),
                        phase = round?.phase?.name
                    )
                }
                else -> TeamDataModelImpl.fromTeam(away, match.seasonYear.toString(), phase)
                    ?: PlaceholderTeamDataModel(
                        displayTeamName = awayTeamPlaceholder,
                        seasonYear = match.seasonYear.toString(),
                        phase = round?.phase?.name
                    )
            }
            //endregion

            match.playerEvents?.scorers
                ?.map { PlayerEventDataModelImpl.fromEvent(it) }
                ?.also {
                    // fromEvent runs for every scorer first. The nulls are then removed, and the
                    // remaining events are appended in source order.
                    scorerList.addAll(it.filterNotNull())
                }

            // Red cards and missed penalties follow the same path as scorers. A null source leaves
            // the list empty, and entries that fail to convert are dropped.
            match.playerEvents?.redCards?.map { PlayerEventDataModelImpl.fromEvent(it) }
                ?.also {
                    redCardList.addAll(it.filterNotNull())
                }

            match.playerEvents?.penaltiesMissed?.map { PlayerEventDataModelImpl.fromEvent(it) }
                ?.also {
                    penaltiesMissedList.addAll(it.filterNotNull())
                }

            // Regular winner data
            val regularWinnerTeamId = match.winner?.regular?.team?.id
            // fromReason is called even when there is no regular winner, and then it receives
            // null. Whatever it returns for null is stored as the reason.
            val regularWinnerReason = WinReasonModel.fromReason(match.winner?.regular?.reason)
            // The plain let after the safe-call chain runs even when the chain is null. In that
            // case getLocalizedLocaleMap is called with a null map, and its result for that input
            // is stored as the display text.
            val regularWinnerReasonDisplayText = match.winner?.regular?.translations?.reasonText?.filterNullValues().let { LanguageHelper.getLocalizedLocaleMap(it, locale) }

            // Aggregate winner data
            val aggregateWinnerTeamId = match.winner?.aggregate?.team?.id ?: match.winner?.regular?.team?.id
            // Team id and reason fall back to the regular winner separately. For example, an
            // aggregate block with team B but no reason, plus a regular winner A by WIN_REGULAR,
            // gives aggregateWinnerTeamId B with reason WIN_REGULAR. With no aggregate block at
            // all, both copy the regular values, so a single match reports the same winner in both
            // field sets.
            val aggregateWinnerReason = WinReasonModel.fromReason(match.winner?.aggregate?.reason ?: match.winner?.regular?.reason)
            // Unlike the aggregate team id and reason, this text never falls back to the regular
            // winner. It tries the aggregate reason text, then its abbreviation, and
            // the lookup still runs when both are null.
            val aggregateWinnerReasonDisplayText = (match.winner?.aggregate?.translations?.reasonText ?: match.winner?.aggregate?.translations?.reasonTextAbbr)?.filterNullValues().let {
                LanguageHelper.getLocalizedLocaleMap(it, locale)
            }

            // A leg becomes a LegModel only when its name localizes for the locale. A leg whose
            // name yields null is dropped entirely, number included, so legNumber is null both for
            // a match with no leg and for one whose leg name is missing.
            val legNumber = match.leg?.let { leg ->
                LanguageHelper.getLocalizedLocaleMap(leg.translations.name, locale)?.let { name ->
                    LegModel(
                        legNumber = leg.number,
                        name = name
                    )
                }
            }

            // All the models built above are passed here, and the remaining fields are converted
            // inline. matchday keeps its id even when its name does not localize. stadium is built
            // only when both the stadium name and its city name localize, and is null otherwise.
            // Its image is the images entry under the key MEDIUM_WIDE, and its coordinates come
            // from geolocation when present.
            return MatchDataModelImpl(
                id = match.id,
                kickOffDate = match.kickOffTime.date,
                kickOffDateTime = match.kickOffTime.dateTime,
                homeTeam = homeTeamDataModel,
                awayTeam = awayTeamDataModel,
                matchday = match.matchday?.let { MatchDayDataModelImpl(it.id, LanguageHelper.getLocalizedLocaleMap(it.translations?.name, locale)) },
                group = GroupDataModelImpl.fromGroup(match.group, locale),
                attendance = match.matchAttendance,
                minute = match.minute?.normal,
                injuryTime = match.minute?.injury,
                competitionId = match.competition.id,
                competitionName = LanguageHelper.getLocalizedLocaleMap(match.competition.translations.name, locale),
                status = when (match.status) {
                    // This when has no else branch, so it must list every MatchStatus value to
                    // compile. A status added to the API enum therefore fails the build here
                    // instead of mapping silently.
                    MatchStatus.FINISHED -> MatchStatusModel.FINISHED
                    MatchStatus.SUSPENDED -> MatchStatusModel.SUSPENDED
                    MatchStatus.CANCELED -> MatchStatusModel.CANCELED
                    MatchStatus.ABANDONED -> MatchStatusModel.ABANDONED
                    MatchStatus.POSTPONED -> MatchStatusModel.POSTPONED
                    MatchStatus.UPCOMING -> MatchStatusModel.UPCOMING
                    MatchStatus.LIVE -> MatchStatusModel.LIVE
                    MatchStatus.UNKNOWN -> MatchStatusModel.UNKNOWN
                },
                lineupStatus = LineupSstatusModelMapper.map(match.lineupStatus),
                homeTeamScore = TeamScoreDataModelImpl.fromHomeScores(match.score),
                awayTeamScore = TeamScoreDataModelImpl.fromAwayScores(match.score),
                seasonYear = match.seasonYear,
                phase = MatchPhaseModel.fromPhase(match.phase),
                regularWinnerTeamId = regularWinnerTeamId,
                regularWinnerReason = regularWinnerReason,
                regularWinnerReasonDisplayText = regularWinnerReasonDisplayText,
                aggregateWinnerTeamId = aggregateWinnerTeamId,
                aggregateWinnerReason = aggregateWinnerReason,
                aggregateWinnerReasonDisplayText = aggregateWinnerReasonDisplayText,
                // The related match is the other leg of a two-legged tie
                relatedMatch = when (match.type) {
                    // Only two-legged matches look for a partner: a FIRST_LEG searches
                    // relatedMatches for a SECOND_LEG, and a SECOND_LEG searches for a FIRST_LEG.
                    // Any other type, a null relatedMatches, or no entry of the opposite type
                    // gives a null relatedMatch. When several entries have that type, firstOrNull
                    // takes the first in list order.
                    MatchType.FIRST_LEG -> MatchType.SECOND_LEG
                    MatchType.SECOND_LEG -> MatchType.FIRST_LEG
                    else -> null
                }?.let { matchTypeRelated ->
                    match.relatedMatches?.let { it ->
                        it.firstOrNull { relatedMatchModel -> relatedMatchModel.type == matchTypeRelated }?.let { relatedMatchModel ->
                            RelatedMatchDataModelImpl(
                                relatedMatchId = relatedMatchModel.id,
                                winReason = when (relatedMatchModel.winner?.regular?.reason) {
                                    // The related match carries only its regular winner reason,
                                    // never the aggregate one, and unlisted reasons map to null.
                                    // Its display text goes through Validator.buildValidEnumMap
                                    // and getLocalized, again without this method's locale.
                                    WinnerWrapper.Winner.Reason.DRAW -> WinReasonModel.DRAW
                                    WinnerWrapper.Winner.Reason.WIN_REGULAR -> WinReasonModel.WIN_REGULAR
                                    WinnerWrapper.Winner.Reason.WIN_ON_EXTRA_TIME -> WinReasonModel.WIN_ON_EXTRA_TIME
                                    WinnerWrapper.Winner.Reason.WIN_ON_PENALTIES -> WinReasonModel.WIN_ON_PENALTIES
                                    WinnerWrapper.Winner.Reason.WIN_ON_AGGREGATE -> WinReasonModel.WIN_ON_AGGREGATE
                                    WinnerWrapper.Winner.Reason.WIN_ON_AWAY_GOAL -> WinReasonModel.WIN_ON_AWAY_GOAL
                                    WinnerWrapper.Winner.Reason.WIN_ON_SILVER_GOAL -> WinReasonModel.WIN_ON_SILVER_GOAL
                                    WinnerWrapper.Winner.Reason.WIN_ON_GOLDEN_GOAL -> WinReasonModel.WIN_ON_GOLDEN_GOAL
                                    WinnerWrapper.Winner.Reason.WIN_BY_FORFEIT -> WinReasonModel.WIN_BY_FORFEIT
                                    WinnerWrapper.Winner.Reason.WIN_ON_TOSS_OF_COIN -> WinReasonModel.WIN_ON_TOSS_OF_COIN
                                    else -> null
                                },
                                winReasonDisplayText = LanguageHelper.getLocalized(
                                    relatedMatchModel.winner?.regular?.let { winner ->
                                        Validator.buildValidEnumMap(winner.translations?.reasonText?.filterNullValues(), Language::class.java)
                                    }
                                ),
                                homeScoreRegular = TeamScoreDataModelImpl.fromHomeScores(relatedMatchModel.score),
                                awayScoreRegular = TeamScoreDataModelImpl.fromAwayScores(relatedMatchModel.score),
                                status = when (relatedMatchModel.status) {
                                    // Unlike the main status, the related status can be null and
                                    // has its own branch for it. This when also has no else, so a
                                    // new MatchStatus value must be added here as well.
                                    null -> null
                                    MatchStatus.UPCOMING -> MatchStatusModel.UPCOMING
                                    MatchStatus.UNKNOWN -> MatchStatusModel.UNKNOWN
                                    MatchStatus.SUSPENDED -> MatchStatusModel.SUSPENDED
                                    MatchStatus.POSTPONED -> MatchStatusModel.POSTPONED
                                    MatchStatus.LIVE -> MatchStatusModel.LIVE
                                    MatchStatus.FINISHED -> MatchStatusModel.FINISHED
                                    MatchStatus.CANCELED -> MatchStatusModel.CANCELED
                                    MatchStatus.ABANDONED -> MatchStatusModel.ABANDONED
                                }
                            )
                        }
                    }
                },

                stadium = match.stadium.let { stadium ->
                    stadium?.let {
                        (LanguageHelper.getLocalized(it.stadiumNameMap))?.let { stadiumName ->
                            LanguageHelper.getLocalized(it.city.cityNameMap)?.let { city ->
                                StadiumDataModelImpl(
                                    id = it.id,
                                    name = stadiumName,
                                    city = city,
                                    key = it.city.id,
                                    stadiumImageUrl = it.images?.let { images -> images["MEDIUM_WIDE"] },
                                    latitude = it.geolocation?.latitude,
                                    longitude = it.geolocation?.longitude
                                )
                            }
                        }
                    }
                },

                weatherCondition = match.condition?.let { condition ->
                    condition.translations.let { translation ->
                        MatchConditionDataModelImpl(
                            humidity = condition.humidity,
                            windSpeed = condition.windSpeed,
                            temperature = condition.temperature,
                            weatherDisplayText = LanguageHelper.getLocalized(Validator.buildValidEnumMap(translation?.weatherConditionName, Language::class.java)),
                            weatherCondition = when (condition.weatherCondition) {
                                // Unlisted conditions give no condition, while the weather and
                                // pitch texts are still filled.
                                Condition.WeatherCondition.CLEAR_NIGHT -> WeatherConditionModel.CLEAR_NIGHT
                                Condition.WeatherCondition.CLOUDY -> WeatherConditionModel.CLOUDY
                                Condition.WeatherCondition.CLOUDY_NIGHT -> WeatherConditionModel.CLOUDY_NIGHT
                                Condition.WeatherCondition.FOGGY -> WeatherConditionModel.FOGGY
                                Condition.WeatherCondition.HAIL -> WeatherConditionModel.HAIL
                                Condition.WeatherCondition.PARTLY_CLOUDY -> WeatherConditionModel.PARTLY_CLOUDY
                                Condition.WeatherCondition.PARTLY_CLOUDY_NIGHT -> WeatherConditionModel.PARTLY_CLOUDY_NIGHT
                                Condition.WeatherCondition.RAIN -> WeatherConditionModel.RAIN
                                Condition.WeatherCondition.SNOW -> WeatherConditionModel.SNOW
                                Condition.WeatherCondition.STORMY -> WeatherConditionModel.STORMY
                                Condition.WeatherCondition.SUNNY -> WeatherConditionModel.SUNNY
                                Condition.WeatherCondition.WINDY -> WeatherConditionModel.WINDY
                                else -> null
                            },
                            pitchConditionDisplayText = LanguageHelper.getLocalized(Validator.buildValidEnumMap(translation?.pitchConditionName, Language::class.java))
                        )
                    }
                },
                scorerList = scorerList,
                redCardList = redCardList,
                penaltiesMissedList = penaltiesMissedList,
                legNumber = legNumber,

                round = match.round?.let {
                    // The short name and the full name use the requested locale.
                    val shortName = LanguageHelper.getLocalizedLocaleMap(it.translations?.shortName, locale)
                    val name = LanguageHelper.getLocalizedLocaleMap(it.translations?.name, locale)
                    // englishName always reads the full-name translations in Locale.ENGLISH,
                    // whatever locale was passed.
                    val englishName = LanguageHelper.getLocalizedLocaleMap(it.translations?.name, Locale.ENGLISH)
                    // All three names are required. If any of them is null, the whole round is
                    // null and its id, phase, mode and group count are lost. For example, a round
                    // with a name and an English name but no short-name translation ends up as
                    // round = null, even though the team models were already given the phase name
                    // taken from the raw round.
                    if (shortName != null && name != null && englishName != null) {
                        RoundDataModelImpl(
                            roundId = it.id,
                            name = name,
                            shortName = shortName,
                            englishName = englishName,
                            phase = when (it.phase) {
                                // Only these three phases map. Any other value keeps the round but
                                // gives it a null phase.
                                Round.Phase.PREQUALIFYING -> CompetitionPhaseModel.PREQUALIFYING
                                Round.Phase.QUALIFYING -> CompetitionPhaseModel.QUALIFYING
                                Round.Phase.TOURNAMENT -> CompetitionPhaseModel.TOURNAMENT
                                else -> null
                            },
                            active = it.active,
                            orderInCompetition = it.orderInCompetition,
                            modeDetail = when (it.modeDetail) {
                                // modeDetail can be null and has its own branch for that. The when
                                // has no else, so every ModeDetail value must be listed here.
                                null -> null
                                Round.ModeDetail.GROUP -> RoundModeTypeModel.GROUP
                                Round.ModeDetail.KNOCK_OUT_ONE_LEG -> RoundModeTypeModel.KNOCK_OUT_ONE_LEG
                                Round.ModeDetail.KNOCK_OUT_TWO_LEGS -> RoundModeTypeModel.KNOCK_OUT_TWO_LEGS
                            },
                            mode = when (it.mode) {
                                // mode has neither a null branch nor an else. A built round
                                // therefore always carries a mode, and every Round.Mode value
                                // needs a branch.
                                Round.Mode.KNOCK_OUT -> RoundModeModel.KNOCK_OUT
                                Round.Mode.GROUP -> RoundModeModel.GROUP
                                Round.Mode.FINAL -> RoundModeModel.FINAL
                                Round.Mode.OTHER -> RoundModeModel.OTHER
                            },
                            type = it.metaData?.type?.let { type ->
                                when (type) {
                                    // The type mapping runs only when metaData and its type are
                                    // both present, and type is null otherwise. The inner when is
                                    // exhaustive without else, so a new Round.Type value needs a
                                    // branch here.
                                    Round.Type.FINAL -> RoundTypeModel.FINAL
                                    Round.Type.SEMIFINAL -> RoundTypeModel.SEMIFINAL
                                    Round.Type.QUARTER_FINALS -> RoundTypeModel.QUARTER_FINALS
                                    Round.Type.FINAL_TOURNAMENT_PLAY_OFF -> RoundTypeModel.FINAL_TOURNAMENT_PLAY_OFF
                                    Round.Type.ROUND_OF_16 -> RoundTypeModel.ROUND_OF_16
                                    Round.Type.PR_PLAY_OFF -> RoundTypeModel.PR_PLAY_OFF
                                    Round.Type.THIRD_PLAY_OFF -> RoundTypeModel.THIRD_PLAY_OFF
                                    Round.Type.GROUP_STANDINGS -> RoundTypeModel.GROUP_STANDINGS
                                    Round.Type.QUALIFYING -> RoundTypeModel.QUALIFYING
                                    Round.Type.FIRST_QUALIFYING -> RoundTypeModel.FIRST_QUALIFIYING
                                    Round.Type.SECOND_QUALIFYING -> RoundTypeModel.SECOND_QUALIFYING
                                    Round.Type.THIRD_QUALIFYING -> RoundTypeModel.THIRD_QUALIFYING
                                    Round.Type.PLAY_OFF -> RoundTypeModel.PLAY_OFF
                                    Round.Type.PRELIMINARY -> RoundTypeModel.PRELIMINARY
                                    Round.Type.FIRST -> RoundTypeModel.FIRST
                                }
                            },
                            groupCount = it.groupCount
                        )
                    } else {
                        // Reached when any of the three names failed to localize.
                        null
                    }
                },
                referees = match.referees?.let { referees ->
                    referees.mapNotNull { referee ->
                        referee?.person?.let { refereeConfig ->
                            LanguageHelper.getLocalized(Validator.buildValidEnumMap(refereeConfig.translations.name, Language::class.java))?.let { refereeName ->
                                RefereeDataModelImpl(
                                    name = refereeName,
                                    organisation = null,
                                    countryCode = refereeConfig.countryCode,
                                    abbreviation = null,
                                    role = when (referee.role) {
                                        // A role with no case here becomes null, but the referee
                                        // is kept. A referee is dropped altogether when the entry
                                        // or its person is null or the name doesn't localize.
                                        Referee.Role.ADDITIONAL_ASSISTANT_REFEREE_ONE -> PersonRoleModel.ADDITIONAL_ASSISTANT_REFEREE_ONE
                                        Referee.Role.ADDITIONAL_ASSISTANT_REFEREE_TWO -> PersonRoleModel.ADDITIONAL_ASSISTANT_REFEREE_TWO
                                        Referee.Role.ASSISTANT_COACH -> PersonRoleModel.ASSISTANT_COACH
                                        Referee.Role.ASSISTANT_REFEREE_ONE -> PersonRoleModel.ASSISTANT_REFEREE_ONE
                                        Referee.Role.ASSISTANT_REFEREE_TWO -> PersonRoleModel.ASSISTANT_REFEREE_TWO
                                        Referee.Role.ASSISTANT_VIDEO_ASSISTANT_REFEREE -> PersonRoleModel.ASSISTANT_VIDEO_ASSISTANT_REFEREE
                                        Referee.Role.ASSISTANT_VIDEO_ASSISTANT_REFEREE_ONE -> PersonRoleModel.ASSISTANT_VIDEO_ASSISTANT_REFEREE_ONE
                                        Referee.Role.ASSISTANT_VIDEO_ASSISTANT_REFEREE_THREE -> PersonRoleModel.ASSISTANT_VIDEO_ASSISTANT_REFEREE_THREE
                                        Referee.Role.ASSISTANT_VIDEO_ASSISTANT_REFEREE_TWO -> PersonRoleModel.ASSISTANT_VIDEO_ASSISTANT_REFEREE_TWO
                                        Referee.Role.REFEREE -> PersonRoleModel.REFEREE
                                        Referee.Role.REFEREE_ONE -> PersonRoleModel.REFEREE_ONE
                                        Referee.Role.REFEREE_TWO -> PersonRoleModel.REFEREE_TWO
                                        Referee.Role.REFEREE_THREE -> PersonRoleModel.REFEREE_THREE
                                        Referee.Role.TIMEKEEPER -> PersonRoleModel.TIMEKEEPER
                                        Referee.Role.COACH -> PersonRoleModel.COACH
                                        Referee.Role.FOURTH_OFFICIAL -> PersonRoleModel.FOURTH_OFFICIAL
                                        Referee.Role.UEFA_DELEGATE -> PersonRoleModel.UEFA_DELEGATE
                                        Referee.Role.VIDEO_ASSISTANT_REFEREE -> PersonRoleModel.VIDEO_ASSISTANT_REFEREE
                                        Referee.Role.REFEREE_OBSERVER -> PersonRoleModel.REFEREE_OBSERVER
                                        else -> null
                                    }
                                )
                            }
                        }
                    }
                },

                playerOfTheMatch = match.playerOfTheMatch?.let {
                    // The player's team is the away team only when its id equals teamId. Any other
                    // teamId, even one matching neither side, resolves to the home team. A null
                    // away team with a null teamId also counts as a match and picks that null
                    // team. A null chosen team gives "" for teamName and teamBadge and a null
                    // teamId. A missing player name also becomes "".
                    PlayerOfTheMatchModelImpl(
                        playerId = it.player.id,
                        playerName = LanguageHelper.getLocalizedLocaleMap(it.player.translations.name, locale)
                            ?: "",
                        playerAvatar = it.player.imageUrl,
                        teamName = (if (away?.id == it.teamId) away else home)?.displayName ?: "",
                        teamBadge = (if (away?.id == it.teamId) away else home)?.logoUrl ?: "",
                        matchId = match.id,
                        teamId = (if (away?.id == it.teamId) away else home)?.id
                    )
                },
                streamUrl = LanguageHelper.getLocalizedLocaleMap(match.streamUrl, locale),
                fullTimeAt = match.fullTimeAt,
                matchType = matchTypeModel
            )
        }
    }
}
