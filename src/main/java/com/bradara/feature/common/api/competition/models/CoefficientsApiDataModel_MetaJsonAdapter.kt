/*
 * Reads and writes the Meta wrapper, whose single required property "collection" is handed
 * entirely to whichever adapter the given Moshi instance resolves for Meta.Collection. fromJson
 * scans the keys, skips unknown ones, and builds Meta only after the closing brace; toJson mirrors
 * this with a single key.
 */
package com.bradara.feature.common.api.competition.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CoefficientsApiDataModel_MetaJsonAdapter(moshi: Moshi) : JsonAdapter<CoefficientsApiDataModel.Meta>() {
    private val options: JsonReader.Options = JsonReader.Options.of("collection")

    /**
     * This adapter is resolved once at construction, so the nested format is fixed by the adapters
     * registered on that Moshi instance.
     */
    private val collectionAdapter: JsonAdapter<CoefficientsApiDataModel.Meta.Collection> =
        moshi.adapter(
            CoefficientsApiDataModel.Meta.Collection::class.java,
            emptySet(),
            "collection"
        )

    /**
     * 51 = 21 for the prefix + 29 for "CoefficientsApiDataModel.Meta" + 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("CoefficientsApiDataModel.Meta").append(')')
    }

    override fun fromJson(reader: JsonReader): CoefficientsApiDataModel.Meta {
        var collection: CoefficientsApiDataModel.Meta.Collection? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null throws unexpectedNull, and any error from the nested adapter
                // propagates unchanged.
                0 ->
                    collection = collectionAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                            "collection",
                            "collection",
                            reader
                        )
            }
        }
        reader.endObject()
        // For example, {"other":1} skips "other" and then throws missingProperty for "collection"
        // here.
        return CoefficientsApiDataModel.Meta(
            collection = collection ?: throw com.squareup.moshi.internal.Util.missingProperty("collection", "collection", reader)
        )
    }

    /**
     * A null Meta is rejected instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: CoefficientsApiDataModel.Meta?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("collection")
        collectionAdapter.toJson(writer, value.collection)
        writer.endObject()
    }
}
