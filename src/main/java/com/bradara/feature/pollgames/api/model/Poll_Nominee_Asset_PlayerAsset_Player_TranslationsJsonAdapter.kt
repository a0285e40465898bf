/*
 * Converts a player's translations object, in which every property is a map from string to string,
 * to and from JSON. Two adapters for the same map type are kept: one serves the five optional maps
 * and the other serves fieldPosition. fieldPosition is the only required property, so a null value
 * or a missing key for it throws. Unknown keys are skipped, and writing emits all six names in a
 * fixed order.
 */
package com.bradara.feature.pollgames.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class Poll_Nominee_Asset_PlayerAsset_Player_TranslationsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Poll.Nominee.Asset.PlayerAsset.Player.Translations>() {
    /**
     * Index order drives the when branches in fromJson; index 1, fieldPosition, is the required
     * entry.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "countryName",
        "fieldPosition",
        "firstName",
        "lastName",
        "name",
        "shortName",
    )

    /**
     * The Map<String, String> type is built with Types.newParameterizedType because a plain class
     * literal cannot carry type arguments; used for countryName, firstName, lastName, name and
     * shortName.
     */
    val stringMapAdapter: JsonAdapter<Map<String, String>?> = moshi.adapter(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            String::class.java,
        ),
        emptySet(),
        "countryName",
    )

    /**
     * Same map type as stringMapAdapter but declared non-null, matching the required
     * fieldPosition.
     */
    val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            String::class.java,
        ),
        emptySet(),
        "fieldPosition",
    )

    /**
     * For example, an object holding only countryName passes through the loop cleanly and then
     * fails with missingProperty when the model is built.
     */
    override fun fromJson(reader: JsonReader): Poll.Nominee.Asset.PlayerAsset.Player.Translations {
        var countryName: Map<String, String>? = null
        var fieldPosition: Map<String, String>? = null
        var firstName: Map<String, String>? = null
        var lastName: Map<String, String>? = null
        var name: Map<String, String>? = null
        var shortName: Map<String, String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> countryName = stringMapAdapter.fromJson(reader)
                // {"fieldPosition": null} fails here with unexpectedNull before reaching the
                // constructor.
                1 -> fieldPosition = mapOfStringStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("fieldPosition", "fieldPosition", reader)
                2 -> firstName = stringMapAdapter.fromJson(reader)
                3 -> lastName = stringMapAdapter.fromJson(reader)
                4 -> name = stringMapAdapter.fromJson(reader)
                5 -> shortName = stringMapAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return Poll.Nominee.Asset.PlayerAsset.Player.Translations(
            countryName = countryName,
            fieldPosition = fieldPosition
                ?: throw Util.missingProperty(
                    "fieldPosition",
                    "fieldPosition",
                    reader,
                ),
            firstName = firstName,
            lastName = lastName,
            name = name,
            shortName = shortName,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: Poll.Nominee.Asset.PlayerAsset.Player.Translations?,
    ) {
        if (value_ == null) {
            // Null input is refused; callers needing null output use the nullSafe wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("countryName")
        stringMapAdapter.toJson(writer, value_.countryName)
        writer.name("fieldPosition")
        mapOfStringStringAdapter.toJson(writer, value_.fieldPosition)
        writer.name("firstName")
        stringMapAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        stringMapAdapter.toJson(writer, value_.lastName)
        writer.name("name")
        stringMapAdapter.toJson(writer, value_.name)
        writer.name("shortName")
        stringMapAdapter.toJson(writer, value_.shortName)
        writer.endObject()
    }

    /**
     * Capacity 72 is 21 prefix characters, 50 for the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(72) {
        append("GeneratedJsonAdapter(").append("Poll.Nominee.Asset.PlayerAsset.Player.Translations")
        append(')')
    }
}
