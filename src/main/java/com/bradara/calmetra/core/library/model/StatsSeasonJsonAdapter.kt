/*
 * Converts StatsSeason to and from a JSON object. fromJson reads each recognised key into a local
 * nullable variable and builds the data class only after the closing brace, so absent required
 * fields are detected at that point. toJson writes every key in one fixed order. Adapters are
 * obtained from Moshi once, at construction, and are shared by properties of the same type.
 */
package com.bradara.calmetra.core.library.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class StatsSeasonJsonAdapter constructor(
  moshi: Moshi,
) : JsonAdapter<StatsSeason>() {
    /**
     * Key order fixes the index that selectName returns, so the when branches 0 to 9 in fromJson
     * must follow this exact order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("app_id", "title", "value_type", "value", "value_raw",
            "position", "value2", "level_name", "earned_achievement_count", "active")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "appId")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(java.lang.Integer::class.java, emptySet(), "valueRaw")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "position")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "value2")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(java.lang.Boolean::class.java, emptySet(), "active")

    override fun toString(): String =
        "GeneratedJsonAdapter(" + "StatsSeason" + ')'.toString()

    override fun fromJson(reader: JsonReader): StatsSeason {
        reader.beginObject()

        // Every local starts as null, even for non-null properties, so a key never seen can be
        // told apart from a present value.
        var appId: String? = null
        var title: String? = null
        var valueType: String? = null
        var value: String? = null
        var valueRaw: Int? = null
        var position: Int? = null
        var value2: String? = null
        var levelName: String? = null
        var earnedAchievementCount: Int? = null
        var active: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys (selectName gives -1) are skipped along with their values, so
                    // extra fields in the input do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null for a required string throws unexpectedNull straight away,
                // naming both the property and the JSON key.
                0 ->
                    appId = (stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "appId", "app_id", reader))

                1 ->
                    title = (stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader))

                2 ->
                    valueType = (stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("valueType", "value_type", reader))

                3 ->
                    value = (stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("value__", "value", reader))

                // Nullable properties treat a JSON null and an absent key alike and keep null. A
                // repeated key is read again, and its later value wins.
                4 ->
                    valueRaw = nullableIntAdapter.fromJson(reader)

                5 ->
                    position = (intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("position", "position", reader))

                6 ->
                    value2 = nullableStringAdapter.fromJson(reader)

                7 ->
                    levelName = nullableStringAdapter.fromJson(reader)

                8 ->
                    earnedAchievementCount = nullableIntAdapter.fromJson(reader)

                9 ->
                    active = nullableBooleanAdapter.fromJson(reader)
            }
        }

        // missingProperty errors are raised only after this point, once the reader has consumed
        // the whole object.
        reader.endObject()

        // Required values still null here were never present. For example, an object with app_id,
        // title, value_type and value but no position throws on position, while valueRaw and the
        // other optional fields stay null.
        return StatsSeason(
            appId = appId ?: throw Util.missingProperty("appId", "app_id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            valueType = valueType ?: throw Util.missingProperty("valueType", "value_type", reader),
            value = value ?: throw Util.missingProperty("value__", "value", reader),
            valueRaw = valueRaw,
            position = position ?: throw Util.missingProperty("position", "position", reader),
            value2 = value2,
            levelName = levelName,
            earnedAchievementCount = earnedAchievementCount,
            active = active,
        )
    }

    /**
     * A null argument throws rather than being written as JSON null; callers that need null output
     * must use the nullSafe() wrapper named in the message.
     */
    override fun toJson(writer: JsonWriter, value_: StatsSeason?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All ten keys are written on every call, in options order; the nullable adapters receive
        // null values as they are.
        writer.beginObject()
        writer.name("app_id")
        stringAdapter.toJson(writer, value_.appId)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("value_type")
        stringAdapter.toJson(writer, value_.valueType)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.name("value_raw")
        nullableIntAdapter.toJson(writer, value_.valueRaw)
        writer.name("position")
        intAdapter.toJson(writer, value_.position)
        writer.name("value2")
        nullableStringAdapter.toJson(writer, value_.value2)
        writer.name("level_name")
        nullableStringAdapter.toJson(writer, value_.levelName)
        writer.name("earned_achievement_count")
        nullableIntAdapter.toJson(writer, value_.earnedAchievementCount)
        writer.name("active")
        nullableBooleanAdapter.toJson(writer, value_.active)
        writer.endObject()
    }
}
