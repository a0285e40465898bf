/*
 * Converts between JSON objects and UserCollect values, reading keys in any order and writing them
 * in one fixed order. fromJson matches each name against options, keeps the value in a local, and
 * builds UserCollect only after endObject, so a key that is absent can be told apart from one that
 * is null. Three shared delegate adapters read and write every field: one for ints, one for the
 * optional ref_id string, and one for the required strings. toJson writes the same snake_case
 * names that options reads.
 */
package com.bradara.calmetra.core.library.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class UserCollectJsonAdapter(moshi: Moshi) : JsonAdapter<UserCollect>() {

    /**
     * selectName returns a name's position in this list, so the when branches in fromJson depend
     * on this exact order; inserting a name in the middle shifts every later index. Names not in
     * the list come back as -1.
     */
    private val options = JsonReader.Options.of(
        "id", "ref_id", "username", "level", "level_name", "level_color",
        "xp", "starting_xp", "current_level_xp",
        "next_level", "next_level_xp", "next_rank_level", "next_rank_name",
    )

    /**
     * One int adapter serves all seven Int fields and stringAdapter serves every required string;
     * only ref_id uses the nullable adapter, because it is the one property allowed to be null.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "id")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "refId")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "username")

    override fun fromJson(reader: JsonReader): UserCollect {
        // Each property starts as null, so a key missing from the JSON stays null and is reported
        // by missingProperty after the loop.
        var id: Int? = null
        var refId: String? = null
        var username: String? = null
        var level: String? = null
        var levelName: String? = null
        var levelColor: String? = null
        var xp: Int? = null
        var startingXp: Int? = null
        var currentLevelXp: Int? = null
        var nextLevel: Int? = null
        var nextLevelXp: Int? = null
        var nextRankLevel: Int? = null
        var nextRankName: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys, such as an extra "avatar" member, are skipped name and value
                    // alike, which leaves the reader positioned at the next member.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for any required field throws at once through unexpectedNull, which
                // names both the Kotlin property and the JSON key; a key that appears twice keeps
                // its last value.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                // ref_id accepts null and may also be absent; in either case refId ends up null.
                1 -> refId = nullableStringAdapter.fromJson(reader)
                2 -> username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username", "username", reader)
                3 -> level = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("level", "level", reader)
                4 -> levelName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("levelName", "level_name", reader)
                5 -> levelColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("levelColor", "level_color", reader)
                6 -> xp = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("xp", "xp", reader)
                7 -> startingXp = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startingXp", "starting_xp", reader)
                8 -> currentLevelXp = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentLevelXp", "current_level_xp", reader)
                9 -> nextLevel = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nextLevel", "next_level", reader)
                10 -> nextLevelXp = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nextLevelXp", "next_level_xp", reader)
                11 -> nextRankLevel = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nextRankLevel", "next_rank_level", reader)
                12 -> nextRankName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nextRankName", "next_rank_name", reader)
            }
        }
        // endObject must follow the loop so that the reader leaves the object before the
        // required-field checks run.
        reader.endObject()

        // Every required field is checked here in argument order, so {"id":1} on its own fails on
        // username, the first missing one. ref_id is the only key that may be left out.
        return UserCollect(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            refId = refId,
            username = username ?: throw Util.missingProperty("username", "username", reader),
            level = level ?: throw Util.missingProperty("level", "level", reader),
            levelName = levelName ?: throw Util.missingProperty("levelName", "level_name", reader),
            levelColor = levelColor ?: throw Util.missingProperty("levelColor", "level_color", reader),
            xp = xp ?: throw Util.missingProperty("xp", "xp", reader),
            startingXp = startingXp ?: throw Util.missingProperty("startingXp", "starting_xp", reader),
            currentLevelXp = currentLevelXp ?: throw Util.missingProperty("currentLevelXp", "current_level_xp", reader),
            nextLevel = nextLevel ?: throw Util.missingProperty("nextLevel", "next_level", reader),
            nextLevelXp = nextLevelXp ?: throw Util.missingProperty("nextLevelXp", "next_level_xp", reader),
            nextRankLevel = nextRankLevel ?: throw Util.missingProperty("nextRankLevel", "next_rank_level", reader),
            nextRankName = nextRankName ?: throw Util.missingProperty("nextRankName", "next_rank_name", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: UserCollect?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // The names written match those in options, so output from toJson reads back through
        // fromJson.
        writer.beginObject()
        writer.name("id"); intAdapter.toJson(writer, value.id)
        writer.name("ref_id"); nullableStringAdapter.toJson(writer, value.refId)
        writer.name("username"); stringAdapter.toJson(writer, value.username)
        writer.name("level"); stringAdapter.toJson(writer, value.level)
        writer.name("level_name"); stringAdapter.toJson(writer, value.levelName)
        writer.name("level_color"); stringAdapter.toJson(writer, value.levelColor)
        writer.name("xp"); intAdapter.toJson(writer, value.xp)
        writer.name("starting_xp"); intAdapter.toJson(writer, value.startingXp)
        writer.name("current_level_xp"); intAdapter.toJson(writer, value.currentLevelXp)
        writer.name("next_level"); intAdapter.toJson(writer, value.nextLevel)
        writer.name("next_level_xp"); intAdapter.toJson(writer, value.nextLevelXp)
        writer.name("next_rank_level"); intAdapter.toJson(writer, value.nextRankLevel)
        writer.name("next_rank_name"); stringAdapter.toJson(writer, value.nextRankName)
        writer.endObject()
    }

    /**
     * Gives the adapter a readable name in debugging output: GeneratedJsonAdapter(UserCollect).
     */
    override fun toString(): String = buildString { append("GeneratedJsonAdapter("); append("UserCollect"); append(')') }
}
