/*
 * Converts ArticleDetailNodeAttributes to and from JSON by reading one object key by key and
 * passing each value to a nested adapter that Moshi supplies when this adapter is built. The
 * options table fixes an index for each JSON name, and the when branches in fromJson rely on that
 * same order, so the two must change together. Values are collected into locals, and the object is
 * built only after the closing brace; a missing required entry fails at that point.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.util.Date

public class ArticleDetailNodeAttributesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ArticleDetailNodeAttributes>() {
  /**
   * Two JSON names differ from their property names: firstPublicationDate fills publicationDate,
   * and hashtags fills tags. Matching is exact, so any other spelling goes to the skip branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("firstPublicationDate", "hashtags", "main", "event",
      "footballEntities", "mediaInfo", "sponsors", "hideFromApp", "ctaLabel")

  private val publicationDateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "publicationDate")

  private val hashtagsAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, String::class.java), emptySet(), "tags")

  private val mainAdapter: JsonAdapter<MainAttributes> = moshi.adapter(MainAttributes::class.java,
      emptySet(), "main")

  private val eventAdapter: JsonAdapter<AttributeEvent> = moshi.adapter(AttributeEvent::class.java,
      emptySet(), "event")

  private val footballEntitiesAdapter: JsonAdapter<List<AttributeFootball>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AttributeFootball::class.java),
      emptySet(), "footballEntities")

  private val mediaInfoAdapter: JsonAdapter<MediaInfo> = moshi.adapter(MediaInfo::class.java,
      emptySet(), "mediaInfo")

  private val sponsorsAdapter: JsonAdapter<List<SponsorsAttributes>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SponsorsAttributes::class.java),
      emptySet(), "sponsors")

  /**
   * javaObjectType requests the boxed Boolean type rather than the primitive, matching the
   * nullable hideFromApp property.
   */
  private val hideFromAppAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "hideFromApp")

  private val ctaLabelAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "ctaLabel")

  override fun fromJson(reader: JsonReader): ArticleDetailNodeAttributes {
    // Every field starts null. If a key appears twice in the JSON, the later value overwrites the
    // earlier one, so the last occurrence wins.
    var publicationDate: Date? = null
    var hashtags: List<String>? = null
    var main: MainAttributes? = null
    var event: AttributeEvent? = null
    var footballEntities: List<AttributeFootball>? = null
    var mediaInfo: MediaInfo? = null
    var sponsors: List<SponsorsAttributes>? = null
    var hideFromApp: Boolean? = null
    var ctaLabel: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for a required key fails here, and the message names the JSON key. An
        // absent key is caught later, as a missing property.
        0 -> publicationDate = publicationDateAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("publicationDate", "firstPublicationDate", reader)

        // Optional entries accept null and keep it, so the property stays null.
        1 -> hashtags = hashtagsAdapter.fromJson(reader)
        2 -> main = mainAdapter.fromJson(reader) ?: throw Util.unexpectedNull("main", "main", reader)
        3 -> event = eventAdapter.fromJson(reader)
        4 -> footballEntities = footballEntitiesAdapter.fromJson(reader)
        5 -> mediaInfo = mediaInfoAdapter.fromJson(reader)
        6 -> sponsors = sponsorsAdapter.fromJson(reader)
        7 -> hideFromApp = hideFromAppAdapter.fromJson(reader)
        8 -> ctaLabel = ctaLabelAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including nested objects or arrays, which leaves
          // the reader at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required properties are checked only after the object closes. A document without
    // firstPublicationDate or main therefore fails even if every other entry parsed.
    return ArticleDetailNodeAttributes(
        publicationDate = publicationDate ?: throw Util.missingProperty("publicationDate",
            "firstPublicationDate", reader),
        tags = hashtags,
        main = main ?: throw Util.missingProperty("main", "main", reader),
        event = event,
        footballEntities = footballEntities,
        mediaInfo = mediaInfo,
        sponsors = sponsors,
        hideFromApp = hideFromApp,
        ctaLabel = ctaLabel
    )
  }

  override fun toJson(writer: JsonWriter, value: ArticleDetailNodeAttributes?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All nine names are written in options order, optional ones included. Their null values are
    // passed to the delegate adapters unchanged.
    writer.beginObject()
    writer.name("firstPublicationDate")
    publicationDateAdapter.toJson(writer, value.publicationDate)
    writer.name("hashtags")
    hashtagsAdapter.toJson(writer, value.tags)
    writer.name("main")
    mainAdapter.toJson(writer, value.main)
    writer.name("event")
    eventAdapter.toJson(writer, value.event)
    writer.name("footballEntities")
    footballEntitiesAdapter.toJson(writer, value.footballEntities)
    writer.name("mediaInfo")
    mediaInfoAdapter.toJson(writer, value.mediaInfo)
    writer.name("sponsors")
    sponsorsAdapter.toJson(writer, value.sponsors)
    writer.name("hideFromApp")
    hideFromAppAdapter.toJson(writer, value.hideFromApp)
    writer.name("ctaLabel")
    ctaLabelAdapter.toJson(writer, value.ctaLabel)
    writer.endObject()
  }

  /**
   * The capacity 49 is the exact length of the result: 21 characters for the prefix, 27 for the
   * class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("ArticleDetailNodeAttributes").append(')') }
}
