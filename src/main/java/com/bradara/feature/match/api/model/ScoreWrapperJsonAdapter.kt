/*
 * Reads and writes a ScoreWrapper object by matching each JSON key against a fixed name table and
 * routing its value to one of two Score adapters. fromJson gathers the four fields in local
 * variables while scanning, then builds the wrapper only after endObject, so key order in the JSON
 * does not matter and a repeated key keeps its last value. toJson writes all four keys in a fixed
 * order.
 */
package com.bradara.feature.match.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for ScoreWrapper: "total" is required, the other scores may be null.
 */
class ScoreWrapperJsonAdapter(moshi: Moshi) : JsonAdapter<ScoreWrapper>() {
    /**
     * selectName returns the position of a name in this list, so this order must match the 0 to 3
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "aggregate",
        "penalty",
        "regular",
        "total"
    )

    /**
     * Shared by aggregate, penalty and regular; a null result is stored as it is.
     */
    private val scoreAdapter: JsonAdapter<ScoreWrapper.Score?> =
        moshi.adapter<ScoreWrapper.Score?>(
            ScoreWrapper.Score::class.java,
            emptySet(), "aggregate"
        )

    /**
     * Same Score type as scoreAdapter, but a null result from this adapter is rejected in
     * fromJson.
     */
    private val totalAdapter: JsonAdapter<ScoreWrapper.Score> =
        moshi.adapter<ScoreWrapper.Score>(
            ScoreWrapper.Score::class.java,
            emptySet(), "total"
        )


    override fun fromJson(reader: JsonReader): ScoreWrapper? {
        var aggregate: ScoreWrapper.Score? = null
        var penalty: ScoreWrapper.Score? = null
        var regular: ScoreWrapper.Score? = null
        var total: ScoreWrapper.Score? = null

        // Começar json
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Ignora chaves de nome desconhecido
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> aggregate = this.scoreAdapter.fromJson(reader)

                1 -> penalty = this.scoreAdapter.fromJson(reader)

                2 -> regular = this.scoreAdapter.fromJson(reader)

                // An explicit JSON null for total fails here with unexpectedNull, while an absent
                // key fails after the loop with missingProperty.
                3 -> total = this.totalAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "total", "total", reader
                    )
            }
        }
        reader.endObject()
        //Se total for null, lanca erro
        return ScoreWrapper(aggregate, penalty, regular, total ?: throw Util.missingProperty("total", "total", reader))
    }

    override fun toJson(writer: JsonWriter, value_: ScoreWrapper?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("aggregate")
        scoreAdapter.toJson(writer, value_.aggregate)
        writer.name("penalty")
        scoreAdapter.toJson(writer, value_.penalty)
        writer.name("regular")
        scoreAdapter.toJson(writer, value_.regular)
        writer.name("total")
        this.totalAdapter.toJson(writer, value_.total)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ScoreWrapper)"
    }
}
