/*
 * Reads and writes PostFspEvent as a JSON object with eighteen optional keys: the seventeen event
 * keys also handled for PostEvent, plus a nested varInfo object. fromJson fills a nullable local
 * per key by its index in options, skips unknown keys, and builds the result after endObject
 * without requiring any key. Strings share one adapter; type, subType, phase and varInfo go
 * through the adapters Moshi resolves for PostFspEvent's nested types, so the nested object's own
 * rules apply inside varInfo. toJson writes all eighteen key names back in the same order.
 */
package com.bradara.features.eidos.api.models.selritia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PostFspEventJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PostFspEvent>() {

    /**
     * varInfo is index 17 and must stay paired with branch 17 below. Adding a property takes five
     * matching edits: a name here, a local, a when branch at the next index, a constructor
     * argument and a toJson line.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "eventDisplayMinute",
        "eventTranslationFormatted",
        "eventStrTime",
        "eventType",
        "eventSubType",
        "idTeam",
        "idTeamTo",
        "idMatch",
        "eventPhase",
        "idPlayer",
        "imageUrlPlayer",
        "namePlayer",
        "fieldPositionPlayer",
        "idPlayerTo",
        "imageUrlPlayerTo",
        "namePlayerTo",
        "fieldPositionPlayerTo",
        "varInfo"
    )

    /**
     * Shared by all fourteen string keys; whatever null it returns is kept as null rather than
     * rejected.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "eventDisplayMinute"
    )

    private val typeAdapter: JsonAdapter<PostFspEvent.Type?> = moshi.adapter(
        PostFspEvent.Type::class.java,
        emptySet(),
        "type"
    )

    private val subTypeAdapter: JsonAdapter<PostFspEvent.SubType?> = moshi.adapter(
        PostFspEvent.SubType::class.java,
        emptySet(),
        "subType"
    )

    private val phaseAdapter: JsonAdapter<PostFspEvent.Phase?> = moshi.adapter(
        PostFspEvent.Phase::class.java,
        emptySet(),
        "phase"
    )

    /**
     * Whatever this adapter returns for a nested object or a JSON null is stored unchanged in
     * varInfo.
     */
    private val varInfoAdapter: JsonAdapter<PostFspEvent.VarInfo?> = moshi.adapter(
        PostFspEvent.VarInfo::class.java,
        emptySet(),
        "varInfo"
    )

    override fun fromJson(reader: JsonReader): PostFspEvent {
        reader.beginObject()

        var eventDisplayMinute: String? = null
        var eventTranslationFormatted: String? = null
        var eventStrTime: String? = null
        var type: PostFspEvent.Type? = null
        var subType: PostFspEvent.SubType? = null
        var idTeam: String? = null
        var idTeamTo: String? = null
        var idMatch: String? = null
        var phase: PostFspEvent.Phase? = null
        var idPlayer: String? = null
        var imageUrlPlayer: String? = null
        var namePlayer: String? = null
        var fieldPositionPlayer: String? = null
        var idPlayerTo: String? = null
        var imageUrlPlayerTo: String? = null
        var namePlayerTo: String? = null
        var fieldPositionPlayerTo: String? = null
        var varInfo: PostFspEvent.VarInfo? = null

        while (reader.hasNext()) {
            // A -1 means the name was not consumed, so the unknown key is skipped before its
            // value, whatever shape that value has. A repeated key keeps its last value.
            when (reader.selectName(options)) {

                0 -> eventDisplayMinute = stringAdapter.fromJson(reader)
                1 -> eventTranslationFormatted = stringAdapter.fromJson(reader)
                2 -> eventStrTime = stringAdapter.fromJson(reader)
                3 -> type = typeAdapter.fromJson(reader)
                4 -> subType = subTypeAdapter.fromJson(reader)
                5 -> idTeam = stringAdapter.fromJson(reader)
                6 -> idTeamTo = stringAdapter.fromJson(reader)
                7 -> idMatch = stringAdapter.fromJson(reader)
                8 -> phase = phaseAdapter.fromJson(reader)
                9 -> idPlayer = stringAdapter.fromJson(reader)
                10 -> imageUrlPlayer = stringAdapter.fromJson(reader)
                11 -> namePlayer = stringAdapter.fromJson(reader)
                12 -> fieldPositionPlayer = stringAdapter.fromJson(reader)
                13 -> idPlayerTo = stringAdapter.fromJson(reader)
                14 -> imageUrlPlayerTo = stringAdapter.fromJson(reader)
                15 -> namePlayerTo = stringAdapter.fromJson(reader)
                16 -> fieldPositionPlayerTo = stringAdapter.fromJson(reader)
                17 -> varInfo = varInfoAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Missing keys are not errors here, so {} produces a PostFspEvent whose eighteen
        // properties are all null.
        return PostFspEvent(
            eventDisplayMinute = eventDisplayMinute,
            eventTranslationFormatted = eventTranslationFormatted,
            eventStrTime = eventStrTime,
            type = type,
            subType = subType,
            idTeam = idTeam,
            idTeamTo = idTeamTo,
            idMatch = idMatch,
            phase = phase,
            idPlayer = idPlayer,
            imageUrlPlayer = imageUrlPlayer,
            namePlayer = namePlayer,
            fieldPositionPlayer = fieldPositionPlayer,
            idPlayerTo = idPlayerTo,
            imageUrlPlayerTo = imageUrlPlayerTo,
            namePlayerTo = namePlayerTo,
            fieldPositionPlayerTo = fieldPositionPlayerTo,
            varInfo = varInfo
        )
    }

    override fun toJson(writer: JsonWriter, value: PostFspEvent?) {
        // Only a null top-level value is rejected; callers that may hold null must wrap this
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        // Each line writes one key and then its value, and the pair must stay in that order for
        // the writer to accept it. If a nested adapter writes a JSON null for a null property, the
        // writer's serializeNulls setting decides whether that key appears.
        writer.name("eventDisplayMinute"); stringAdapter.toJson(writer, value.eventDisplayMinute)
        writer.name("eventTranslationFormatted"); stringAdapter.toJson(writer, value.eventTranslationFormatted)
        writer.name("eventStrTime"); stringAdapter.toJson(writer, value.eventStrTime)
        writer.name("eventType"); typeAdapter.toJson(writer, value.type)
        writer.name("eventSubType"); subTypeAdapter.toJson(writer, value.subType)
        writer.name("idTeam"); stringAdapter.toJson(writer, value.idTeam)
        writer.name("idTeamTo"); stringAdapter.toJson(writer, value.idTeamTo)
        writer.name("idMatch"); stringAdapter.toJson(writer, value.idMatch)
        writer.name("eventPhase"); phaseAdapter.toJson(writer, value.phase)
        writer.name("idPlayer"); stringAdapter.toJson(writer, value.idPlayer)
        writer.name("imageUrlPlayer"); stringAdapter.toJson(writer, value.imageUrlPlayer)
        writer.name("namePlayer"); stringAdapter.toJson(writer, value.namePlayer)
        writer.name("fieldPositionPlayer"); stringAdapter.toJson(writer, value.fieldPositionPlayer)
        writer.name("idPlayerTo"); stringAdapter.toJson(writer, value.idPlayerTo)
        writer.name("imageUrlPlayerTo"); stringAdapter.toJson(writer, value.imageUrlPlayerTo)
        writer.name("namePlayerTo"); stringAdapter.toJson(writer, value.namePlayerTo)
        writer.name("fieldPositionPlayerTo"); stringAdapter.toJson(writer, value.fieldPositionPlayerTo)
        writer.name("varInfo"); varInfoAdapter.toJson(writer, value.varInfo)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PostFspEvent)"
}
