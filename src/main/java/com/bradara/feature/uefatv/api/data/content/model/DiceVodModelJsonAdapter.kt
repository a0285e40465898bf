/*
 * Converts DiceVodModel to and from JSON with Moshi, one property at a time, handing each value to
 * a delegate adapter for its declared type. The constructor looks up the delegate adapters once,
 * and fields of the same type share one adapter. fromJson matches each key by its index in the
 * options table and stores the value in a local holder. Once the object is closed, it builds the
 * model and throws for any required property that was absent. toJson writes every property in the
 * same key order that the options table lists, so its output can be read back by fromJson.
 */
package com.bradara.feature.uefatv.api.data.content.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.bradara.feature.uefatv.api.data.content.enums.DiceAccessLevel
import com.bradara.feature.uefatv.api.data.content.enums.DiceContentType
import com.bradara.feature.uefatv.api.data.content.enums.DiceWatchStatus

/**
 * The Moshi instance is used only while the adapter properties below are initialised; it is not
 * kept as a field, so later lookups are not possible.
 */
class DiceVodModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DiceVodModel>() {
    /**
     * The position of each name here is the number tested by the when branches in fromJson. For
     * example, "watchProgress" is the ninth entry, so it reaches branch 8. Inserting, removing or
     * reordering a name shifts every later index, and the branches must be renumbered to match.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "type",
            "title",
            "description",
            "longDescription",
            "favourite",
            "accessLevel",
            "duration",
            "watchProgress",
            "thumbnailUrl",
            "thumbnailsPreview",
            "coverUrl",
            "posterUrl",
            "maxHeight",
            "offlinePlaybackLanguages",
            "contentDownload",
            "categories",
            "externalAssetId",
            "rating",
            "episodeInformation",
            "contentSource",
            "licenceIds",
            "licences",
            "watchStatus",
            "availablePurchases",
        )

    /**
     * Shared by id and maxHeight. The trailing string is the field name Moshi puts in its error
     * message if no adapter can be found for the type.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "id",
        )

    private val diceContentTypeAdapter: JsonAdapter<DiceContentType> =
        moshi.adapter(
            DiceContentType::class.java,
            emptySet(),
            "type",
        )

    /**
     * Shared by title, description, longDescription, thumbnailUrl and thumbnailsPreview. A null
     * result is turned into an error at each call site in fromJson, not by this adapter.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "title",
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java,
            emptySet(),
            "favourite",
        )

    private val diceAccessLevelAdapter: JsonAdapter<DiceAccessLevel> =
        moshi.adapter(
            DiceAccessLevel::class.java,
            emptySet(),
            "accessLevel",
        )

    /**
     * Requests the primitive long type and is used only for the required duration property.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(
            Long::class.java,
            emptySet(),
            "duration",
        )

    /**
     * Asks for the boxed Long class through javaObjectType, so Moshi supplies an adapter that
     * accepts JSON null. A null watchProgress then becomes Kotlin null instead of failing.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(
            Long::class.javaObjectType,
            emptySet(),
            "watchProgress",
        )

    /**
     * Requests the same Java type as stringAdapter; only the declared Kotlin type differs. This
     * lets coverUrl, posterUrl and externalAssetId keep a null result.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "coverUrl",
        )

    /**
     * The element type is built with Types.newParameterizedType so Moshi resolves a List<String>
     * adapter. It serves offlinePlaybackLanguages and categories, both of which reject null in
     * fromJson.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java,
            ),
            emptySet(),
            "offlinePlaybackLanguages",
        )

    /**
     * Used only for the required contentDownload property.
     */
    private val downloadAdapter: JsonAdapter<DiceContentDownloadModel> =
        moshi.adapter(
            DiceContentDownloadModel::class.java,
            emptySet(),
            "contentDownload",
        )

    /**
     * Declared nullable because a null rating is stored as is. The same holds for the episode
     * information and content source adapters below.
     */
    private val diceContentRatingAdapter: JsonAdapter<DiceContentRatingModel?> =
        moshi.adapter(
            DiceContentRatingModel::class.java,
            emptySet(),
            "rating",
        )

    private val diceEpisodeInformationModelAdapter: JsonAdapter<DiceEpisodeInformationModel?> =
        moshi.adapter(
            DiceEpisodeInformationModel::class.java,
            emptySet(),
            "episodeInformation",
        )

    private val diceContentSourceAdapter: JsonAdapter<DiceContentSourceModel?> =
        moshi.adapter(
            DiceContentSourceModel::class.java,
            emptySet(),
            "contentSource",
        )

    /**
     * Resolves the same List<String> type as listOfStringAdapter but keeps null results. It is
     * used for licenceIds, licences and availablePurchases.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java,
            ),
            emptySet(),
            "licenceIds",
        )

    /**
     * Used only for the required watchStatus property.
     */
    private val diceWatchStatusAdapter: JsonAdapter<DiceWatchStatus> =
        moshi.adapter(
            DiceWatchStatus::class.java,
            emptySet(),
            "watchStatus",
        )

