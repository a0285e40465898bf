/*
 * Converts an Achievements object to and from a JSON object with a single "achievement_ids" field,
 * handing the list itself to a Moshi adapter for Collection<Int>. Reading accepts keys in any
 * order, skips unknown ones, and throws if the field is absent or null. Writing always emits
 * exactly that one field.
 */
package com.bradara.calmetra.core.library.api.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
internal class AchievementsJsonAdapter(moshi: Moshi) : JsonAdapter<Achievements>() {
    /**
     * selectName returns 0 for "achievement_ids"; any name not in these options yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("achievement_ids")
    private val collectionOfIntAdapter: JsonAdapter<Collection<Int>> = moshi.adapter(
        Types.newParameterizedType(Collection::class.java, Int::class.javaObjectType),
        emptySet(),
        "achievementIds",
    )

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("Achievements").append(')')
    }

    override fun fromJson(reader: JsonReader): Achievements {
        var achievementIds: Collection<Int>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                0 ->
                    achievementIds = collectionOfIntAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "achievementIds",
                            "achievement_ids",
                            reader,
                        )
                -1 -> {
                    // An unknown key's name and value are consumed together, so the loop lines up
                    // on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Achievements(
            achievementIds = achievementIds ?: throw Util.missingProperty("achievementIds", "achievement_ids", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: Achievements?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("achievement_ids")
        collectionOfIntAdapter.toJson(writer, value.achievementIds)
        writer.endObject()
    }
}
