/*
 * Converts MatchCompetitionData to and from a JSON object with the keys id, translations and
 * region. fromJson reads each key into a local through a per-type adapter and builds the object
 * after endObject. toJson writes the three keys in a fixed order. The Translations and Region
 * adapters come from the Moshi instance passed in, so that instance must be able to resolve both
 * types.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.bradara.feature.common.datamodels.general.MatchCompetitionData.Region
import com.bradara.feature.common.datamodels.general.MatchCompetitionData.Translations

class MatchCompetitionDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MatchCompetitionData>(){
  /**
   * selectName returns each name's index in this list, and that index must match the when branches
   * below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "translations", "region")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val translationsAdapter: JsonAdapter<Translations> =
      moshi.adapter(MatchCompetitionData.Translations::class.java, emptySet(), "translations")

  private val nullableRegionAdapter: JsonAdapter<Region?> =
      moshi.adapter(MatchCompetitionData.Region::class.java, emptySet(), "region")

  override fun toString(): String = "GeneratedJsonAdapter(MatchCompetitionData)"

  override fun fromJson(reader: JsonReader): MatchCompetitionData {
    reader.beginObject()
    var id: String? = null
    var translations: Translations? = null
    var region: Region? = null

    while (reader.hasNext()) {
      when(reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for id or translations throws unexpectedNull here, while a key that never
        // appears throws missingProperty after the loop.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> translations = translationsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("translations",
            "translations", reader)
        // Whether region is null or absent, it stays null, and the object is built directly
        // because every constructor parameter is supplied.
        2 -> region = nullableRegionAdapter.fromJson(reader)
      }
    }
    // If a key appears twice, the last value read wins, because each branch overwrites its local.
    reader.endObject()
    return MatchCompetitionData(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        translations = translations ?: throw Util.missingProperty("translations", "translations", reader),
        region = region
    )
  }

  override fun toJson(writer: JsonWriter, value: MatchCompetitionData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("translations")
    translationsAdapter.toJson(writer, value.translations)
    writer.name("region")
    nullableRegionAdapter.toJson(writer, value.region)
    writer.endObject()
  }
}
