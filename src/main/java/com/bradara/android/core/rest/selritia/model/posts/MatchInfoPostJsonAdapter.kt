/*
 * Converts MatchInfoPost to and from a JSON object with Moshi, reading the keys "Kind",
 * "matchPhase", "id" and "publicationDate" and skipping any other key. fromJson passes type and
 * matchPhase to a constructor. It then sets id and publicationDate as mutable properties on the
 * new object. The per-field adapters come from the Moshi instance given to the constructor. The
 * reflective default-argument constructor is looked up once and kept in a cache. toJson writes all
 * four keys in a fixed order.
 */
package com.bradara.android.core.rest.selritia.model.posts

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.bradara.feature.common.datamodels.general.TeamDataModel
import com.bradara.feature.common.datamodels.lineup.LineupDataModel
import com.bradara.feature.homefeed.data.legacy.teasers.InjuriesHolder
import com.bradara.feature.match.ui.data.legacy.MatchPhaseModel
import com.bradara.features.datacard.data.formguide.model.MatchFormGuideModel
import com.bradara.android.core.rest.selritia.model.posts.MatchInfoPost.Type
import java.lang.reflect.Constructor
import java.util.Date

@Suppress("NAME_SHADOWING")
@StabilityInferred(parameters = 0)
class MatchInfoPostJsonAdapter(moshi: Moshi) : JsonAdapter<MatchInfoPost>() {
  /**
   * The indexes 0 to 3 of these names are the cases of the when in fromJson, so their order must
   * match the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Kind", "matchPhase", "id", "publicationDate")

  /**
   * The JSON key "Kind" maps to the type property.
   */
  private val typeAdapter: JsonAdapter<Type> = moshi.adapter<Type>(Type::class.java, emptySet(), "type")

  private val matchPhaseAdapter: JsonAdapter<MatchPhaseModel> = moshi.adapter<MatchPhaseModel>(MatchPhaseModel::class.java, emptySet(), "matchPhase")

  private val idAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "id")

  private val publicationDateAdapter: JsonAdapter<Date> = moshi.adapter<Date>(Date::class.java, emptySet(), "publicationDate")

  /**
   * Volatile, so a constructor cached by one thread is seen by the others. If two threads race,
   * each does the lookup and stores an equal value.
   */
  @Volatile
  private var cachedConstructor: Constructor<MatchInfoPost>? = null

  override fun fromJson(reader: JsonReader): MatchInfoPost {
    var type: Type? = null
    var matchPhase: MatchPhaseModel? = null
    var id: String? = null
    var publicationDate: Date? = null
    // These flags record whether a key appeared at all. An explicit null can then overwrite a
    // property, while an absent key leaves it alone.
    var id_ack: Boolean = false
    var publicationDate_ack: Boolean = false
    // mask0 starts with every bit set, and reading a constructor argument clears its bit. type is
    // bit 0 and matchPhase is bit 2, matching their constructor positions; position 1 is a String.
    // A bit that is still set makes the default-argument constructor use that parameter's default.
    var mask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          type = typeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          matchPhase = matchPhaseAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        2 -> {
          id = idAdapter.fromJson(reader)
          id_ack = true
        }
        3 -> {
          publicationDate = publicationDateAdapter.fromJson(reader)
          publicationDate_ack = true
        }
      }
    }
    reader.endObject()
    // 0xfffffffa has only bits 0 and 2 cleared, so this path runs only when both "Kind" and
    // "matchPhase" appeared, even with null values. Example: with only "Kind", mask0 is
    // 0xfffffffe, so the reflective path below runs and matchPhase takes its default.
    if (mask0 == 0xfffffffa.toInt()) {
      val _result: MatchInfoPost = MatchInfoPost(type = type, matchPhase = matchPhase)
    if (id_ack)
    _result.id = id

    if (publicationDate_ack)
    _result.publicationDate = publicationDate
    return _result
    }

    // The lookup asks for the eight-parameter constructor plus the int mask and the marker. The
    // nulls passed for the parameters this adapter never reads are ignored, because their mask
    // bits are still set.
    val localConstructor: Constructor<MatchInfoPost> = this@MatchInfoPostJsonAdapter.cachedConstructor
      ?: MatchInfoPost::class.java.getDeclaredConstructor(Type::class.java, String::class.java, MatchPhaseModel::class.java, TeamDataModel::class.java, TeamDataModel::class.java, InjuriesHolder::class.java, LineupDataModel::class.java, MatchFormGuideModel::class.java, kotlin.Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this@MatchInfoPostJsonAdapter.cachedConstructor = it }
    val _result2: MatchInfoPost = localConstructor.newInstance(type, null, matchPhase, null, null, null, null, null, mask0,
        null)
    if (id_ack)
    _result2.id = id

    if (publicationDate_ack)
    _result2.publicationDate = publicationDate
    return _result2
    }

  override fun toJson(writer: JsonWriter, value: MatchInfoPost?) {
    // A null value throws here, so callers that need nulls must wrap this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // "Kind" is written for type, the same name that fromJson reads as option index 0.
    writer.name("Kind")
    typeAdapter.toJson(writer, value.type)
    writer.name("matchPhase")
    matchPhaseAdapter.toJson(writer, value.matchPhase)
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("publicationDate")
    publicationDateAdapter.toJson(writer, value.publicationDate)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(MatchInfoPost)"
}
