/*
 * Converts StatsItem to and from a JSON object, using key names that match the @Json names on
 * StatsItem. fromJson reads keys in any order into local nullable slots, then builds the item once
 * the object is closed. Required properties fail in two places: right away on an explicit JSON
 * null, and after the loop if the key never appeared. toJson writes all fourteen keys in one fixed
 * order. The field adapters are resolved once from the Moshi instance at construction and reused
 * by both directions.
 */
package com.bradara.calmetra.core.library.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StatsItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StatsItem>() {

    /**
     * The order of these names sets the indexes that selectName returns in fromJson, so the when
     * branches must be kept in the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "app_id", "title", "sub_title", "image_url", "type", "value_type", "value",
        "value_raw", "seasons", "position", "value2", "game", "level_name",
        "earned_achievement_count"
    )

    /**
     * One adapter is shared by every required String property; the last argument only labels the
     * lookup in Moshi's error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "appId")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "subTitle")
    /**
     * javaObjectType asks for the boxed Integer adapter, so a JSON null becomes a Kotlin null here
     * instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "valueRaw")
    private val nullableListOfStatsSeasonAdapter: JsonAdapter<List<StatsSeason>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, StatsSeason::class.java), emptySet(), "seasons")
    /**
     * The primitive int adapter serves only the required position property.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "position")

    override fun toString(): String = buildString(31) { append("GeneratedJsonAdapter(StatsItem)") }

    override fun fromJson(reader: JsonReader): StatsItem {
        reader.beginObject()

        // Each slot starts null so that, after the loop, null means the key was never seen, even
        // for non-null properties such as position.
        var appId: String? = null
        var title: String? = null
        var subTitle: String? = null
        var imageUrl: String? = null
        var type: String? = null
        var valueType: String? = null
        var value: String? = null
        var valueRaw: Int? = null
        var seasons: List<StatsSeason>? = null
        var position: Int? = null
        var value2: String? = null
        var game: Int? = null
        var levelName: String? = null
        var earnedAchievementCount: Int? = null

        // If a key repeats, the later value overwrites the earlier one, because each branch simply
        // reassigns its slot.
        while (reader.hasNext()) {
            // selectName matches the next key against options and returns its index, or -1 for a
            // key that is not in the list.
            when (reader.selectName(options)) {
                // An explicit null for a required key fails here with the JSON path, e.g.
                // {"app_id": null} throws before the rest of the object is read.
                0 -> appId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("appId", "app_id", reader)
                1 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                // For optional keys a JSON null and a missing key both leave the slot null.
                2 -> subTitle = nullableStringAdapter.fromJson(reader)
                3 -> imageUrl = nullableStringAdapter.fromJson(reader)
                4 -> type = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
                5 -> valueType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("valueType", "value_type", reader)
                6 -> value = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("value__", "value", reader)
                7 -> valueRaw = nullableIntAdapter.fromJson(reader)
                8 -> seasons = nullableListOfStatsSeasonAdapter.fromJson(reader)
                9 -> position = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("position", "position", reader)
                10 -> value2 = nullableStringAdapter.fromJson(reader)
                11 -> game = nullableIntAdapter.fromJson(reader)
                12 -> levelName = nullableStringAdapter.fromJson(reader)
                13 -> earnedAchievementCount = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // With -1 the name has not been consumed, so it is skipped first and its value
                    // after it, which lets extra keys from the server pass without error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject must run after hasNext returns false, so the reader ends up past the closing
        // brace before the item is built.
        reader.endObject()

        // Each required slot that is still null reports a missing property, e.g. an object without
        // "position" throws here even when every other key is present.
        return StatsItem(
            appId = appId ?: throw Util.missingProperty("appId", "app_id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            subTitle = subTitle,
            imageUrl = imageUrl,
            type = type ?: throw Util.missingProperty("type", "type", reader),
            valueType = valueType ?: throw Util.missingProperty("valueType", "value_type", reader),
            value = value ?: throw Util.missingProperty("value__", "value", reader),
            valueRaw = valueRaw,
            seasons = seasons,
            position = position ?: throw Util.missingProperty("position", "position", reader),
            value2 = value2,
            game = game,
            levelName = levelName,
            earnedAchievementCount = earnedAchievementCount
        )
    }

    /**
     * The name value_ keeps the parameter apart from the StatsItem property value, which is
     * written below.
     */
    override fun toJson(writer: JsonWriter, value_: StatsItem?) {
        // A null item is rejected here; Moshi's nullSafe() wrapper must handle null before this
        // adapter is called.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("app_id")
        stringAdapter.toJson(writer, value_.appId)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("sub_title")
        // Nullable properties are handed on as they are, so whether a null key appears in the
        // output depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.subTitle)
        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("value_type")
        stringAdapter.toJson(writer, value_.valueType)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.name("value_raw")
        nullableIntAdapter.toJson(writer, value_.valueRaw)
        writer.name("seasons")
        nullableListOfStatsSeasonAdapter.toJson(writer, value_.seasons)
        writer.name("position")
        intAdapter.toJson(writer, value_.position)
        writer.name("value2")
        nullableStringAdapter.toJson(writer, value_.value2)
        writer.name("game")
        nullableIntAdapter.toJson(writer, value_.game)
        writer.name("level_name")
        nullableStringAdapter.toJson(writer, value_.levelName)
        writer.name("earned_achievement_count")
        nullableIntAdapter.toJson(writer, value_.earnedAchievementCount)
        writer.endObject()
    }
}
