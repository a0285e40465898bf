/*
 * Converts EidosPost to and from JSON. The keys "Id" and "id" are matched case-sensitively as two
 * different fields. "Id" fills the constructor parameter resourceId, while "id" and
 * "publicationDate" are assigned after construction to properties outside the constructor. toJson
 * writes all three keys.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

public class EidosPostJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EidosPost>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Id", "id",
      "publicationDate")

  private val resourceIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "resourceId")

  private val idAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

  private val publicationDateAdapter: JsonAdapter<Date?> =
      moshi.adapter(Date::class.java, emptySet(), "publicationDate")

  override fun fromJson(reader: JsonReader): EidosPost {
    var resourceId: String? = null
    var id: String? = null
    // The Set flags separate an absent key from an explicit null. Only keys actually read are
    // assigned, so an absent key keeps whatever value the new EidosPost starts with, while a JSON
    // null overwrites it with null.
    var idSet: Boolean = false
    var publicationDate: Date? = null
    var publicationDateSet: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // The error names both the Kotlin property resourceId and the JSON key Id, so a failure
          // points at the source field.
          resourceId = resourceIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resourceId",
              "Id", reader)
        }
        1 -> {
          id = idAdapter.fromJson(reader)
          idSet = true
        }
        2 -> {
          publicationDate = publicationDateAdapter.fromJson(reader)
          publicationDateSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EidosPost(
        resourceId = resourceId ?: throw Util.missingProperty("resourceId", "Id", reader)
    ).apply {
      if (idSet) {
        this.id = id
      }
      if (publicationDateSet) {
        this.publicationDate = publicationDate
      }
    }
  }

  override fun toJson(writer: JsonWriter, value: EidosPost?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Id")
    resourceIdAdapter.toJson(writer, value.resourceId)
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("publicationDate")
    publicationDateAdapter.toJson(writer, value.publicationDate)
    writer.endObject()
  }

  /**
   * 31 is the exact length of the result: 21 characters of prefix, 9 of EidosPost and the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("EidosPost").append(')') }
}
