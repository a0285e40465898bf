/*
 * Decodes a football attribute from a JSON object that holds one key naming its kind, and reads
 * that key's value with Moshi's default adapter for the matching class. An unknown key, an empty
 * object or a null value fails with one shared JsonDataException. Encoding writes nothing.
 */
package com.bradara.features.eidos.api

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.bradara.features.eidos.api.models.AttributeFootball

@Suppress("unused")
class AttributeFootballJsonAdapter : JsonAdapter<AttributeFootball>() {

    private val moshi = Moshi.Builder().build()
    /**
     * The order of these keys sets the index that selectName returns, so positions 0 to 3 must
     * match the branches of the when below.
     */
    private val typeOptions = JsonReader.Options.of(
        AttributeFootball.Type.TEAM.key(),
        AttributeFootball.Type.MATCH.key(),
        AttributeFootball.Type.VENUE.key(),
        AttributeFootball.Type.STADIUM.key(),
    )

    @FromJson
    override fun fromJson(reader: JsonReader): AttributeFootball {
        reader.beginObject()
        if (reader.hasNext()) {
            val type = reader.selectName(typeOptions)
            val result = when (type) {
                0 -> moshi.adapter(AttributeFootball.AttributeTeam::class.java).fromJson(reader)
                1 -> moshi.adapter(AttributeFootball.AttributeMatch::class.java).fromJson(reader)
                2 -> moshi.adapter(AttributeFootball.AttributeVenue::class.java).fromJson(reader)
                3 -> moshi.adapter(AttributeFootball.AttributeStadium::class.java).fromJson(reader)
                else -> {
                    // selectName does not consume a name it fails to match, so the name and its
                    // value are skipped before failing.
                    reader.skipName()
                    reader.skipValue()
                    throw invalidJsonException
                }
            }
            // Only one key is read, so a second key in the object makes endObject throw.
            reader.endObject()
            return result ?: throw invalidJsonException
        }
        throw invalidJsonException
    }

    @ToJson
    override fun toJson(writer: JsonWriter, football: AttributeFootball?) {
        // do nothing
    }

    companion object {
        private val invalidJsonException = JsonDataException("Skipping invalid json")
    }
}
