/*
 * Maps a JSON event object with seventeen keys to PostEvent and back, and none of the keys is
 * required. fromJson takes the keys in whatever order they arrive and sends each one, by its
 * position in options, to a nullable local. After endObject it hands all the locals to the
 * constructor, so an absent key and a null a nested adapter returns both end up as null. Fourteen
 * string keys share one adapter, while type, subType and phase each use the adapter Moshi resolves
 * for their nested type. toJson writes the same key names, so its output can be read back.
 */
package com.bradara.features.eidos.api.models.selritia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PostEventJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PostEvent>() {

    /**
     * The order here is the contract with the when in fromJson: index 8 is eventPhase, so that
     * branch fills phase. Inserting a name shifts every later index, and each of those branches
     * must move with it. Three keys differ from their properties: eventType, eventSubType and
     * eventPhase feed type, subType and phase.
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
        "fieldPositionPlayerTo"
    )

    /**
     * Typed nullable, so whatever null this adapter returns is stored as is rather than turned
     * into an unexpectedNull failure, as the NeutralReporter adapter does.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "eventDisplayMinute"
    )

    private val typeAdapter: JsonAdapter<PostEvent.Type?> = moshi.adapter(
        PostEvent.Type::class.java,
        emptySet(),
        "type"
    )

    private val subTypeAdapter: JsonAdapter<PostEvent.SubType?> = moshi.adapter(
        PostEvent.SubType::class.java,
        emptySet(),
        "subType"
    )

    private val phaseAdapter: JsonAdapter<PostEvent.Phase?> = moshi.adapter(
        PostEvent.Phase::class.java,
        emptySet(),
        "phase"
    )

    override fun fromJson(reader: JsonReader): PostEvent {
        reader.beginObject()

        var eventDisplayMinute: String? = null
        var eventTranslationFormatted: String? = null
        var eventStrTime: String? = null
        var type: PostEvent.Type? = null
        var subType: PostEvent.SubType? = null
        var idTeam: String? = null
        var idTeamTo: String? = null
        var idMatch: String? = null
        var phase: PostEvent.Phase? = null
        var idPlayer: String? = null
        var imageUrlPlayer: String? = null
        var namePlayer: String? = null
        var fieldPositionPlayer: String? = null
        var idPlayerTo: String? = null
        var imageUrlPlayerTo: String? = null
        var namePlayerTo: String? = null
        var fieldPositionPlayerTo: String? = null

        while (reader.hasNext()) {
            // An unknown key gives -1; skipName and skipValue then drop it along with any nested
            // value it holds. A key that appears twice keeps its last value.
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
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // There is no missingProperty check, so {} yields a PostEvent with all seventeen
        // properties null.
        return PostEvent(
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
            fieldPositionPlayerTo = fieldPositionPlayerTo
        )
    }

    override fun toJson(writer: JsonWriter, value: PostEvent?) {
        // Null is refused at the top level only; null properties inside value are written through
        // their adapters below.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        // Every key is written, even for a null property. If the nested adapter writes a JSON
        // null, the writer's serializeNulls setting decides whether the output holds "key": null
        // or leaves the pair out.
        writer.name("eventDisplayMinute")
        stringAdapter.toJson(writer, value.eventDisplayMinute)

        writer.name("eventTranslationFormatted")
        stringAdapter.toJson(writer, value.eventTranslationFormatted)

        writer.name("eventStrTime")
        stringAdapter.toJson(writer, value.eventStrTime)

        writer.name("eventType")
        typeAdapter.toJson(writer, value.type)

        writer.name("eventSubType")
        subTypeAdapter.toJson(writer, value.subType)

        writer.name("idTeam")
        stringAdapter.toJson(writer, value.idTeam)

        writer.name("idTeamTo")
        stringAdapter.toJson(writer, value.idTeamTo)

        writer.name("idMatch")
        stringAdapter.toJson(writer, value.idMatch)

        writer.name("eventPhase")
        phaseAdapter.toJson(writer, value.phase)

        writer.name("idPlayer")
        stringAdapter.toJson(writer, value.idPlayer)

        writer.name("imageUrlPlayer")
        stringAdapter.toJson(writer, value.imageUrlPlayer)

        writer.name("namePlayer")
        stringAdapter.toJson(writer, value.namePlayer)

        writer.name("fieldPositionPlayer")
        stringAdapter.toJson(writer, value.fieldPositionPlayer)

        writer.name("idPlayerTo")
        stringAdapter.toJson(writer, value.idPlayerTo)

        writer.name("imageUrlPlayerTo")
        stringAdapter.toJson(writer, value.imageUrlPlayerTo)

        writer.name("namePlayerTo")
        stringAdapter.toJson(writer, value.namePlayerTo)

        writer.name("fieldPositionPlayerTo")
        stringAdapter.toJson(writer, value.fieldPositionPlayerTo)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PostEvent)"
}
