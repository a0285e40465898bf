/*
 * Converts between JSON objects and TeamInfoApiDataModel values using Moshi, and treats all eight
 * properties as required non-null strings. fromJson walks the object once. It matches each key
 * against options by index and reads every matched value through the one shared stringAdapter into
 * a local variable. The model is built only after endObject, so a key that never appeared fails at
 * that point. toJson writes the same eight keys in a fixed order, and unknown incoming keys are
 * skipped instead of rejected.
 */
package com.bradara.feature.common.api.competition.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CoefficientsApiDataModel_Data_TeamApiDataModel_TeamInfoApiDataModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CoefficientsApiDataModel.Data.TeamApiDataModel.TeamInfoApiDataModel>() {
    /**
     * Each name's position here is the index selectName returns, so this order must match the when
     * branches 0 to 7; inserting a name in the middle shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "associationId", "logoUrl", "mediumLogoUrl", "bigLogoUrl", "countryCode",
        "countryName", "displayName"
    )

    /**
     * One adapter is reused for all eight properties because they share the String type and carry
     * no qualifier annotations (emptySet()).
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )

    /**
     * The capacity of 89 is the exact length of the result: 21 characters for
     * "GeneratedJsonAdapter(", 67 for the dotted class path and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(89) {
        append("GeneratedJsonAdapter(").append("CoefficientsApiDataModel.Data.TeamApiDataModel.TeamInfoApiDataModel").append(')')
    }

    override fun fromJson(reader: JsonReader): CoefficientsApiDataModel.Data.TeamApiDataModel.TeamInfoApiDataModel {
        // The locals start as null, so after the loop a null means the key was never seen; a
        // duplicate key simply overwrites the earlier value.
        var id: String? = null
        var associationId: String? = null
        var logoUrl: String? = null
        var mediumLogoUrl: String? = null
        var bigLogoUrl: String? = null
        var countryCode: String? = null
        var countryName: String? = null
        var displayName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a key that is not listed.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the unknown name and its value must be consumed, so that the next
                    // hasNext check starts at the following key.
                    reader.skipName()
                    reader.skipValue()
                }
                // A key that is present with an explicit JSON null throws unexpectedNull here,
                // which is a different error from the key being absent (missingProperty below).
                0 ->
                    id = stringAdapter.fromJson(reader)
                        ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                            "id",
                            "id",
                            reader
                        )
                1 -> associationId = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                    "associationId",
                    "associationId",
                    reader
                )
                2 -> logoUrl = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                    "logoUrl",
                    "logoUrl",
                    reader
                )
                3 -> mediumLogoUrl = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                    "mediumLogoUrl",
                    "mediumLogoUrl",
                    reader
                )
                4 -> bigLogoUrl = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                    "bigLogoUrl",
                    "bigLogoUrl",
                    reader
                )
                5 -> countryCode = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                    "countryCode",
                    "countryCode",
                    reader
                )
                6 -> countryName = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                    "countryName",
                    "countryName",
                    reader
                )
                7 -> displayName = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                    "displayName",
                    "displayName",
                    reader
                )
            }
        }
        // Consuming the closing brace before the model is built leaves the reader positioned after
        // this object for the caller.
        reader.endObject()
        // The arguments are checked in order, so if both "id" and "logoUrl" are absent, the
        // missingProperty error names "id".
        return CoefficientsApiDataModel.Data.TeamApiDataModel.TeamInfoApiDataModel(
            id = id ?: throw com.squareup.moshi.internal.Util.missingProperty("id", "id", reader),
            associationId = associationId ?: throw com.squareup.moshi.internal.Util.missingProperty("associationId", "associationId", reader),
            logoUrl = logoUrl ?: throw com.squareup.moshi.internal.Util.missingProperty("logoUrl", "logoUrl", reader),
            mediumLogoUrl = mediumLogoUrl ?: throw com.squareup.moshi.internal.Util.missingProperty("mediumLogoUrl", "mediumLogoUrl", reader),
            bigLogoUrl = bigLogoUrl ?: throw com.squareup.moshi.internal.Util.missingProperty("bigLogoUrl", "bigLogoUrl", reader),
            countryCode = countryCode ?: throw com.squareup.moshi.internal.Util.missingProperty("countryCode", "countryCode", reader),
            countryName = countryName ?: throw com.squareup.moshi.internal.Util.missingProperty("countryName", "countryName", reader),
            displayName = displayName ?: throw com.squareup.moshi.internal.Util.missingProperty( "displayName", "displayName", reader)
        )
    }

    /**
     * A null model is rejected instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: CoefficientsApiDataModel.Data.TeamApiDataModel.TeamInfoApiDataModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, and every property is always written
        // because none of them is nullable.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("associationId")
        stringAdapter.toJson(writer, value.associationId)
        writer.name("logoUrl")
        stringAdapter.toJson(writer, value.logoUrl)
        writer.name("mediumLogoUrl")
        stringAdapter.toJson(writer, value.mediumLogoUrl)
        writer.name("bigLogoUrl")
        stringAdapter.toJson(writer, value.bigLogoUrl)
        writer.name("countryCode")
        stringAdapter.toJson(writer, value.countryCode)
        writer.name("countryName")
        stringAdapter.toJson(writer, value.countryName)
        writer.name("displayName")
        stringAdapter.toJson(writer, value.displayName)
        writer.endObject()
    }
}
