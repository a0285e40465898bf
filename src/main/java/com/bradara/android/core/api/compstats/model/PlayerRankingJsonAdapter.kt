/*
 * Converts PlayerRanking to and from JSON with Moshi, using a String adapter for "name" and a
 * List<PlayerStatistic> adapter for "rankings", both obtained from the Moshi instance at
 * construction. fromJson collects the two fields in whatever order they arrive and skips unknown
 * keys. It builds the object only after the closing brace, once both fields are known to be
 * present.
 */
package com.bradara.android.core.api.compstats.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.bradara.feature.stats.common.models.PlayerStatistic

@Suppress("DEPRECATION", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
class PlayerRankingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlayerRanking>() {
    /**
     * The indexes returned by selectName follow this order: 0 for "name", 1 for "rankings" and -1
     * for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "rankings")

    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    private val rankingsAdapter: JsonAdapter<List<PlayerStatistic>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            PlayerStatistic::class.java), emptySet(), "rankings")

    override fun toJson(writer: JsonWriter, value_: PlayerRanking?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.name("rankings")
        rankingsAdapter.toJson(writer, value_.rankings)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): PlayerRanking {
        var name: String? = null
        var rankings: List<PlayerStatistic>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unmatched name is left unread by selectName, so the -1 branch must skip the name
            // before it skips the value.
            when (reader.selectName(options)) {
                // A JSON null for either field throws at once instead of waiting for the
                // missing-property check after the loop.
                0 -> name = nameAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("name", "name", reader)
                1 -> rankings = rankingsAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("rankings", "rankings", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PlayerRanking(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            rankings = rankings ?: throw Util.missingProperty("rankings", "rankings", reader)
        )
    }

    /**
     * 35 is 21 characters of "GeneratedJsonAdapter(", 13 of "PlayerRanking" and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("PlayerRanking").append(')')
        }
}
