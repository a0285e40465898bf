/*
 * Reads and writes a Stadium as JSON for Moshi, and handles the nested geolocation and
 * translations objects itself, as their types carry no JsonClass annotation. fromJson dispatches
 * on each key's index in options and hands the nested objects to readGeolocation and readName.
 * toJson writes the same five keys, with the nested objects inline, in the shape fromJson reads.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StadiumJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Stadium>() {
    /**
     * The when in fromJson matches on each name's index in this list, from 0 for id to 4 for
     * translations, so reordering the list changes which branch a key reaches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "city", "images",
            "geolocation", "translations")

    private val geolocationOptions: JsonReader.Options = JsonReader.Options.of("latitude",
            "longitude")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java)

    private val cityAdapter: JsonAdapter<City> = moshi.adapter(City::class.java)

    private val mapAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(
            Types.newParameterizedType(Map::class.java, String::class.java, String::class.java))

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
            moshi.adapter(Double::class.javaObjectType).nullSafe()

    override fun toString(): String = "GeneratedJsonAdapter(Stadium)"

    override fun fromJson(reader: JsonReader): Stadium {
        var id: String? = null
        var city: City? = null
        var images: Map<String, String>? = null
        var geolocation: Stadium.Geolocation? = null
        var name: Map<String, String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null id or city fails at once; an absent one fails only after the object ends,
                // with missingProperty. For a repeated key the last value wins.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> city = cityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city", reader)
                2 -> images = mapAdapter.nullSafe().fromJson(reader)
                3 -> geolocation = readGeolocation(reader)
                // readName returns null both for a null translations value and for a translations
                // object with no name entry, so either case fails here.
                4 -> name = readName(reader) ?: throw Util.unexpectedNull("translations", "translations", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"id":"1","city":{...},"translations":{"name":{"EN":"X"}}} gives a Stadium
        // whose images and geolocation are null.
        return Stadium(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            city = city ?: throw Util.missingProperty("city", "city", reader),
            images = images,
            geolocation = geolocation,
            translations = Stadium.Translations(name ?: throw Util.missingProperty("translations", "translations", reader))
        )
    }

    private fun readGeolocation(reader: JsonReader): Stadium.Geolocation? {
        // nextNull consumes the null token and returns null, so a null geolocation stays null
        // instead of being read as an object.
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        var latitude: Double? = null
        var longitude: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(geolocationOptions)) {
                0 -> latitude = nullableDoubleAdapter.fromJson(reader)
                1 -> longitude = nullableDoubleAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Stadium.Geolocation(latitude, longitude)
    }

    /** The "name" map of the translations object. */
    private fun readName(reader: JsonReader): Map<String, String>? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        var name: Map<String, String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Names are compared as plain strings, with no Options table, and every other key of
            // the translations object is skipped.
            if (reader.nextName() == "name") name = mapAdapter.fromJson(reader) else reader.skipValue()
        }
        reader.endObject()
        return name
    }

    override fun toJson(writer: JsonWriter, value_: Stadium?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("city")
        cityAdapter.toJson(writer, value_.city)
        writer.name("images")
        mapAdapter.nullSafe().toJson(writer, value_.images)
        writer.name("geolocation")
        // The let block ends with endObject, which returns the writer and not null, so the elvis
        // branch writes null only when geolocation is null.
        value_.geolocation?.let {
            writer.beginObject()
            writer.name("latitude")
            nullableDoubleAdapter.toJson(writer, it.latitude)
            writer.name("longitude")
            nullableDoubleAdapter.toJson(writer, it.longitude)
            writer.endObject()
        } ?: writer.nullValue()
        writer.name("translations")
        // Translations are written back as an object holding only name, the one entry readName
        // keeps.
        writer.beginObject()
        writer.name("name")
        mapAdapter.toJson(writer, value_.translations.name)
        writer.endObject()
        writer.endObject()
    }
}
