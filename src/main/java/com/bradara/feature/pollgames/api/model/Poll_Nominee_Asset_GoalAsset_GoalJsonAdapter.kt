/*
 * Converts a Goal to and from JSON with Moshi, reading bodyPart, distance and minute in whatever
 * order they arrive. toJson writes them back in the order they appear in the options list. Only
 * minute is required. bodyPart and distance stay null when they are absent or explicitly null. A
 * null or missing minute throws, naming the field and reader position.
 */
package com.bradara.feature.pollgames.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.bradara.feature.pollgames.api.model.Poll.Nominee.Asset.GoalAsset.Goal.BodyPart

public class Poll_Nominee_Asset_GoalAsset_GoalJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Poll.Nominee.Asset.GoalAsset.Goal>() {
  private val options: JsonReader.Options = JsonReader.Options.of("bodyPart", "distance", "minute")

  private val bodyPartAdapter: JsonAdapter<BodyPart> = moshi.adapter(BodyPart::class.java,
      emptySet(), "bodyPart")

  /**
   * Int::class.javaObjectType requests the boxed Integer adapter, so a JSON null for distance
   * reads as null; minuteAdapter below uses the primitive type.
   */
  private val distanceAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "distance")

  private val minuteAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "minute")

  public override fun fromJson(reader: JsonReader): Poll.Nominee.Asset.GoalAsset.Goal {
    var bodyPart: BodyPart? = null
    var distance: Int? = null
    var minute: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // No null check on this branch, so an explicit null for bodyPart is accepted and kept as
        // null.
        0 -> bodyPart = bodyPartAdapter.fromJson(reader)
        1 -> distance = distanceAdapter.fromJson(reader)
        // The primitive adapter can still return null for a JSON null, so the elvis turns that
        // into an unexpected-null error.
        2 -> minute = minuteAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minute", "minute",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Poll.Nominee.Asset.GoalAsset.Goal(
        bodyPart = bodyPart,
        distance = distance,
        minute = minute ?: throw Util.missingProperty("minute", "minute", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Poll.Nominee.Asset.GoalAsset.Goal?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bodyPart")
    bodyPartAdapter.toJson(writer, value_.bodyPart)
    writer.name("distance")
    // distance is written even when it is null, so its key keeps its place between bodyPart and
    // minute.
    distanceAdapter.toJson(writer, value_.distance)
    writer.name("minute")
    minuteAdapter.toJson(writer, value_.minute)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(Poll.Nominee.Asset.GoalAsset.Goal)"
}
