/*
 * Reads and writes a StandingsFormGuide as a JSON object with five keys, using Moshi. fromJson
 * loops over the object's keys and stores each matched value in a local variable. It builds the
 * guide only after endObject, so the order of keys in the input does not matter. Adapters are
 * fetched once in the constructor and reused, and the one String adapter serves matchId, title and
 * subtitle. All five keys are required, and none of them may be null.
 */
package com.bradara.feature.standings.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.bradara.feature.common.datamodels.MatchOutcomeMinerva
import java.util.Date

class StandingsFormGuideJsonAdapter(moshi: Moshi) : JsonAdapter<StandingsFormGuide>() {

    /**
     * The branch numbers in fromJson are positions in this list, so reordering or inserting a name
     * here changes which local variable each key fills.
     */
    val options: JsonReader.Options = JsonReader.Options.of("date", "matchId", "result", "title", "subtitle")

    val dateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "date")

    val matchIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "matchId")

    val resultAdapter: JsonAdapter<MatchOutcomeMinerva?> = moshi.adapter(MatchOutcomeMinerva::class.java, emptySet(), "result")

    override fun fromJson(reader: JsonReader): StandingsFormGuide {
        reader.beginObject()
        var date: Date? = null
        var matchId: String? = null
        var result: MatchOutcomeMinerva? = null
        var title: String? = null
        var subtitle: String? = null

        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value: for {"title":"A","title":"B"} the guide
            // gets "B".
            when (reader.selectName(options)) {
                -1 -> {
                    // When a name does not match, selectName returns -1 and does not consume it,
                    // so the name and then its value must both be skipped before the next hasNext.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    date = dateAdapter.fromJson(reader)
                    // An explicit JSON null throws here straight away and names the key, instead
                    // of being reported later as a missing property.
                    date ?: throw Util.unexpectedNull("date", "date", reader)
                }
                1 -> {
                    matchId = matchIdAdapter.fromJson(reader)
                    matchId ?: throw Util.unexpectedNull("matchId", "matchId", reader)
                }
                2 -> {
                    result = resultAdapter.fromJson(reader)
                    result ?: throw Util.unexpectedNull("result", "result", reader)
                }
                3 -> {
                    title = matchIdAdapter.fromJson(reader)
                    title ?: throw Util.unexpectedNull("title", "title", reader)
                }
                4 -> {
                    subtitle = matchIdAdapter.fromJson(reader)
                    subtitle ?: throw Util.unexpectedNull("subtitle", "subtitle", reader)
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local variable null. Construction then throws
        // missingProperty for the first absent field in argument order, so date is checked before
        // matchId, and so on.
        return StandingsFormGuide(
            date = date ?: throw Util.missingProperty("date", "date", reader),
            matchId = matchId ?: throw Util.missingProperty("matchId", "matchId", reader),
            result = result ?: throw Util.missingProperty("result", "result", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: StandingsFormGuide?) {
        // A null guide is not written as JSON null here; callers that need that wrap the adapter
        // with nullSafe().
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("date")
        dateAdapter.toJson(writer, value_.date)
        writer.name("matchId")
        matchIdAdapter.toJson(writer, value_.matchId)
        writer.name("result")
        resultAdapter.toJson(writer, value_.result)
        writer.name("title")
        matchIdAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        matchIdAdapter.toJson(writer, value_.subtitle)
        writer.endObject()
    }

    /**
     * The capacity of 40 is exactly the length of "GeneratedJsonAdapter(StandingsFormGuide)": 21 +
     * 18 + 1 characters.
     */
    override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(").append("StandingsFormGuide").append(')') }
}
