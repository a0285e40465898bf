/*
 * Converts a Bracket to and from a JSON object whose only known key is "phases", a list of Phase
 * handled by a list adapter built from Moshi. A null or missing "phases" makes fromJson throw, and
 * any other key is skipped. For example, {"phases":[],"extra":1} gives a Bracket with an empty
 * list.
 */
package com.bradara.calmetra.bracket.core.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.bradara.calmetra.bracket.core.model.Phase

public class BracketJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Bracket>() {
  private val options: JsonReader.Options = JsonReader.Options.of("phases")

  private val listOfPhaseAdapter: JsonAdapter<List<Phase>> =
      moshi.adapter<List<Phase>>(Types.newParameterizedType(List::class.java, Phase::class.java),
      emptySet(), "phases")

  public override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Bracket").append(')') }

  public override fun fromJson(reader: JsonReader): Bracket {
    var phases: List<Phase>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null fails here, while an absent key fails later at the missingProperty
        // check.
        0 -> phases = listOfPhaseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("phases", "phases", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Bracket(
        phases = phases ?: throw Util.missingProperty("phases", "phases", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Bracket?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("phases")
    // The whole list goes to the list adapter, which writes each element through Moshi's Phase
    // adapter.
    listOfPhaseAdapter.toJson(writer, value_.phases)
    writer.endObject()
  }
}
