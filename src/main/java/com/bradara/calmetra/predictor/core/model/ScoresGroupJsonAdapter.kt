/*
 * Converts between a JSON object with "date" and "points" keys and a ScoresGroup, using Moshi.
 * fromJson reads the object's names once and hands each known value to a delegate adapter taken
 * from the Moshi instance in the constructor. It builds ScoresGroup only after the object closes,
 * and toJson writes both keys back in a fixed order. The points list goes through a
 * List<ScoresItem> adapter, which Moshi resolves to whatever adapter is registered for ScoresItem.
 */
package com.bradara.calmetra.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ScoresGroupJsonAdapter(moshi: Moshi) : JsonAdapter<ScoresGroup>() {
    /**
     * Indexes here must match the when branches in fromJson: selectName returns 0 for "date", 1
     * for "points" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("date", "points")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "date")
    private val listOfScoresItemAdapter: JsonAdapter<List<ScoresItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ScoresItem::class.java),
            emptySet(), "points")

    override fun toString(): String  = "GeneratedJsonAdapter(ScoresGroup)".toString()

    /**
     * A JSON null for either key throws at once, while an absent key is caught only after
     * endObject. A repeated key overwrites the earlier value, so the last one wins.
     */
    override fun fromJson(reader: JsonReader): ScoresGroup {
        var date: String? = null
        var points: List<ScoresItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    date = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("date", "date", reader)
                1 ->
                    points = listOfScoresItemAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("points", "points", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ScoresGroup(
            date = date ?: throw Util.missingProperty("date", "date", reader),
            points = points ?: throw Util.missingProperty("points", "points", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ScoresGroup?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("date")
        stringAdapter.toJson(writer, value_.date)
        writer.name("points")
        listOfScoresItemAdapter.toJson(writer, value_.points)
        writer.endObject()
    }
}
