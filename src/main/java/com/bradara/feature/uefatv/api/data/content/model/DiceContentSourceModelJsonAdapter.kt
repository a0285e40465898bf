/*
 * Reads and writes DiceContentSourceModel as a JSON object with the keys network and title. Both
 * keys are required and non-null: fromJson gathers them in any order, skipping unknown keys, then
 * checks for absence after endObject; toJson rejects a null model and writes network before title.
 */
package com.bradara.feature.uefatv.api.data.content.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DiceContentSourceModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<DiceContentSourceModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("network", "title")

  /**
   * One String adapter serves both fields; the name passed only labels error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "network")

  public override fun fromJson(reader: JsonReader): DiceContentSourceModel {
    var network: String? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null here throws at once, while an absent key is only detected after the loop.
        0 -> network = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("network", "network", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
      }
    }
    reader.endObject()
    return DiceContentSourceModel(
        network = network ?: throw Util.missingProperty("network", "network", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: DiceContentSourceModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("network")
    stringAdapter.toJson(writer, value.network)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.endObject()
  }

  /**
   * Capacity 44 equals the length of the returned text.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("DiceContentSourceModel").append(')') }
}
