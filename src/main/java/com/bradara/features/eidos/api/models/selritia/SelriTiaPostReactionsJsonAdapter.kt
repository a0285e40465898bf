/*
 * Converts SelriTiaPostReactions to and from a JSON object with one required integer key, likes.
 * Reading walks the object key by key and matches each name against a prebuilt options table.
 * Unknown keys are skipped, and reading fails if likes is null or absent. Writing emits the single
 * likes key and refuses a null value.
 */
package com.bradara.features.eidos.api.models.selritia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SelriTiaPostReactionsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SelriTiaPostReactions>() {
    private val options: JsonReader.Options = JsonReader.Options.of("likes")

    private val likesAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "likes")

    override fun fromJson(reader: JsonReader): SelriTiaPostReactions {
        reader.beginObject()
        var likes: Int? = null
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any unlisted key; that
            // key's name and value are skipped, so extra fields do not break parsing.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated likes key overwrites the earlier value, but a JSON null throws at
                    // once.
                    likes = likesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("likes", "likes",
                        reader)
                }
            }
        }
        reader.endObject()
        if (likes == null) {
            throw Util.missingProperty("likes", "likes", reader)
        }
        return SelriTiaPostReactions(
            likes = likes
        )
    }

    override fun toJson(writer: JsonWriter, value: SelriTiaPostReactions?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("likes")
        likesAdapter.toJson(writer, value.likes)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter(SelriTiaPostReactions)") }
}
