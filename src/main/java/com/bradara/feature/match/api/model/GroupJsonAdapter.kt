/*
 * Converts Group objects to and from JSON objects with nine keys, four required (id, order,
 * competitionId, roundId) and five optional. Required keys reject an explicit null as soon as it
 * is read and are checked for absence only after the object closes. Optional keys leave their
 * fields null when absent or null. One string adapter parses all three string identifiers, while
 * seasonYear has its own nullable string adapter. toJson writes all nine names in the order of the
 * options list.
 */
package com.bradara.feature.match.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class GroupJsonAdapter(moshi: Moshi) : JsonAdapter<Group>() {
    /**
     * selectName returns each name's position here, and the when branches 0 to 8 depend on this
     * exact order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "order", "competitionId", "roundId", "league", "translations",
            "metaData", "phase", "seasonYear")

    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val orderAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "order")

    private val leagueAdapter: JsonAdapter<League?> =
        moshi.adapter(League::class.java, emptySet(), "league")

    private val translationsAdapter: JsonAdapter<Group.Translations?> =
        moshi.adapter(Group.Translations::class.java, emptySet(), "translations")

    private val metaDataAdapter: JsonAdapter<Group.GroupMetaData?> =
        moshi.adapter(Group.GroupMetaData::class.java, emptySet(), "metaData")

    private val phaseAdapter: JsonAdapter<Group.Phase?> =
        moshi.adapter(Group.Phase::class.java, emptySet(), "phase")

    /**
     * A nullable counterpart to idAdapter, so "seasonYear": null yields null instead of an error.
     */
    private val seasonYearAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "seasonYear")

    public override fun fromJson(reader: JsonReader): Group {
        var id: String? = null
        var order: Int? = null
        var competitionId: String? = null
        var roundId: String? = null
        var league: League? = null
        var translations: Group.Translations? = null
        var metaData: Group.GroupMetaData? = null
        var phase: Group.Phase? = null
        var seasonYear: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)

                1 -> order = orderAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order",
                    "order", reader)

                // Same String adapter as id; a null value here throws unexpectedNull naming
                // competitionId.
                2 -> competitionId = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "competitionId", "competitionId", reader)

                3 -> roundId = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roundId",
                    "roundId", reader)

                // For these optional keys an explicit null and a missing key both end as null, and
                // a later duplicate key replaces an earlier value.
                4 -> league = leagueAdapter.fromJson(reader)
                5 -> translations = translationsAdapter.fromJson(reader)
                6 -> metaData = metaDataAdapter.fromJson(reader)
                7 -> phase = phaseAdapter.fromJson(reader)
                8 -> seasonYear = seasonYearAdapter.fromJson(reader)
                -1 -> {
                    // selectName does not consume an unmatched name, so the name is skipped before
                    // its value; e.g. "extra": [1, 2] is dropped whole.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"id":"g1","order":2,"competitionId":"c","roundId":"r"} builds a Group with the
        // five optional fields null, while dropping "roundId" fails here with missingProperty.
        return Group(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                order = order ?: throw Util.missingProperty("order", "order", reader),
                competitionId = competitionId ?: throw Util.missingProperty("competitionId",
                    "competitionId", reader),
                roundId = roundId ?: throw Util.missingProperty("roundId", "roundId", reader),
                league = league,
                translations = translations,
                metaData = metaData,
                phase = phase,
                seasonYear = seasonYear
        )
    }

    public override fun toJson(writer: JsonWriter, value: Group?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        // Optional fields reach their adapters as null; whether the name and a null appear in the
        // output depends on the writer's serializeNulls setting.
        idAdapter.toJson(writer, value.id)

        writer.name("order")
        orderAdapter.toJson(writer, value.order)

        writer.name("competitionId")
        idAdapter.toJson(writer, value.competitionId)

        writer.name("roundId")
        idAdapter.toJson(writer, value.roundId)

        writer.name("league")
        leagueAdapter.toJson(writer, value.league)

        writer.name("translations")
        translationsAdapter.toJson(writer, value.translations)

        writer.name("metaData")
        metaDataAdapter.toJson(writer, value.metaData)

        writer.name("phase")
        phaseAdapter.toJson(writer, value.phase)

        writer.name("seasonYear")
        seasonYearAdapter.toJson(writer, value.seasonYear)
        writer.endObject()
    }

    /**
     * 27 = 21 prefix characters + 5 for "Group" + 1 for ')'.
     */
    public override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Group").append(')')
    }
}
