package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

/**
 * Converts [PageResponse] instances from JSON, and converts instances into JSON.
 *
 * This adapter implements:
 * - Parsing from a JSON object with "model" into [PageResponse<T>].
 * - Serializing [PageResponse<T>] into a JSON object containing "model".
 *
 * Requires that "model" is present and non-null when parsing from JSON.
 */
internal class PageResponseJsonAdapter<T>(
    moshi: Moshi,
    types: Array<Type>
) : JsonAdapter<PageResponse<T>>() {
    /**
     * Moshi passes one Type per type parameter. PageResponse has only T, so for PageResponse<X>
     * types must be exactly [X].
     */
    init {
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("model")
    /**
     * The adapter for types[0] is resolved once, so each instance handles one concrete T.
     */
    private val modelAdapter: JsonAdapter<T> =
        moshi.adapter(types[0], emptySet(), "model")

    override fun fromJson(reader: JsonReader): PageResponse<T> {
        var model: T? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null model throws, whatever T is.
                0 -> model = modelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("model", "model", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing "model" throws only after the whole object has been read.
        return PageResponse(
            model = model ?: throw Util.missingProperty("model", "model", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PageResponse<T>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("model")
        // model is handed to modelAdapter as is; its handling of null decides the output.
        modelAdapter.toJson(writer, value_.model)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("PageResponse").append(')')
    }
}
