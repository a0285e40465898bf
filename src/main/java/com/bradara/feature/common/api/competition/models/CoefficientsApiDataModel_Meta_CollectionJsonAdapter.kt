/*
 * Reads and writes Meta.Collection, a one-field object whose "totalElements" is a required
 * integer. It follows the same scan, skip and build pattern as the other adapters. The value
 * itself is read and written by the adapter Moshi returns for the primitive int type.
 */
package com.bradara.feature.common.api.competition.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CoefficientsApiDataModel_Meta_CollectionJsonAdapter(moshi: Moshi) :
    JsonAdapter<CoefficientsApiDataModel.Meta.Collection>() {
    private val options: JsonReader.Options = JsonReader.Options.of("totalElements")

    /**
     * javaPrimitiveType is non-null for Int, so the !! assertion cannot throw here.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "totalElements"
    )

    /**
     * 62 = 21 for the prefix + 40 for "CoefficientsApiDataModel.Meta.Collection" + 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(62) {
        append("GeneratedJsonAdapter(").append("CoefficientsApiDataModel.Meta.Collection").append(')')
    }

    override fun fromJson(reader: JsonReader): CoefficientsApiDataModel.Meta.Collection {
        // A boxed Int? is used so that null can mean "not yet seen"; 0 is a valid count and could
        // not serve as that marker.
        var totalElements: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // For example, {"totalElements":12} stores 12, and a second "totalElements" key
                // would overwrite it.
                0 ->
                    totalElements = intAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                            "totalElements",
                            "totalElements",
                            reader
                        )
            }
        }
        reader.endObject()
        // An empty object {} reaches this point with null and throws missingProperty.
        return CoefficientsApiDataModel.Meta.Collection(
            totalElements = totalElements
                ?: throw com.squareup.moshi.internal.Util.missingProperty("totalElements", "totalElements", reader)
        )
    }

    /**
     * A null Collection is rejected instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: CoefficientsApiDataModel.Meta.Collection?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("totalElements")
        intAdapter.toJson(writer, value.totalElements)
        writer.endObject()
    }
}
