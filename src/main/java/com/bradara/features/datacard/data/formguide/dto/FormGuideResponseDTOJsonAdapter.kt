/*
 * Converts FormGuideResponseDTO to and from a JSON object whose one required key, "data", holds an
 * array of team form-guide entries. The list adapter is built from a parameterized type, so each
 * element goes through whatever adapter Moshi resolves for TeamFormGuideDTO.
 */
package com.bradara.features.datacard.data.formguide.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FormGuideResponseDTOJsonAdapter(moshi: Moshi) : JsonAdapter<FormGuideResponseDTO>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("data")
    /**
     * Types.newParameterizedType keeps the element type, which lets Moshi decode each array
     * element as TeamFormGuideDTO rather than as a generic map.
     */
    private val nullableListOfTeamFormGuideDTONAdapter: JsonAdapter<List<TeamFormGuideDTO>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TeamFormGuideDTO::class.java), emptySet(), "data")

    override fun fromJson(reader: JsonReader): FormGuideResponseDTO? {
        reader.beginObject()
        var data: List<TeamFormGuideDTO>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An empty array [] is accepted as an empty list, but "data": null fails here as
                // an unexpected null.
                0 -> data = nullableListOfTeamFormGuideDTONAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "data_", "data", reader
                )
            }
        }
        reader.endObject()
        // If the data key never appeared, the object is consumed first and then a missing-property
        // error is raised.
        return data?.let { response ->
            FormGuideResponseDTO(data = response)
        } ?: throw Util.missingProperty("data_", "data", reader)
    }

    /**
     * Null is refused; wrap the adapter with nullSafe() to write a nullable response.
     */
    override fun toJson(writer: JsonWriter, value_: FormGuideResponseDTO?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableListOfTeamFormGuideDTONAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FormGuideResponseDTO)"
}
