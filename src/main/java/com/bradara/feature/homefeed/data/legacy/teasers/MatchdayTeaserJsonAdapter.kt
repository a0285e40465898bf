/*
 * Converts MatchdayTeaser to and from a JSON object with id, competitionId and sequenceNumber
 * through Moshi. fromJson records which keys it saw in a bit mask. It then either calls the
 * constructor directly or goes through the default-argument constructor, which it finds by
 * reflection and caches. Unknown keys are skipped, and explicit nulls are accepted for every
 * field.
 */
package com.bradara.feature.homefeed.data.legacy.teasers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MatchdayTeaserJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MatchdayTeaser>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "competitionId", "sequenceNumber")

    /**
     * The same String adapter serves both id and competitionId.
     */
    private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "id")

    private val sequenceNumberAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "sequenceNumber")

    @Volatile
    private var constructorCache: Constructor<MatchdayTeaser>? = null

    override fun fromJson(reader: JsonReader): MatchdayTeaser {
        var id: String? = null
        var competitionId: String? = null
        var sequenceNumber: Int? = null
        // Bits 0, 1 and 2 stand for id, competitionId and sequenceNumber; each starts set and is
        // cleared when its key is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    competitionId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    sequenceNumber = sequenceNumberAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 means all three low bits are cleared, so every key appeared and no default is needed.
        // With only id present the mask is -2, and bits 1 and 2 tell the constructor below to use
        // the defaults for competitionId and sequenceNumber.
        if (mask0 == -8) {
            @Suppress("UNCHECKED_CAST")
            return MatchdayTeaser(
                id = id,
                competitionId = competitionId,
                sequenceNumber = sequenceNumber)
        } else {
            val localConstructor: Constructor<MatchdayTeaser> = constructorCache ?:
            MatchdayTeaser::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorCache = it
            }
            // The trailing null fills the Util.DEFAULT_CONSTRUCTOR_MARKER slot of the looked-up
            // signature.
            return localConstructor.newInstance(
                id,
                competitionId,
                sequenceNumber,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MatchdayTeaser?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("competitionId")
        stringAdapter.toJson(writer, value_.competitionId)
        writer.name("sequenceNumber")
        sequenceNumberAdapter.toJson(writer, value_.sequenceNumber)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("MatchdayTeaser").append(')')
    }
}
