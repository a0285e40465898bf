/*
 * Converts AggregatedWinner to and from a JSON object keyed team_id, score, wining_reason_desc and
 * slot_id. fromJson reads the keys in any order into locals and tracks in a bit mask whether
 * slotId was supplied. It then builds the object through the normal constructor, or through a
 * cached synthetic constructor when slot_id is absent. toJson writes the four keys back in a fixed
 * order.
 */
package com.bradara.calmetra.bracket.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AggregatedWinnerJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AggregatedWinner>() {
  /**
   * The index in this list is the value selectName returns, so the when branches 0 to 3 must stay
   * in the same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("team_id", "score", "wining_reason_desc", "slot_id")

  private val nullableIntAdapter: JsonAdapter<Int?> =
    moshi.adapter(
      Int::class.javaObjectType,
      emptySet(),
      "teamId",
    )

  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(
      String::class.java,
      emptySet(),
      "score",
    )

  private val intAdapter: JsonAdapter<Int> =
    moshi.adapter(
      Int::class.javaPrimitiveType,
      emptySet(),
      "slotId",
    )

  public override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(AggregatedWinner)") }

  @Volatile
  private var constructorRef: Constructor<AggregatedWinner>? = null

  public override fun fromJson(reader: JsonReader): AggregatedWinner {
    var teamId: Int? = null

    var score: String? = null
    var winningReasonDesc: String? = null
    var slotId: Int = 0

    // Every bit starts set; bit 3 is cleared only when slot_id is read, so a mask still at -1
    // means slotId was not supplied.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped together with their values.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          teamId = nullableIntAdapter.fromJson(reader)
        }
        1 -> {
          score = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          winningReasonDesc = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          // An explicit JSON null for slot_id throws; only a missing key leaves slotId to the
          // default path.
          slotId =
            intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("slotId", "slot_id", reader)

          mask0 = mask0 and 0x8.inv()
        }
        else -> {}
      }
    }
    reader.endObject()
    // Example: with slot_id present, mask0 becomes -1 and 0x8.inv() = 0xfffffff7, so the direct
    // constructor runs; with slot_id absent, mask0 stays -1.
    if (mask0 == 0xfffffff7.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return AggregatedWinner(
        teamId = teamId,
        score = score,
        winningReasonDesc = winningReasonDesc,
        slotId = slotId,
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<AggregatedWinner> =
        this.constructorRef ?: AggregatedWinner::class.java.getDeclaredConstructor(
          Int::class.javaObjectType,
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { this.constructorRef = it }
      // The mask and a null marker follow the four values, matching the parameter list looked up
      // above.
      return localConstructor.newInstance(
        teamId,
        score,
        winningReasonDesc,
        slotId,
        mask0,
        null,
      )
    }
  }

  public override fun toJson(
    writer: JsonWriter,
    value: AggregatedWinner?,
  ) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()

    writer.name("team_id")
    nullableIntAdapter.toJson(writer, value.teamId)

    writer.name("score")
    nullableStringAdapter.toJson(writer, value.score)

    writer.name("wining_reason_desc")
    nullableStringAdapter.toJson(writer, value.winningReasonDesc)

    writer.name("slot_id")
    intAdapter.toJson(writer, value.slotId)

    writer.endObject()
  }
}
