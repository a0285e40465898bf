/*
 * Converts a Menu to and from a JSON object whose only recognized key is landing_menu, a list of
 * MenuSection values handled by a single list adapter. Unknown keys are skipped, and an absent or
 * null landing_menu yields a Menu whose list is null.
 */
package com.bradara.calmetra.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * JSON adapter for [Menu].
 */
class MenuJsonAdapter(moshi: Moshi) : JsonAdapter<Menu>() {

    private val options: JsonReader.Options = JsonReader.Options.of("landing_menu")
    private val nullableListOfMenuSectionAdapter: JsonAdapter<List<MenuSection>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, MenuSection::class.java),
        emptySet(), "landingMenu"
    )

    override fun fromJson(reader: JsonReader): Menu {
        reader.beginObject()
        var landingMenu: List<MenuSection>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Both an absent key and a JSON null leave landingMenu null, which Menu accepts.
                0 -> landingMenu = nullableListOfMenuSectionAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return Menu(
            landingMenu = landingMenu
        )
    }

    /**
     * Throws on a null Menu; otherwise always writes landing_menu, passing a null list to the
     * writer as a JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: Menu?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("landing_menu")
        nullableListOfMenuSectionAdapter.toJson(writer, value_.landingMenu)
        writer.endObject()
    }

    override fun toString(): String = buildString(26) { append("GeneratedJsonAdapter(Menu)") }
}
