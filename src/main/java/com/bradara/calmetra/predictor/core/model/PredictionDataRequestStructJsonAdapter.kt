/*
 * Converts PredictionDataRequestStruct between JSON and Kotlin objects. Its single required
 * member, predictions, is read and written as a list through an adapter that the Moshi instance
 * builds for List<PredictionDataRequest>. Each list element is therefore handled by whatever
 * adapter that Moshi instance resolves for PredictionDataRequest.
 */
package com.bradara.calmetra.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class PredictionDataRequestStructJsonAdapter(moshi: Moshi) :
        JsonAdapter<PredictionDataRequestStruct>() {
    private val options: JsonReader.Options = JsonReader.Options.of("predictions")
    /**
     * Types.newParameterizedType keeps the element type, so Moshi can pick an element adapter
     * instead of treating the entries as untyped values.
     */
    private val listOfPredictionDataRequestAdapter:
            JsonAdapter<List<PredictionDataRequest>> = moshi.adapter(Types.newParameterizedType(
            List::class.java, PredictionDataRequest::class.java), emptySet(), "predictions")
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("PredictionDataRequestStruct").append(')')
    }
    override fun fromJson(reader: JsonReader): PredictionDataRequestStruct {
        reader.beginObject()
        var predictions: List<PredictionDataRequest>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    predictions = listOfPredictionDataRequestAdapter.fromJson(reader)
                    // A JSON null list fails here, while an empty array is accepted and yields an
                    // empty list.
                    if (predictions == null) {
                        throw Util.unexpectedNull("predictions", "predictions", reader)
                    }
                }
            }
        }
        reader.endObject()
        // predictions can be null at this point only when its key never appeared, and
        // missingProperty reports that case.
        return PredictionDataRequestStruct(
                predictions = predictions ?: throw Util.missingProperty("predictions", "predictions", reader)
        )
    }

    override fun toJson(writer: JsonWriter, struct: PredictionDataRequestStruct?) {
        if (struct == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("predictions")
        listOfPredictionDataRequestAdapter.toJson(writer, struct.predictions)
        writer.endObject()
    }
}
