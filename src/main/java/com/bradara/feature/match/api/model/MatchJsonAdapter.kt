/*
 * Reads and writes a Match as a JSON object with twenty-six named fields, through delegate
 * adapters fetched once from the Moshi instance when this adapter is built. fromJson stores each
 * field in a nullable local as its key is met, in any order, and skips unknown keys. It then
 * builds the Match and throws if id, seasonYear, competition, kickOffTime or status is absent or
 * null. toJson writes all twenty-six names in the same order as the options list.
 */
package com.bradara.feature.match.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.bradara.feature.common.api.competition.models.team.Team
import com.bradara.feature.common.datamodels.general.MatchCompetitionData
import com.bradara.feature.common.datamodels.general.Round
import com.bradara.feature.common.datamodels.general.Stadium
import java.util.Date

class MatchJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Match>() {
    /**
     * The position of each name here is the branch number in fromJson's when, from 0 for id to 25
     * for playerOfTheMatch. Inserting or reordering a name shifts every later branch, so the list
     * and the branches must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "fullTimeAt",
            "seasonYear", "awayTeam", "homeTeam", "competition", "kickOffTime", "status",
            "matchAttendance", "lineupStatus", "minute", "phase", "condition", "leg", "matchday",
            "playerEvents", "relatedMatches", "referees", "round", "score", "type", "winner",
            "group", "stadium", "streamUrl", "playerOfTheMatch")

    /**
     * Only id is read and written through this String adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    /**
     * The wire format of fullTimeAt is whatever Date adapter this Moshi instance supplies.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
            "fullTimeAt")

    /**
     * Primitive int type for the required seasonYear; fromJson still checks for a null result.
     */
    private val seasonYearAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "seasonYear")

    /**
     * Shared by awayTeam and homeTeam, which both hold an optional Team.
     */
    private val teamAdapter: JsonAdapter<Team> = moshi.adapter(Team::class.java, emptySet(),
            "awayTeam")

    private val competitionAdapter: JsonAdapter<MatchCompetitionData> =
            moshi.adapter(MatchCompetitionData::class.java, emptySet(), "competition")

    private val kickOffTimeAdapter: JsonAdapter<KickOffTime> = moshi.adapter(KickOffTime::class.java,
            emptySet(), "kickOffTime")

    private val statusAdapter: JsonAdapter<MatchStatus> = moshi.adapter(MatchStatus::class.java,
            emptySet(), "status")

    /**
     * Unlike seasonYear's primitive type, the boxed Integer type lets matchAttendance come back as
     * null.
     */
    private val matchAttendanceAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "matchAttendance")

    private val lineupStatusAdapter: JsonAdapter<Match.LineupStatus?> =
            moshi.adapter(Match.LineupStatus::class.java, emptySet(), "lineupStatus")

    private val minuteAdapter: JsonAdapter<Minute?> = moshi.adapter(Minute::class.java, emptySet(),
            "minute")

    private val phaseAdapter: JsonAdapter<Phase?> = moshi.adapter(Phase::class.java, emptySet(),
            "phase")

    private val conditionAdapter: JsonAdapter<Condition?> = moshi.adapter(Condition::class.java,
            emptySet(), "condition")

    private val legAdapter: JsonAdapter<Leg?> = moshi.adapter(Leg::class.java, emptySet(), "leg")

    private val matchdayAdapter: JsonAdapter<MatchDay?> = moshi.adapter(MatchDay::class.java,
            emptySet(), "matchday")

    private val playerEventsAdapter: JsonAdapter<PlayerEventsWrapper?> =
            moshi.adapter(PlayerEventsWrapper::class.java, emptySet(), "playerEvents")

    /**
     * The List element type is passed through Types.newParameterizedType so that the delegate
     * builds RelatedMatch items. referees and streamUrl below are built the same way.
     */
    private val relatedMatchesAdapter: JsonAdapter<List<RelatedMatch>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, RelatedMatch::class.java),
                    emptySet(), "relatedMatches")

    private val refereesAdapter: JsonAdapter<List<Referee>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Referee::class.java),
                    emptySet(), "referees")

    private val roundAdapter: JsonAdapter<Round?> = moshi.adapter(Round::class.java, emptySet(),
            "round")

    private val scoreAdapter: JsonAdapter<ScoreWrapper?> = moshi.adapter(ScoreWrapper::class.java,
            emptySet(), "score")

    private val typeAdapter: JsonAdapter<MatchType?> = moshi.adapter(MatchType::class.java,
            emptySet(), "type")

    private val winnerAdapter: JsonAdapter<WinnerWrapper?> = moshi.adapter(WinnerWrapper::class.java,
            emptySet(), "winner")

    private val groupAdapter: JsonAdapter<Group?> = moshi.adapter(Group::class.java, emptySet(),
            "group")

    private val stadiumAdapter: JsonAdapter<Stadium?> = moshi.adapter(Stadium::class.java,
            emptySet(), "stadium")

    private val streamUrlAdapter: JsonAdapter<Map<String, String>?> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
                    String::class.java), emptySet(), "streamUrl")

    private val playerOfTheMatchAdapter: JsonAdapter<PlayerOfTheMatch?> =
            moshi.adapter(PlayerOfTheMatch::class.java, emptySet(), "playerOfTheMatch")

    override fun toString(): String = "GeneratedJsonAdapter(Match)"

    /**
     * Every local starts as null. After the loop, null means either that the key was absent or,
     * for an optional field, that its JSON value was null. Required fields can only be null when
     * their key is absent, because an explicit null for them throws inside the loop.
     */
    override fun fromJson(reader: JsonReader): Match {
        var id: String? = null
        var fullTimeAt: Date? = null
        var seasonYear: Int? = null
        var awayTeam: Team? = null
        var homeTeam: Team? = null
        var competition: MatchCompetitionData? = null
        var kickOffTime: KickOffTime? = null
        var status: MatchStatus? = null
        var matchAttendance: Int? = null
        var lineupStatus: Match.LineupStatus? = null
        var minute: Minute? = null
        var phase: Phase? = null
        var condition: Condition? = null
        var leg: Leg? = null
        var matchday: MatchDay? = null
        var playerEvents: PlayerEventsWrapper? = null
        var relatedMatches: List<RelatedMatch>? = null
        var referees: List<Referee>? = null
        var round: Round? = null
        var score: ScoreWrapper? = null
        var type: MatchType? = null
        var winner: WinnerWrapper? = null
        var group: Group? = null
        var stadium: Stadium? = null
        var streamUrl: Map<String, String>? = null
        var playerOfTheMatch: PlayerOfTheMatch? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null for a required field throws at once, with the field name
                    // and the reader's position, and does not wait for the missing-property check.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                }
                // Optional fields take whatever the delegate returns, null included, and need no
                // check.
                1 -> fullTimeAt = dateAdapter.fromJson(reader)
                2 -> {
                    seasonYear = seasonYearAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "seasonYear", "seasonYear", reader)
                }
                3 -> awayTeam = teamAdapter.fromJson(reader)
                4 -> homeTeam = teamAdapter.fromJson(reader)
                5 -> {
                    competition = competitionAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("competition", "competition", reader)
                }
                6 -> {
                    kickOffTime = kickOffTimeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("kickOffTime", "kickOffTime", reader)
                }
                7 -> {
                    status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                            "status", reader)
                }
                8 -> matchAttendance = matchAttendanceAdapter.fromJson(reader)
                9 -> lineupStatus = lineupStatusAdapter.fromJson(reader)
                10 -> minute = minuteAdapter.fromJson(reader)
                11 -> phase = phaseAdapter.fromJson(reader)
                12 -> condition = conditionAdapter.fromJson(reader)
                13 -> leg = legAdapter.fromJson(reader)
                14 -> matchday = matchdayAdapter.fromJson(reader)
                15 -> playerEvents = playerEventsAdapter.fromJson(reader)
                16 -> relatedMatches = relatedMatchesAdapter.fromJson(reader)
                17 -> referees = refereesAdapter.fromJson(reader)
                18 -> round = roundAdapter.fromJson(reader)
                19 -> score = scoreAdapter.fromJson(reader)
                20 -> type = typeAdapter.fromJson(reader)
                21 -> winner = winnerAdapter.fromJson(reader)
                22 -> group = groupAdapter.fromJson(reader)
                23 -> stadium = stadiumAdapter.fromJson(reader)
                24 -> streamUrl = streamUrlAdapter.fromJson(reader)
                25 -> playerOfTheMatch = playerOfTheMatchAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including nested objects and arrays, so
                    // the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, leaving the reader just past this object for whatever
        // encloses it.
        reader.endObject()
        // Take an object holding id, seasonYear, competition and kickOffTime but no status: it
        // reaches this point with status null and throws missingProperty for status. Once all five
        // required keys are present, every other field may be absent, and the Match is built with
        // null for each one.
        return Match(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                fullTimeAt = fullTimeAt,
                seasonYear = seasonYear ?: throw Util.missingProperty("seasonYear",
                        "seasonYear", reader),
                awayTeam = awayTeam,
                homeTeam = homeTeam,
                competition = competition ?: throw Util.missingProperty("competition",
                        "competition", reader),
                kickOffTime = kickOffTime ?: throw Util.missingProperty("kickOffTime",
                        "kickOffTime", reader),
                status = status ?: throw Util.missingProperty("status", "status", reader),
                matchAttendance = matchAttendance,
                lineupStatus = lineupStatus,
                minute = minute,
                phase = phase,
                condition = condition,
                leg = leg,
                matchday = matchday,
                playerEvents = playerEvents,
                relatedMatches = relatedMatches,
                referees = referees,
                round = round,
                score = score,
                type = type,
                winner = winner,
                group = group,
                stadium = stadium,
                streamUrl = streamUrl,
                playerOfTheMatch = playerOfTheMatch)
    }

    /**
     * A null Match throws here. Wrapping this adapter with nullSafe() writes a JSON null instead.
     */
    override fun toJson(writer: JsonWriter, value_: Match?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every name is written even when its value is null. Whether that null appears in the
        // output is decided by the delegate adapter and the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")

        stringAdapter.toJson(writer, value_.id)
        writer.name("fullTimeAt")

        dateAdapter.toJson(writer, value_.fullTimeAt)
        writer.name("seasonYear")

        seasonYearAdapter.toJson(writer, value_.seasonYear)
        writer.name("awayTeam")
        // Both teams go through the same teamAdapter, matching how fromJson reads them.
        teamAdapter.toJson(writer, value_.awayTeam)
        writer.name("homeTeam")
        teamAdapter.toJson(writer, value_.homeTeam)
        writer.name("competition")
        competitionAdapter.toJson(writer, value_.competition)
        writer.name("kickOffTime")
        kickOffTimeAdapter.toJson(writer, value_.kickOffTime)
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.name("matchAttendance")
        matchAttendanceAdapter.toJson(writer, value_.matchAttendance)
        writer.name("lineupStatus")
        lineupStatusAdapter.toJson(writer, value_.lineupStatus)
        writer.name("minute")
        minuteAdapter.toJson(writer, value_.minute)
        writer.name("phase")
        phaseAdapter.toJson(writer, value_.phase)
        writer.name("condition")
        conditionAdapter.toJson(writer, value_.condition)
        writer.name("leg")
        legAdapter.toJson(writer, value_.leg)
        writer.name("matchday")
        matchdayAdapter.toJson(writer, value_.matchday)
        writer.name("playerEvents")
        playerEventsAdapter.toJson(writer, value_.playerEvents)
        writer.name("relatedMatches")
        relatedMatchesAdapter.toJson(writer, value_.relatedMatches)
        writer.name("referees")
        refereesAdapter.toJson(writer, value_.referees)
        writer.name("round")
        roundAdapter.toJson(writer, value_.round)
        writer.name("score")
        scoreAdapter.toJson(writer, value_.score)
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("winner")
        winnerAdapter.toJson(writer, value_.winner)
        writer.name("group")
        groupAdapter.toJson(writer, value_.group)
        writer.name("stadium")
        stadiumAdapter.toJson(writer, value_.stadium)
        writer.name("streamUrl")
        streamUrlAdapter.toJson(writer, value_.streamUrl)
        writer.name("playerOfTheMatch")
        playerOfTheMatchAdapter.toJson(writer, value_.playerOfTheMatch)
        // All keys that fromJson requires are written above, so a Match written here has its
        // required fields present when it is read back.
        writer.endObject()
    }
}
