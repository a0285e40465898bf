/*
 * Reads and writes a Season whose two fields, active_temp_landing_page and banners, are both
 * optional: either may be absent or JSON null, and both cases give null in the Season. Banners
 * goes through whatever adapter Moshi supplies for that type. No check runs after the object
 * closes, so {} yields a Season with both fields null.
 */
package com.bradara.calmetra.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SeasonJsonAdapter(moshi: Moshi) : JsonAdapter<Season>() {
    private val options: JsonReader.Options = JsonReader.Options.of("active_temp_landing_page", "banners")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "activeTempLandingPage")
    private val nullableBannersAdapter: JsonAdapter<Banners?> = moshi.adapter(Banners::class.java,
        emptySet(), "banners")

    override fun toString(): String  = "GeneratedJsonAdapter(Season)".toString()

    override fun fromJson(reader: JsonReader): Season {
        var activeTempLandingPage: String? = null
        var banners: Banners? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // With no required fields there is no unexpectedNull check here, and a repeated
                // key keeps its last value.
                0 -> activeTempLandingPage = nullableStringAdapter.fromJson(reader)
                1 -> banners = nullableBannersAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Season(
            activeTempLandingPage = activeTempLandingPage,
            banners = banners
        )
    }

    /**
     * Both keys are always named, and a null field is handed to the delegate adapter, leaving the
     * output to the writer's null setting.
     */
    override fun toJson(writer: JsonWriter, value_: Season?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("active_temp_landing_page")
        nullableStringAdapter.toJson(writer, value_.activeTempLandingPage)
        writer.name("banners")
        nullableBannersAdapter.toJson(writer, value_.banners)
        writer.endObject()
    }
}
