/*
 * Converts SelriTiaContentDataAttributes to and from a JSON object with seven known keys, each
 * handled by an adapter obtained from Moshi at construction. fromJson reads the keys in any order
 * into nullable locals and skips unknown ones. No key is required, since every property is
 * nullable. toJson writes all seven keys in a fixed order, so its output uses
 * "firstPublicationDate" just as parsing does.
 */
package com.bradara.features.eidos.api.models.selritia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.bradara.features.eidos.api.models.MainAttributes
import com.bradara.features.eidos.api.models.MediaInfoAttributes
import java.util.Date

class SelriTiaContentDataAttributesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SelriTiaContentDataAttributes>() {
    /**
     * Indexes 0 to 6 here map to the when branches in fromJson, so adding or reordering a key
     * means changing both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("firstPublicationDate",
        "main", "language", "webReference", "mediaInfo", "hideFromApp", "hashtags")

    private val publicationDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, emptySet(), "publicationDate")
    private val mainAdapter: JsonAdapter<MainAttributes?> =
        moshi.adapter(MainAttributes::class.java, emptySet(), "main")
    /**
     * One String adapter serves both language and webReference, for reading and for writing.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "language")
    private val mediaInfoAdapter: JsonAdapter<MediaInfoAttributes?> =
        moshi.adapter(MediaInfoAttributes::class.java, emptySet(), "mediaInfo")
    private val hideFromAppAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hideFromApp")
    /**
     * The list read here is typed List<String?>? and is narrowed to List<String>? only when the
     * model is built.
     */
    private val hashtagsAdapter: JsonAdapter<List<String?>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java
            ), emptySet(), "hashtags"
        )

    override fun fromJson(reader: JsonReader): SelriTiaContentDataAttributes {
        var publicationDate: Date? = null
        var main: MainAttributes? = null
        var language: String? = null
        var webReference: String? = null
        var mediaInfo: MediaInfoAttributes? = null
        var hideFromApp: Boolean? = null
        var hashtags: List<String?>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // How the date text is parsed depends on the Date adapter registered with the
                // Moshi instance.
                0 -> publicationDate = publicationDateAdapter.fromJson(reader)
                1 -> main = mainAdapter.fromJson(reader)
                2 -> language = stringAdapter.fromJson(reader)
                3 -> webReference = stringAdapter.fromJson(reader)
                4 -> mediaInfo = mediaInfoAdapter.fromJson(reader)
                5 -> hideFromApp = hideFromAppAdapter.fromJson(reader)
                // In any of these branches, a repeated key replaces the earlier value.
                6 -> hashtags = hashtagsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SelriTiaContentDataAttributes(
            publicationDate = publicationDate,
            main = main,
            language = language,
            webReference = webReference,
            mediaInfo = mediaInfo,
            hideFromApp = hideFromApp,
            hashtags = hashtags as List<String>?
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: com.bradara.features.eidos.api.models.selritia.SelriTiaContentDataAttributes?
    ) {
        // A null model throws here; callers that want JSON null must wrap the adapter with
        // nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("firstPublicationDate")
        publicationDateAdapter.toJson(writer, value_.publicationDate)
        writer.name("main")
        mainAdapter.toJson(writer, value_.main)
        writer.name("language")
        stringAdapter.toJson(writer, value_.language)
        writer.name("webReference")
        stringAdapter.toJson(writer, value_.webReference)
        writer.name("mediaInfo")
        mediaInfoAdapter.toJson(writer, value_.mediaInfo)
        writer.name("hideFromApp")
        hideFromAppAdapter.toJson(writer, value_.hideFromApp)
        writer.name("hashtags")
        hashtagsAdapter.toJson(writer, value_.hashtags)
        writer.endObject()
    }

    /**
     * The capacity is 21 plus 29 for "SelriTiaContentDataAttributes" plus 1, giving 51.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("SelriTiaContentDataAttributes").append(')')
    }
}
