/*
 * Converts SlotInfo objects to and from JSON through Moshi. fromJson collects the seven keys into
 * nullable locals, builds SlotInfo from the first six after endObject, and then assigns game_data
 * to the mutable gameData property. Five fields are required, winner_team_id may be absent or
 * null, and game_data may be absent but not null. toJson writes all seven keys in a fixed order.
 */
package com.bradara.calmetra.bracket.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SlotInfoJsonAdapter(moshi: Moshi) : JsonAdapter<SlotInfo>() {
    /**
     * Branch numbers in fromJson are indexes into this list, so its order must stay in step with
     * them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "status", "start_at",
        "home_team_id", "away_team_id", "winner_team_id", "game_data")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "status")

    /**
     * Boxed integer adapter, so winner_team_id can be null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "winnerTeamId")

    /**
     * Built from a parameterized List type, so Moshi resolves an element adapter for SlotInfoData
     * and decodes each array element with it.
     */
    private val listOfSlotInfoDataAdapter: JsonAdapter<List<SlotInfoData>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, SlotInfoData::class.java),
        emptySet(), "gameData")

    override fun fromJson(reader: JsonReader): SlotInfo {
        var id: Int? = null
        var status: String? = null
        var startAt: String? = null
        var homeTeamId: Int? = null
        var awayTeamId: Int? = null
        var winnerTeamId: Int? = null
        var gameData: List<SlotInfoData>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped with their values; a key seen twice keeps its last value.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    status = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                }
                2 -> {
                    startAt = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startAt", "start_at", reader)
                }
                3 -> {
                    homeTeamId = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("homeTeamId", "home_team_id", reader)
                }
                4 -> {
                    awayTeamId = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("awayTeamId", "away_team_id", reader)
                }
                5 -> {
                    // An absent key and an explicit null both leave winnerTeamId null.
                    winnerTeamId = this.nullableIntAdapter.fromJson(reader)
                }
                6 -> {
                    // A game_data key present with null fails here with unexpectedNull, even
                    // though an absent key is allowed.
                    gameData = this.listOfSlotInfoDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gameData", "game_data", reader)
                }
            }
        }
        reader.endObject()
        // Missing required keys are reported in argument order, from id to away_team_id.
        return SlotInfo(
            id ?: throw Util.missingProperty("id", "id", reader),
            status ?: throw Util.missingProperty("status", "status", reader),
            startAt ?: throw Util.missingProperty("startAt", "start_at", reader),
            homeTeamId ?: throw Util.missingProperty("homeTeamId", "home_team_id", reader),
            awayTeamId ?: throw Util.missingProperty("awayTeamId", "away_team_id", reader),
            winnerTeamId,
        ).also {
            // When game_data never appeared, the value SlotInfo gave gameData is reassigned
            // unchanged, so the property keeps its own default.
            it.gameData = gameData ?: it.gameData
        }
    }

    override fun toJson(writer: JsonWriter, value: SlotInfo?) {
        // Null input is refused; wrap this adapter with nullSafe() for nullable values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.intAdapter.toJson(writer, value.id)
        writer.name("status")
        this.stringAdapter.toJson(writer, value.status)
        writer.name("start_at")
        this.stringAdapter.toJson(writer, value.startAt)
        writer.name("home_team_id")
        this.intAdapter.toJson(writer, value.homeTeamId)
        writer.name("away_team_id")
        this.intAdapter.toJson(writer, value.awayTeamId)
        writer.name("winner_team_id")
        this.nullableIntAdapter.toJson(writer, value.winnerTeamId)
        writer.name("game_data")
        // Written with the same list adapter used for reading, so each element is encoded by the
        // adapter Moshi resolved for SlotInfoData.
        this.listOfSlotInfoDataAdapter.toJson(writer, value.gameData)
        writer.endObject()
    }

    /**
     * Fixed label naming the target type; buildString's capacity matches its 30 characters.
     */
    override fun toString(): String = buildString(30) { append("GeneratedJsonAdapter(SlotInfo)") }
}
