/*
 * Converts PollContentItem to and from a JSON object holding "_json", a list of ContentItem
 * values, and "_attributes", a PollContentItemAttributes object. fromJson accepts the keys in any
 * order, routes each recognised value to its Moshi-supplied adapter and skips unknown keys. Both
 * properties must end up non-null, or reading fails. The list elements go through Moshi's
 * ContentItem adapter, so nested items are decoded by whatever is registered for that type. toJson
 * writes both keys, "_json" first.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException

class PollContentItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PollContentItem>() {
    /**
     * selectName returns the index in this list: 0 for "_json" and 1 for "_attributes", matching
     * the when branches below. Reordering these names without the branches would swap the two
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_json", "_attributes")

    private val dataAdapter: JsonAdapter<List<ContentItem>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ContentItem::class.java,
            ),
            emptySet(),
            "data",
        )

    private val attributesAdapter: JsonAdapter<PollContentItemAttributes> =
        moshi.adapter(
            PollContentItemAttributes::class.java,
            emptySet(),
            "attributes",
        )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): PollContentItem {
        // The error messages below report the property as data_, with the trailing underscore, and
        // the JSON name as "_json".
        var data_: List<ContentItem>? = null
        var attributes: PollContentItemAttributes? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data_ =
                        dataAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "data_",
                                "_json",
                                reader,
                            )
                }

                1 -> {
                    attributes =
                        attributesAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "attributes",
                                "_attributes",
                                reader,
                            )
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both checks run only after the whole object has been consumed. For example,
        // {"_attributes": {}} fails here, reporting data_ / "_json" as missing once the closing
        // brace is read.
        return PollContentItem(
            data = data_ ?: throw Util.missingProperty("data_", "_json", reader),
            attributes = attributes ?: throw Util.missingProperty("attributes", "_attributes", reader),
        )
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        value_: PollContentItem?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_json")
        dataAdapter.toJson(writer, value_.data)
        writer.name("_attributes")
        attributesAdapter.toJson(writer, value_.attributes)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PollContentItem)"
}
