/*
 * Converts a JSON object for one content record into ContentData and back, using nested adapters
 * for the sys block, the attributes and a Files wrapper typed with ContentDataDocument, so that
 * one pass parses the whole tree. fromJson reads keys in any order and skips unknown ones. It
 * requires id, sys, attributes, files, title and description to be present and non-null, and
 * summary is the only one allowed to be null or missing. toJson writes all seven keys in a fixed
 * order.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class ContentDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ContentData>() {
  /**
   * The list position is the index that selectName returns, for example "title" is 4 and
   * "description" 6, and these must match the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "sys", "attributes", "files",
      "title", "summary", "description")

  /**
   * This one adapter reads and writes id, title and description; the "id" argument only labels it.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val sysAdapter: JsonAdapter<ContentSys> = moshi.adapter(ContentSys::class.java,
      emptySet(), "sys")

  private val attributesAdapter: JsonAdapter<ContentDataAttributes> =
      moshi.adapter(ContentDataAttributes::class.java, emptySet(), "attributes")

  /**
   * Files is generic, so the adapter is requested for the concrete type Files<ContentDataDocument>
   * and the wrapped value is read as a ContentDataDocument.
   */
  private val filesAdapter: JsonAdapter<Files<ContentDataDocument>> =
      moshi.adapter(Types.newParameterizedType(Files::class.java, ContentDataDocument::class.java),
      emptySet(), "files")

  /**
   * Summary is the only field whose null result is stored without a check; see the branch for
   * index 5.
   */
  private val summaryAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "summary")

  override fun fromJson(reader: JsonReader): ContentData {
    var id: String? = null
    var sys: ContentSys? = null
    var attributes: ContentDataAttributes? = null
    var files: Files<ContentDataDocument>? = null
    var title: String? = null
    var summary: String? = null
    var description: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            id = stringAdapter.fromJson(reader)
            if (id == null) {
                throw Util.unexpectedNull("id", "id", reader)
            }
        }
        1 -> {
            sys = sysAdapter.fromJson(reader)
            if (sys == null) {
                throw Util.unexpectedNull("sys", "sys", reader)
            }
        }
        2 -> {
            attributes = attributesAdapter.fromJson(reader)
            if (attributes == null) {
                throw Util.unexpectedNull("attributes", "attributes", reader)
            }
        }
        3 -> {
            files = filesAdapter.fromJson(reader)
            if (files == null) {
                throw Util.unexpectedNull("files", "files", reader)
            }
        }
        4 -> {
            title = stringAdapter.fromJson(reader)
            if (title == null) {
                // The first argument is the Kotlin property name _title and the second is the JSON
                // key "title", so the error can report both.
                throw Util.unexpectedNull("_title", "title", reader)
            }
        }
        // An explicit null and a missing key both leave summary null, and neither throws.
        5 -> summary = summaryAdapter.fromJson(reader)
        6 -> {
            description = stringAdapter.fromJson(reader)
            if (description == null) {
                throw Util.unexpectedNull("description", "description", reader)
            }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // If only the name were skipped, the next selectName would find a value where it expects
          // a key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each required field is checked again here because the loop only catches explicit nulls. A
    // key that never appeared, for example a missing "files", is still null and throws
    // missingProperty.
    return ContentData(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        sys = sys ?: throw Util.missingProperty("sys", "sys", reader),
        attributes = attributes ?: throw Util.missingProperty("attributes", "attributes", reader),
        files = files ?: throw Util.missingProperty("files", "files", reader),
        _title = title ?: throw Util.missingProperty("_title", "title", reader),
        summary = summary,
        description = description ?: throw Util.missingProperty("description", "description",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ContentData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("sys")
    sysAdapter.toJson(writer, value.sys)
    writer.name("attributes")
    attributesAdapter.toJson(writer, value.attributes)
    writer.name("files")
    filesAdapter.toJson(writer, value.files)
    writer.name("title")
    stringAdapter.toJson(writer, value._title)
    writer.name("summary")
    summaryAdapter.toJson(writer, value.summary)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.endObject()
  }

  /**
   * 33 is the exact length: 21 for "GeneratedJsonAdapter(", 11 for "ContentData" and 1 for ")".
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ContentData").append(')') }
}
