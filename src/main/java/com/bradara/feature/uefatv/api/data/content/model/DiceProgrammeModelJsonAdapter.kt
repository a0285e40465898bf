/*
 * Converts between JSON objects and DiceProgrammeModel with Moshi's streaming reader and writer,
 * and all ten properties are required and non-null. The constructor asks Moshi once for three
 * delegate adapters: one shared by the seven string fields, one shared by the two integer fields
 * and one for contentRating. Both directions reuse them. fromJson matches each key against a
 * precomputed name table and keeps each value in a local variable until the whole object is
 * consumed, so a JSON null fails at once while a missing key fails only after reading.
 */
package com.bradara.feature.uefatv.api.data.content.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DiceProgrammeModelJsonAdapter(moshi: Moshi) : JsonAdapter<DiceProgrammeModel>() {
  /**
   * Key order here fixes the index selectName returns: startDate is 0 and contentRating is 9,
   * matching the branches in fromJson, so reordering names means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("startDate", "endDate",
      "genre", "programme", "episode", "description", "thumbnailUrl", "vodId", "duration",
      "contentRating")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "startDate")

  /**
   * Looked up for the primitive int type and shared by vodId and duration.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "vodId")

  private val contentRatingAdapter: JsonAdapter<DiceContentRatingModel> =
      moshi.adapter(DiceContentRatingModel::class.java, emptySet(), "contentRating")

  /**
   * Capacity 40 is exactly the result length: 21 characters for the prefix, 18 for the class name
   * and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("DiceProgrammeModel").append(')')
  }

  override fun fromJson(reader: JsonReader): DiceProgrammeModel {
    reader.beginObject()
    var startDate: String? = null
    var endDate: String? = null
    var genre: String? = null
    var programme: String? = null
    var episode: String? = null
    var description: String? = null
    var thumbnailUrl: String? = null
    var vodId: Int? = null
    var duration: Int? = null
    var contentRating: DiceContentRatingModel? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A present key holding a JSON null throws here rather than waiting for the missing-key
        // check; a repeated key simply overwrites the earlier value.
        0 -> startDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startDate", "startDate",
            reader)

        1 -> endDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endDate", "endDate", reader)
        2 -> genre = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("genre", "genre", reader)
        3 -> programme = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("programme", "programme",
            reader)

        4 -> episode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("episode", "episode", reader)
        5 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)

        6 -> thumbnailUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumbnailUrl",
            "thumbnailUrl", reader)

        7 -> vodId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vodId", "vodId", reader)
        8 -> duration = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration", "duration", reader)
        9 -> contentRating = contentRatingAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentRating",
            "contentRating", reader)

        else -> {}
      }
    }
    reader.endObject()
    // Any key never seen leaves its local null, so, for example, an object lacking duration passes
    // the loop and throws here naming duration.
    return DiceProgrammeModel(
        startDate = startDate ?: throw Util.missingProperty("startDate", "startDate", reader),
        endDate = endDate ?: throw Util.missingProperty("endDate", "endDate", reader),
        genre = genre ?: throw Util.missingProperty("genre", "genre", reader),
        programme = programme ?: throw Util.missingProperty("programme", "programme", reader),
        episode = episode ?: throw Util.missingProperty("episode", "episode", reader),
        description = description ?: throw Util.missingProperty("description", "description", reader),
        thumbnailUrl = thumbnailUrl ?: throw Util.missingProperty("thumbnailUrl", "thumbnailUrl", reader),
        vodId = vodId ?: throw Util.missingProperty("vodId", "vodId", reader),
        duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
        contentRating = contentRating ?: throw Util.missingProperty("contentRating", "contentRating", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DiceProgrammeModel?) {
    // The adapter accepts no null model; callers needing nulls use the nullSafe wrapper the
    // message names.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("startDate")
    stringAdapter.toJson(writer, value_.startDate)
    writer.name("endDate")
    stringAdapter.toJson(writer, value_.endDate)
    writer.name("genre")
    stringAdapter.toJson(writer, value_.genre)
    writer.name("programme")
    stringAdapter.toJson(writer, value_.programme)
    writer.name("episode")
    stringAdapter.toJson(writer, value_.episode)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("thumbnailUrl")
    stringAdapter.toJson(writer, value_.thumbnailUrl)
    writer.name("vodId")
    intAdapter.toJson(writer, value_.vodId)
    writer.name("duration")
    intAdapter.toJson(writer, value_.duration)
    writer.name("contentRating")
    contentRatingAdapter.toJson(writer, value_.contentRating)
    writer.endObject()
  }
}
