package com.bradara.calmetra.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes Rule. The name property maps to the key name_front, and description is the only
 * optional field.
 */
class RuleJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Rule>() {
  /**
   * The branch numbers in fromJson follow this order, from id at 0 to group at 7.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "identifier", "points_fixed", "points_label", "name_front", "description",
      "sort", "group")

  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")

  /**
   * Serves identifier, points_label, name_front and group. A null in any of them throws.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "identifier")

  /**
   * Looked up with the same String class as stringAdapter, but its results stay nullable.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "description")

  /**
   * 26 is the exact length: 21 for the prefix, 4 for Rule and 1 for the bracket.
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

    reader.b()
    while (reader.e()) {
      when (reader.F(options)) {
        -1 -> {
          reader.J()
          reader.M()
        }
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.l("id", "id", reader)
        1 -> identifier = stringAdapter.fromJson(reader)
            ?: throw Util.l("identifier", "identifier", reader)
        2 -> pointsFixed = intAdapter.fromJson(reader)
            ?: throw Util.l("pointsFixed", "points_fixed", reader)
        3 -> pointsLabel = stringAdapter.fromJson(reader)
            ?: throw Util.l("pointsLabel", "points_label", reader)
        // Both the property name and the key name_front are passed, because the two differ.
        4 -> name = stringAdapter.fromJson(reader) ?: throw Util.l("name",
            "name_front", reader)
        // Null and absent both give a null description, and neither throws.
        5 -> description = nullableStringAdapter.fromJson(reader)
        6 -> sort = intAdapter.fromJson(reader) ?: throw Util.l("sort", "sort",
            reader)
        7 -> group = stringAdapter.fromJson(reader) ?: throw Util.l("group",
            "group", reader)
      }
    }
    reader.d()
    // A required key seen zero times throws here. A key seen twice keeps the later value.
    return Rule(
        id = id ?: throw Util.f("id", "id", reader),
        identifier = identifier ?: throw Util.f("identifier",
            "identifier", reader),
        pointsFixed = pointsFixed ?: throw Util.f("pointsFixed",
            "points_fixed", reader),
        pointsLabel = pointsLabel ?: throw Util.f("pointsLabel",
            "points_label", reader),
        name = name ?: throw Util.f("name", "name_front", reader),
        description = description,
        sort = sort ?: throw Util.f("sort", "sort", reader),
        group = group ?: throw Util.f("group", "group", reader)
    )
  }

  /**
   * Null throws. name is written back under name_front, so fromJson can read the output again.
   */
  override fun toJson(writer: JsonWriter, value_: Rule?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.i("id")
    intAdapter.toJson(writer, value_.id)
    writer.i("identifier")
    stringAdapter.toJson(writer, value_.identifier)
    writer.i("points_fixed")
    intAdapter.toJson(writer, value_.pointsFixed)
    writer.i("points_label")
    stringAdapter.toJson(writer, value_.pointsLabel)
    writer.i("name_front")
    stringAdapter.toJson(writer, value_.name)
    writer.i("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.i("sort")
    intAdapter.toJson(writer, value_.sort)
    writer.i("group")
    stringAdapter.toJson(writer, value_.group)
    writer.e()
  }
}
