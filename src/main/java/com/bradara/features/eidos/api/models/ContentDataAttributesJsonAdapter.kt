/*
 * Reads and writes ContentDataAttributes as a JSON object through Moshi, with one delegate adapter
 * for each field type. fromJson matches each key against options by index and keeps the values in
 * nullable locals. It skips unknown keys, then checks the two required fields before building the
 * object. toJson writes all eight keys in one fixed order, using the same JSON names that fromJson
 * reads, so a round trip keeps every field.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

class ContentDataAttributesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContentDataAttributes>() {

    /**
     * The order of these keys fixes the indices that selectName returns in fromJson. Reordering
     * them means changing the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "firstPublicationDate", "main", "webReference", "language", "mediaInfo", "footballEntities", "sponsors", "hideFromApp"
    )

    private val publicationDateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "publicationDate")

    private val mainAdapter: JsonAdapter<MainAttributes> = moshi.adapter(MainAttributes::class.java, emptySet(), "main")

    /**
     * One String adapter is shared by webReference and language.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "webReference")

    private val mediaInfoAdapter: JsonAdapter<MediaInfoAttributes?> = moshi.adapter(MediaInfoAttributes::class.java, emptySet(), "mediaInfo")

    private val footballEntitiesAdapter: JsonAdapter<List<FootballEntity>?> = moshi.adapter(Types.newParameterizedType(List::class.java, FootballEntity::class.java), emptySet(), "footballEntities")

    private val sponsorsAdapter: JsonAdapter<List<Attributes.Sponsor>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Attributes.Sponsor::class.java), emptySet(), "sponsors")

    /**
     * The boxed Boolean class is used so that this adapter's type can carry null.
     */
    private val hideFromAppAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(), "hideFromApp")

    override fun fromJson(reader: JsonReader): ContentDataAttributes {
        reader.beginObject()
        // Every field starts as null, so after the loop a key that never appeared can be told
        // apart from one that was read.
        var publicationDate: Date? = null
        var main: MainAttributes? = null
        var webReference: String? = null
        var language: String? = null
        var mediaInfo: MediaInfoAttributes? = null
        var footballEntities: List<FootballEntity>? = null
        var sponsors: List<Attributes.Sponsor>? = null
        var hideFromApp: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required key fails at once with unexpectedNull. An
                // absent key fails only after the loop, with missingProperty.
                0 -> publicationDate = publicationDateAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("publicationDate", "firstPublicationDate", reader)
                1 -> main = mainAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("main", "main", reader)
                // Optional fields keep whatever the delegate returns, null included. If a key
                // repeats, the last value wins.
                2 -> webReference = stringAdapter.fromJson(reader)
                3 -> language = stringAdapter.fromJson(reader)
                4 -> mediaInfo = mediaInfoAdapter.fromJson(reader)
                5 -> footballEntities = footballEntitiesAdapter.fromJson(reader)
                6 -> sponsors = sponsorsAdapter.fromJson(reader)
                7 -> hideFromApp = hideFromAppAdapter.fromJson(reader)
                -1 -> {
                    // An index of -1 means the key is not in options. Both the name and the value
                    // are skipped so the reader lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // After these checks, smart casts let the locals fill the non-null constructor parameters.
        // For example, an object holding only main fails here, naming publicationDate.
        if (publicationDate == null) {
            throw Util.missingProperty("publicationDate", "firstPublicationDate", reader)
        }
        if (main == null) {
            throw Util.missingProperty("main", "main", reader)
        }
        return ContentDataAttributes(
            publicationDate = publicationDate,
            main = main,
            webReference = webReference,
            language = language,
            mediaInfo = mediaInfo,
            footballEntities = footballEntities,
            sponsors = sponsors,
            hideFromApp = hideFromApp
        )
    }

    override fun toJson(writer: JsonWriter, value_: ContentDataAttributes?) {
        // A null top-level value is rejected instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The date is written under firstPublicationDate, not the property name, so fromJson can
        // read it back.
        writer.name("firstPublicationDate")
        publicationDateAdapter.toJson(writer, value_.publicationDate)
        writer.name("main")
        mainAdapter.toJson(writer, value_.main)
        writer.name("webReference")
        stringAdapter.toJson(writer, value_.webReference)
        writer.name("language")
        stringAdapter.toJson(writer, value_.language)
        writer.name("mediaInfo")
        mediaInfoAdapter.toJson(writer, value_.mediaInfo)
        writer.name("footballEntities")
        footballEntitiesAdapter.toJson(writer, value_.footballEntities)
        writer.name("sponsors")
        sponsorsAdapter.toJson(writer, value_.sponsors)
        writer.name("hideFromApp")
        hideFromAppAdapter.toJson(writer, value_.hideFromApp)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 43 equals the length of the fixed text appended below, so the builder
        // never has to grow.
        val capacity = 43
        val sb = StringBuilder(capacity)
        sb.append("GeneratedJsonAdapter(ContentDataAttributes)")
        return sb.toString()
    }
}
