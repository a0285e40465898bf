/*
 * Maps a Ranks value to a JSON object that holds a "date" string and a nested "rank" object, and
 * hands the rank to the Rank adapter from Moshi. Both keys are required. fromJson throws on an
 * explicit null as soon as it reads one, and on an absent key after the object closes. toJson
 * writes date, then rank.
 */
package com.bradara.feature.playerranking.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class RanksJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Ranks>() {
    /**
     * 0 is "date" and 1 is "rank", which are the cases in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("date", "rank")

    private val dateAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "date")

    private val rankAdapter: JsonAdapter<Rank> = moshi.adapter(Rank::class.java, emptySet(), "rank")

    public override fun toString(): String = "GeneratedJsonAdapter(Ranks)"

    public override fun fromJson(reader: JsonReader): Ranks {
        var date: String? = null
        var rank: Rank? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped, name and value, so that reading continues with the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    date = dateAdapter.fromJson(reader)
                    // An explicit "date": null fails here at once, and the error names the JSON
                    // path the reader reports.
                    if (date == null) throw Util.unexpectedNull("date", "date", reader)
                }
                1 -> {
                    rank = rankAdapter.fromJson(reader)
                    if (rank == null) throw Util.unexpectedNull("rank", "rank", reader)
                }
            }
        }
        reader.endObject()
        // A key that never appeared is detected only here, after the whole object has been
        // consumed.
        return Ranks(
            date = date ?: throw Util.missingProperty("date", "date", reader),
            rank = rank ?: throw Util.missingProperty("rank", "rank", reader),
        )
    }

    public override fun toJson(
        writer: JsonWriter,
        value: Ranks?,
    ) {
        // Null is not written, so wrap this adapter with nullSafe to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                " values.")
        }
        writer.beginObject()
        writer.name("date")
        dateAdapter.toJson(writer, value.date)
        writer.name("rank")
        rankAdapter.toJson(writer, value.rank)
        writer.endObject()
    }
}
