/*
 * Maps a Rule JSON object to the model and back, with the JSON key name_front feeding the name
 * property. Reading walks the object once, storing each recognised key in a nullable local and
 * skipping the rest. It then builds a Rule that requires seven of the eight keys; description
 * alone may be null or absent. Writing emits all eight keys in a fixed order and uses name_front
 * again, so the output reads back the same way.
 */
package com.bradara.calmetra.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RuleJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Rule>() {
  /**
   * Indexes 0 to 7 here line up with the when branches in fromJson, so reordering one without the
   * other swaps fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "identifier", "points_fixed", "points_label", "name_front", "description",
      "sort", "group")

  /**
   * One primitive Int adapter serves id, points_fixed and sort.
   */
  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")

  /**
   * A non-null String adapter for identifier, points_label, name_front and group; description uses
   * the separate nullable one.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "identifier")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "description")

  /**
   * 26 is exact: a 21-character prefix, 4 for Rule and the closing parenthesis.
   */
  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Rule").append(')') }

  override fun fromJson(reader: JsonReader): Rule {
    var id: Int? = null
    var identifier: String? = null
    var pointsFixed: Int? = null
    var pointsLabel: String? = null
    var name: String? = null
    var description: String? = null
    var sort: Int? = null
    var group: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> identifier = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("identifier", "identifier", reader)
        2 -> pointsFixed = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("pointsFixed", "points_fixed", reader)
        3 -> pointsLabel = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("pointsLabel", "points_label", reader)
        4 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
            "name_front", reader)
        // Left unchecked, so a JSON null and a missing description both end as null.
        5 -> description = nullableStringAdapter.fromJson(reader)
        6 -> sort = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sort", "sort",
            reader)
        7 -> group = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("group",
            "group", reader)
      }
    }
    reader.endObject()
    // Checks run in argument order. When several keys are missing, the error names the first one
    // listed here: id before identifier, and so on.
    return Rule(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        identifier = identifier ?: throw Util.missingProperty("identifier",
            "identifier", reader),
        pointsFixed = pointsFixed ?: throw Util.missingProperty("pointsFixed",
            "points_fixed", reader),
        pointsLabel = pointsLabel ?: throw Util.missingProperty("pointsLabel",
            "points_label", reader),
        name = name ?: throw Util.missingProperty("name", "name_front", reader),
        description = description,
        sort = sort ?: throw Util.missingProperty("sort", "sort", reader),
        group = group ?: throw Util.missingProperty("group", "group", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Rule?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("identifier")
    stringAdapter.toJson(writer, value_.identifier)
    writer.name("points_fixed")
    intAdapter.toJson(writer, value_.pointsFixed)
    writer.name("points_label")
    stringAdapter.toJson(writer, value_.pointsLabel)
    // Written under name_front, not name, matching the key fromJson reads.
    writer.name("name_front")
    stringAdapter.toJson(writer, value_.name)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("sort")
    intAdapter.toJson(writer, value_.sort)
    writer.name("group")
    stringAdapter.toJson(writer, value_.group)
    writer.endObject()
  }
}
