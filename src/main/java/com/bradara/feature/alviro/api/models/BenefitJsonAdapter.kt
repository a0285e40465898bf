/*
 * Converts a Benefit to and from a JSON object keyed by name. fromJson walks the object's keys
 * through the fourteen-entry options table and hands each value to the adapter for its type. It
 * builds the Benefit only once the object has closed. toJson writes all fourteen keys back in that
 * same table order. The string, string-map, enum and validity-list adapters are built once in the
 * constructor from the supplied Moshi, and reading and writing share them.
 */
package com.bradara.feature.alviro.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.adapters.EnumJsonAdapter
import com.squareup.moshi.internal.Util

public class BenefitJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Benefit>() {
  /**
   * The position of a name in this list is the number selectName returns, so the when branches in
   * fromJson depend on this order: "id" is 5 and "campaignUrl" is 13. Adding or moving a name
   * means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("articleTag", "backOfThePass",
      "description", "icon", "inactiveIcon", "id", "promotionalDescription", "requestedDescription",
      "deniedDescription", "status", "title", "type", "validity", "campaignUrl")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "articleTag")

  /**
   * One instance serves backOfThePass and the three description keys that end in Description, plus
   * plain description; title gets its own adapter of the same type.
   */
  private val mapAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(),
      "backOfThePass")

  /**
   * Serves inactiveIcon and campaignUrl, whose nulls are kept rather than rejected.
   */
  private val optionalStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "inactiveIcon")

  /** An unknown (or null) status or type reads as null instead of failing the benefit. */
  private val statusAdapter: JsonAdapter<Benefit.Status?> =
      EnumJsonAdapter.create(Benefit.Status::class.java).withUnknownFallback(null).nullSafe()

  private val titleAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "title")

  private val typeAdapter: JsonAdapter<Benefit.Type?> =
      EnumJsonAdapter.create(Benefit.Type::class.java).withUnknownFallback(null).nullSafe()

  /**
   * Each list element goes through whatever adapter the supplied Moshi resolves for
   * Benefit.Validity.
   */
  private val validityAdapter: JsonAdapter<List<Benefit.Validity>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Benefit.Validity::class.java), emptySet(), "validity")

  public override fun toString(): String = "GeneratedJsonAdapter(Benefit)"

  /**
   * articleTag, icon, id and title are required. An explicit JSON null fails at once with
   * unexpectedNull, and an absent key fails after the object ends with missingProperty. The
   * other ten keys fall back to null. If a key appears twice, the last value wins.
   */
  public override fun fromJson(reader: JsonReader): Benefit {
    // Every local starts as null, so after the loop null means absent for the required four,
    // because a JSON null for them has already thrown inside the loop.
    var articleTag: String? = null
    var backOfThePass: Map<String, String>? = null
    var description: Map<String, String>? = null
    var icon: String? = null
    var inactiveIcon: String? = null
    var id: String? = null
    var promotionalDescription: Map<String, String>? = null
    var requestedDescription: Map<String, String>? = null
    var deniedDescription: Map<String, String>? = null
    var status: Benefit.Status? = null
    var title: Map<String, String>? = null
    var type: Benefit.Type? = null
    var validity: List<Benefit.Validity>? = null
    var campaignUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName leaves an unmatched name unread, so the -1 branch must skip both the name and
      // its value to stay aligned; for example {"id":"7","color":"red"} sets id through branch 5
      // and drops color.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> articleTag = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("articleTag",
        "articleTag", reader)
        1 -> backOfThePass = mapAdapter.fromJson(reader)
        2 -> description = mapAdapter.fromJson(reader)
        3 -> icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon",
            reader)
        4 -> inactiveIcon = optionalStringAdapter.fromJson(reader)
        5 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        6 -> promotionalDescription = mapAdapter.fromJson(reader)
        7 -> requestedDescription = mapAdapter.fromJson(reader)
        8 -> deniedDescription = mapAdapter.fromJson(reader)
        // A status string that matches no Benefit.Status constant is stored as null, so writing
        // this Benefit back emits null in place of the original string.
        9 -> status = statusAdapter.fromJson(reader)
        10 -> title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        11 -> type = typeAdapter.fromJson(reader)
        12 -> validity = validityAdapter.fromJson(reader)
        13 -> campaignUrl = optionalStringAdapter.fromJson(reader)
        else -> Unit
      }
    }
    reader.endObject()
    // The elvis throws run in argument order, so when several required keys are absent only the
    // first is reported: with icon and title both missing, the error names icon.
    return Benefit(
        articleTag = articleTag ?: throw Util.missingProperty("articleTag", "articleTag", reader),
        backOfThePass = backOfThePass,
        description = description,
        icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
        inactiveIcon = inactiveIcon,
        id = id ?: throw Util.missingProperty("id", "id", reader),
        promotionalDescription = promotionalDescription,
        requestedDescription = requestedDescription,
        deniedDescription = deniedDescription,
        status = status,
        title = title ?: throw Util.missingProperty("title", "title", reader),
        type = type,
        validity = validity,
        campaignUrl = campaignUrl
    )
  }

  /**
   * All fourteen names are written, including optional ones whose value is null; the writer's
   * serializeNulls setting decides whether such a value appears as JSON null or is dropped along
   * with its name.
   */
  public override fun toJson(writer: JsonWriter, value_: Benefit?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("articleTag")
    stringAdapter.toJson(writer, value_.articleTag)
    writer.name("backOfThePass")
    mapAdapter.toJson(writer, value_.backOfThePass)
    writer.name("description")
    mapAdapter.toJson(writer, value_.description)
    writer.name("icon")
    stringAdapter.toJson(writer, value_.icon)
    writer.name("inactiveIcon")
    optionalStringAdapter.toJson(writer, value_.inactiveIcon)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("promotionalDescription")
    mapAdapter.toJson(writer, value_.promotionalDescription)
    writer.name("requestedDescription")
    mapAdapter.toJson(writer, value_.requestedDescription)
    writer.name("deniedDescription")
    mapAdapter.toJson(writer, value_.deniedDescription)
    writer.name("status")
    statusAdapter.toJson(writer, value_.status)
    writer.name("title")
    titleAdapter.toJson(writer, value_.title)
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("validity")
    validityAdapter.toJson(writer, value_.validity)
    writer.name("campaignUrl")
    optionalStringAdapter.toJson(writer, value_.campaignUrl)
    writer.endObject()
  }
}
