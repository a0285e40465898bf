/*
 * Converts Achievement objects to and from snake_case JSON objects through Moshi, using one shared
 * adapter per value type. Reading matches each key against a fixed name table, keeps the last
 * value seen for each property and skips unknown keys. It then checks that every required property
 * arrived before building the object. Whether collected was present picks the constructor: the
 * primary one when it was, otherwise a reflected default-argument constructor that is looked up
 * once and cached. Writing emits all twenty-two keys in the same order as the name table.
 */
package com.bradara.calmetra.core.library.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AchievementJsonAdapter(moshi: Moshi) : JsonAdapter<Achievement>() {

    /**
     * Key order here defines the indexes that selectName returns in fromJson, so inserting or
     * reordering a name shifts every branch below. Index 19, collected, must also stay aligned
     * with the bit cleared in mask0 and with the constructor parameter p19.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "competition_id",
        "game_id",
        "game_api_name",
        "game_front_name",
        "title",
        "description",
        "xp",
        "image_url",
        "image_not_collected_url",
        "category_id",
        "category_position",
        "progress_rank",
        "max_progress_rank",
        "rarity",
        "rarity_label",
        "earned_count",
        "earned_date",
        "earned_date_timestamp",
        "collected",
        "share_page_hash",
        "share_page",
    )

    /**
     * One adapter serves every non-null Int property, not only id. A JSON null read through it
     * yields null, which fromJson turns into an unexpected-null error.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.java,
        emptySet(),
        "id",
    )

    /**
     * Shared by all required String properties; the name argument is just the first of them.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "gameApiName",
    )

    /**
     * Used for optional strings, where a JSON null and an absent key both leave the property null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "imageNotCollectedUrl",
    )

    /**
     * javaObjectType asks for boxed Integer so null can be read and written; the primitive int
     * class is used only for required values.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(
        Int::class.javaObjectType,
        emptySet(),
        "categoryId",
    )

    /**
     * Only collected uses this adapter; boxed Boolean lets an explicit JSON null come through as
     * null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(
        Boolean::class.javaObjectType,
        emptySet(),
        "collected",
    )

    /**
     * Caches the synthetic constructor found by reflection in fromJson. It is volatile so a value
     * stored by one thread is seen by others, while concurrent first calls may each resolve it
     * before one is kept.
     */
    @Volatile
    private var constructorRef: Constructor<Achievement>? = null

    /**
     * Capacity 33 is the exact length of GeneratedJsonAdapter(Achievement): 20 + 1 + 11 + 1
     * characters.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter")
        append('(')
        append("Achievement")
        append(')')
    }

    override fun fromJson(reader: JsonReader): Achievement {
        // Every property starts as null, so after the loop null means the key was absent or, for
        // nullable properties, present with a JSON null.
        var id: Int? = null
        var competitionId: Int? = null
        var gameId: Int? = null
        var gameApiName: String? = null
        var gameFrontName: String? = null
        var title: String? = null
        var description: String? = null
        var xp: Int? = null
        var imageUrl: String? = null
        var imageNotCollectedUrl: String? = null
        var categoryId: Int? = null
        var categoryPosition: Int? = null
        var progressRank: Int? = null
        var maxProgressRank: Int? = null
        var rarity: Int? = null
        var rarityLabel: String? = null
        var earnedCount: Int? = null
        var earnedDate: String? = null
        var earnedDateTimestamp: Int? = null
        var collected: Boolean? = null
        var sharePageHash: String? = null
        var sharePage: String? = null
        // All 32 bits are set, and for Kotlin's default-argument constructor a set bit means use
        // that parameter's default; only collected ever clears its bit (bit 19).
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name not in the table; a
            // repeated key simply overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the unknown name and its value must be consumed, or the next selectName
                    // would read the value as a key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Required fields reject an explicit JSON null at once, naming both the Kotlin
                    // and the JSON property; an absent key is reported later as missing instead.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    competitionId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("competitionId", "competition_id", reader)
                }
                2 -> {
                    gameId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gameId", "game_id", reader)
                }
                3 -> {
                    gameApiName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("gameApiName", "game_api_name", reader)
                }
                4 -> {
                    gameFrontName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("gameFrontName", "game_front_name", reader)
                }
                5 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                }
                6 -> {
                    description = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("description", "description", reader)
                }
                7 -> {
                    xp = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("xp", "xp", reader)
                }
                8 -> {
                    imageUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("imageUrl", "image_url", reader)
                }
                9 -> {
                    // Optional property: a JSON null and a missing key end up identical.
                    imageNotCollectedUrl = nullableStringAdapter.fromJson(reader)
                }
                10 -> {
                    categoryId = nullableIntAdapter.fromJson(reader)
                }
                11 -> {
                    categoryPosition = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("categoryPosition", "category_position", reader)
                }
                12 -> {
                    progressRank = nullableIntAdapter.fromJson(reader)
                }
                13 -> {
                    maxProgressRank = nullableIntAdapter.fromJson(reader)
                }
                14 -> {
                    rarity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rarity", "rarity", reader)
                }
                15 -> {
                    rarityLabel = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("rarityLabel", "rarity_label", reader)
                }
                16 -> {
                    earnedCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("earnedCount", "earned_count", reader)
                }
                17 -> {
                    earnedDate = nullableStringAdapter.fromJson(reader)
                }
                18 -> {
                    earnedDateTimestamp = nullableIntAdapter.fromJson(reader)
                }
                19 -> {
                    collected = nullableBooleanAdapter.fromJson(reader)
                    // -524289 is -1 with bit 19 cleared (-1 - 524288), marking collected as
                    // supplied even when its value was null. A repeated key clears the same bit
                    // again, so the result is unchanged.
                    mask0 = mask0 and -524289
                }
                20 -> {
                    sharePageHash = nullableStringAdapter.fromJson(reader)
                }
                21 -> {
                    sharePage = nullableStringAdapter.fromJson(reader)
                }
                else -> {
                }
            }
        }
        // The required-value checks run only after the whole object is read, so an error names the
        // first missing property in constructor order, not in the JSON's key order.
        reader.endObject()
        // True only when collected was present; its value, possibly null, then goes straight to
        // the primary constructor. Example: a JSON object with "collected": null gives collected =
        // null rather than the constructor default.
        if (mask0 == -524289) {
            return Achievement(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                competitionId = competitionId ?: throw Util.missingProperty("competitionId", "competition_id", reader),
                gameId = gameId ?: throw Util.missingProperty("gameId", "game_id", reader),
                gameApiName = gameApiName ?: throw Util.missingProperty("gameApiName", "game_api_name", reader),
                gameFrontName = gameFrontName ?: throw Util.missingProperty("gameFrontName", "game_front_name", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                description = description ?: throw Util.missingProperty("description", "description", reader),
                xp = xp ?: throw Util.missingProperty("xp", "xp", reader),
                imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "image_url", reader),
                imageNotCollectedUrl = imageNotCollectedUrl,
                categoryId = categoryId,
                categoryPosition = categoryPosition ?: throw Util.missingProperty("categoryPosition", "category_position", reader),
                progressRank = progressRank,
                maxProgressRank = maxProgressRank,
                rarity = rarity ?: throw Util.missingProperty("rarity", "rarity", reader),
                rarityLabel = rarityLabel ?: throw Util.missingProperty("rarityLabel", "rarity_label", reader),
                earnedCount = earnedCount ?: throw Util.missingProperty("earnedCount", "earned_count", reader),
                earnedDate = earnedDate,
                earnedDateTimestamp = earnedDateTimestamp,
                collected = collected,
                sharePageHash = sharePageHash,
                sharePage = sharePage,
            )
        } else {
            // Reached when collected was absent, so mask0 is still -1 and the constructor must
            // fill in the default for collected.
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                // Parameters mirror the primary constructor, with primitives for required Int and
                // boxed types for nullable ones. They are followed by the Int mask and the marker
                // type that Kotlin appends to its synthetic default-argument constructor.
                constructorRef = Achievement::class.java.getDeclaredConstructor(
                    /* p0 = */ Int::class.java,
                    /* p1 = */ Int::class.java,
                    /* p2 = */ Int::class.java,
                    /* p3 = */ String::class.java,
                    /* p4 = */ String::class.java,
                    /* p5 = */ String::class.java,
                    /* p6 = */ String::class.java,
                    /* p7 = */ Int::class.java,
                    /* p8 = */ String::class.java,
                    /* p9 = */ String::class.java,
                    /* p10 = */ Int::class.javaObjectType,
                    /* p11 = */ Int::class.java,
                    /* p12 = */ Int::class.javaObjectType,
                    /* p13 = */ Int::class.javaObjectType,
                    /* p14 = */ Int::class.java,
                    /* p15 = */ String::class.java,
                    /* p16 = */ Int::class.java,
                    /* p17 = */ String::class.java,
                    /* p18 = */ Int::class.javaObjectType,
                    /* p19 = */ Boolean::class.javaObjectType,
                    /* p20 = */ String::class.java,
                    /* p21 = */ String::class.java,
                    /* p22 = */ Int::class.java,
                    /* p23 = */ Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            }
            // collected is passed as null here; because its mask bit is set, the constructor
            // replaces that argument with the default. The final null fills the marker slot.
            return constructorRef.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                competitionId ?: throw Util.missingProperty("competitionId", "competition_id", reader),
                gameId ?: throw Util.missingProperty("gameId", "game_id", reader),
                gameApiName ?: throw Util.missingProperty("gameApiName", "game_api_name", reader),
                gameFrontName ?: throw Util.missingProperty("gameFrontName", "game_front_name", reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                description ?: throw Util.missingProperty("description", "description", reader),
                xp ?: throw Util.missingProperty("xp", "xp", reader),
                imageUrl ?: throw Util.missingProperty("imageUrl", "image_url", reader),
                imageNotCollectedUrl,
                categoryId,
                categoryPosition ?: throw Util.missingProperty("categoryPosition", "category_position", reader),
                progressRank,
                maxProgressRank,
                rarity ?: throw Util.missingProperty("rarity", "rarity", reader),
                rarityLabel ?: throw Util.missingProperty("rarityLabel", "rarity_label", reader),
                earnedCount ?: throw Util.missingProperty("earnedCount", "earned_count", reader),
                earnedDate,
                earnedDateTimestamp,
                collected,
                sharePageHash,
                sharePage,
                mask0,
                null,
            )
        }
    }

    /**
     * Moshi adapters are non-null by contract; wrapping this adapter with nullSafe() makes the
     * wrapper write a JSON null instead of calling here.
     */
    override fun toJson(writer: JsonWriter, value: Achievement?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options. Nullable properties go through the
        // writer's null handling, so whether their key appears for a null value depends on the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("competition_id")
        intAdapter.toJson(writer, value.competitionId)
        writer.name("game_id")
        intAdapter.toJson(writer, value.gameId)
        writer.name("game_api_name")
        stringAdapter.toJson(writer, value.gameApiName)
        writer.name("game_front_name")
        stringAdapter.toJson(writer, value.gameFrontName)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("xp")
        intAdapter.toJson(writer, value.xp)
        writer.name("image_url")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.name("image_not_collected_url")
        nullableStringAdapter.toJson(writer, value.imageNotCollectedUrl)
        writer.name("category_id")
        nullableIntAdapter.toJson(writer, value.categoryId)
        writer.name("category_position")
        intAdapter.toJson(writer, value.categoryPosition)
        writer.name("progress_rank")
        nullableIntAdapter.toJson(writer, value.progressRank)
        writer.name("max_progress_rank")
        nullableIntAdapter.toJson(writer, value.maxProgressRank)
        writer.name("rarity")
        intAdapter.toJson(writer, value.rarity)
        writer.name("rarity_label")
        stringAdapter.toJson(writer, value.rarityLabel)
        writer.name("earned_count")
        intAdapter.toJson(writer, value.earnedCount)
        writer.name("earned_date")
        nullableStringAdapter.toJson(writer, value.earnedDate)
        writer.name("earned_date_timestamp")
        nullableIntAdapter.toJson(writer, value.earnedDateTimestamp)
        writer.name("collected")
        nullableBooleanAdapter.toJson(writer, value.collected)
        writer.name("share_page_hash")
        nullableStringAdapter.toJson(writer, value.sharePageHash)
        writer.name("share_page")
        nullableStringAdapter.toJson(writer, value.sharePage)
        writer.endObject()
    }
}
