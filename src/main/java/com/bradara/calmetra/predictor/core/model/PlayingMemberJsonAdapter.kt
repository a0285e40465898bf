/*
 * Converts PlayingMember records to and from JSON keyed by id, ref_id, user_id, status,
 * current_user, prediction and gh_user_data. The required id, user_id, status and current_user are
 * checked twice: an explicit null fails as it is read, and an absent key fails once the object has
 * been consumed. ref_id and the nested Prediction and UserData values are optional. Nested
 * conversion is handed to adapters obtained from moshi.
 */
package com.bradara.calmetra.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PlayingMemberJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PlayingMember>() {
  /**
   * The when branches in fromJson rely on this order, with index 6 being gh_user_data.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "ref_id", "user_id", "status",
      "current_user", "prediction", "gh_user_data")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")

  /**
   * The boxed Int adapter lets ref_id be null. id and user_id share the primitive intAdapter and
   * reject null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "refId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "status")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "currentUser")

  /**
   * Both nested adapters are requested with a nullable type, so a null prediction or gh_user_data
   * is stored rather than rejected.
   */
  private val nullablePredictionAdapter: JsonAdapter<Prediction?> = moshi.adapter(Prediction::class.java,
      emptySet(), "prediction")

  private val nullableUserDataAdapter: JsonAdapter<UserData?> = moshi.adapter(UserData::class.java,
      emptySet(), "ghUserData")

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(PlayingMember)") }

  public override fun fromJson(reader: JsonReader): PlayingMember {
    var id: Int? = null
    var refId: Int? = null
    var userId: Int? = null
    var status: String? = null
    var currentUser: Boolean? = null
    var prediction: Prediction? = null
    var ghUserData: UserData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // The name and value of an unknown key are skipped so the loop stays on key boundaries.
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> refId = nullableIntAdapter.fromJson(reader)
        2 -> userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id", reader)
        3 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
        // current_user must be a JSON boolean, and a null value throws unexpectedNull for
        // currentUser and current_user.
        4 -> currentUser = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentUser",
            "current_user", reader)

        // An absent key and an explicit null both leave prediction and ghUserData null.
        5 -> prediction = nullablePredictionAdapter.fromJson(reader)
        6 -> ghUserData = nullableUserDataAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Example: {"id":1,"user_id":2,"status":"s","current_user":true} gives refId, prediction and
    // ghUserData as null. Dropping status makes missingProperty throw here.
    return PlayingMember(
      id = id ?: throw Util.missingProperty("id", "id", reader),
      refId = refId,
      userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
      status = status ?: throw Util.missingProperty("status", "status", reader),
      currentUser = currentUser ?: throw Util.missingProperty("currentUser", "current_user", reader),
      prediction = prediction,
      ghUserData = ghUserData
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PlayingMember?) {
    // A null input throws instead of being written as JSON null, unless the adapter is wrapped
    // with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("ref_id")
    nullableIntAdapter.toJson(writer, value_.refId)
    writer.name("user_id")
    intAdapter.toJson(writer, value_.userId)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("current_user")
    booleanAdapter.toJson(writer, value_.currentUser)
    // prediction and gh_user_data are passed to their adapters even when null, so the writer's
    // serializeNulls setting decides whether those keys appear.
    writer.name("prediction")
    nullablePredictionAdapter.toJson(writer, value_.prediction)
    writer.name("gh_user_data")
    nullableUserDataAdapter.toJson(writer, value_.ghUserData)
    writer.endObject()
  }
}
