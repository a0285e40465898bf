/*
 * Converts one form-guide match between a JSON object and FormGuideMatchDTO, requiring all six
 * properties when reading and writing all six when writing. Each property goes through a delegate
 * adapter that the Moshi instance supplies at construction, so the JSON shape of teams, kick-off
 * time, score and competition depends on the adapters that instance resolves. Reading walks the
 * object's keys once against a fixed name table. Unknown keys are skipped, an explicit null fails
 * at once, and an absent key fails only after the whole object has been consumed.
 */
package com.bradara.features.datacard.data.formguide.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.bradara.feature.common.datamodels.general.MatchCompetitionData

class FormGuideMatchDTOJsonAdapter(moshi: Moshi) : JsonAdapter<FormGuideMatchDTO>() {
    /**
     * The position of each name here is the branch number used in fromJson's when, so reordering
     * these names without reordering the branches would store values into the wrong variables.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "homeTeam", "awayTeam", "kickOffTime", "score", "competition")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * One adapter instance reads and writes both homeTeam and awayTeam, even though it is
     * requested under the homeTeam label.
     */
    private val formGuideTeamDTOAdapter: JsonAdapter<FormGuideTeamDTO> = moshi.adapter(FormGuideTeamDTO::class.java, emptySet(), "homeTeam")
    private val kickOffTimeAdapter: JsonAdapter<FormGuideMatchDTO.KickOffTime> = moshi.adapter(FormGuideMatchDTO.KickOffTime::class.java, emptySet(), "kickOffTime")
    private val scoreAdapter: JsonAdapter<FormGuideMatchDTO.Score> = moshi.adapter(FormGuideMatchDTO.Score::class.java, emptySet(), "score")
    private val matchCompetitionAdapter: JsonAdapter<MatchCompetitionData> = moshi.adapter(MatchCompetitionData::class.java, emptySet(), "competition")

    override fun fromJson(reader: JsonReader): FormGuideMatchDTO? {
        reader.beginObject()
        var id: String? = null
        var homeTeam: FormGuideTeamDTO? = null
        var awayTeam: FormGuideTeamDTO? = null
        var kickOffTime: FormGuideMatchDTO.KickOffTime? = null
        var score: FormGuideMatchDTO.Score? = null
        var competition: MatchCompetitionData? = null

        while (reader.hasNext()) {
            // selectName returns the name's index in options, or -1 for any other key. A repeated
            // key simply overwrites the variable, so {"id":"a","id":"b"} yields id "b".
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its value must be skipped to leave the reader positioned
                    // at the next key; extra fields in the payload are dropped this way.
                    reader.skipName()
                    reader.skipValue()
                }
                // A key that is present with a JSON null is rejected here as an unexpected null
                // rather than being treated as missing.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> homeTeam = formGuideTeamDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull("homeTeam", "homeTeam", reader)
                2 -> awayTeam = formGuideTeamDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull("awayTeam", "awayTeam", reader)
                3 -> kickOffTime = kickOffTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kickOffTime", "kickOffTime", reader)
                4 -> score = scoreAdapter.fromJson(reader) ?: throw Util.unexpectedNull("score", "score", reader)
                5 -> competition = matchCompetitionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("competition", "competition", reader)
            }
        }
        reader.endObject()
        // These checks run after endObject, in this order, so the first absent property listed is
        // the one reported; an object lacking both id and score fails naming id.
        if (id == null) throw Util.missingProperty("id", "id", reader)
        if (homeTeam == null) throw Util.missingProperty("homeTeam", "homeTeam", reader)
        if (awayTeam == null) throw Util.missingProperty("awayTeam", "awayTeam", reader)
        if (kickOffTime == null) throw Util.missingProperty("kickOffTime", "kickOffTime", reader)
        if (score == null) throw Util.missingProperty("score", "score", reader)
        if (competition == null) throw Util.missingProperty("competition", "competition", reader)

        return FormGuideMatchDTO(
            id, homeTeam, awayTeam, kickOffTime, score, competition
        )
    }

    /**
     * A null match is refused, so a nullable value has to be written through nullSafe().
     */
    override fun toJson(writer: JsonWriter, match: FormGuideMatchDTO?) {
        if (match == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        match.let { m ->
            writer.beginObject()
            // Keys are always written in this fixed order whatever order they were read in, using
            // the same names fromJson matches, so the output reads back through this adapter.
            writer.name("id")
            stringAdapter.toJson(writer, m.id)
            writer.name("homeTeam")
            formGuideTeamDTOAdapter.toJson(writer, m.homeTeam)
            writer.name("awayTeam")
            formGuideTeamDTOAdapter.toJson(writer, m.awayTeam)
            writer.name("kickOffTime")
            kickOffTimeAdapter.toJson(writer, m.kickOffTime)
            writer.name("score")
            scoreAdapter.toJson(writer, m.score)
            writer.name("competition")
            matchCompetitionAdapter.toJson(writer, m.competition)
            writer.endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(FormGuideMatchDTO)"
}
