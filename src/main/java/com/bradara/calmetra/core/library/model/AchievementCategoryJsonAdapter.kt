/*
 * Converts AchievementCategory to and from a JSON object with snake_case keys. Reading matches
 * each key to an index through options and hands the value to a shared primitive adapter. The
 * values collect in nullable locals, and the object is built only after the closing brace once all
 * seven are present. Writing always emits the same seven keys in one fixed order. The value
 * adapters come from Moshi once, at construction, and are reused for every call.
 */
package com.bradara.calmetra.core.library.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AchievementCategoryJsonAdapter(moshi: Moshi) : JsonAdapter<AchievementCategory>() {
    /**
     * selectName returns a key's position in this list, so the branch numbers in fromJson depend
     * on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of("id", "api_name", "game_id", "game_api_name", "title", "position", "progressive")

    /**
     * Shared by id, game_id and position.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "id")

    /**
     * Shared by api_name, game_api_name and title.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "apiName")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "progressive")

    public override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("AchievementCategory").append(')') }

    public override fun fromJson(reader: JsonReader): AchievementCategory {
        // Null here means the key has not been read yet; if a key appears twice, the later value
        // wins.
        var id: Int? = null
        var apiName: String? = null
        var gameId: Int? = null
        var gameApiName: String? = null
        var title: String? = null
        var position: Int? = null
        var progressive: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue also skips nested objects and arrays, so an unknown key of any
                    // shape is ignored.
                    reader.skipValue()
                }
                // An explicit JSON null throws at once, before later keys are read. A key that is
                // absent fails only after endObject.
                0 -> id = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("id", "id", reader)
                1 -> apiName = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("apiName", "api_name", reader)
                2 -> gameId = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("gameId", "game_id", reader)
                3 -> gameApiName = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("gameApiName", "game_api_name", reader)
                4 -> title = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("title", "title", reader)
                5 -> position = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("position", "position", reader)
                6 -> progressive = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("progressive", "progressive", reader)
            }
        }
        reader.endObject()
        // Each absent key throws missingProperty here. For example, an object that has every key
        // except progressive is parsed fully and then rejected.
        return AchievementCategory(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            apiName = apiName ?: throw Util.missingProperty("apiName", "api_name", reader),
            gameId = gameId ?: throw Util.missingProperty("gameId", "game_id", reader),
            gameApiName = gameApiName ?: throw Util.missingProperty("gameApiName",
                "game_api_name", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            position = position ?: throw Util.missingProperty("position", "position", reader),
            progressive = progressive ?: throw Util.missingProperty("progressive", "progressive",
                reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: AchievementCategory?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, so the output reads back through fromJson
        // unchanged.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("api_name")
        stringAdapter.toJson(writer, value_.apiName)
        writer.name("game_id")
        intAdapter.toJson(writer, value_.gameId)
        writer.name("game_api_name")
        stringAdapter.toJson(writer, value_.gameApiName)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("position")
        intAdapter.toJson(writer, value_.position)
        writer.name("progressive")
        booleanAdapter.toJson(writer, value_.progressive)
        writer.endObject()
    }
}
