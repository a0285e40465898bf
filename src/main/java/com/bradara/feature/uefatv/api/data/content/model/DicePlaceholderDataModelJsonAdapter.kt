/*
 * Converts DicePlaceholderDataModel to and from a JSON object with the single optional key
 * upcoming, using the String adapter taken from the given Moshi. Unknown keys are skipped, and a
 * missing key leaves the field null.
 */
package com.bradara.feature.uefatv.api.data.content.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DicePlaceholderDataModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<DicePlaceholderDataModel>() {

    val options: JsonReader.Options = JsonReader.Options.of("upcoming")

    val upcomingAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "upcoming")

    override fun fromJson(reader: JsonReader): DicePlaceholderDataModel {
        reader.beginObject()
        var upcoming: String? = null
        while (reader.hasNext()) {
            // Index 0 is upcoming in options. -1 is any other key, whose name and value are both
            // skipped so that the reader stays positioned at the next key; a repeated upcoming key
            // keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> upcoming = upcomingAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // upcoming is passed as it was read, so it is null when the key was absent or held JSON
        // null.
        return DicePlaceholderDataModel(upcoming = upcoming)
    }

    override fun toJson(writer: JsonWriter, value: DicePlaceholderDataModel?) {
        if (value == null) {
            // A null model is rejected; callers that must write null need to wrap this adapter
            // with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("upcoming")
            upcomingAdapter.toJson(writer, value.upcoming)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(DicePlaceholderDataModel)"
    }
}
