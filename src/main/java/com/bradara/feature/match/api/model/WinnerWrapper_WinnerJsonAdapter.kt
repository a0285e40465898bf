/*
 * Reads and writes a Winner object made of a required reason, an optional team and optional
 * translations, each delegated to its own adapter. fromJson scans the object in any key order,
 * skips unknown names, and checks for an absent reason only after endObject. toJson writes all
 * three names in a fixed order.
 */
package com.bradara.feature.match.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.bradara.feature.common.api.competition.models.team.Team

class WinnerWrapper_WinnerJsonAdapter(moshi: Moshi) :
    JsonAdapter<WinnerWrapper.Winner>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "reason",
        "team",
        "translations"
    )

    /**
     * Reason is decoded by the adapter Moshi supplies for that type; a null result is rejected in
     * fromJson.
     */
    private val reasonAdapter: JsonAdapter<WinnerWrapper.Winner.Reason> =
        moshi.adapter(
            WinnerWrapper.Winner.Reason::class.java,
            emptySet(), "reason"
        )

    private val teamAdapter: JsonAdapter<Team> = moshi.adapter(
        Team::class.java,
        emptySet(), "team"
    )


    private val translationsAdapter: JsonAdapter<WinnerWrapper.Winner.Translations> =
        moshi.adapter(
            WinnerWrapper.Winner.Translations::class.java,
            emptySet(), "translations"
        )

    override fun fromJson(reader: JsonReader): WinnerWrapper.Winner? {
        var reason: WinnerWrapper.Winner.Reason? = null
        var team: Team? = null
        var translations: WinnerWrapper.Winner.Translations? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null for reason throws unexpectedNull here, while an absent reason throws
                // missingProperty after the loop.
                0 -> reason = this.reasonAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "reason", "reason", reader
                    )

                // team and translations accept null, so an explicit null or a missing key both
                // leave them null.
                1 -> team = this.teamAdapter.fromJson(reader)
                2 -> translations = this.translationsAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // Example: {"team": null} passes the loop but throws missingProperty for reason here.
        return WinnerWrapper.Winner(reason = reason ?: throw Util.missingProperty("reason", "reason", reader), team, translations)
    }

    override fun toJson(writer: JsonWriter, value_: WinnerWrapper.Winner?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reason")
        reasonAdapter.toJson(writer, value_.reason)
        writer.name("team")
        teamAdapter.toJson(writer, value_.team)
        writer.name("translations")
        translationsAdapter.toJson(writer, value_.translations)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(WinnerWrapper.Winner)"
    }
}
