/*
 * Converts FormGuide objects to and from JSON with the keys id, match_id, home_team and away_team;
 * the last two are arrays of form-guide items. Both arrays go through one list adapter built from
 * whatever adapter Moshi resolves for FormGuideItem, so item parsing rules apply inside both
 * lists. None of the four properties has a default, so the primary constructor is always used.
 */
package com.bradara.calmetra.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FormGuideJsonAdapter(moshi: Moshi) : JsonAdapter<FormGuide>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "match_id", "home_team", "away_team")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    /**
     * The parameterized type List<FormGuideItem> lets one adapter serve both team lists.
     */
    private val listOfFormGuideItemAdapter: JsonAdapter<List<FormGuideItem>> = moshi.adapter(Types.newParameterizedType(List::class.java, FormGuideItem::class.java), emptySet(), "homeTeam")

    override fun toString(): String = buildString(31) { append("GeneratedJsonAdapter(FormGuide)") }

    /**
     * Reads keys in any order. A JSON null for a known key throws unexpectedNull immediately,
     * while a missing key throws missingProperty only after endObject.
     */
    override fun fromJson(reader: JsonReader): FormGuide {
        reader.beginObject()
        var id: Int? = null
        var matchId: Int? = null
        var homeTeam: List<FormGuideItem>? = null
        var awayTeam: List<FormGuideItem>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // If a key repeats, each occurrence overwrites the earlier value, so the last one
                // wins.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> matchId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("matchId", "match_id", reader)

                2 -> homeTeam = listOfFormGuideItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("homeTeam", "home_team", reader)

                3 -> awayTeam = listOfFormGuideItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("awayTeam", "away_team", reader)

            }
        }
        reader.endObject()
        return FormGuide(
            id
                ?: throw Util.missingProperty("id", "id", reader),
            matchId
                ?: throw Util.missingProperty("matchId", "match_id", reader),
            homeTeam
                ?: throw Util.missingProperty("homeTeam", "home_team", reader),
            awayTeam
                ?: throw Util.missingProperty("awayTeam", "away_team", reader)
        )
    }

    /**
     * Writes the four keys in a fixed order and hands each team list to the list adapter, so an
     * empty list is written as an empty array.
     */
    override fun toJson(writer: JsonWriter, formGuide: FormGuide?) {
        if (formGuide == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.intAdapter.toJson(writer, Integer.valueOf(formGuide.id))
        writer.name("match_id")
        this.intAdapter.toJson(writer, Integer.valueOf(formGuide.matchId))
        writer.name("home_team")
        this.listOfFormGuideItemAdapter.toJson(writer, formGuide.homeTeam)
        writer.name("away_team")
        this.listOfFormGuideItemAdapter.toJson(writer, formGuide.awayTeam)
        writer.endObject()
    }
}
