/*
 * Reads and writes RealTicket as a JSON object through Moshi. fromJson gathers each known key into
 * a nullable local in any order, and builds the ticket only after the object closes. It requires
 * id and matchId and leaves the other ten fields optional, while toJson writes all twelve keys in
 * the Options order. Adapters are resolved once at construction and shared across fields of the
 * same type.
 */
package com.bradara.android.core.api.ticket.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.adapters.EnumJsonAdapter
import com.squareup.moshi.internal.Util

class RealTicketJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RealTicket>() {
    /**
     * Position sets the index selectName returns, 0 for id through 11 for spectatorsTags, so
     * adding or reordering a name must move the matching when branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "matchId",
        "category", "block", "innerEntrance", "outerEntrance", "row", "seat",
        "subTargetGroup", "targetGroup", "medium", "spectatorsTags")

    /**
     * Reused for matchId too; the rule that both are non-null comes from the checks in fromJson.
     */
    private val idAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
        "id")

    /**
     * Shared by the eight optional string fields, category through targetGroup, so a JSON null
     * simply leaves them null.
     */
    private val categoryAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "category")

    // MediumType names no value: an unknown medium parses as null instead of failing the ticket.
    private val mediumAdapter: JsonAdapter<MediumType?> = EnumJsonAdapter.create(MediumType::class.java).withUnknownFallback(null).nullSafe()

    private val spectatorsTagsAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "spectatorsTags")

    /**
     * An absent key leaves its local null; a repeated key overwrites the earlier value, so the
     * last occurrence wins.
     */
    override fun fromJson(reader: JsonReader): RealTicket? {
        var id: String? = null
        var matchId: String? = null
        var category: String? = null
        var block: String? = null
        var innerEntrance: String? = null
        var outerEntrance: String? = null
        var row: String? = null
        var seat: String? = null
        var subTargetGroup: String? = null
        var targetGroup: String? = null
        var medium: MediumType? = null
        var spectatorsTags: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // An explicit JSON null fails here at once and names the key, while an absent
                    // key is caught later by missingProperty.
                    id = this.idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                }
                1 -> {
                    matchId = this.idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("matchId", "matchId",
                        reader)
                }
                2 -> category = this.categoryAdapter.fromJson(reader)
                3 -> block = this.categoryAdapter.fromJson(reader)
                4 -> innerEntrance = this.categoryAdapter.fromJson(reader)
                5 -> outerEntrance = this.categoryAdapter.fromJson(reader)
                6 -> row = this.categoryAdapter.fromJson(reader)
                7 -> seat = this.categoryAdapter.fromJson(reader)
                8 -> subTargetGroup = this.categoryAdapter.fromJson(reader)
                9 -> targetGroup = this.categoryAdapter.fromJson(reader)
                // Unknown enum text and JSON null both yield null here, because of the fallback
                // and nullSafe set on mediumAdapter.
                10 -> medium = this.mediumAdapter.fromJson(reader)
                11 -> spectatorsTags = this.spectatorsTagsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue also consumes a whole nested object or array, so the loop resumes
                    // at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"id":"a","row":"5"} has no matchId, so this throws missingProperty for
        // matchId instead of returning a partial ticket.
        return RealTicket(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            matchId = matchId ?: throw Util.missingProperty("matchId", "matchId", reader),
            category = category,
            block = block,
            innerEntrance = innerEntrance,
            outerEntrance = outerEntrance,
            row = row,
            seat = seat,
            subTargetGroup = subTargetGroup,
            targetGroup = targetGroup,
            medium = medium,
            spectatorsTags = spectatorsTags,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: RealTicket?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys follow the Options order, and nullable fields are handed to their adapters even
        // when their value is null.
        writer.name("id")
        this.idAdapter.toJson(writer, value.id)
        writer.name("matchId")
        this.idAdapter.toJson(writer, value.matchId)
        writer.name("category")
        this.categoryAdapter.toJson(writer, value.category)
        writer.name("block")
        this.categoryAdapter.toJson(writer, value.block)
        writer.name("innerEntrance")
        this.categoryAdapter.toJson(writer, value.innerEntrance)
        writer.name("outerEntrance")
        this.categoryAdapter.toJson(writer, value.outerEntrance)
        writer.name("row")
        this.categoryAdapter.toJson(writer, value.row)
        writer.name("seat")
        this.categoryAdapter.toJson(writer, value.seat)
        writer.name("subTargetGroup")
        this.categoryAdapter.toJson(writer, value.subTargetGroup)
        writer.name("targetGroup")
        this.categoryAdapter.toJson(writer, value.targetGroup)
        writer.name("medium")
        this.mediumAdapter.toJson(writer, value.medium)
        writer.name("spectatorsTags")
        this.spectatorsTagsAdapter.toJson(writer,value.spectatorsTags)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter").append('(').append("RealTicket").append(')')
    }
}
