/*
 * Maps a Config to and from a JSON object with the single optional key "menu". Menu decoding is
 * delegated to whatever adapter Moshi supplies for Menu. An absent key or a JSON null both leave
 * menu as null, and unknown keys are skipped.
 */
package com.bradara.calmetra.bracket.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ConfigJsonAdapter(moshi: Moshi) : JsonAdapter<Config>() {
    private val options: JsonReader.Options = JsonReader.Options.of("menu")

    private val nullableMenuAdapter: JsonAdapter<Menu?> = moshi.adapter(Menu::class.java, emptySet<Annotation>(), "menu")

    override fun toString(): String = buildString(28) {
            append("GeneratedJsonAdapter(")
            append("Config")
            append(')')
        }

    override fun fromJson(reader: JsonReader): Config {
        var menu: Menu? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // Because the nullable adapter is used, {"menu":null} and {} both produce
                // Config(menu = null).
                0 -> menu = nullableMenuAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return Config(
            menu = menu,
        )
    }

    /**
     * The writer always emits the "menu" name, passing a null menu to the nullable adapter as is.
     */
    override fun toJson(writer: JsonWriter, value_: Config?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("menu")
        nullableMenuAdapter.toJson(writer, value_.menu)
        writer.endObject()
    }
}
