/*
 * Converts between JSON and CoefficientsApiDataModel with Moshi's streaming reader and writer.
 * Reading matches each key against a fixed options table and hands the value to the adapter for
 * that field. Unknown keys are skipped. The model is built only after both required fields have
 * been seen. Writing emits data and then meta in that fixed order.
 */
package com.bradara.feature.common.api.competition.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Adapter for the coefficients answer: its data and meta objects, both required.
 */
class CoefficientsApiDataModelJsonAdapter(moshi: Moshi) : JsonAdapter<CoefficientsApiDataModel>() {
    /**
     * The order of these names sets the indexes that the when branches in fromJson rely on: 0 is
     * "data" and 1 is "meta".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "meta")

    /**
     * Both nested adapters are fetched from the Moshi instance once, at construction, and reused
     * for every read and write.
     */
    private val dataAdapter: JsonAdapter<CoefficientsApiDataModel.Data> =
        moshi.adapter(CoefficientsApiDataModel.Data::class.java, emptySet(), "data")

    private val metaAdapter: JsonAdapter<CoefficientsApiDataModel.Meta> =
        moshi.adapter(CoefficientsApiDataModel.Meta::class.java, emptySet(), "meta")

    override fun toString(): String = "GeneratedJsonAdapter(CoefficientsApiDataModel)"

    override fun fromJson(reader: JsonReader): CoefficientsApiDataModel {
        var data: CoefficientsApiDataModel.Data? = null
        var meta: CoefficientsApiDataModel.Meta? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options. Skipping both its name and value
            // lets an extra key such as "links" pass without failing the parse.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null fails here at once, while a missing key is caught only
                // after the loop. If a key repeats, its later value overwrites the earlier one.
                0 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data", "data", reader)
                1 -> meta = metaAdapter.fromJson(reader) ?: throw Util.unexpectedNull("meta", "meta", reader)
            }
        }
        reader.endObject()
        // For example, {"data":{...}} with no meta key reaches this point with meta still null, so
        // missingProperty is thrown for "meta".
        return CoefficientsApiDataModel(
            data = data ?: throw Util.missingProperty("data", "data", reader),
            meta = meta ?: throw Util.missingProperty("meta", "meta", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CoefficientsApiDataModel?) {
        if (value == null) {
            // A null value can only be written through a nullSafe() wrapper around this adapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.name("meta")
        metaAdapter.toJson(writer, value.meta)
        writer.endObject()
    }
}
