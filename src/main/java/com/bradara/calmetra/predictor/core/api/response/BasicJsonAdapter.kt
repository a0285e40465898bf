/*
 * Converts between Basic and a JSON object with a single boolean "success" key. Unknown keys are
 * skipped, and a missing or null "success" makes the read fail.
 */
package com.bradara.calmetra.predictor.core.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BasicJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Basic>() {
    /**
     * selectName returns 0 for "success" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("success")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "success")

    override fun toString(): String = buildString(27) { append("GeneratedJsonAdapter(Basic)") }

    override fun fromJson(jsonReader: JsonReader): Basic {
        var success: Boolean? = null
        jsonReader.beginObject()
        while (jsonReader.hasNext()) {
            when (jsonReader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields from
                    // the server do not fail the parse. A repeated "success" key overwrites the
                    // earlier value.
                    jsonReader.skipName()
                    jsonReader.skipValue()
                }
                0 ->
                    success =
                        booleanAdapter.fromJson(jsonReader) ?: throw Util.unexpectedNull("success", "success", jsonReader)
            }
        }
        jsonReader.endObject()
        // A null value fails inside the read loop. A key that never appeared leaves success null,
        // so the read fails here with missingProperty.
        return if (success != null) {
            Basic(success)
        } else {
            throw Util.missingProperty("success", "success", jsonReader)
        }
    }

    override fun toJson(
        jsonWriter: JsonWriter,
        basic: Basic?,
    ) {
        // Writing a null Basic is refused; callers that need JSON null must wrap this adapter with
        // nullSafe().
        if (basic == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        jsonWriter.beginObject()
        jsonWriter.name("success")
        booleanAdapter.toJson(jsonWriter, basic.success)
        jsonWriter.endObject()
    }
}
