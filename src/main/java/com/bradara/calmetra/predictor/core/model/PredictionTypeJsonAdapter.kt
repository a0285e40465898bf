/*
 * Reads and writes a PredictionType JSON object, pairing keys like max_points and
 * most_popular_predictions with camelCase properties. fromJson gathers values into nullable locals
 * while walking the object, skips unknown keys, then requires type, category, name, position and
 * primary. max_points may be absent or null and then stays null. When most_popular_predictions is
 * absent, the new object keeps the list it already holds. toJson writes every key in a fixed
 * order.
 */
package com.bradara.calmetra.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PredictionTypeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PredictionType>() {
  /**
   * selectName returns the index in this list, and the when branches use that index directly, so
   * the order here and there must agree.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "category", "name",
      "position", "max_points", "primary", "most_popular_predictions")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "type")

  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "position")

  /**
   * The boxed Int lets max_points carry a JSON null. position uses the primitive adapter instead,
   * so the two are not interchangeable.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "maxPoints")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "primary")

  private val listOfMostPopularPredictionAdapter: JsonAdapter<List<MostPopularPrediction>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MostPopularPrediction::class.java),
          emptySet(), "mostPopularPredictions")

  /**
   * 36 is exact: a 21-character prefix, 14 for PredictionType and one closing parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("PredictionType").append(')') }

  override fun fromJson(reader: JsonReader): PredictionType {
    var type: String? = null
    var category: String? = null
    var name: String? = null
    var position: Int? = null
    var maxPoints: Int? = null
    var primary: Boolean? = null
    var mostPopularPredictions: List<MostPopularPrediction>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        1 -> category = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("category", "category", reader)
        2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        3 -> position = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("position", "position", reader)
        // There is no null check here. Both a JSON null and a missing key leave maxPoints null,
        // which the constructor accepts.
        4 -> maxPoints = nullableIntAdapter.fromJson(reader)
        5 -> primary = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("primary", "primary", reader)
        6 -> mostPopularPredictions =
            listOfMostPopularPredictionAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("mostPopularPredictions", "most_popular_predictions",
                    reader)
      }
    }
    reader.endObject()
    // Any required key absent from the object fails here, reported with its JSON key name, after
    // the whole object has been consumed.
    return PredictionType(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        category = category ?: throw Util.missingProperty("category", "category", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        position = position ?: throw Util.missingProperty("position", "position", reader),
        primary = primary ?: throw Util.missingProperty("primary", "primary", reader),
        maxPoints = maxPoints
    ).also {
            // Set after construction so that an absent key keeps the object's own default list
            // instead of overwriting it.
            it.mostPopularPredictions =
                mostPopularPredictions ?: it.mostPopularPredictions
        }
  }

  override fun toJson(writer: JsonWriter, type: PredictionType?) {
    if (type == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, type.type)
    writer.name("category")
    stringAdapter.toJson(writer, type.category)
    writer.name("name")
    stringAdapter.toJson(writer, type.name)
    writer.name("position")
    intAdapter.toJson(writer, type.position)
    writer.name("max_points")
    // A null maxPoints is passed to the writer as a null; whether max_points then appears depends
    // on the writer's serializeNulls setting.
    nullableIntAdapter.toJson(writer, type.maxPoints)
    writer.name("primary")
    booleanAdapter.toJson(writer, type.primary)
    writer.name("most_popular_predictions")
    listOfMostPopularPredictionAdapter.toJson(writer, type.mostPopularPredictions)
    writer.endObject()
  }
}
