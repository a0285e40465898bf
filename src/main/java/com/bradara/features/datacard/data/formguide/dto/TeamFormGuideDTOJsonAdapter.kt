/*
 * Reads and writes TeamFormGuideDTO with Moshi. The team object goes to the FormGuideTeamDTO
 * adapter and the formguide array goes to a list adapter for FormGuideItemDTO. Both keys are
 * required when reading: an absent or null value throws, and unknown keys are skipped.
 */
package com.bradara.features.datacard.data.formguide.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class TeamFormGuideDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TeamFormGuideDTO>() {

    private val options: JsonReader.Options = JsonReader.Options.of("team", "formguide")

    private val teamAdapter: JsonAdapter<FormGuideTeamDTO> = moshi.adapter(FormGuideTeamDTO::class.java, emptySet(), "team")

    /**
     * The list type is built at runtime so Moshi can find an element adapter for FormGuideItemDTO.
     */
    private val formguideAdapter: JsonAdapter<List<FormGuideItemDTO>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, FormGuideItemDTO::class.java), emptySet(), "formguide")

    override fun toString(): String = "GeneratedJsonAdapter(TeamFormGuideDTO)"

    override fun fromJson(reader: JsonReader): TeamFormGuideDTO {
        reader.beginObject()

        var team: FormGuideTeamDTO? = null
        var formguide: List<FormGuideItemDTO>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    team = teamAdapter.fromJson(reader) ?: throw Util.unexpectedNull("team", "team", reader)
                }
                1 -> {
                    // An empty array [] passes as an empty list; only null or an absent key fails.
                    formguide = formguideAdapter.fromJson(reader) ?: throw Util.unexpectedNull("formguide", "formguide", reader)
                }
            }
        }

        reader.endObject()
        // Both checks run after endObject, and a missing team is reported before a missing
        // formguide.
        return TeamFormGuideDTO(team = team ?: throw Util.missingProperty("team", "team", reader),
            formguide = formguide ?: throw Util.missingProperty("formguide", "formguide", reader))
    }

    override fun toJson(writer: JsonWriter, value: TeamFormGuideDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        // Keys are written in declaration order, team first and then formguide.
        writer.name("team")
        teamAdapter.toJson(writer, value.team)
        writer.name("formguide")
        formguideAdapter.toJson(writer, value.formguide)
        writer.endObject()
    }
}
