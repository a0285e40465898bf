/*
 * Moshi adapter that converts Coach to and from JSON by hand. fromJson reads the two known keys
 * into locals, skips any other keys, then builds the Coach. toJson writes both keys. A key missing
 * from the input leaves its field null, which is allowed because both fields are nullable.
 */
package com.bradara.feature.common.api.competition.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.bradara.feature.common.api.competition.models.Coach.CoachPerson

class CoachJsonAdapter(moshi: Moshi) : JsonAdapter<Coach>() {
    /**
     * The index order here must match the when branches in fromJson: 0 is imageUrl and 1 is
     * person.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "imageUrl", "person"
    )
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "imageUrl"
    )
    private val coachPersonAdapter: JsonAdapter<CoachPerson?> = moshi.adapter(
        CoachPerson::class.java, emptySet(), "person"
    )

    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Coach").append(')')
    }

    override fun fromJson(reader: JsonReader): Coach {
        var imageUrl: String? = null
        var person: CoachPerson? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any name not in options, such as an extra "role" key. That
            // name and its value are skipped so reading can continue.
            when (reader.selectName(options)) {
                0 -> imageUrl = stringAdapter.fromJson(reader)
                1 -> person = coachPersonAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject must come after the loop so the reader is past this object's closing brace
        // when control returns to the caller.
        reader.endObject()
        return Coach(
            imageUrl = imageUrl,
            person = person,
        )
    }

    override fun toJson(writer: JsonWriter, value: Coach?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.name("person")
        coachPersonAdapter.toJson(writer, value.person)
        writer.endObject()
    }
}
