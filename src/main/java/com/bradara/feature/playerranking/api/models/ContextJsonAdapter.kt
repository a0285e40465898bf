/*
 * Reads and writes Context as a JSON object, passing each nested object to the Competition or
 * Images adapter taken from the same Moshi instance. fromJson skips unknown keys, keeps the last
 * value of a repeated key, and throws if either field is null or absent. toJson writes competition
 * first and then images.
 */
package com.bradara.feature.playerranking.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ContextJsonAdapter(moshi: Moshi) : JsonAdapter<Context>() {
    private val options: JsonReader.Options = JsonReader.Options.of("competition", "images")
    /**
     * The nested adapters are looked up once, at construction, without qualifier annotations, and
     * are reused for every call.
     */
    private val competitionAdapter: JsonAdapter<Competition> = moshi.adapter(
        Competition::class.java, emptySet(), "competition")
    private val imagesAdapter: JsonAdapter<Images> = moshi.adapter(Images::class.java, emptySet(), "images")

    override fun fromJson(reader: JsonReader): Context {
        var competition: Competition? = null
        var images: Images? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> reader.skipName().also {
                    reader.skipValue()
                }
                // The nested adapter reads the whole inner object. A null result means the JSON
                // held null at this key, which is rejected.
                0 -> competition = competitionAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "competition", "competition", reader)
                1 -> images = imagesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "images", "images", reader)
            }
        }
        reader.endObject()
        // Absence is checked after endObject, so a missing key is reported only once the whole
        // object has been read.
        return Context(
            competition = competition ?: throw Util.missingProperty("competition", "competition",
                reader),
            images = images ?: throw Util.missingProperty("images", "images", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: Context?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("competition")
        competitionAdapter.toJson(writer, value.competition)
        writer.name("images")
        imagesAdapter.toJson(writer, value.images)
        writer.endObject()
    }

    /**
     * The capacity of 29 is 21 prefix characters, 7 for the name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Context").append(')')
    }
}
