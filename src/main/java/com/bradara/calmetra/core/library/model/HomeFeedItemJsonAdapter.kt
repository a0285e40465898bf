/*
 * Converts HomeFeedItem to and from JSON with Moshi, mapping snake_case keys onto its properties.
 * Reading walks the object once, matches each key against a fixed options table, and decodes the
 * value with one of a few shared per-type adapters held in fields. Afterwards it requires that
 * type, app_id, position and dismissible were present, and every other property defaults to null.
 * Writing emits all 25 keys in the options order through the same adapters, which are built once
 * from the supplied Moshi instance, so nested Game values use whatever adapter that instance
 * provides.
 */
package com.bradara.calmetra.core.library.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class HomeFeedItemJsonAdapter(moshi: Moshi) : JsonAdapter<HomeFeedItem>() {
    /**
     * Key order here fixes the indices that selectName returns in fromJson: "type" is 0,
     * "image_url" is 19 and "url" is 24, so inserting or reordering a name means renumbering the
     * when branches.
     */
    private val options = JsonReader.Options.of(
        "type", "app_id", "position", "dismissible", "dismissible_cta", "size", "extra_params",
        "source", "game", "games", "banner_id", "end_at", "bg_image", "front_image",
        "front_image_small", "tracking_id", "title_alignment", "body_alignment", "image_type",
        "image_url", "external_url", "title_text", "body_text", "button_text", "url"
    )
    /**
     * One adapter per Kotlin type is shared by every property of that type; nullableStringAdapter,
     * for example, serves 17 keys, from size through url.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "position")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "dismissible")
    /**
     * This uses the boxed Boolean, unlike the primitive class used for dismissible, so a JSON null
     * for dismissible_cta can decode to null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "dismissibleCta")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "size")
    /**
     * Types.newParameterizedType keeps the String and Game type arguments that the bare Map and
     * List class literals would erase, so Moshi can decode the elements.
     */
    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> = moshi.adapter(
        Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
        emptySet(),
        "extraParams"
    )
    private val nullableGameAdapter: JsonAdapter<Game?> = moshi.adapter(Game::class.java, emptySet(), "game")
    private val nullableListOfGameAdapter: JsonAdapter<List<Game>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Game::class.java),
        emptySet(),
        "games"
    )

    override fun toString(): String = "GeneratedJsonAdapter(HomeFeedItem)"

    /**
     * Each property is held in a nullable local until the object closes, so keys may arrive in any
     * order and a repeated key overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): HomeFeedItem {
        reader.beginObject()
        var type: String? = null
        var appId: String? = null
        var position: Int? = null
        var dismissible: Boolean? = null
        var dismissibleCta: Boolean? = null
        var size: String? = null
        var extraParams: Map<String, String>? = null
        var source: String? = null
        var game: Game? = null
        var games: List<Game>? = null
        var bannerId: String? = null
        var endAt: String? = null
        var bgImage: String? = null
        var frontImage: String? = null
        var frontImageSmall: String? = null
        var trackingId: String? = null
        var titleAlignment: String? = null
        var bodyAlignment: String? = null
        var imageType: String? = null
        var imageUrl: String? = null
        var externalUrl: String? = null
        var titleText: String? = null
        var bodyText: String? = null
        var buttonText: String? = null
        var url: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Required fields reject an explicit JSON null at once with unexpectedNull, which
                // names both the Kotlin property and the JSON key, so a null is never stored here.
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> appId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appId", "app_id", reader)
                2 -> position = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position", "position", reader)
                3 -> dismissible = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dismissible", "dismissible", reader)
                // Optional fields accept null, and a null from a duplicate key also overwrites an
                // earlier non-null value.
                4 -> dismissibleCta = nullableBooleanAdapter.fromJson(reader)
                5 -> size = nullableStringAdapter.fromJson(reader)
                6 -> extraParams = nullableMapOfStringStringAdapter.fromJson(reader)
                7 -> source = nullableStringAdapter.fromJson(reader)
                8 -> game = nullableGameAdapter.fromJson(reader)
                9 -> games = nullableListOfGameAdapter.fromJson(reader)
                10 -> bannerId = nullableStringAdapter.fromJson(reader)
                11 -> endAt = nullableStringAdapter.fromJson(reader)
                12 -> bgImage = nullableStringAdapter.fromJson(reader)
                13 -> frontImage = nullableStringAdapter.fromJson(reader)
                14 -> frontImageSmall = nullableStringAdapter.fromJson(reader)
                15 -> trackingId = nullableStringAdapter.fromJson(reader)
                16 -> titleAlignment = nullableStringAdapter.fromJson(reader)
                17 -> bodyAlignment = nullableStringAdapter.fromJson(reader)
                18 -> imageType = nullableStringAdapter.fromJson(reader)
                19 -> imageUrl = nullableStringAdapter.fromJson(reader)
                20 -> externalUrl = nullableStringAdapter.fromJson(reader)
                21 -> titleText = nullableStringAdapter.fromJson(reader)
                22 -> bodyText = nullableStringAdapter.fromJson(reader)
                23 -> buttonText = nullableStringAdapter.fromJson(reader)
                24 -> url = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName gives -1 for a key not in options, so both the name and its whole
                    // value, including any nested object or array, are skipped and unknown keys
                    // are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The required checks come after endObject, so a missing key is reported only once the
        // whole object has been consumed.
        reader.endObject()
        // An absent key, as opposed to an explicit null, is caught here. For example,
        // {"type":"x","position":1,"dismissible":true} passes this check and then fails on app_id
        // with missingProperty.
        if (type == null) throw Util.missingProperty("type", "type", reader)
        if (appId == null) throw Util.missingProperty("appId", "app_id", reader)
        if (position == null) throw Util.missingProperty("position", "position", reader)
        if (dismissible == null) throw Util.missingProperty("dismissible", "dismissible", reader)

        // The four required locals are smart-cast to non-null by now, and every other property
        // passes through as read, or null when its key was absent.
        return HomeFeedItem(
            type = type,
            appId = appId,
            position = position,
            dismissible = dismissible,
            dismissibleCta = dismissibleCta,
            size = size,
            extraParams = extraParams,
            source = source,
            game = game,
            games = games,
            bannerId = bannerId,
            endAt = endAt,
            bgImage = bgImage,
            frontImage = frontImage,
            frontImageSmall = frontImageSmall,
            trackingId = trackingId,
            titleAlignment = titleAlignment,
            bodyAlignment = bodyAlignment,
            imageType = imageType,
            imageUrl = imageUrl,
            externalUrl = externalUrl,
            titleText = titleText,
            bodyText = bodyText,
            buttonText = buttonText,
            url = url
        )
    }

    /**
     * Writes every property under its JSON key in the options order; the writer's serializeNulls
     * setting decides whether null optional values appear as null or are dropped.
     */
    override fun toJson(writer: JsonWriter, item: HomeFeedItem?) {
        // A null item is rejected rather than written as JSON null, so callers who need that must
        // wrap this adapter with nullSafe().
        if (item == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("type"); stringAdapter.toJson(writer, item.type)
        writer.name("app_id"); stringAdapter.toJson(writer, item.appId)
        writer.name("position"); intAdapter.toJson(writer, item.position)
        writer.name("dismissible"); booleanAdapter.toJson(writer, item.dismissible)
        writer.name("dismissible_cta"); nullableBooleanAdapter.toJson(writer, item.dismissibleCta)
        writer.name("size"); nullableStringAdapter.toJson(writer, item.size)
        writer.name("extra_params"); nullableMapOfStringStringAdapter.toJson(writer, item.extraParams)
        writer.name("source"); nullableStringAdapter.toJson(writer, item.source)
        writer.name("game"); nullableGameAdapter.toJson(writer, item.game)
        writer.name("games"); nullableListOfGameAdapter.toJson(writer, item.games)
        writer.name("banner_id"); nullableStringAdapter.toJson(writer, item.bannerId)
        writer.name("end_at"); nullableStringAdapter.toJson(writer, item.endAt)
        writer.name("bg_image"); nullableStringAdapter.toJson(writer, item.bgImage)
        writer.name("front_image"); nullableStringAdapter.toJson(writer, item.frontImage)
        writer.name("front_image_small"); nullableStringAdapter.toJson(writer, item.frontImageSmall)
        writer.name("tracking_id"); nullableStringAdapter.toJson(writer, item.trackingId)
        writer.name("title_alignment"); nullableStringAdapter.toJson(writer, item.titleAlignment)
        writer.name("body_alignment"); nullableStringAdapter.toJson(writer, item.bodyAlignment)
        writer.name("image_type"); nullableStringAdapter.toJson(writer, item.imageType)
        writer.name("image_url"); nullableStringAdapter.toJson(writer, item.imageUrl)
        writer.name("external_url"); nullableStringAdapter.toJson(writer, item.externalUrl)
        writer.name("title_text"); nullableStringAdapter.toJson(writer, item.titleText)
        writer.name("body_text"); nullableStringAdapter.toJson(writer, item.bodyText)
        writer.name("button_text"); nullableStringAdapter.toJson(writer, item.buttonText)
        writer.name("url"); nullableStringAdapter.toJson(writer, item.url)
        writer.endObject()
    }
}
