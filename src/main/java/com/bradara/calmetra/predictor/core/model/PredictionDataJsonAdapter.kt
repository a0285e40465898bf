/*
 * Converts PredictionData between JSON and Kotlin objects. The members type, category, name,
 * points and prediction are required constructor arguments: a JSON null for any of them throws
 * inside its branch, and an absent one throws when the object is built. The optional data member
 * is not a constructor argument; it is assigned after construction only if its key appeared.
 * toJson writes all six members and nests prediction and data through their own adapters.
 */
package com.bradara.calmetra.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PredictionDataJsonAdapter(moshi: Moshi) : JsonAdapter<PredictionData>() {
    /**
     * Indices 0 to 5 follow this order and select the matching when branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "category", "name",
            "points", "prediction", "data")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "type")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "points")
    /**
     * This adapter has a non-null type, so a null result for prediction becomes an unexpectedNull
     * error in fromJson instead of being accepted.
     */
    private val predictedDataAdapter: JsonAdapter<PredictedData> =
            moshi.adapter(PredictedData::class.java, emptySet(), "prediction")
    private val nullablePredictedDataObjectsAdapter: JsonAdapter<PredictedDataObjects?> =
            moshi.adapter(PredictedDataObjects::class.java, emptySet(), "data")
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("PredictionData").append(')')
    }
    override fun fromJson(reader: JsonReader): PredictionData {
        var type: String? = null
        var category: String? = null
        var name: String? = null
        var points: Int? = null
        var prediction: PredictedData? = null
        var data: PredictedDataObjects? = null
        // This flag tells an absent data key apart from an explicit null. Both leave data null
        // here, but only the explicit null is copied onto the result.
        var dataSet: Boolean = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // unexpectedNull builds an exception that names the property and the reader's
                    // path. It is thrown at once, so a null type stops parsing in the middle of
                    // the object.
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                }
                1 -> {
                    category = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category", "category", reader)
                }
                2 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                }
                3 -> {
                    points = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("points", "points", reader)
                }
                4 -> {
                    prediction = predictedDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prediction", "prediction", reader)
                }
                5 -> {
                    data = nullablePredictedDataObjectsAdapter.fromJson(reader)
                    dataSet = true
                }
            }
        }
        reader.endObject()
        // Each elvis throws missingProperty for the first required member never seen. The checks
        // run in argument order: type, category, name, points, prediction.
        return PredictionData(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                category = category ?: throw Util.missingProperty("category", "category", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                points = points ?: throw Util.missingProperty("points", "points", reader),
                prediction = prediction ?: throw Util.missingProperty("prediction", "prediction", reader)
        ).apply {
            // Without this guard, an absent data key would replace with null whatever value
            // PredictionData initializes data to.
            if (dataSet) {
                this.data = data
            }
        }
    }

    override fun toJson(writer: JsonWriter, data: PredictionData?) {
        if (data == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, data.type)
        writer.name("category")
        stringAdapter.toJson(writer, data.category)
        writer.name("name")
        stringAdapter.toJson(writer, data.name)
        writer.name("points")
        intAdapter.toJson(writer, data.points)
        writer.name("prediction")
        predictedDataAdapter.toJson(writer, data.prediction)
        writer.name("data")
        nullablePredictedDataObjectsAdapter.toJson(writer, data.data)
        writer.endObject()
    }
}
