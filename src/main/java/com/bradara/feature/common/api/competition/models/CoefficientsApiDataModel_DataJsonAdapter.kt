/*
 * Reads and writes the Data object of a coefficients response with Moshi, mapping the JSON keys
 * lastUpdateDate and members to the properties lastUpdateDate and teams. fromJson walks the object
 * once. It keeps each known field in a local and skips unknown keys. Data is built only after
 * endObject, so an absent field is reported once the whole object has been read. Date and list
 * conversion go to adapters obtained from the Moshi instance at construction.
 */
package com.bradara.feature.common.api.competition.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

class CoefficientsApiDataModel_DataJsonAdapter(moshi: Moshi) : JsonAdapter<CoefficientsApiDataModel.Data>() {
  /**
   * The indices match the when branches in fromJson: 0 is lastUpdateDate and 1 is members.
   */
  private val dataOptions: JsonReader.Options = JsonReader.Options.of("lastUpdateDate", "members")

  private val lastUpdateDateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "lastUpdateDate")

  private val teamsAdapter: JsonAdapter<List<CoefficientsApiDataModel.Data.TeamApiDataModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CoefficientsApiDataModel.Data.TeamApiDataModel::class.java),
      emptySet(), "teams")

  override fun toString(): String = "GeneratedJsonAdapter(${"CoefficientsApiDataModel.Data"})"

  override fun fromJson(reader: JsonReader): CoefficientsApiDataModel.Data {
    var lastUpdateDate: Date? = null
    var teams: List<CoefficientsApiDataModel.Data.TeamApiDataModel>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName consumes a matching name and returns its index. On -1 the name is still
      // pending, which is why the unknown branch calls skipName before skipValue.
      when (reader.selectName(dataOptions)) {
        // An explicit JSON null fails here with unexpectedNull. A key that never appears is caught
        // after the loop by missingProperty instead.
        0 -> lastUpdateDate = lastUpdateDateAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("lastUpdateDate", "lastUpdateDate", reader)
        1 -> teams = teamsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teams", "members", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CoefficientsApiDataModel.Data(
        lastUpdateDate = lastUpdateDate ?: throw Util.missingProperty("lastUpdateDate", "lastUpdateDate",
            reader),
        teams = teams ?: throw Util.missingProperty("teams", "members", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CoefficientsApiDataModel.Data?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lastUpdateDate")
    lastUpdateDateAdapter.toJson(writer, value.lastUpdateDate)
    writer.name("members")
    teamsAdapter.toJson(writer, value.teams)
    writer.endObject()
  }
}