    override fun toString(): String = "GeneratedJsonAdapter(DiceVodModel)"

    /**
     * Every property starts as a nullable local so that "key never seen" can be told apart from a
     * decoded value. If a key appears twice, the later assignment overwrites the earlier one, so
     * the last value wins.
     */
    override fun fromJson(reader: JsonReader): DiceVodModel {
        var id: Int? = null
        var type: DiceContentType? = null
        var title: String? = null
        var description: String? = null
        var longDescription: String? = null
        var favourite: Boolean? = null
        var accessLevel: DiceAccessLevel? = null
        var duration: Long? = null
        var watchProgress: Long? = null
        var thumbnailsPreview: String? = null
        var thumbnailUrl: String? = null
        var coverUrl: String? = null
        var posterUrl: String? = null
        var maxHeight: Int? = null
        var offlinePlaybackLanguages: List<String>? = null
        var contentDownload: DiceContentDownloadModel? = null
        var categories: List<String>? = null
        var externalAssetId: String? = null
        var rating: DiceContentRatingModel? = null
        var episodeInformation: DiceEpisodeInformationModel? = null
        var contentSource: DiceContentSourceModel? = null
        var licenceIds: List<String>? = null
        var licences: List<String>? = null
        var watchStatus: DiceWatchStatus? = null
        var availablePurchases: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matched position in options, or -1 for a key not in the
            // table.
            when (reader.selectName(options)) {
                // For a required property, an explicit JSON null fails here at once with
                // unexpectedNull. A key that is simply absent is only reported later, through
                // missingProperty.
                0 ->
                    id =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "id",
                            "id",
                            reader,
                        )
                1 ->
                    type =
                        diceContentTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "type",
                            "type",
                            reader,
                        )
                2 ->
                    title =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "title",
                            "title",
                            reader,
                        )
                3 ->
                    description =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "description",
                            "description",
                            reader,
                        )
                4 ->
                    longDescription =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "longDescription",
                            "longDescription",
                            reader,
                        )
                5 ->
                    favourite =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "favourite",
                            "favourite",
                            reader,
                        )
                6 ->
                    accessLevel =
                        diceAccessLevelAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "accessLevel",
                            "accessLevel",
                            reader,
                        )
                7 ->
                    duration =
                        longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "duration",
                            "duration",
                            reader,
                        )
                // watchProgress may be JSON null or absent; either way it stays null and the model
                // is still built.
                8 -> watchProgress = nullableLongAdapter.fromJson(reader)
                9 ->
                    thumbnailUrl =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "thumbnailUrl",
                            "thumbnailUrl",
                            reader,
                        )
                // The locals are declared in a different order from options, which is harmless
                // because each branch assigns by name. Only the branch numbers must follow the
                // options order.
                10 -> thumbnailsPreview = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull(
                            "thumbnailsPreview",
                            "thumbnailsPreview",
                            reader,
                        )
                // coverUrl and posterUrl accept JSON null, and an absent key also leaves them
                // null.
                11 -> coverUrl = nullableStringAdapter.fromJson(reader)
                12 -> posterUrl = nullableStringAdapter.fromJson(reader)
                13 ->
                    maxHeight =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "maxHeight",
                            "maxHeight",
                            reader,
                        )
                14 ->
                    offlinePlaybackLanguages =
                        listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "offlinePlaybackLanguages",
                            "offlinePlaybackLanguages",
                            reader,
                        )
                15 ->
                    contentDownload =
                        downloadAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "contentDownload",
                            "contentDownload",
                            reader,
                        )
                16 ->
                    categories =
                        listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "categories",
                            "categories",
                            reader,
                        )
                17 -> externalAssetId = nullableStringAdapter.fromJson(reader)
                // These nested objects are decoded entirely by their delegate adapters, and a null
                // result is stored without any check.
                18 -> rating = diceContentRatingAdapter.fromJson(reader)
                19 -> episodeInformation = diceEpisodeInformationModelAdapter.fromJson(reader)
                20 -> contentSource = diceContentSourceAdapter.fromJson(reader)
                21 -> licenceIds = nullableListOfStringAdapter.fromJson(reader)
                22 -> licences = nullableListOfStringAdapter.fromJson(reader)
                23 ->
                    watchStatus =
                        diceWatchStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "watchStatus",
                            "watchStatus",
                            reader,
                        )
                // availablePurchases, like licenceIds and licences, is optional: null or a missing
                // key both leave the local null.
                24 -> availablePurchases = nullableListOfStringAdapter.fromJson(reader)
                -1 -> {
                    // When selectName returns -1 it has not consumed the name, so skipName must
                    // run before skipValue. Otherwise the next loop pass would read the unknown
                    // key's value as a name. skipValue discards a value of any shape, including
                    // nested objects and arrays.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace before validation, so the reader is past the whole
        // object even when a missing-property error follows.
        reader.endObject()
        // Required properties are checked in argument order, so only the first missing one is
        // reported. For example, the input {"id":5} sets id, then stops with missingProperty for
        // "type" before title is examined. watchProgress, coverUrl, posterUrl and the other
        // optional arguments are passed as null when they were absent.
        return DiceVodModel(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            description = description ?: throw Util.missingProperty("description", "description", reader),
            longDescription = longDescription ?: throw Util.missingProperty("longDescription", "longDescription", reader),
            favourite = favourite ?: throw Util.missingProperty("favourite", "favourite", reader),
            accessLevel = accessLevel ?: throw Util.missingProperty("accessLevel", "accessLevel", reader),
            duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
            thumbnailUrl = thumbnailUrl ?: throw Util.missingProperty("thumbnailUrl", "thumbnailUrl", reader),
            thumbnailsPreview = thumbnailsPreview ?: throw Util.missingProperty("thumbnailsPreview", "thumbnailsPreview", reader),
            watchProgress = watchProgress,
            coverUrl = coverUrl,
            posterUrl = posterUrl,
            maxHeight = maxHeight ?: throw Util.missingProperty("maxHeight", "maxHeight", reader),
            offlinePlaybackLanguages = offlinePlaybackLanguages ?: throw Util.missingProperty("offlinePlaybackLanguages", "offlinePlaybackLanguages", reader),
            contentDownload = contentDownload ?: throw Util.missingProperty("contentDownload", "contentDownload", reader),
            categories = categories ?: throw Util.missingProperty("categories", "categories", reader),
            watchStatus = watchStatus ?: throw Util.missingProperty("watchStatus", "watchStatus", reader),
            externalAssetId = externalAssetId,
            rating = rating,
            episodeInformation = episodeInformation,
            contentSource = contentSource,
            licenceIds = licenceIds,
            licences = licences,
            availablePurchases = availablePurchases,
        )
    }

    /**
     * Writes all 25 keys, in the same order as the options table, whether or not the optional
     * values are null.
     */
    override fun toJson(
        writer: JsonWriter,
        value: DiceVodModel?,
    ) {
        // The adapter cannot write a null model itself; callers must wrap it with nullSafe() to
        // allow one.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("type")
        diceContentTypeAdapter.toJson(writer, value.type)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("longDescription")
        stringAdapter.toJson(writer, value.longDescription)
        writer.name("favourite")
        booleanAdapter.toJson(writer, value.favourite)
        writer.name("accessLevel")
        diceAccessLevelAdapter.toJson(writer, value.accessLevel)
        writer.name("duration")
        longAdapter.toJson(writer, value.duration)
        writer.name("watchProgress")
        // A null watchProgress is written through the nullable adapter. Whether the key then
        // appears depends on the writer's serializeNulls setting.
        nullableLongAdapter.toJson(writer, value.watchProgress)
        writer.name("thumbnailUrl")
        stringAdapter.toJson(writer, value.thumbnailUrl)
        writer.name("thumbnailsPreview")
        stringAdapter.toJson(writer, value.thumbnailsPreview)
        writer.name("coverUrl")
        nullableStringAdapter.toJson(writer, value.coverUrl)
        writer.name("posterUrl")
        nullableStringAdapter.toJson(writer, value.posterUrl)
        writer.name("maxHeight")
        intAdapter.toJson(writer, value.maxHeight)
        writer.name("offlinePlaybackLanguages")
        listOfStringAdapter.toJson(writer, value.offlinePlaybackLanguages)
        writer.name("contentDownload")
        downloadAdapter.toJson(writer, value.contentDownload)
        writer.name("categories")
        listOfStringAdapter.toJson(writer, value.categories)
        writer.name("externalAssetId")
        // The nullable optional properties from here on follow the same rule: a null value is
        // handed to the writer, which decides whether the key appears.
        nullableStringAdapter.toJson(writer, value.externalAssetId)
        writer.name("rating")
        diceContentRatingAdapter.toJson(writer, value.rating)
        writer.name("episodeInformation")
        diceEpisodeInformationModelAdapter.toJson(writer, value.episodeInformation)
        writer.name("contentSource")
        diceContentSourceAdapter.toJson(writer, value.contentSource)
        writer.name("licenceIds")
        nullableListOfStringAdapter.toJson(writer, value.licenceIds)
        writer.name("licences")
        nullableListOfStringAdapter.toJson(writer, value.licences)
        writer.name("watchStatus")
        diceWatchStatusAdapter.toJson(writer, value.watchStatus)
        writer.name("availablePurchases")
        nullableListOfStringAdapter.toJson(writer, value.availablePurchases)
        // The closing endObject pairs with beginObject above; it must run after the last property
        // so the writer's nesting stays balanced.
        writer.endObject()
    }
}
