/*
 * Converts UefaLocationModel to and from JSON objects with Moshi, using the capitalized keys
 * CountryCode, GeoRegion, RegionCode, City, AreaCode and Continent. fromJson accepts the keys in
 * any order, matches each one against a prebuilt options table, and reads every value through one
 * shared String adapter. toJson writes the six keys in a fixed order through that same adapter.
 * All six fields are required and non-null, so a null value or an absent key fails with an error
 * naming both the Kotlin property and the JSON key.
 */
package com.bradara.android.core.api.location

@kotlin.Suppress("DEPRECATION", "unused", "ArrayInDataClass", "EnumEntryName", "RemoveRedundantQualifierName", "UnusedImport")
public class UefaLocationModelJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<com.bradara.android.core.api.location.UefaLocationModel>() {
    /**
     * The order of these names sets the indexes that selectName returns, so it must match the
     * branches in fromJson.
     */
    private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of("CountryCode", "GeoRegion",
            "RegionCode", "City", "AreaCode", "Continent")

    /**
     * All six properties are Strings, so this one adapter serves every field; "countryCode" only
     * labels it in error messages.
     */
    private val stringAdapter: com.squareup.moshi.JsonAdapter<kotlin.String> =
        moshi.adapter(kotlin.String::class.java, kotlin.collections.emptySet(), "countryCode")

    override fun fromJson(reader: com.squareup.moshi.JsonReader): com.bradara.android.core.api.location.UefaLocationModel {
        var countryCode: kotlin.String? = null
        var geoRegion: kotlin.String? = null
        var regionCode: kotlin.String? = null
        var city: kotlin.String? = null
        var areaCode: kotlin.String? = null
        var continent: kotlin.String? = null
        // Each local stays null until its key is seen, and a repeated key overwrites the earlier
        // value.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the position of the key in options, or -1 when the key is not
            // among the six names.
            when (reader.selectName(options)) {
                // An explicit JSON null fails right away, even for a key that later appears again
                // with a string.
                0 -> countryCode = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("countryCode",
                        "CountryCode", reader)

                1 -> geoRegion = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("geoRegion",
                        "GeoRegion", reader)

                2 -> regionCode = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("regionCode",
                        "RegionCode", reader)

                3 -> city = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("city",
                        "City", reader)

                4 -> areaCode = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("areaCode",
                        "AreaCode", reader)

                5 -> continent = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("continent",
                        "Continent", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // With input such as {"City":"X","Extra":1}, the key Extra and its value are
                    // both consumed, so the next loop pass lands on a valid name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key never seen is still null here, so the first missing one, in declaration order,
        // raises the error.
        return UefaLocationModel(
            countryCode = countryCode ?: throw com.squareup.moshi.internal.Util.missingProperty("countryCode", "CountryCode", reader),
            geoRegion = geoRegion ?: throw com.squareup.moshi.internal.Util.missingProperty("geoRegion", "GeoRegion", reader),
            regionCode = regionCode ?: throw com.squareup.moshi.internal.Util.missingProperty("regionCode", "RegionCode", reader),
            city = city ?: throw com.squareup.moshi.internal.Util.missingProperty("city", "City", reader),
            areaCode = areaCode ?: throw com.squareup.moshi.internal.Util.missingProperty("areaCode", "AreaCode", reader),
            continent = continent ?: throw com.squareup.moshi.internal.Util.missingProperty("continent", "Continent", reader)
        )
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: com.bradara.android.core.api.location.UefaLocationModel?) {
        // This adapter does not accept null; callers must wrap it with nullSafe to write nullable
        // values.
        if (value_ == null) {
            throw kotlin.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("CountryCode")
        stringAdapter.toJson(writer, value_.countryCode)
        writer.name("GeoRegion")
        stringAdapter.toJson(writer, value_.geoRegion)
        writer.name("RegionCode")
        stringAdapter.toJson(writer, value_.regionCode)
        writer.name("City")
        stringAdapter.toJson(writer, value_.city)
        writer.name("AreaCode")
        stringAdapter.toJson(writer, value_.areaCode)
        writer.name("Continent")
        stringAdapter.toJson(writer, value_.continent)
        writer.endObject()
    }

    /**
     * The capacity 39 is exactly the length of the result, 21 characters for the prefix, 17 for
     * the class name and 1 for the closing parenthesis.
     */
    public override fun toString(): kotlin.String = buildString(39) {
        append("GeneratedJsonAdapter(").append("UefaLocationModel").append(')')
    }
}
