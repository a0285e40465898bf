/*
 * Converts a LiveScore to and from a JSON object with Moshi. The constructor looks up one delegate
 * adapter per property type from the given Moshi instance. fromJson matches each name against the
 * options table, hands the value to its delegate and holds the results in local variables until
 * the object ends. Only hash, id and status are required: an explicit null or an absent key for
 * any of them throws, while the other nine properties may stay null. toJson writes all twelve
 * names in a fixed order through the same delegates.
 */
package com.bradara.feature.match.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

/**
 * Moshi JSON adapter for [LiveScore].
 */
internal class LiveScoreJsonAdapter(
        moshi: Moshi
) : JsonAdapter<LiveScore>() {

    /**
     * The position of each name here is the index selectName returns, so the branches in fromJson
     * must keep this order; for example "status" is at index 8.
     */
    private val options = JsonReader.Options.of(
            "hash",
            "id",
            "fullTimeAt",
            "lineupStatus",
            "minute",
            "playerEvents",
            "phase",
            "score",
            "status",
            "winner",
            "matchAttendance",
            "streamUrl"
    )

    /**
     * Reads and writes both hash and id, since both are plain strings.
     */
    private val hashAdapter = moshi.adapter<String>(String::class.java,
            emptySet(), "hash")

    private val fullTimeAtAdapter = moshi.adapter<Date>(Date::class.java,
            emptySet(), "fullTimeAt")

    private val lineupStatusAdapter = moshi.adapter<Match.LineupStatus>(Match.LineupStatus::class.java,
            emptySet(), "lineupStatus")

    private val minuteAdapter = moshi.adapter<Minute>(Minute::class.java,
            emptySet(), "minute")

    private val playerEventsAdapter = moshi.adapter<PlayerEventsWrapper>(PlayerEventsWrapper::class.java,
            emptySet(), "playerEvents")

    private val phaseAdapter = moshi.adapter<Phase>(Phase::class.java,
            emptySet(), "phase")

    private val scoreAdapter = moshi.adapter<ScoreWrapper>(ScoreWrapper::class.java,
            emptySet(), "score")

    private val statusAdapter = moshi.adapter<MatchStatus>(MatchStatus::class.java,
            emptySet(), "status")

    private val winnerAdapter = moshi.adapter<WinnerWrapper>(WinnerWrapper::class.java,
            emptySet(), "winner")

    /**
     * Looked up with the boxed Integer class so matchAttendance can be held as a Kotlin Int?.
     */
    private val matchAttendanceAdapter = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "matchAttendance")

    /**
     * Types.newParameterizedType builds the runtime type Map<String, String> so Moshi can choose
     * an adapter for a generic map, which a plain class literal cannot express.
     */
    private val streamUrlAdapter = moshi.adapter<Map<String, String?>?>(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
            emptySet(), "streamUrl")

    override fun fromJson(reader: JsonReader): LiveScore? {

        // Each property starts as null so that, after the loop, an absent key can be told apart
        // from one that was read; a key seen twice keeps its last value.
        var hash: String? = null
        var id: String? = null
        var fullTimeAt: Date? = null
        var lineupStatus: Match.LineupStatus? = null
        var minute: Minute? = null
        var playerEvents: PlayerEventsWrapper? = null
        var phase: Phase? = null
        var score: ScoreWrapper? = null
        var status: MatchStatus? = null
        var winner: WinnerWrapper? = null
        var matchAttendance: Int? = null
        var streamUrl: Map<String, String?>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of a known name or -1; for {"hash":"a","live":1} it
            // gives 0 for hash and -1 for live.
            when (reader.selectName(options)) {
                // A JSON null for hash fails at once with unexpectedNull, before the rest of the
                // object is read; id and status below behave the same way.
                0 -> hash = hashAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hash", "hash", reader)
                1 -> id = hashAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                // Optional properties accept null from their delegate and simply stay null.
                2 -> fullTimeAt = fullTimeAtAdapter.fromJson(reader)
                3 -> lineupStatus = lineupStatusAdapter.fromJson(reader)
                4 -> minute = minuteAdapter.fromJson(reader)
                5 -> playerEvents = playerEventsAdapter.fromJson(reader)
                6 -> phase = phaseAdapter.fromJson(reader)
                7 -> score = scoreAdapter.fromJson(reader)
                8 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                9 -> winner = winnerAdapter.fromJson(reader)
                10 -> matchAttendance = matchAttendanceAdapter.fromJson(reader)
                11 -> streamUrl = streamUrlAdapter.fromJson(reader)
                -1 -> {
                    // On -1 the name has not been consumed, so both skipName and skipValue are
                    // needed to move past the whole pair; this lets unknown keys pass without
                    // error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Required keys that never appeared are only detected here, after endObject, and reported
        // with missingProperty; for {"hash":"a","id":"b"} the absent status throws.
        val result = LiveScore(
                hash = hash ?: throw Util.missingProperty("hash", "hash", reader),
                id = id ?: throw Util.missingProperty("id", "id", reader),
                fullTimeAt = fullTimeAt,
                lineupStatus = lineupStatus,
                minute = minute,
                playerEvents = playerEvents,
                phase = phase,
                score = score,
                status = status ?: throw Util.missingProperty("status", "status", reader),
                winner = winner,
                matchAttendance = matchAttendance,
                streamUrl = streamUrl
        )

        return result
    }

    override fun toJson(writer: JsonWriter, value_: LiveScore?) {
        // Null input is refused with a NullPointerException; callers who need to write null must
        // use the nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, optional ones included, in the same order as the options
        // table.
        writer.beginObject()
        writer.name("hash")
        hashAdapter.toJson(writer, value_.hash)
        writer.name("id")
        hashAdapter.toJson(writer, value_.id)
        writer.name("fullTimeAt")
        fullTimeAtAdapter.toJson(writer, value_.fullTimeAt)
        writer.name("lineupStatus")
        lineupStatusAdapter.toJson(writer, value_.lineupStatus)
        writer.name("minute")
        minuteAdapter.toJson(writer, value_.minute)
        writer.name("playerEvents")
        playerEventsAdapter.toJson(writer, value_.playerEvents)
        writer.name("phase")
        phaseAdapter.toJson(writer, value_.phase)
        writer.name("score")
        scoreAdapter.toJson(writer, value_.score)
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.name("winner")
        winnerAdapter.toJson(writer, value_.winner)
        writer.name("matchAttendance")
        matchAttendanceAdapter.toJson(writer, value_.matchAttendance)
        writer.name("streamUrl")
        streamUrlAdapter.toJson(writer, value_.streamUrl)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "LiveScore" + ")"
    }

}
