/*
 * Converts PredictionDataRequest between JSON and Kotlin objects, with type required and
 * prediction optional. Only prediction clears a mask bit. fromJson calls the constructor directly
 * when prediction appeared, and otherwise goes through the defaults constructor, which is looked
 * up once by reflection and cached in constructorRef. In both paths an absent type throws before
 * any constructor runs.
 */
package com.bradara.calmetra.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class PredictionDataRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PredictionDataRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "prediction")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "type")
    private val nullablePredictedDataAdapter: JsonAdapter<PredictedData?> =
            moshi.adapter(PredictedData::class.java, emptySet(), "prediction")
    @Volatile
    private var constructorRef: Constructor<PredictionDataRequest>? = null
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("PredictionDataRequest").append(')')
    }
    override fun fromJson(reader: JsonReader): PredictionDataRequest {
        // Bit 0 belongs to type, which has no default and is never cleared. Bit 1 is cleared when
        // prediction is read.
        var mask0 = -1
        reader.beginObject()
        var type: String? = null
        var prediction: PredictedData? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = stringAdapter.fromJson(reader)
                    // An explicit JSON null for type is rejected here, while an absent type is
                    // only caught after the loop.
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                1 -> {
                    prediction = nullablePredictedDataAdapter.fromJson(reader)
                    mask0 = mask0 and 0x02.inv()
                }
            }
        }
        reader.endObject()
        // The value 0xfffffffd is every bit except bit 1, so this holds exactly when a prediction
        // member appeared, whether null or not.
        if (mask0 == 0xfffffffd.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return PredictionDataRequest(
                    type = type ?: throw Util.missingProperty("type", "type", reader),
                    prediction = prediction
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<PredictionDataRequest> = this.constructorRef ?:
                    PredictionDataRequest::class.java.getDeclaredConstructor(String::class.java,
                            PredictedData::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // When prediction is absent, mask0 is still -1, so bit 1 tells the constructor to use
            // the declared default, which is null.
            return localConstructor.newInstance(
                    type ?: throw Util.missingProperty("type", "type", reader),
                    prediction,
                    mask0,
                    null
            )
        }
    }

    /**
     * type is always written. prediction goes through the nullable adapter, so a null prediction
     * is passed on as null.
     */
    override fun toJson(writer: JsonWriter, request: PredictionDataRequest?) {
        if (request == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, request.type)
        writer.name("prediction")
        nullablePredictedDataAdapter.toJson(writer, request.prediction)
        writer.endObject()
    }
}
