/*
 * Converts LeagueUser to and from JSON with Moshi. fromJson reads is_owner and member_id by their
 * index in options, skips unknown keys and requires is_owner. toJson writes both names back in the
 * same order.
 */
package com.bradara.calmetra.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LeagueUserJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LeagueUser>() {
    /**
     * Indexes 0 and 1 here match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("is_owner", "member_id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
        emptySet(), "isOwner")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "memberId")

    override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(LeagueUser)") }

    override fun fromJson(reader: JsonReader): LeagueUser {
        // Stays null until is_owner is read, so a missing key can be detected and reported through
        // missingProperty.
        var isOwner: Boolean? = null
        var memberId: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null for is_owner throws unexpectedNull, while member_id
                    // accepts null.
                    isOwner = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isOwner", "is_owner", reader)
                }

                1 -> {
                    memberId = nullableIntAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Example: {"member_id":7} leaves isOwner null, so this throws missingProperty for
        // is_owner.
        return LeagueUser(isOwner ?: throw Util.missingProperty("isOwner", "is_owner", reader), memberId)
    }

    override fun toJson(writer: JsonWriter, user: LeagueUser?) {
        // A null input throws; wrap the adapter with nullSafe() to allow it.
        if (user == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("is_owner")
        booleanAdapter.toJson(writer, user.isOwner)
        writer.name("member_id")
        nullableIntAdapter.toJson(writer, user.memberId)
        writer.endObject()
    }

}
