/*
 * Reads and writes FormGuideMatchDTO.Score.ScoreGroup as a JSON object with two required integer
 * keys, "home" and "away".
 */
package com.bradara.features.datacard.data.formguide.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FormGuideMatchDTO_Score_ScoreGroupJsonAdapter(moshi: Moshi) : JsonAdapter<FormGuideMatchDTO.Score.ScoreGroup>() {

    private val options: JsonReader.Options = JsonReader.Options.of("home", "away")
    /**
     * A single Int adapter serves both keys, although it is requested under the "home" label.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "home")

    override fun fromJson(reader: JsonReader): FormGuideMatchDTO.Score.ScoreGroup? {
        reader.beginObject()
        var home: Int? = null
        var away: Int? = null

        while (reader.hasNext()) {
            // Index 0 is "home" and 1 is "away", following the order of the options table.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for either key fails at once, so 0 is never substituted for a
                // missing or null score.
                0 -> home = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("home", "home", reader)
                1 -> away = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("away", "away", reader)
            }
        }
        reader.endObject()

        // Checked after the object is closed and home before away: {"home":2} fails naming "away",
        // and {} fails naming "home".
        if (home == null) throw Util.missingProperty("home", "home", reader)
        if (away == null) throw Util.missingProperty("away", "away", reader)

        return FormGuideMatchDTO.Score.ScoreGroup(home, away)
    }

    /**
     * Null is refused; the written object always holds both keys, home first.
     */
    override fun toJson(writer: JsonWriter, scoreGroup: FormGuideMatchDTO.Score.ScoreGroup?) {
        if (scoreGroup == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        scoreGroup.let { sg ->
            writer.beginObject()
            writer.name("home")
            intAdapter.toJson(writer, sg.home)
            writer.name("away")
            intAdapter.toJson(writer, sg.away)
            writer.endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(FormGuideMatchDTO.Score.ScoreGroup)"
}
