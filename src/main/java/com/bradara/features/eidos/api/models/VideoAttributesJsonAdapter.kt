/*
 * Converts VideoAttributes to and from JSON with one Moshi adapter per field, all created once in
 * the constructor. fromJson reads keys in any order into local variables, skips unknown keys, and
 * builds the object only after the closing brace, checking the two required fields then. toJson
 * writes all seven keys in a fixed order. Constructing this adapter needs a Moshi instance that
 * can handle Date, MainAttributes, FootballEntity, MediaInfoAttributes and Attributes.Sponsor.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

internal class VideoAttributesJsonAdapter(moshi: Moshi) : JsonAdapter<VideoAttributes>() {

    /**
     * The position of each name is the index returned by selectName, so the when branches 0 to 6
     * must keep this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("firstPublicationDate", "main", "footballEntities", "mediaInfo", "sponsor", "sponsors", "hashtags")

    /**
     * Moshi has no built-in Date adapter, so one must be registered on the Moshi instance or this
     * lookup fails.
     */
    private val publicationDateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "publicationDate")

    private val mainAdapter: JsonAdapter<MainAttributes> = moshi.adapter(MainAttributes::class.java, emptySet(), "main")

    /**
     * The parameterized type lets Moshi pick an adapter for List<FootballEntity> rather than a raw
     * List.
     */
    private val footballEntitiesAdapter: JsonAdapter<List<FootballEntity>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, FootballEntity::class.java),
        emptySet(),
        "footballEntities",
    )

    private val mediaInfoAdapter: JsonAdapter<MediaInfoAttributes> = moshi.adapter(MediaInfoAttributes::class.java, emptySet(), "mediaInfo")

    private val sponsorAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "sponsor")

    private val sponsorsAdapter: JsonAdapter<List<Attributes.Sponsor>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Attributes.Sponsor::class.java),
        emptySet(),
        "sponsors",
    )

    private val hashtagsAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "hashtags",
    )

    /**
     * A key that appears twice keeps its last value; optional fields left unset stay null.
     */
    override fun fromJson(reader: JsonReader): VideoAttributes {
        reader.beginObject()
        var publicationDate: Date? = null
        var main: MainAttributes? = null
        var footballEntities: List<FootballEntity>? = null
        var mediaInfo: MediaInfoAttributes? = null
        var sponsor: String? = null
        var sponsors: List<Attributes.Sponsor>? = null
        var hashtags: List<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // For the two required fields, an explicit null throws unexpectedNull at once.
                    publicationDate = publicationDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("publicationDate", "firstPublicationDate", reader)
                }
                1 -> {
                    main = mainAdapter.fromJson(reader) ?: throw Util.unexpectedNull("main", "main", reader)
                }
                2 -> {
                    // Optional fields accept an explicit JSON null and keep it as null.
                    footballEntities = footballEntitiesAdapter.fromJson(reader)
                }
                3 -> {
                    mediaInfo = mediaInfoAdapter.fromJson(reader)
                }
                4 -> {
                    sponsor = sponsorAdapter.fromJson(reader)
                }
                5 -> {
                    sponsors = sponsorsAdapter.fromJson(reader)
                }
                6 -> {
                    hashtags = hashtagsAdapter.fromJson(reader)
                }
                -1 -> {
                    // Keys outside the seven known names are discarded with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing required keys are detected only here; for example {"main":{}} without
        // "firstPublicationDate" throws missingProperty for publicationDate.
        return VideoAttributes(
            publicationDate = publicationDate ?: throw Util.missingProperty("publicationDate", "firstPublicationDate", reader),
            main = main ?: throw Util.missingProperty("main", "main", reader),
            footballEntities = footballEntities,
            mediaInfo = mediaInfo,
            sponsor = sponsor,
            sponsors = sponsors,
            hashtags = hashtags,
        )
    }

    override fun toJson(writer: JsonWriter, value: VideoAttributes?) {
        if (value == null) {
            // A null VideoAttributes must be handled by a nullSafe() wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Output key order is fixed: firstPublicationDate, main, footballEntities, mediaInfo,
        // sponsor, sponsors, hashtags.
        writer.name("firstPublicationDate")
        publicationDateAdapter.toJson(writer, value.publicationDate)
        writer.name("main")
        mainAdapter.toJson(writer, value.main)
        writer.name("footballEntities")
        // Null optional values are passed to the writer, which either writes null or drops the key
        // depending on its serializeNulls setting.
        footballEntitiesAdapter.toJson(writer, value.footballEntities)
        writer.name("mediaInfo")
        mediaInfoAdapter.toJson(writer, value.mediaInfo)
        writer.name("sponsor")
        sponsorAdapter.toJson(writer, value.sponsor)
        writer.name("sponsors")
        sponsorsAdapter.toJson(writer, value.sponsors)
        writer.name("hashtags")
        hashtagsAdapter.toJson(writer, value.hashtags)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(VideoAttributes)"
}
