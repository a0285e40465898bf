/*
 * Converts GameCard to and from a JSON object with keys app_id and enabled, using String and
 * Boolean adapters taken from the Moshi instance at construction. Decoding accepts the keys in any
 * order, skips unknown keys, and throws if either key is absent or null. Encoding always writes
 * both keys in fixed order.
 */
package com.bradara.calmetra.core.library.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress(
  "DEPRECATION",
  "ArrayInDataClass",
  "EnumEntryName",
  "RedundantVisibilityModifier",
  "UnusedImport",
  "Unused"
)
public class GameCardJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GameCard>() {
  /**
   * selectName returns the index of a matched name: 0 for app_id, 1 for enabled, -1 otherwise. The
   * when branches in fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("app_id", "enabled")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "appId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "enabled")

  override fun toString(): String = "GeneratedJsonAdapter(${"GameCard"})"

  public override fun fromJson(reader: JsonReader): GameCard {
    var appId: String? = null
    var enabled: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> appId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appId",
            "app_id", reader)
        1 -> enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled",
            "enabled", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both locals stay null until their key is read, so {"app_id":"x"} reaches here with enabled
    // null and fails as a missing property. A repeated key simply overwrites the earlier value.
    return GameCard(
        appId = appId ?: throw Util.missingProperty("appId", "app_id", reader),
        enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GameCard?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("app_id")
    stringAdapter.toJson(writer, value_.appId)
    writer.name("enabled")
    booleanAdapter.toJson(writer, value_.enabled)
    writer.endObject()
  }
}
