/*
 * Reads and writes a FormGuideItemDTO as a JSON object by hand, using one adapter per field that
 * Moshi supplies once at construction. Parsing collects both fields in any order, skips unknown
 * keys and throws if either is null or absent. Writing emits outcome, then match.
 */
package com.bradara.features.datacard.data.formguide.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.bradara.feature.common.datamodels.MatchOutcome

internal class FormGuideItemDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FormGuideItemDTO>() {
    /**
     * The indices line up with the when branches in fromJson: 0 is outcome, 1 is match.
     */
    private val options = JsonReader.Options.of("outcome", "match")

    private val outcomeAdapter: JsonAdapter<MatchOutcome> = moshi.adapter(MatchOutcome::class.java, emptySet(), "outcome")

    private val matchAdapter: JsonAdapter<FormGuideMatchDTO> = moshi.adapter(FormGuideMatchDTO::class.java, emptySet(), "match")

    override fun fromJson(reader: JsonReader): FormGuideItemDTO {
        var outcome: MatchOutcome? = null
        var match: FormGuideMatchDTO? = null
        reader.beginObject()
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    outcome =
                        outcomeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("outcome", "outcome", reader)
                1 ->
                    match =
                        matchAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("match", "match", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object is fully consumed before the missing-property checks, so an absent field is
        // reported only after every key has been read.
        reader.endObject()
        return FormGuideItemDTO(
            outcome = outcome ?: throw Util.missingProperty("outcome", "outcome", reader),
            match = match ?: throw Util.missingProperty("match", "match", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: FormGuideItemDTO?) {
        // Null is rejected here; callers needing null output must wrap this adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("outcome")
        outcomeAdapter.toJson(writer, value.outcome)
        writer.name("match")
        matchAdapter.toJson(writer, value.match)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FormGuideItemDTO)"
}
