/*
 * Converts between a JSON object and ScoresData with Moshi, passing each field's value to an
 * adapter that is built once from the given Moshi instance. fromJson collects the four fields into
 * locals while walking the object's keys, then builds ScoresData once the object closes. toJson
 * writes the same four keys back in a fixed order. Only items is required; the other three may be
 * absent or null.
 */
package com.bradara.calmetra.predictor.core.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.bradara.calmetra.predictor.core.model.Rule
import com.bradara.calmetra.predictor.core.model.ScoresGroup
import com.bradara.calmetra.predictor.core.model.ScoresLeaderboard

/**
 * JsonAdapter for [ScoresData]
 */
class ScoresDataJsonAdapter(moshi: Moshi) : JsonAdapter<ScoresData>() {

    /**
     * Key order matters: selectName returns the index of the matched key, and the branches 0 to 3
     * in fromJson rely on this order.
     */
    private val options = JsonReader.Options.of("items", "last_updated", "leaderboard",
      "score_rules")

    private val listOfScoresGroupAdapter = moshi.adapter<List<ScoresGroup>>(Types.newParameterizedType(
      List::class.java, ScoresGroup::class.java), setOf(), "items")

    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, setOf(),
      "lastUpdated")

    private val nullableScoresLeaderboardAdapter =
      moshi.adapter(ScoresLeaderboard::class.java, setOf(), "leaderboard")

    private val nullableListOfRuleAdapter = moshi.adapter<List<Rule>?>(Types.newParameterizedType(
      List::class.java, Rule::class.java), setOf(), "scoreRules")

    override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("ScoresData").append(')')
    }

    override fun fromJson(reader: JsonReader): ScoresData {
      var items: List<ScoresGroup>? = null
      var lastUpdated: Int? = null
      var leaderboard: ScoresLeaderboard? = null
      var scoreRules: List<Rule>? = null
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          // A JSON null for items fails here with unexpectedNull, while a missing key fails later
          // with missingProperty. A repeated key overwrites the earlier value.
          0 -> items = listOfScoresGroupAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "items", "items", reader)
          1 -> lastUpdated = nullableIntAdapter.fromJson(reader)
          2 -> leaderboard = nullableScoresLeaderboardAdapter.fromJson(reader)
          3 -> scoreRules = nullableListOfRuleAdapter.fromJson(reader)
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            // Skipping both the name and its value keeps the reader on the next key, so extra keys
            // in the payload are ignored rather than failing.
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      // Fields whose key never appeared are passed on as null, except items, which must have been
      // seen.
      return ScoresData(
        items = items ?: throw Util.missingProperty("items", "items", reader),
        lastUpdated = lastUpdated,
        leaderboard = leaderboard,
        scoreRules = scoreRules
      )
    }

    /**
     * Keys are written as items, last_updated, leaderboard, score_rules, whatever order they had
     * when read.
     */
    override fun toJson(writer: JsonWriter, value: ScoresData?) {
      if (value == null) {
        // A null ScoresData is rejected rather than written as JSON null.
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("items")
      listOfScoresGroupAdapter.toJson(writer, value.items)
      writer.name("last_updated")
      nullableIntAdapter.toJson(writer, value.lastUpdated)
      writer.name("leaderboard")
      nullableScoresLeaderboardAdapter.toJson(writer, value.leaderboard)
      writer.name("score_rules")
      nullableListOfRuleAdapter.toJson(writer, value.scoreRules)
      writer.endObject()
    }
}
