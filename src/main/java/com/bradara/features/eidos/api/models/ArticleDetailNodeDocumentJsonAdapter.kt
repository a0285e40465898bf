/*
 * Reads and writes ArticleDetailNodeDocument JSON. mediagroup is required, headgroup may be null,
 * and content falls back to the data class default when it is absent. A bit mask records whether
 * content was read. If it was, the plain constructor is called; if not, the Kotlin defaults
 * constructor is found by reflection, cached, and invoked with the mask.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class ArticleDetailNodeDocumentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ArticleDetailNodeDocument>() {
  private val options: JsonReader.Options = JsonReader.Options.of("mediagroup", "content", "headgroup")

  private val mediagroupAdapter: JsonAdapter<List<PhotoContentItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PhotoContentItem::class.java),
      emptySet(), "mediagroup")

  private val contentAdapter: JsonAdapter<List<ContentItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ContentItem::class.java),
      emptySet(), "content")

  private val headgroupAdapter: JsonAdapter<List<HeadItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, HeadItem::class.java), emptySet(),
      "headgroup")

  @Volatile
  private var constructorRef: Constructor<ArticleDetailNodeDocument>? = null

  override fun fromJson(reader: JsonReader): ArticleDetailNodeDocument {
    var mediagroup: List<PhotoContentItem>? = null
    var content: List<ContentItem>? = null
    var headgroup: List<HeadItem>? = null
    // All bits start set, meaning every defaulted parameter is still unset. Bit 1 stands for
    // content, the second constructor parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> mediagroup = mediagroupAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("mediagroup", "mediagroup", reader)

        1 -> {
          // An explicit null content is rejected, not replaced by the default. Only a missing key
          // takes the default.
          content = contentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
              "content", reader)
          // Clears bit 1, so -1 becomes 0xfffffffd, which is -3.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> headgroup = headgroupAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A mask equal to -3 means content was read. For example, {"mediagroup":[]} leaves the mask at
    // -1 and takes the reflective path, which produces an empty content list.
    if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are non-null, we can call the constructor
      return ArticleDetailNodeDocument(
          mediagroup = mediagroup ?: throw Util.missingProperty("mediagroup", "mediagroup", reader),
          content = content as List<ContentItem>,
          headgroup = headgroup
      )
    }
    // The parameter types mirror the defaults constructor: the three lists, then the int mask,
    // then the marker type that sets it apart from the normal constructor.
    val localConstructor: Constructor<ArticleDetailNodeDocument> = this.constructorRef ?:
        ArticleDetailNodeDocument::class.java.getDeclaredConstructor(List::class.java,
        List::class.java, List::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The trailing null fills the marker parameter. When content is still null here, the set bit
    // in mask0 makes the constructor substitute emptyList().
    return localConstructor.newInstance(
        mediagroup ?: throw Util.missingProperty("mediagroup", "mediagroup", reader),
        content,
        headgroup,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: ArticleDetailNodeDocument?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mediagroup")
    mediagroupAdapter.toJson(writer, value.mediagroup)
    writer.name("content")
    contentAdapter.toJson(writer, value.content)
    writer.name("headgroup")
    headgroupAdapter.toJson(writer, value.headgroup)
    writer.endObject()
  }

  /**
   * 47 is 21 prefix characters, plus 25 for the class name, plus 1 closing parenthesis.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("ArticleDetailNodeDocument").append(')') }
}
