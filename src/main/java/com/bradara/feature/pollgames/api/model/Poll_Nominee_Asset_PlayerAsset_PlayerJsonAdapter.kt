/*
 * Reads and writes one player JSON object, building the player model through its constructor once
 * the whole object has been read. Incoming names are matched against a prebuilt option table, and
 * each matched value goes to a delegate adapter fetched from the Moshi instance at construction.
 * Only id is required: an explicit null for it fails inside the read loop, and a missing id fails
 * when the model is built, while every other property is left null when absent. Writing emits all
 * thirteen names in one fixed order.
 */
package com.bradara.feature.pollgames.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Poll_Nominee_Asset_PlayerAsset_PlayerJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Poll.Nominee.Asset.PlayerAsset.Player>() {
    /**
     * selectName returns a name's position in this list, so this order must match the indexes in
     * fromJson's when branches; for example "height" is index 7 and is read with intAdapter.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "age",
        "birthDate",
        "clubShirtName",
        "countryCode",
        "detailedFieldPosition",
        "fieldPosition",
        "gender",
        "height",
        "id",
        "internationalName",
        "nationalShirtName",
        "translations",
        "weight",
    )

    /**
     * Shared by age, birthDate, clubShirtName, countryCode, internationalName and
     * nationalShirtName, all nullable strings.
     */
    val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "age",
    )

    val detailedFieldPositionAdapter:
        JsonAdapter<Poll.Nominee.Asset.PlayerAsset.Player.PlayerDetailedFieldPosition?> =
        moshi.adapter(
            Poll.Nominee.Asset.PlayerAsset.Player.PlayerDetailedFieldPosition::class.java,
            emptySet(),
            "detailedFieldPosition",
        )

    val fieldPositionAdapter:
        JsonAdapter<Poll.Nominee.Asset.PlayerAsset.Player.PlayerFieldPosition?> =
        moshi.adapter(
            Poll.Nominee.Asset.PlayerAsset.Player.PlayerFieldPosition::class.java,
            emptySet(),
            "fieldPosition",
        )

    val genderAdapter: JsonAdapter<Poll.Nominee.Asset.PlayerAsset.Player.Gender?> =
        moshi.adapter(
            Poll.Nominee.Asset.PlayerAsset.Player.Gender::class.java,
            emptySet(),
            "gender",
        )

    /**
     * Requested as the boxed Integer class so it fits the Int? declaration; reused for both height
     * and weight.
     */
    val intAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "height",
    )

    /**
     * Same String lookup as stringAdapter, kept separate for id, whose result fromJson checks for
     * null.
     */
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id",
    )

    val translationsAdapter:
        JsonAdapter<Poll.Nominee.Asset.PlayerAsset.Player.Translations?> =
        moshi.adapter(
            Poll.Nominee.Asset.PlayerAsset.Player.Translations::class.java,
            emptySet(),
            "translations",
        )

    /**
     * The reader must be at the start of an object. A repeated key overwrites the value read
     * earlier, so the last occurrence wins.
     */
    override fun fromJson(reader: JsonReader): Poll.Nominee.Asset.PlayerAsset.Player {
        var age: String? = null
        var birthDate: String? = null
        var clubShirtName: String? = null
        var countryCode: String? = null
        var detailedFieldPosition:
            Poll.Nominee.Asset.PlayerAsset.Player.PlayerDetailedFieldPosition? =
            null
        var fieldPosition: Poll.Nominee.Asset.PlayerAsset.Player.PlayerFieldPosition? = null
        var gender: Poll.Nominee.Asset.PlayerAsset.Player.Gender? = null
        var height: Int? = null
        var id: String? = null
        var internationalName: String? = null
        var nationalShirtName: String? = null
        var translations: Poll.Nominee.Asset.PlayerAsset.Player.Translations? = null
        var weight: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown name yields -1, and both its name and its value are skipped so extra
            // fields do not fail the read.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> age = stringAdapter.fromJson(reader)
                1 -> birthDate = stringAdapter.fromJson(reader)
                2 -> clubShirtName = stringAdapter.fromJson(reader)
                3 -> countryCode = stringAdapter.fromJson(reader)
                4 -> detailedFieldPosition = detailedFieldPositionAdapter.fromJson(
                    reader,
                )
                5 -> fieldPosition = fieldPositionAdapter.fromJson(reader)
                6 -> gender = genderAdapter.fromJson(reader)
                7 -> height = intAdapter.fromJson(reader)
                // {"id": null} throws here, naming id; if id is absent altogether, the loop ends
                // with id still null and missingProperty is thrown when the model is built.
                8 -> id = nullableStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)

                9 -> internationalName = stringAdapter.fromJson(reader)
                10 -> nationalShirtName = stringAdapter.fromJson(reader)
                11 -> translations = translationsAdapter.fromJson(reader)
                12 -> weight = intAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return Poll.Nominee.Asset.PlayerAsset.Player(
            age = age,
            birthDate = birthDate,
            clubShirtName = clubShirtName,
            countryCode = countryCode,
            detailedFieldPosition = detailedFieldPosition,
            fieldPosition = fieldPosition,
            gender = gender,
            height = height,
            id = id ?: throw Util.missingProperty("id", "id", reader),
            internationalName = internationalName,
            nationalShirtName = nationalShirtName,
            translations = translations,
            weight = weight,
        )
    }

    override fun toJson(writer: JsonWriter, value_: Poll.Nominee.Asset.PlayerAsset.Player?) {
        // A null player cannot be written as an object, so callers that need null output must use
        // the nullSafe wrapper named in the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null fields are still passed to their adapters, so whether their keys appear depends on
        // the writer's null-serialization setting.
        writer.beginObject()
        writer.name("age")
        stringAdapter.toJson(writer, value_.age)
        writer.name("birthDate")
        stringAdapter.toJson(writer, value_.birthDate)
        writer.name("clubShirtName")
        stringAdapter.toJson(writer, value_.clubShirtName)
        writer.name("countryCode")
        stringAdapter.toJson(writer, value_.countryCode)
        writer.name("detailedFieldPosition")
        detailedFieldPositionAdapter.toJson(writer, value_.detailedFieldPosition)
        writer.name("fieldPosition")
        fieldPositionAdapter.toJson(writer, value_.fieldPosition)
        writer.name("gender")
        genderAdapter.toJson(writer, value_.gender)
        writer.name("height")
        intAdapter.toJson(writer, value_.height)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("internationalName")
        stringAdapter.toJson(writer, value_.internationalName)
        writer.name("nationalShirtName")
        stringAdapter.toJson(writer, value_.nationalShirtName)
        writer.name("translations")
        translationsAdapter.toJson(writer, value_.translations)
        writer.name("weight")
        intAdapter.toJson(writer, value_.weight)
        writer.endObject()
    }

    /**
     * Capacity 59 is the label length: 21 characters for the prefix and opening parenthesis, 37
     * for the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(59) {
        append("GeneratedJsonAdapter(").append("Poll.Nominee.Asset.PlayerAsset.Player")
        append(')')
    }
}
