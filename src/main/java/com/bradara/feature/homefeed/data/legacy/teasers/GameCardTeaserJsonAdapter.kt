/*
 * Converts GameCardTeaser to and from JSON using only the competitionId and id keys. fromJson
 * reads keys in any order and skips unknown ones. It then creates the teaser with its no-argument
 * constructor and assigns only the values that arrived. toJson always writes both keys.
 */
package com.bradara.feature.homefeed.data.legacy.teasers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated code!
 *
 */
class GameCardTeaserJsonAdapter(moshi: Moshi) : JsonAdapter<GameCardTeaser>() {
        private val options = JsonReader.Options.of(
                "competitionId",
                "id"
                )
        private val competitionIdAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "competitionId")
        private val idAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader, ): GameCardTeaser {
        var competitionId: String? = null
        // Lets an explicit null competitionId overwrite the default, while an absent key keeps it;
        // for example {"competitionId":null} sets null but {} changes nothing.
        var competitionId_isPresent: Boolean = false
        var id: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                    0 -> {
                        competitionId = competitionIdAdapter.fromJson(reader)
                        competitionId_isPresent = true
                    }
                    // Unlike competitionId, a null id is rejected with an exception that includes
                    // the reader's path.
                    1 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    -1 -> {
                        // Unknown name, skip it.
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }
        reader.endObject()
        return GameCardTeaser().apply {
                if(competitionId_isPresent)
                    this.competitionId = competitionId
                // An absent id falls back to whatever id the new teaser already has.
                this.id = id ?: this.id
            }
        }

    override fun toJson(writer: JsonWriter, value_: GameCardTeaser?) {
        // Null input is refused; callers writing nullable teasers need the nullSafe wrapper.
        if (value_ == null) { throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }
        writer.beginObject()
        writer.name("competitionId")
        competitionIdAdapter.toJson(writer, value_.competitionId)
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.endObject()
    }

        override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(").append("GameCardTeaser").append(')') }
    }
