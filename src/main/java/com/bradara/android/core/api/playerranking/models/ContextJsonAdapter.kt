/*
 * Reads and writes Context as a JSON object whose two fields are nested objects. Each field is
 * handed to the adapter Moshi supplies for Competition or Images. fromJson keeps each matched
 * field in a nullable local while scanning and skips unknown keys together with their full value.
 * It constructs Context only after endObject, and throws if either field was absent or explicitly
 * null. toJson writes competition first, then images.
 */
package com.bradara.android.core.api.playerranking.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ContextJsonAdapter(moshi: Moshi) : JsonAdapter<Context>() {
    /**
     * Positions map to the when branches: 0 is competition and 1 is images.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("competition", "images")

    /**
     * Both nested adapters are looked up once, when this adapter is built, and reused on every
     * call.
     */
    private val competitionAdapter: JsonAdapter<Competition> =
        moshi.adapter(
            Competition::class.java,
            emptySet(),
            "competition",
        )
    private val imagesAdapter: JsonAdapter<Images> =
        moshi.adapter(
            Images::class.java,
            emptySet(),
            "images",
        )

    override fun toString(): String = buildString(29) { append("GeneratedJsonAdapter(Context)") }

    override fun fromJson(reader: JsonReader): Context {
        var competition: Competition? = null
        var images: Images? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // skipValue consumes an entire nested object or array, so an unknown
                    // structured field does not derail the loop.
                    reader.skipName()
                    reader.skipValue()
                }

                // The nested adapter consumes the whole competition object and leaves the reader
                // at the next key or at the end of this object.
                0 ->
                    competition =
                        competitionAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "competition",
                                "competition",
                                reader,
                            )

                1 ->
                    images =
                        imagesAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "images",
                                "images",
                                reader,
                            )
            }
        }
        reader.endObject()
        // For example, {"images":{...}} with no competition key reaches this point with
        // competition still null, and a missing-property error is thrown.
        return Context(
            competition =
                competition ?: throw Util.missingProperty(
                    "competition",
                    "competition",
                    reader,
                ),
            images =
                images ?: throw Util.missingProperty(
                    "images",
                    "images",
                    reader,
                ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: Context?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("competition")
        competitionAdapter.toJson(writer, value_.competition)
        writer.name("images")
        imagesAdapter.toJson(writer, value_.images)
        writer.endObject()
    }
}
