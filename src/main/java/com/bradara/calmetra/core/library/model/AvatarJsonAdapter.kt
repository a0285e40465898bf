/*
 * Converts Avatar to and from a JSON object with the keys id and url. fromJson matches each key by
 * its index in options and skips any other key. It throws a JsonDataException when either key is
 * null or missing. toJson writes id then url and refuses a null Avatar.
 */
package com.bradara.calmetra.core.library.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The adapter that Moshi's code generation makes for [Avatar] (UserJsonAdapter asks Moshi for it):
 * both keys are required and neither may be null.
 */
internal class AvatarJsonAdapter(moshi: Moshi) : JsonAdapter<Avatar>() {
    /**
     * The key order here fixes the indexes 0 and 1 that fromJson switches on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "url")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")

    override fun toString(): String = "GeneratedJsonAdapter(Avatar)"

    override fun fromJson(reader: JsonReader): Avatar {
        var id: Int? = null
        var url: String? = null
        reader.beginObject()
        // A key seen twice keeps its last value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails at once, naming the key.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                -1 -> {
                    // Unknown keys give -1; both the name and the value are skipped so the reader
                    // stays in step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked only after the object ends, so {"id": 3} alone fails here for
        // url.
        return Avatar(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            url = url ?: throw Util.missingProperty("url", "url", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: Avatar?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }
}
