/*
 * Converts Player to and from JSON, handing each field to an adapter fetched from Moshi at
 * construction. Those are a String adapter for id, a List adapter for context, a Team adapter, and
 * one nullable map adapter shared by shortNames, names and fieldPositionDisplayName. fromJson
 * accepts keys in any order, dispatches on their index in options, skips unknown keys and keeps
 * each value in a local. Once the object closes, id, context and team must be present or a
 * missing-property error is thrown; the maps pass through as read, or null if absent. toJson
 * writes all six fields in declaration order.
 */
package com.bradara.android.core.api.playerranking.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class PlayerJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Player>() {
    /**
     * Each entry's index is its branch number in fromJson. Reordering entries without changing the
     * branches would send values into the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "context",
            "team",
            "shortNames",
            "names",
            "fieldPositionDisplayName",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )
    /**
     * Built from the parameterised type List<Context>, so each array element is parsed as a
     * Context.
     */
    private val listOfContextAdapter: JsonAdapter<List<Context>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Context::class.java,
            ),
            emptySet(),
            "context",
        )
    private val teamAdapter: JsonAdapter<Team> =
        moshi.adapter(
            Team::class.java,
            emptySet(),
            "team",
        )
    /**
     * Labelled with shortNames but reused for all three map fields, since they share one type.
     */
    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                String::class.java,
            ),
            emptySet(),
            "shortNames",
        )

    override fun toString(): String = buildString(28) { append("GeneratedJsonAdapter(Player)") }

    override fun fromJson(reader: JsonReader): Player {
        var id: String? = null
        var context: List<Context>? = null
        var team: Team? = null
        var shortNames: Map<String, String>? = null
        var names: Map<String, String>? = null
        var fieldPositionDisplayName: Map<String, String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 ->
                    id =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "id",
                                "id",
                                reader,
                            )

                // An empty array is accepted and yields an empty list; only a JSON null or an
                // absent key fails.
                1 ->
                    context =
                        listOfContextAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "context",
                                "context",
                                reader,
                            )

                2 ->
                    team =
                        teamAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "team",
                                "team",
                                reader,
                            )

                // A null or absent map is stored as null without error.
                3 -> shortNames = nullableMapOfStringStringAdapter.fromJson(reader)
                4 -> names = nullableMapOfStringStringAdapter.fromJson(reader)
                5 -> fieldPositionDisplayName = nullableMapOfStringStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // For example, {"id":"7","context":[],"team":{...}}, given a team the Team adapter
        // accepts, builds a Player with an empty context list and all three maps null.
        return Player(
            id =
                id ?: throw Util.missingProperty(
                    "id",
                    "id",
                    reader,
                ),
            context =
                context ?: throw Util.missingProperty(
                    "context",
                    "context",
                    reader,
                ),
            team =
                team ?: throw Util.missingProperty(
                    "team",
                    "team",
                    reader,
                ),
            shortNames = shortNames,
            names = names,
            fieldPositionDisplayName = fieldPositionDisplayName,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: Player?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("context")
        listOfContextAdapter.toJson(writer, value_.context)
        writer.name("team")
        teamAdapter.toJson(writer, value_.team)
        // Null maps are still named here. As with bigImageUrl in Images, the writer's
        // serializeNulls setting decides whether they reach the output.
        writer.name("shortNames")
        nullableMapOfStringStringAdapter.toJson(writer, value_.shortNames)
        writer.name("names")
        nullableMapOfStringStringAdapter.toJson(writer, value_.names)
        writer.name("fieldPositionDisplayName")
        nullableMapOfStringStringAdapter.toJson(writer, value_.fieldPositionDisplayName)
        writer.endObject()
    }
}
