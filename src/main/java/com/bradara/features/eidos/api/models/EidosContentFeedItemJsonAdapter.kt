/*
 * Reads and writes EidosContentFeedItem as a JSON object through Moshi, delegating each field to
 * an adapter obtained from the Moshi instance at construction. fromJson walks the object's keys,
 * matches each one by index against options, and records which defaulted fields appeared by
 * clearing bits in a mask. When every defaulted field was present, it calls the primary
 * constructor directly. Otherwise it calls the Kotlin synthetic defaults constructor reflectively,
 * passing the mask so that absent fields take their declared defaults. toJson writes every
 * property back under the same key names.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

public class EidosContentFeedItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EidosContentFeedItem>() {
  /**
   * Key order must match the branch indices in fromJson, because selectName returns the position
   * in this list, so inserting a key shifts every later branch. The date is read from
   * "firstPublicationDate" even though the property is named publicationDate.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "firstPublicationDate", "images", "kind", "mediaDuration", "mediaType", "section",
      "contentScoring", "sponsors", "title", "mediaWidth", "mediaHeight", "webReference")

  /**
   * This is a non-null String adapter and is also reused for title, so a JSON null for either id
   * or title is rejected.
   */
  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val publicationDateAdapter: JsonAdapter<Date?> =
      moshi.adapter(Date::class.java, emptySet(), "publicationDate")

  private val imagesAdapter: JsonAdapter<List<EidosImage>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, EidosImage::class.java), emptySet(),
      "images")

  /**
   * This nullable String adapter is shared by kind, mediaType, section, contentScoring,
   * mediaWidth, mediaHeight and webReference.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "kind")

  private val mediaDurationAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "mediaDuration")

  private val sponsorsAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "sponsors")

  @Volatile
  private var cachedConstructor: Constructor<EidosContentFeedItem>? = null

  override fun fromJson(reader: JsonReader): EidosContentFeedItem {
    var id: String? = null
    var publicationDate: Date? = null
    var images: List<EidosImage>? = null
    var kind: String? = null
    var mediaDuration: Int? = null
    var mediaType: String? = null
    var section: String? = null
    var contentScoring: String? = null
    var sponsors: List<String>? = null
    var title: String? = null
    var mediaWidth: String? = null
    var mediaHeight: String? = null
    var webReference: String? = null
    // The mask starts with all bits set. Bit n stands for constructor parameter n and is cleared
    // when that key is read; a bit still set tells the synthetic constructor to use that
    // parameter's default. Only the ten defaulted parameters, bits 2 to 8 and 10 to 12, are ever
    // cleared.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for id throws here, while an id key that never appears is caught after the
          // loop by missingProperty.
          id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        // publicationDate has no mask bit, so when the key is absent null is passed to the
        // constructor.
        1 -> publicationDate = publicationDateAdapter.fromJson(reader)
        2 -> {
          images = imagesAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          kind = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          mediaDuration = mediaDurationAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          mediaType = stringAdapter.fromJson(reader)
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          section = stringAdapter.fromJson(reader)
          mask = mask and 0xffffffbf.toInt()
        }
        7 -> {
          contentScoring = stringAdapter.fromJson(reader)
          mask = mask and 0xffffff7f.toInt()
        }
        8 -> {
          sponsors = sponsorsAdapter.fromJson(reader)
          mask = mask and 0xfffffeff.toInt()
        }
        9 -> {
          title = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        }
        10 -> {
          mediaWidth = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffbff.toInt()
        }
        11 -> {
          mediaHeight = stringAdapter.fromJson(reader)
          mask = mask and 0xfffff7ff.toInt()
        }
        12 -> {
          webReference = stringAdapter.fromJson(reader)
          mask = mask and 0xffffefff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffe203 leaves only bits 0, 1, 9 and 13 to 31 set, so it matches only when all ten
    // defaulted keys were read. For example, if only images is missing, bit 2 stays set, the mask
    // is 0xffffe207, and the reflective path runs instead.
    if (mask == 0xffffe203.toInt()) {
      // All parameters with defaults are present.
      return EidosContentFeedItem(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          publicationDate = publicationDate,
          images = images,
          kind = kind,
          mediaDuration = mediaDuration,
          mediaType = mediaType,
          section = section,
          contentScoring = contentScoring,
          sponsors = sponsors,
          title = title ?: throw Util.missingProperty("title", "title", reader),
          mediaWidth = mediaWidth,
          mediaHeight = mediaHeight,
          webReference = webReference
      )
    }
    // Reflectively invoke the synthetic defaults constructor.
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<EidosContentFeedItem> = this.cachedConstructor ?: EidosContentFeedItem::class.java.getDeclaredConstructor(String::class.java, Date::class.java,
        List::class.java, String::class.java, Int::class.javaObjectType, String::class.java,
        String::class.java, String::class.java, List::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
    // The arguments are the thirteen properties, then the Int mask, then the
    // DefaultConstructorMarker slot filled with the trailing null. A missing id or title still
    // throws before the call.
    return localConstructor.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
        publicationDate,
        images,
        kind,
        mediaDuration,
        mediaType,
        section,
        contentScoring,
        sponsors,
        title ?: throw Util.missingProperty("title", "title", reader),
        mediaWidth,
        mediaHeight,
        webReference,
        mask,
        null
    )
  }

  /**
   * Null values are rejected rather than written; wrapping the adapter with nullSafe makes it emit
   * JSON null instead.
   */
  override fun toJson(writer: JsonWriter, value: EidosContentFeedItem?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each property is written under the key name that fromJson matches, with publicationDate
    // again written as firstPublicationDate.
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("firstPublicationDate")
    publicationDateAdapter.toJson(writer, value.publicationDate)
    writer.name("images")
    imagesAdapter.toJson(writer, value.images)
    writer.name("kind")
    stringAdapter.toJson(writer, value.kind)
    writer.name("mediaDuration")
    mediaDurationAdapter.toJson(writer, value.mediaDuration)
    writer.name("mediaType")
    stringAdapter.toJson(writer, value.mediaType)
    writer.name("section")
    stringAdapter.toJson(writer, value.section)
    writer.name("contentScoring")
    stringAdapter.toJson(writer, value.contentScoring)
    writer.name("sponsors")
    sponsorsAdapter.toJson(writer, value.sponsors)
    writer.name("title")
    idAdapter.toJson(writer, value.title)
    writer.name("mediaWidth")
    stringAdapter.toJson(writer, value.mediaWidth)
    writer.name("mediaHeight")
    stringAdapter.toJson(writer, value.mediaHeight)
    writer.name("webReference")
    stringAdapter.toJson(writer, value.webReference)
    writer.endObject()
  }

  /**
   * Capacity 42 is exactly the length of the result: 21 characters of prefix, 20 of
   * EidosContentFeedItem and the closing parenthesis.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("EidosContentFeedItem").append(')') }
}
