/*
 * Converts a Configuration to and from a JSON object with Moshi. One delegate adapter per value
 * type is built from the Moshi instance once, at construction, and fromJson and toJson reuse it.
 * fromJson reads keys in any order into local nullable variables, then builds a Configuration. It
 * fails if competitionName, competitionCode, competitionId, gender or type is missing or is an
 * explicit null. The other five fields may be absent or null. toJson writes all ten keys in a
 * fixed order and rejects a null Configuration.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ConfigurationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Configuration>() {
    /**
     * selectName returns a name's position in this list, so the numbered branches in fromJson must
     * keep the same order. Inserting a name in the middle shifts every later index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("competitionName",
        "competitionCode", "competitionId", "invitee", "invitedIn",
        "relevancyCompetitionCodes", "shouldShowCompetitionBadge",
        "competitionSlugsByPhase", "gender", "type")

    private val mapOfStringNameByPhaseAdapter: JsonAdapter<Map<String, NameByPhase>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, NameByPhase::class.java), emptySet(), "competitionName")

    /**
     * Shared by competitionCode, competitionId and type. The name passed here is only the first
     * property it serves.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "competitionCode")

    private val nullableInviteeAdapter: JsonAdapter<Invitee?> =
        moshi.adapter(Invitee::class.java, emptySet(), "invitee")

    private val nullableInvitedInAdapter: JsonAdapter<InvitedIn?> =
        moshi.adapter(InvitedIn::class.java, emptySet(), "invitedIn")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "relevancyCompetitionCodes")

    /**
     * javaObjectType asks for the boxed Boolean, so a JSON null can come back as null instead of
     * being forced to a primitive.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "shouldShowCompetitionBadge")

    private val nullableMapOfStringListOfStringAdapter: JsonAdapter<Map<String, List<String>>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Types.newParameterizedType(List::class.java, String::class.java)), emptySet(), "competitionSlugsByPhase")

    /**
     * Same Java type as nullableListOfStringAdapter, but gender is required, so fromJson treats a
     * null result from this adapter as an error.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "gender")

    /**
     * The capacity of 35 is the exact length of "GeneratedJsonAdapter(" (21) plus "Configuration"
     * (13) plus ")" (1).
     */
    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(").append("Configuration").append(')') }

    override fun fromJson(reader: JsonReader): Configuration {
        reader.beginObject()

        // Each variable stays null until its key is read, so null after the loop means the key was
        // absent or its value was null.
        var competitionName: Map<String, NameByPhase>? = null
        var competitionCode: String? = null
        var competitionId: String? = null
        var invitee: Invitee? = null
        var invitedIn: InvitedIn? = null
        var relevancyCompetitionCodes: List<String>? = null
        var shouldShowCompetitionBadge: Boolean? = null
        var competitionSlugsByPhase: Map<String, List<String>>? = null
        var gender: List<String>? = null
        var type: String? = null

        // If a key appears twice, the later value overwrites the earlier one. A later null still
        // throws for required fields.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    competitionName = mapOfStringNameByPhaseAdapter.fromJson(reader)
                    // An explicit JSON null for a required field fails here with unexpectedNull,
                    // which is distinct from the missingProperty error for an absent key.
                    if (competitionName == null) {
                        throw Util.unexpectedNull("competitionName", "competitionName", reader)
                    }
                }
                1 -> competitionCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "competitionCode", "competitionCode", reader)
                2 -> competitionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "competitionId", "competitionId", reader)
                // Optional fields: a null result is stored as is and no check follows.
                3 -> {
                    invitee = nullableInviteeAdapter.fromJson(reader)
                }
                4 -> {
                    invitedIn = nullableInvitedInAdapter.fromJson(reader)
                }
                5 -> {
                    relevancyCompetitionCodes = nullableListOfStringAdapter.fromJson(reader)
                }
                6 -> {
                    shouldShowCompetitionBadge = nullableBooleanAdapter.fromJson(reader)
                }
                7 -> {
                    competitionSlugsByPhase = nullableMapOfStringListOfStringAdapter.fromJson(reader)
                }
                8 -> gender = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "gender", "gender", reader)
                9 -> {
                    type = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                }
                -1 -> {
                    // An unmatched name is not consumed by selectName, so both the name and its
                    // value must be skipped to keep the reader aligned. Unknown keys are tolerated
                    // this way.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // The arguments are positional, so their order must follow Configuration's constructor.
        // Required fields still null here were never present in the object.
        return Configuration(
            competitionName ?: throw Util.missingProperty("competitionName", "competitionName", reader),
            competitionCode ?: throw Util.missingProperty("competitionCode", "competitionCode", reader),
            competitionId ?: throw Util.missingProperty("competitionId", "competitionId", reader),
            invitee,
            invitedIn,
            relevancyCompetitionCodes,
            shouldShowCompetitionBadge,
            competitionSlugsByPhase,
            gender ?: throw Util.missingProperty("gender", "gender", reader),
            type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Configuration?) {
        // The adapter is not null-safe itself. Callers that may hold null must wrap it with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        // Competition Name
        writer.name("competitionName")
        // Null optional values are handed to their adapters as null. Whether their names appear in
        // the output then depends on the writer's serializeNulls setting.
        mapOfStringNameByPhaseAdapter.toJson(writer, value.competitionName)

        writer.name("competitionCode")
        stringAdapter.toJson(writer, value.competitionCode)


        writer.name("competitionId")
        stringAdapter.toJson(writer, value.competitionId)

        writer.name("invitee")
        nullableInviteeAdapter.toJson(writer, value.invitee)

        writer.name("invitedIn")
        nullableInvitedInAdapter.toJson(writer, value.invitedIn)

        writer.name("relevancyCompetitionCodes")
        nullableListOfStringAdapter.toJson(writer, value.relevancyCompetitionCodes)

        writer.name("shouldShowCompetitionBadge")
        nullableBooleanAdapter.toJson(writer, value.shouldShowCompetitionBadge)

        writer.name("competitionSlugsByPhase")
        nullableMapOfStringListOfStringAdapter.toJson(writer, value.competitionSlugsByPhase)

        writer.name("gender")
        listOfStringAdapter.toJson(writer, value.gender)

        writer.name("type")
        stringAdapter.toJson(writer, value.type)

        writer.endObject()
    }
}
