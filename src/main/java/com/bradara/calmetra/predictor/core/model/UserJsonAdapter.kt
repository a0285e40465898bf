package com.bradara.calmetra.predictor.core.model

import com.google.android.gms.ads.identifier.a_2
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserJsonAdapter(moshi: Moshi) : JsonAdapter<User>() {
    /**
     * Names sit in the order of the when branches in fromJson, 0 for id through 3 for
     * country_code, so reordering means changing both.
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

    override fun toString(): String = a_2.E(26, "GeneratedJsonAdapter(User)", "toString(...)")

    override fun fromJson(reader: JsonReader): User {
        var id: Int? = null
        var refId: String? = null
        var favTeamId: String? = null
        var countryCode: Int? = null
        reader.b()
        while (reader.e()) {
            when (reader.F(this.options)) {
                -1 -> {
                    reader.J()
                    reader.M()
                }
                0 -> {
                    id = this.intAdapter.fromJson(reader)
                    // A JSON null for id fails at once, without waiting for the end of the object.
                    if (id == null) {
                        throw Util.l("id", "id", reader)
                    }

                }
                1 -> {
                    refId = this.stringAdapter.fromJson(reader)
                    if (refId == null) {
                        throw Util.l("refId", "ref_id", reader)
                    }

                }
                2 -> {
                    // fav_team_id may be null or absent; either way favTeamId stays null.
                    favTeamId = this.nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    countryCode = this.nullableIntAdapter.fromJson(reader)
                }
            }
        }
        reader.d()
        // Only id and ref_id are required; a missing one throws after the whole object is read.
        return User(
            id = id ?: throw Util.f("id", "id", reader),
            refId = refId ?: throw Util.f("refId", "ref_id", reader),
            favTeamId = favTeamId,
            countryCode = countryCode
        )
    }

    override fun toJson(writer: JsonWriter, user: User?) {
        // A null user is rejected rather than written as JSON null.
        if (user == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four keys are always written, in the same order as options.
        writer.b()
        writer.i("id")
        this.intAdapter.toJson(writer, user.id)
        writer.i("ref_id")
        this.stringAdapter.toJson(writer, user.refId)
        writer.i("fav_team_id")
        this.nullableStringAdapter.toJson(writer, user.favTeamId)
        writer.i("country_code")
        this.nullableIntAdapter.toJson(writer, user.countryCode)
        writer.e()
    }
}
