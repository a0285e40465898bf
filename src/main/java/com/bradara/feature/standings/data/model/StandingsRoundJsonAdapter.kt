/*
 * Converts StandingsRound to and from a JSON object with eight keys, using Moshi. fromJson matches
 * each key against the options list, fills a local variable, and builds the round after endObject.
 * It throws when a required key is missing or null, while dateFrom and dateTo may be absent or
 * null. toJson writes all eight keys in a fixed order, with the active flag and the competitionId
 * name routed through Helpers.writeBooleanField. Adapters are created once and shared: the String
 * adapter serves competitionId and id, and the Date adapter serves both dates.
 */
package com.bradara.feature.standings.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.bradara.feature.common.api.competition.models.Round
import app.util.Helpers
import java.util.Date

class StandingsRoundJsonAdapter(moshi: Moshi) : JsonAdapter<StandingsRound>() {

    /**
     * The same index rule as the branches below applies: "dateFrom" is 2 and "dateTo" is 3, and
     * both feed the shared date adapter.
     */
    val options: JsonReader.Options = JsonReader.Options.of("active", "competitionId", "dateFrom", "dateTo", "id", "mode", "phase", "teamCount")

    /**
     * javaPrimitiveType is never null for Boolean on the JVM, so the !! holds; the same is true
     * for Int below.
     */
    val activeAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "active")

    val competitionIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "competitionId")

    val fromDateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "fromDate")

    val modeAdapter: JsonAdapter<Round.Mode> = moshi.adapter(Round.Mode::class.java, emptySet(), "mode")

    val phaseAdapter: JsonAdapter<Round.Phase> = moshi.adapter(Round.Phase::class.java, emptySet(), "phase")

    val teamCountAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "teamCount")

    override fun fromJson(reader: JsonReader): StandingsRound {
        reader.beginObject()
        var active: Boolean? = null
        var competitionId: String? = null
        var fromDate: Date? = null
        var toDate: Date? = null
        var id: String? = null
        var mode: Round.Mode? = null
        var phase: Round.Phase? = null
        var teamCount: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    active = activeAdapter.fromJson(reader)
                    active ?: throw Util.unexpectedNull("active", "active", reader)
                }
                1 -> {
                    competitionId = competitionIdAdapter.fromJson(reader)
                    competitionId ?: throw Util.unexpectedNull("competitionId", "competitionId", reader)
                }
                // Neither date is checked for null, so an explicit null and an absent key both
                // leave the property null.
                2 -> {
                    fromDate = fromDateAdapter.fromJson(reader)
                }
                3 -> {
                    toDate = fromDateAdapter.fromJson(reader)
                }
                4 -> {
                    // id is read through the same String adapter as competitionId; only the key
                    // index differs.
                    id = competitionIdAdapter.fromJson(reader)
                    id ?: throw Util.unexpectedNull("id", "id", reader)
                }
                5 -> {
                    mode = modeAdapter.fromJson(reader)
                    mode ?: throw Util.unexpectedNull("mode", "mode", reader)
                }
                6 -> {
                    phase = phaseAdapter.fromJson(reader)
                    phase ?: throw Util.unexpectedNull("phase", "phase", reader)
                }
                7 -> {
                    teamCount = teamCountAdapter.fromJson(reader)
                    teamCount ?: throw Util.unexpectedNull("teamCount", "teamCount", reader)
                }
            }
        }
        reader.endObject()
        // Required fields are checked in constructor argument order, so an object with every key
        // except teamCount fails only at the last argument. teamCount gets no range check, so 0 or
        // a negative count is accepted.
        return StandingsRound(
            active = active ?: throw Util.missingProperty("active", "active", reader),
            competitionId = competitionId ?: throw Util.missingProperty("competitionId", "competitionId", reader),
            fromDate = fromDate,
            toDate = toDate,
            id = id ?: throw Util.missingProperty("id", "id", reader),
            mode = mode ?: throw Util.missingProperty("mode", "mode", reader),
            phase = phase ?: throw Util.missingProperty("phase", "phase", reader),
            teamCount = teamCount ?: throw Util.missingProperty("teamCount", "teamCount", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: StandingsRound?) {
        // A null round is not written as JSON null here; callers that need that wrap the adapter
        // with nullSafe().
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("active")
        // Writes the flag, then the "competitionId" name.
        Helpers.writeBooleanField(value_.active, activeAdapter, writer, "competitionId")
        // This value is written with no writer.name call of its own, so it depends on the call
        // above having written the "competitionId" name. JsonWriter rejects a value that has no
        // name inside an object.
        competitionIdAdapter.toJson(writer, value_.competitionId)
        writer.name("dateFrom")
        // The nullable dates are passed to the adapter as they are, so a null date still has its
        // key written rather than left out.
        fromDateAdapter.toJson(writer, value_.fromDate)
        writer.name("dateTo")
        fromDateAdapter.toJson(writer, value_.toDate)
        writer.name("id")
        competitionIdAdapter.toJson(writer, value_.id)
        writer.name("mode")
        modeAdapter.toJson(writer, value_.mode)
        writer.name("phase")
        phaseAdapter.toJson(writer, value_.phase)
        writer.name("teamCount")
        teamCountAdapter.toJson(writer, value_.teamCount)
        writer.endObject()
    }

    /**
     * The capacity of 36 is exactly the length of "GeneratedJsonAdapter(StandingsRound)": 21 + 14
     * + 1 characters.
     */
    override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(").append("StandingsRound").append(')') }
}
