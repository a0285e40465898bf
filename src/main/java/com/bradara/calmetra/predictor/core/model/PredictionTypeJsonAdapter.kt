package com.bradara.calmetra.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes PredictionType. max_points is the only field that may be null or absent.
 */
class PredictionTypeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PredictionType>() {
  /**
   * The branch numbers in fromJson follow this order, so any change here must be mirrored in the
   * when.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "category", "name",
      "position", "max_points", "primary", "most_popular_predictions")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "type")

  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "position")

  /**
   * The boxed Int type lets a JSON null for max_points become null instead of throwing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "maxPoints")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "primary")

  private val listOfMostPopularPredictionAdapter: JsonAdapter<List<MostPopularPrediction>> =
      moshi.adapter(Types.d(List::class.java, MostPopularPrediction::class.java),
          emptySet(), "mostPopularPredictions")

  /**
   * 36 is the exact length: 21 for the prefix, 14 for PredictionType and 1 for the bracket.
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

    reader.b()
    while (reader.e()) {
      when (reader.F(options)) {
        -1 -> {
          reader.J()
          reader.M()
        }
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.l("type", "type",
            reader)
        1 -> category = stringAdapter.fromJson(reader)
            ?: throw Util.l("category", "category", reader)
        2 -> name = stringAdapter.fromJson(reader) ?: throw Util.l("name", "name",
            reader)
        3 -> position = intAdapter.fromJson(reader)
            ?: throw Util.l("position", "position", reader)
        // There is no elvis here. Null and missing both leave maxPoints null, and it reaches the
        // constructor unchecked.
        4 -> maxPoints = nullableIntAdapter.fromJson(reader)
        5 -> primary = booleanAdapter.fromJson(reader)
            ?: throw Util.l("primary", "primary", reader)
        // Unlike max_points, an explicit null list throws. Only a missing key falls back below.
        6 -> mostPopularPredictions =
            listOfMostPopularPredictionAdapter.fromJson(reader) ?: throw
                Util.l("mostPopularPredictions", "most_popular_predictions",
                    reader)
      }
    }
    reader.d()
    return PredictionType(
        type = type ?: throw Util.f("type", "type", reader),
        category = category ?: throw Util.f("category", "category", reader),
        name = name ?: throw Util.f("name", "name", reader),
        position = position ?: throw Util.f("position", "position", reader),
        primary = primary ?: throw Util.f("primary", "primary", reader),
        maxPoints = maxPoints
    ).also {
            // mostPopularPredictions is set after construction, so a missing key keeps the value
            // PredictionType starts with.
            it.mostPopularPredictions =
                mostPopularPredictions ?: it.mostPopularPredictions
        }
  }

  /**
   * Null input throws. Keys are written in the same order as options.
   */
  override fun toJson(writer: JsonWriter, type: PredictionType?) {
    if (type == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.i("type")
    stringAdapter.toJson(writer, type.type)
    writer.i("category")
    stringAdapter.toJson(writer, type.category)
    writer.i("name")
    stringAdapter.toJson(writer, type.name)
    writer.i("position")
    intAdapter.toJson(writer, type.position)
    writer.i("max_points")
    nullableIntAdapter.toJson(writer, type.maxPoints)
    writer.i("primary")
    booleanAdapter.toJson(writer, type.primary)
    writer.i("most_popular_predictions")
    listOfMostPopularPredictionAdapter.toJson(writer, type.mostPopularPredictions)
    writer.e()
  }
}
