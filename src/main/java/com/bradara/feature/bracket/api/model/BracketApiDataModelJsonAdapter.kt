/*
 * Converts BracketApiDataModel to and from JSON by streaming through one object's fields. fromJson
 * matches each key against a prebuilt options table, hands values to String or TeamOrigin adapters
 * taken from the shared Moshi, and skips unknown keys. It builds the model only after the object
 * closes. toJson writes all four keys in a fixed order.
 */
package com.bradara.feature.bracket.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class BracketApiDataModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BracketApiDataModel>() {
    /**
     * The position of each name here is the number selectName returns below, so reordering these
     * strings means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "id", "homeTeam",
        "awayTeam")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    private val nullableTeamOriginAdapter: JsonAdapter<BracketApiDataModel.TeamOrigin?> =
        moshi.adapter(BracketApiDataModel.TeamOrigin::class.java, emptySet(), "homeTeam")

    public override fun fromJson(reader: JsonReader): BracketApiDataModel {
        reader.beginObject()

        var name: String? = null
        var id: String? = null
        var homeTeam: BracketApiDataModel.TeamOrigin? = null
        var awayTeam: BracketApiDataModel.TeamOrigin? = null
        while (reader.hasNext()) {
            // A key outside the table gives -1, and both its name and its value are consumed so
            // that reading stays aligned on the next key.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                // A name key that is present but null fails at once with unexpectedNull; this is a
                // different error from the missingProperty raised later when the key never
                // appears.
                0 -> name = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("name", "name", reader)

                1 -> id = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("id", "id", reader)

                // If the homeTeam key is absent, the variable stays null and the model accepts
                // that, so unlike name and id it is never reported as missing.
                2 -> homeTeam = nullableTeamOriginAdapter.fromJson(reader)

                3 -> awayTeam = nullableTeamOriginAdapter.fromJson(reader)

                else -> { }
            }
        }
        reader.endObject()

        // Required fields are checked only after endObject. For example, {"id":"7"} is read to the
        // end and then fails here because name is absent.
        return BracketApiDataModel(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            homeTeam = homeTeam,
            awayTeam = awayTeam,
        )
    }

    /**
     * Every key is written even when an origin is null, and that null value is passed on to the
     * team-origin adapter.
     */
    public override fun toJson(writer: JsonWriter, value_: BracketApiDataModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("homeTeam")
        nullableTeamOriginAdapter.toJson(writer, value_.homeTeam)
        writer.name("awayTeam")
        nullableTeamOriginAdapter.toJson(writer, value_.awayTeam)
        writer.endObject()
    }

    public override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("BracketApiDataModel").append(')')
    }
}
