/*
 * Reads and writes SpectatorNotOptedInTeaser as a JSON object with keys competitionId and id.
 * Values are gathered while scanning, then copied onto an instance made with the no-arg
 * constructor. competitionId may be null, but a null id is rejected.
 */
package com.bradara.feature.homefeed.data.legacy.teasers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public  class SpectatorNotOptedInTeaserJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SpectatorNotOptedInTeaser>() {
    /**
     * Index 0 is competitionId and 1 is id, matching the branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("competitionId", "id")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "competitionId")

    private val stringAdapter_: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "id")

    override fun fromJson(reader: JsonReader): SpectatorNotOptedInTeaser {
        var competitionId: String? = null
        var id: String? = null
        // Only competitionId needs a flag, because a JSON null id throws, so a null local id can
        // only mean the key was absent.
        var competitionIdSet: Boolean = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    competitionId = stringAdapter.fromJson(reader)
                    competitionIdSet = true
                }
                1 -> {
                    id = stringAdapter_.fromJson(reader)
                    if (id == null) throw Util.unexpectedNull("id", "id", reader)
                }
            }
        }
        reader.endObject()

        return SpectatorNotOptedInTeaser().apply {
            if(competitionIdSet) this.competitionId = competitionId
            // A missing id keeps whatever value the no-arg constructor gave the property.
            this.id = id ?: this.id
        }
    }

    /**
     * A null teaser throws; both keys are always written, in this order.
     */
    override fun toJson(writer: JsonWriter, value_: SpectatorNotOptedInTeaser?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("competitionId")
        stringAdapter.toJson(writer, value_.competitionId)
        writer.name("id")
        stringAdapter_.toJson(writer, value_.id)
        writer.endObject()
    }

    /**
     * The capacity 47 equals the length of the appended text.
     */
    public override fun toString(): String = buildString(47) {
            append("GeneratedJsonAdapter(SpectatorNotOptedInTeaser)") }
}
