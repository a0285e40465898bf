/*
 * Moshi adapter for WebContent<T>, built with the Moshi instance and the one concrete Type that
 * fills T. At construction it asks Moshi for an adapter of ContentWithoutDotJson parameterized by
 * that type. It then uses that adapter to read or write the value under the "content" key and
 * skips any other key.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class WebContentJsonAdapter<T>(
    moshi: Moshi,
    types: Array<Type>
) : JsonAdapter<WebContent<T>>() {
    init {
        // Exactly one type argument is required; for example, an array of two types fails here
        // with an IllegalArgumentException.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("content")

    private val contentAdapter: JsonAdapter<ContentWithoutDotJson<T>> =
        moshi.adapter(Types.newParameterizedType(ContentWithoutDotJson::class.java,
            types[0]), emptySet(), "content")

    public override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(WebContent)")
    }

    public override fun fromJson(reader: JsonReader): WebContent<T> {
        var content: ContentWithoutDotJson<T>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for content fails at once, while an absent key fails only
                // after endObject; both throw a JsonDataException.
                0 -> content = contentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
                    "content", reader)
            }
        }
        reader.endObject()
        return WebContent<T>(
            content = content ?: throw Util.missingProperty("content", "content", reader),
        )
    }

    public override fun toJson(writer: JsonWriter, value: WebContent<T>?) {
        // Writing a null WebContent throws; wrap with nullSafe to emit JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        contentAdapter.toJson(writer, value.content)
        writer.endObject()
    }
}
