/*
 * Converts MainAttributes to and from a JSON object with seven string fields. Reading matches each
 * key against a fixed name table, skips keys that are not in it, and fills local variables that
 * become the constructor arguments once the object closes. Writing emits the same seven keys in
 * table order, using "kind" for subType. Every property is nullable, so no key is required and an
 * absent key yields null.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("DEPRECATION", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
internal class MainAttributesJsonAdapter(moshi: Moshi) : JsonAdapter<MainAttributes>() {
  /**
   * The order of names here fixes the indexes that selectName returns in fromJson, so "kind" is 0
   * and "providerName" is 6; reordering this list means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("kind", "section", "competition",
      "phase", "season", "contentScoring", "providerName")

  /**
   * One nullable String adapter is shared by all seven fields because they have the same type.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "subType")

  /**
   * A missing or null key leaves its property null, and a key that appears twice keeps the last
   * value read.
   */
  override fun fromJson(reader: JsonReader): MainAttributes {
    reader.beginObject()
    var subType: String? = null
    var section: String? = null
    var competition: String? = null
    var phase: String? = null
    var season: String? = null
    var contentScoring: String? = null
    var providerName: String? = null
    while (reader.hasNext()) {
      // selectName consumes a known name and returns its index; for an unknown name it returns -1
      // without consuming it, which is why that branch calls skipName before skipValue.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> subType = stringAdapter.fromJson(reader)
        1 -> section = stringAdapter.fromJson(reader)
        2 -> competition = stringAdapter.fromJson(reader)
        3 -> phase = stringAdapter.fromJson(reader)
        4 -> season = stringAdapter.fromJson(reader)
        5 -> contentScoring = stringAdapter.fromJson(reader)
        6 -> providerName = stringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return MainAttributes(
        subType = subType,
        section = section,
        competition = competition,
        phase = phase,
        season = season,
        contentScoring = contentScoring,
        providerName = providerName
    )
  }

  /**
   * Every key is written even when its value is null; whether a null pair reaches the output
   * depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: MainAttributes?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("kind")
    stringAdapter.toJson(writer, value_.subType)
    writer.name("section")
    stringAdapter.toJson(writer, value_.section)
    writer.name("competition")
    stringAdapter.toJson(writer, value_.competition)
    writer.name("phase")
    stringAdapter.toJson(writer, value_.phase)
    writer.name("season")
    stringAdapter.toJson(writer, value_.season)
    writer.name("contentScoring")
    stringAdapter.toJson(writer, value_.contentScoring)
    writer.name("providerName")
    stringAdapter.toJson(writer, value_.providerName)
    writer.endObject()
  }

  /**
   * Capacity 36 is the exact length: 21 for "GeneratedJsonAdapter(", 14 for "MainAttributes" and 1
   * for the closing parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("MainAttributes").append(')')
  }
}
