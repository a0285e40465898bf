/*
 * Converts PlayerEventsWrapper to and from a JSON object of four optional event lists. Every list
 * is nullable and none is required, so keys that are absent or null leave the field null, and
 * unknown keys are skipped. penaltyScorers and penaltiesMissed share one adapter because both hold
 * PenaltyPlayerEvent elements. toJson writes all four names in a fixed order.
 */
package com.bradara.feature.match.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.bradara.feature.match.api.model.PlayerEventsWrapper.GoalPlayerEvent
import com.bradara.feature.match.api.model.PlayerEventsWrapper.PenaltyPlayerEvent
import com.bradara.feature.match.api.model.PlayerEventsWrapper.RedCardPlayerEvent

public class PlayerEventsWrapperJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PlayerEventsWrapper>() {
  /**
   * Position in this list is the index selectName returns, matched by the when branches 0 to 3
   * below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("scorers", "redCards",
        "penaltyScorers", "penaltiesMissed")

  private val scorersAdapter: JsonAdapter<List<PlayerEventsWrapper.GoalPlayerEvent>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, GoalPlayerEvent::class.java),
      emptySet(), "scorers")

  private val redCardsAdapter: JsonAdapter<List<RedCardPlayerEvent>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RedCardPlayerEvent::class.java),
      emptySet(), "redCards")

  /**
   * Also used for penaltiesMissed, since both fields have element type PenaltyPlayerEvent.
   */
  private val penaltyScorersAdapter: JsonAdapter<List<PenaltyPlayerEvent>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PenaltyPlayerEvent::class.java),
      emptySet(), "penaltyScorers")

  override fun fromJson(reader: JsonReader): PlayerEventsWrapper {
    var scorers: List<PlayerEventsWrapper.GoalPlayerEvent>? = null
    var redCards: List<RedCardPlayerEvent>? = null
    var penaltyScorers: List<PenaltyPlayerEvent>? = null
    var penaltiesMissed: List<PenaltyPlayerEvent>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> scorers = scorersAdapter.fromJson(reader)
        1 -> redCards = redCardsAdapter.fromJson(reader)
        2 -> penaltyScorers = penaltyScorersAdapter.fromJson(reader)
        3 -> penaltiesMissed = penaltyScorersAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No presence checks here: for example, input {"scorers": []} yields an empty scorers list and
    // null for the other three fields.
    return PlayerEventsWrapper(
      scorers = scorers,
      redCards = redCards,
      penaltyScorers = penaltyScorers,
      penaltiesMissed = penaltiesMissed,
    )
  }

  override fun toJson(writer: JsonWriter, value: PlayerEventsWrapper?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("scorers")
    scorersAdapter.toJson(writer, value.scorers)
    writer.name("redCards")
    redCardsAdapter.toJson(writer, value.redCards)
    writer.name("penaltyScorers")
    penaltyScorersAdapter.toJson(writer, value.penaltyScorers)
    writer.name("penaltiesMissed")
    // penaltiesMissed is written with the penalty-scorers adapter, so it serializes in the same
    // shape as penaltyScorers.
    penaltyScorersAdapter.toJson(writer, value.penaltiesMissed)
    writer.endObject()
  }

  /**
   * Capacity 41 is the length of GeneratedJsonAdapter(PlayerEventsWrapper): 21 + 19 + 1.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("PlayerEventsWrapper").append(')')
      }
}
