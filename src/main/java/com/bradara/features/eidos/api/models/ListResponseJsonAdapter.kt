/*
 * Reads and writes ListResponse<T> as a JSON object whose "result" key holds an array of
 * ListItem<T> objects. The single type argument is wrapped into the full List<ListItem<T>> type.
 * Moshi then supplies a list adapter, which decodes each element with a ListItem<T> adapter. This
 * adapter itself touches only the "result" key.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class ListResponseJsonAdapter<T>(
    moshi: Moshi,
    types: Array<out Type>,
) : JsonAdapter<ListResponse<T>>() {
    init {
        // Only one type argument, the one for T, is valid, and construction fails before types[0]
        // is used.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    private val options: JsonReader.Options =
        JsonReader.Options.of("result")

    private val resultAdapter: JsonAdapter<List<ListItem<T>>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Types.newParameterizedType(
                    ListItem::class.java,
                    types[0],
                ),
            ),
            emptySet(),
            "result",
        )

    override fun fromJson(reader: JsonReader): ListResponse<T> {
        reader.beginObject()

        var result: List<ListItem<T>>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An empty array gives an empty list and is accepted. Only a JSON null is rejected
                // here, while a missing "result" fails at the return below.
                0 -> result =
                    resultAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "result",
                        "result",
                        reader,
                    )
            }
        }
        reader.endObject()
        return ListResponse<T>(
            result = result ?: throw Util.missingProperty("result", "result", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ListResponse<T>?,
    ) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("result")
        resultAdapter.toJson(writer, value.result)
        writer.endObject()
    }

    /**
     * 34 is the exact length: 21 for "GeneratedJsonAdapter(", 12 for "ListResponse" and 1 for ")".
     */
    override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(").append("ListResponse").append(')') }
}
