/*
 * Maps an ArticleDetailNode JSON object to the data class and back, handing sys, attributes and
 * files to adapters that Moshi supplies for those types, so a single call parses the whole nested
 * node. id, title, attributes and files are required and reject an explicit null; only sys may be
 * absent or null. Unknown keys are skipped, and when a key repeats, its last value is kept.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ArticleDetailNodeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ArticleDetailNode>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "sys", "attributes", "files")

  /**
   * One String adapter is shared by id and title, since both read plain JSON strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val sysAdapter: JsonAdapter<ArticleDetailNodeSys> =
      moshi.adapter(ArticleDetailNodeSys::class.java, emptySet(), "sys")

  private val attributesAdapter: JsonAdapter<ArticleDetailNodeAttributes> =
      moshi.adapter(ArticleDetailNodeAttributes::class.java, emptySet(), "attributes")

  /**
   * Files is parameterized with ArticleDetailNodeDocument, so Moshi resolves a Files adapter whose
   * nested documents use that type's adapter.
   */
  private val filesAdapter: JsonAdapter<Files<ArticleDetailNodeDocument>> = moshi.adapter(Types.newParameterizedType(
      Files::class.java, ArticleDetailNodeDocument::class.java), emptySet(), "files")

  override fun fromJson(reader: JsonReader): ArticleDetailNode {
    var id: String? = null
    var title: String? = null
    var sys: ArticleDetailNodeSys? = null
    var attributes: ArticleDetailNodeAttributes? = null
    var files: Files<ArticleDetailNodeDocument>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)

        // sys has no null check, so both a JSON null and an absent key leave it null.
        2 -> sys = sysAdapter.fromJson(reader)
        3 -> attributes = attributesAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("attributes", "attributes", reader)

        4 -> files = filesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("files", "files",
            reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The missing-property checks run in argument order, so when several properties are absent,
    // the error names id first.
    return ArticleDetailNode(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        sys = sys,
        attributes = attributes ?: throw Util.missingProperty("attributes", "attributes", reader),
        files = files ?: throw Util.missingProperty("files", "files", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ArticleDetailNode?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All five names are written even when sys is null, which leaves null handling to the sys
    // adapter and the writer.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("sys")
    sysAdapter.toJson(writer, value.sys)
    writer.name("attributes")
    attributesAdapter.toJson(writer, value.attributes)
    writer.name("files")
    filesAdapter.toJson(writer, value.files)
    writer.endObject()
  }

  /**
   * 39 is 21 prefix characters, plus 17 for the class name, plus 1 closing parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ArticleDetailNode").append(')') }
}
