/*
 * Converts League.LeagueMetaData to and from a JSON object with two required string fields. One
 * String adapter, taken from the Moshi instance at construction, serves both fields. fromJson
 * fills nullable locals as keys arrive in any order and builds the object only after the closing
 * brace, while toJson writes both keys in a fixed order.
 */
package com.bradara.feature.match.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class League_LeagueMetaDataJsonAdapter(moshi: Moshi) : JsonAdapter<League.LeagueMetaData>() {
    /**
     * selectName returns the index of the matched key in this list, so 0 is leagueName and 1 is
     * leagueShortName; any other key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("leagueName", "leagueShortName")
    private val adapter: JsonAdapter<String> = moshi.adapter(kotlin.String::class.java, emptySet(),
        "leagueName")

    override fun toString(): String = "GeneratedJsonAdapter(League.LeagueMetaData)"

    override fun fromJson(reader: JsonReader): League.LeagueMetaData {
        var leagueName: String? = null
        var leagueShortName: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws a JsonDataException at once rather than being
                // stored; if a key repeats, the last value wins.
                0 -> leagueName = adapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("leagueName", "leagueName", reader)
                1 -> leagueShortName = adapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("leagueShortName", "leagueShortName", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, which throws a missing-property error
        // only after the whole object has been consumed.
        return League.LeagueMetaData(
            leagueName = leagueName ?: throw Util.missingProperty("leagueName", "leagueName",
                reader),
            leagueShortName = leagueShortName ?: throw
            Util.missingProperty("leagueShortName", "leagueShortName", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: League.LeagueMetaData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("leagueName")
        adapter.toJson(writer, value_.leagueName)
        writer.name("leagueShortName")
        adapter.toJson(writer, value_.leagueShortName)
        writer.endObject()
    }
}
