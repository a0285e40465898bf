/*
 * Converts between JSON objects and Attributes, sending each property to an adapter obtained once
 * from the supplied Moshi. fromJson accepts keys in any order, matches them by index against a
 * fixed name table and keeps each value in a local. It builds Attributes only after the closing
 * brace, so a missing required key is found only once the whole object is consumed. toJson writes
 * the same fourteen keys in table order, using JSON names rather than property names.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.bradara.features.eidos.api.models.Attributes.Sponsor
import java.util.Date

@Suppress(
    "DEPRECATION",
    "ObjectLiteralToLambda",
    "UNCHECKED_CAST",
    "ConvertArgumentToSet",
    "SpellCheckingInspection"
)
class AttributesJsonAdapter(moshi: Moshi) : JsonAdapter<Attributes>() {
    /**
     * Each name's index is its branch number in the when of fromJson, so reordering or inserting a
     * name here without renumbering those branches would store values into the wrong locals.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "firstPublicationDate",
            "main",
            "webReference",
            "language",
            "footballEntities",
            "mediaInfo",
            "masterStoryUuid",
            "hideMainPhoto",
            "hideFromApp",
            "sponsor",
            "sponsors",
            "competitions",
            "switchOffAds",
            "hashtags"
        )

    /**
     * How dates are parsed and formatted depends entirely on the Date adapter that the given Moshi
     * resolves; this class adds no format of its own.
     */
    private val dateAdapter: JsonAdapter<Date> =
        moshi.adapter(Date::class.java, emptySet(), "publicationDate")

    private val mainAttributesAdapter: JsonAdapter<MainAttributes> =
        moshi.adapter(MainAttributes::class.java, emptySet(), "main")

    /**
     * Shared by webReference, language, masterStoryUuid and sponsor, despite the webReference
     * label.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "webReference")

    private val footBalLEntityAdapter: JsonAdapter<List<FootballEntity>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, FootballEntity::class.java), emptySet(), "footballEntities")

    private val mediaInfoAdapter: JsonAdapter<MediaInfo> =
        moshi.adapter(MediaInfo::class.java, emptySet(), "mediaInfo")

    /**
     * The boxed Boolean type makes a JSON null decode to null instead of failing; the adapter is
     * shared by hideMainPhoto, hideFromApp and switchOffAds.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hideMainPhoto")

    private val sponsorAdapter: JsonAdapter<List<Sponsor>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Sponsor::class.java),
            emptySet(),
            "sponsors"
        )

    /**
     * competitions and hashtags have the same list type but separate adapters; only competitions
     * rejects null in fromJson.
     */
    private val competitionAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "competitions"
        )

    private val hashtagsAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "hashtags"
        )

    /**
     * Expects the reader to sit at the start of an object. Each required value is checked twice:
     * for an explicit null while reading, and for absence after the object ends.
     */
    override fun fromJson(reader: JsonReader): Attributes {
        reader.beginObject()

        // For optional fields, an absent key and an explicit null both end as null, so only
        // required fields can tell the two apart.
        var firstPublicationDateValue: Date? = null
        var mainValue: MainAttributes? = null
        var webReferenceValue: String? = null
        var languageValue: String? = null
        var footballEntitiesValue: List<FootballEntity>? = null
        var mediaInfoValue: MediaInfo? = null
        var masterStoryUuidValue: String? = null
        var hideMainPhotoValue: Boolean? = null
        var hideFromAppValue: Boolean? = null
        var sponsorValue: String? = null
        var sponsorsValue: List<Sponsor>? = null
        var competitionsValue: List<String>? = null
        var switchOffAdsValue: Boolean? = null
        var hashTagValue: List<String>?=null

        while (reader.hasNext()) {
            // A key repeated in one object is read again and the last value wins; for example,
            // hideFromApp given true and then false leaves false.
            when (reader.selectName(options)) {
                // An explicit null here throws even if an earlier duplicate key already supplied a
                // date.
                0 -> firstPublicationDateValue = dateAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("publicationDate", "firstPublicationDate", reader)
                1 -> mainValue = mainAttributesAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("main", "main", reader)
                2 -> webReferenceValue = stringAdapter.fromJson(reader)
                3 -> languageValue = stringAdapter.fromJson(reader)
                4 -> footballEntitiesValue = footBalLEntityAdapter.fromJson(reader)
                5 -> mediaInfoValue = mediaInfoAdapter.fromJson(reader)
                6 -> masterStoryUuidValue = stringAdapter.fromJson(reader)
                7 -> hideMainPhotoValue = booleanAdapter.fromJson(reader)
                8 -> hideFromAppValue = booleanAdapter.fromJson(reader)
                9 -> sponsorValue = stringAdapter.fromJson(reader)
                10 -> sponsorsValue = sponsorAdapter.fromJson(reader)
                11 -> competitionsValue = competitionAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "competitions",
                        "competitions",
                        reader
                    )
                12 -> switchOffAdsValue = booleanAdapter.fromJson(reader)
                13 -> hashTagValue =hashtagsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unconsumed, so skipName has to come
                    // first; skipValue then drops the value whatever its shape, including nested
                    // objects and arrays.
                    reader.skipValue()
                }
            }
        }

        reader.endObject()


       // Example: {"main":{...},"competitions":[]} with no firstPublicationDate throws
       // missingProperty naming both publicationDate and firstPublicationDate, while an empty
       // competitions list is accepted.
       return Attributes(
            publicationDate = firstPublicationDateValue
                ?: throw Util.missingProperty(
                    "publicationDate",
                    "firstPublicationDate",
                    reader
                ),
            main = mainValue ?: throw Util.missingProperty("main", "main", reader),
            webReference = webReferenceValue,
            language = languageValue,
            footballEntities = footballEntitiesValue,
            mediaInfo = mediaInfoValue,
            parentId = masterStoryUuidValue,
            hideMainPhoto = hideMainPhotoValue,
            hideFromApp = hideFromAppValue,
            sponsor = sponsorValue,
            sponsors = sponsorsValue,
            competitions = competitionsValue ?: throw Util.missingProperty(
                "competitions",
                "competitions",
                reader
            ),
            switchOffAds = switchOffAdsValue,
            hashtags = hashTagValue
        )
    }

    /**
     * Null Attributes cannot be written here; callers need the nullSafe() wrapper that the message
     * names.
     */
    override fun toJson(writer: JsonWriter, value_: Attributes?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Every key is written, including those with null values; whether a null optional value
        // then appears in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("firstPublicationDate")
        dateAdapter.toJson(writer, value_.publicationDate)
        writer.name("main")
        mainAttributesAdapter.toJson(writer, value_.main)
        writer.name("webReference")
        stringAdapter.toJson(writer, value_.webReference)
        writer.name("language")
        stringAdapter.toJson(writer, value_.language)
        writer.name("footballEntities")
        footBalLEntityAdapter.toJson(writer, value_.footballEntities)
        writer.name("mediaInfo")
        mediaInfoAdapter.toJson(writer, value_.mediaInfo)
        writer.name("masterStoryUuid")
        stringAdapter.toJson(writer, value_.parentId)
        writer.name("hideMainPhoto")
        booleanAdapter.toJson(writer, value_.hideMainPhoto)
        writer.name("hideFromApp")
        booleanAdapter.toJson(writer, value_.hideFromApp)
        writer.name("sponsor")
        stringAdapter.toJson(writer, value_.sponsor)
        writer.name("sponsors")
        sponsorAdapter.toJson(writer, value_.sponsors)
        writer.name("competitions")
        competitionAdapter.toJson(writer, value_.competitions)
        writer.name("switchOffAds")
        booleanAdapter.toJson(writer, value_.switchOffAds)
        writer.name("hashtags")
        hashtagsAdapter.toJson(writer,value_.hashtags)
        writer.endObject()
    }

    /**
     * Only identifies this adapter when it is printed.
     */
    override fun toString(): String =
        "GeneratedJsonAdapter(Attributes)"
}
