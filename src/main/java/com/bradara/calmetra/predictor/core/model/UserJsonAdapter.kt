/*
 * Converts a User to and from a JSON object keyed id, ref_id, fav_team_id and country_code,
 * handing each value to an adapter taken from the given Moshi instance. fromJson reads keys in any
 * order into local variables and builds the User only after the object closes, so the required
 * fields are checked there. toJson writes all four keys in a fixed order.
 */
package com.bradara.calmetra.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserJsonAdapter(moshi: Moshi) : JsonAdapter<User>() {
    /**
     * The position of each key here is the index that fromJson matches in its when branches, so
     * reordering this list means renumbering those branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "ref_id", "fav_team_id", "country_code")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
         Int::class.javaPrimitiveType!!,
         emptySet(),
        "id",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
         String::class.java,
         emptySet(),
        "refId",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
         String::class.java,
         emptySet(),
        "favTeamId",
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(
         Int::class.javaObjectType,
         emptySet(),
        "countryCode",
    )

    override fun toString(): String = buildString(26) { append("GeneratedJsonAdapter(User)") }

    override fun fromJson(reader: JsonReader): User {
        var id: Int? = null
        var refId: String? = null
        var favTeamId: String? = null
        var countryCode: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a key not in the list,
            // whose name and value are then skipped.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = this.intAdapter.fromJson(reader)
                    // An explicit JSON null for id fails here, while a key that never appears is
                    // caught later, when the User is built.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }

                }
                1 -> {
                    refId = this.stringAdapter.fromJson(reader)
                    if (refId == null) {
                        throw Util.unexpectedNull("refId", "ref_id", reader)
                    }

                }
                2 -> {
                    // Both optional fields accept JSON null and stay null when absent, and a
                    // repeated key keeps the last value read.
                    favTeamId = this.nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    countryCode = this.nullableIntAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // id and refId must each have appeared with a non-null value, otherwise missingProperty is
        // thrown.
        return User(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            refId = refId ?: throw Util.missingProperty("refId", "ref_id", reader),
            favTeamId = favTeamId,
            countryCode = countryCode
        )
    }

    override fun toJson(writer: JsonWriter, user: User?) {
        // A null User is rejected rather than written as JSON null.
        if (user == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.intAdapter.toJson(writer, user.id)
        writer.name("ref_id")
        this.stringAdapter.toJson(writer, user.refId)
        writer.name("fav_team_id")
        this.nullableStringAdapter.toJson(writer, user.favTeamId)
        writer.name("country_code")
        this.nullableIntAdapter.toJson(writer, user.countryCode)
        writer.endObject()
    }
}
