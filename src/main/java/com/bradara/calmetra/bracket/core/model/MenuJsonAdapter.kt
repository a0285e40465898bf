/*
 * Reads and writes Menu as a JSON object whose only recognized key, landing_menu, holds an
 * optional list of MenuSection. The list adapter is requested from Moshi for List<MenuSection>, so
 * each element is handled by whatever adapter Moshi resolves for MenuSection. Nothing in the
 * object is required.
 */
package com.bradara.calmetra.bracket.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class MenuJsonAdapter(moshi: Moshi) : JsonAdapter<Menu>() {
    private val options: JsonReader.Options = JsonReader.Options.of("landing_menu")
    private val nullableListOfMenuSectionAdapter: JsonAdapter<List<MenuSection>?> =
        moshi.adapter<List<MenuSection>?>(
            Types.newParameterizedType(List::class.java, MenuSection::class.java),
            emptySet(),
            "landingMenu"
        )

    override fun toString(): String {
        return "GeneratedJsonAdapter(Menu)"
    }

    override fun fromJson(reader: JsonReader): Menu {
        reader.beginObject()
        var landingMenu: List<MenuSection>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // There is no null check: a JSON null and an absent landing_menu both leave
                    // landingMenu null, and a Menu is built either way.
                    landingMenu = nullableListOfMenuSectionAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return Menu(
            landingMenu = landingMenu,
        )
    }

    override fun toJson(writer: JsonWriter, value: Menu?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("landing_menu")
        // The key is always named. How a null list appears in the output depends on the writer's
        // null handling.
        nullableListOfMenuSectionAdapter.toJson(writer, value.landingMenu)
        writer.endObject()
    }
}
