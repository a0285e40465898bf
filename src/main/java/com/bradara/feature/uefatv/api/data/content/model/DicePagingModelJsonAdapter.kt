/*
 * Converts DicePagingModel to and from a JSON object with the keys moreDataAvailable and lastSeen,
 * using one child adapter per field that the constructor gets from the given Moshi. fromJson
 * accepts the keys in any order and builds the model only after the object closes. It fails if the
 * required boolean is absent or null, while lastSeen may be missing. toJson always writes both
 * keys in a fixed order.
 */
package com.bradara.feature.uefatv.api.data.content.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DicePagingModelJsonAdapter(moshi: Moshi) : JsonAdapter<DicePagingModel>() {

    /**
     * selectName returns a key's position in this list, so the when branches 0 and 1 in fromJson
     * depend on this order; any other key yields -1.
     */
    val options: JsonReader.Options = JsonReader.Options.of("moreDataAvailable", "lastSeen")

    val moreDataAvailableAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "moreDataAvailable")

    val lastSeenAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "lastSeen")

    override fun fromJson(reader: JsonReader): DicePagingModel {
        reader.beginObject()
        var moreDataAvailable: Boolean? = null
        var lastSeen: String? = null
        while (reader.hasNext()) {
            // For {"extra":1,"lastSeen":"a"} this yields -1 and then 1, so extra is skipped with
            // its value and lastSeen becomes "a".
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    moreDataAvailable =
                        moreDataAvailableAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "moreDataAvailable",
                            "moreDataAvailable",
                            reader
                        )
                }

                // lastSeen stays null when the key is missing or holds JSON null; a repeated key
                // keeps its last value.
                1 -> lastSeen = lastSeenAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // An absent moreDataAvailable is reported here with missingProperty, after the whole
        // object has been consumed; a present JSON null has already thrown unexpectedNull above.
        return DicePagingModel(
            moreDataAvailable = moreDataAvailable ?: throw Util.missingProperty(
                "moreDataAvailable",
                "moreDataAvailable",
                reader
            ),
            lastSeen = lastSeen
        )
    }

    override fun toJson(writer: JsonWriter, value: DicePagingModel?) {
        if (value == null) {
            // A null model is rejected; callers that must write null need to wrap this adapter
            // with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("moreDataAvailable")
            moreDataAvailableAdapter.toJson(writer, value.moreDataAvailable)
            writer.name("lastSeen")
            lastSeenAdapter.toJson(writer, value.lastSeen)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(DicePagingModel)"
    }
}
