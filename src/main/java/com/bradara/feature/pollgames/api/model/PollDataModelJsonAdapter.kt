/*
 * Converts between JSON objects and PollDataModel with Moshi, using field adapters that are looked
 * up once from the supplied Moshi instance in the constructor. fromJson reads keys in any order
 * into local nullable slots by matching each name against one prepared options table. It builds
 * the model only after the whole object has been consumed, so a missing required key is reported
 * at the end rather than when it is first noticed. toJson writes all eighteen keys in a fixed
 * order through the same adapters.
 */
package com.bradara.feature.pollgames.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.bradara.feature.pollgames.api.model.PollDataModel.PollNominee
import com.bradara.feature.pollgames.api.model.PollDataModel.SponsorModel
import java.util.Date

class PollDataModelJsonAdapter(moshi: Moshi) : JsonAdapter<PollDataModel>() {
  /**
   * Name table for selectName: the position of each name is the index that the when in fromJson
   * branches on, so reordering or inserting a name here means renumbering those branches (for
   * example, "status" is index 8).
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("id", "competitionId", "type", "typeDescription", "subtype", "title",
      "closingDateTime", "openingDateTime", "status", "totalVotes", "winners", "nominees",
      "sponsorConfig", "prerollUrl", "trackingTitle", "trackingTypeDescription", "isCurrentPoll",
      "nomineeVideoTitles")

  /**
   * The third argument is only the field name Moshi uses when reporting problems; this one adapter
   * is shared by every required string field, not just id.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val typeAdapter: JsonAdapter<Poll.Type> = moshi.adapter(Poll.Type::class.java,
      emptySet(), "type")

  private val nullableSubTypeAdapter: JsonAdapter<Poll.SubType?> =
      moshi.adapter(Poll.SubType::class.java, emptySet(), "subtype")

  /**
   * Shared by both date fields; Moshi has no built-in adapter for Date, so the Moshi passed in
   * must have one registered or this lookup fails while the adapter is being constructed.
   */
  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "closingDateTime")

  private val statusAdapter: JsonAdapter<Poll.Status> = moshi.adapter(Poll.Status::class.java,
      emptySet(), "status")

  /**
   * Int::class.java is the primitive int type, unlike the boxed Int::class.javaObjectType lookups
   * in the MediaItem adapter.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "totalVotes")

  /**
   * Types.newParameterizedType builds the List<String> type at runtime, because a generic type
   * can't be written as a class literal; MutableList::class.java is java.util.List.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java),
      emptySet(), "winners")

  private val listOfNominees: JsonAdapter<List<PollNominee>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, PollNominee::class.java),
      emptySet(), "nominees")

  private val nullableConfigSponsorAdapter: JsonAdapter<SponsorModel.Config?> =
      moshi.adapter(SponsorModel.Config::class.java, emptySet(), "sponsorConfig")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "prerollUrl")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "isCurrentPoll")

  private val nullableMapOfString: JsonAdapter<Map<String, String>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "nomineeVideoTitles")

  /**
   * The capacity of 35 is the exact length of the result: 21 characters for
   * "GeneratedJsonAdapter(", 13 for "PollDataModel" and 1 for ")".
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("PollDataModel").append(')') }

  override fun fromJson(reader: JsonReader): PollDataModel {
    reader.beginObject()
    // Every slot starts null, so after the loop a null means the key never appeared or, for an
    // optional field, appeared as null.
    var id: String? = null
    var competitionId: String? = null
    var type: Poll.Type? = null
    var typeDescription: String? = null
    var subtype: Poll.SubType? = null
    var title: String? = null
    var closingDate: Date? = null
    var openingDate: Date? = null
    var status: Poll.Status? = null
    var totalVotes: Int? = null
    var winners: List<String>? = null
    var nominees: List<PollNominee>? = null
    var sponsorConfig: SponsorModel.Config? = null
    var prerollUrl: String? = null
    var trackingTitle: String? = null
    var trackingTypeDescription: String? = null
    var isCurrentPoll: Boolean? = null
    var nomineeVideoTitles: Map<String, String>? = null
    // Each pass consumes one name and its value; a key repeated in the input overwrites the
    // earlier value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Required fields reject an explicit JSON null at once through unexpectedNull, which is a
        // different error from the absent-key one raised below: "id": null fails here, while a
        // missing "id" fails when the model is built.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> competitionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("competitionId", "competitionId", reader)
        2 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        3 -> typeDescription = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("typeDescription", "typeDescription", reader)
        // subtype accepts null, and it stays null when the key is absent.
        4 -> subtype = nullableSubTypeAdapter.fromJson(reader)
        5 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        6 -> closingDate = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("closingDateTime", "closingDateTime", reader)
        7 -> openingDate = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("openingDateTime", "openingDateTime", reader)
        8 -> status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
        9 -> totalVotes = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalVotes", "totalVotes", reader)
        10 -> winners = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("winners", "winners", reader)
        11 -> nominees = listOfNominees.fromJson(reader) ?: throw Util.unexpectedNull("nominees", "nominees", reader)
        // sponsorConfig and prerollUrl are optional, so an explicit null is stored as-is.
        12 -> sponsorConfig = nullableConfigSponsorAdapter.fromJson(reader)
        13 -> prerollUrl = nullableStringAdapter.fromJson(reader)
        14 -> trackingTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("trackingTitle", "trackingTitle", reader)
        15 -> trackingTypeDescription = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("trackingTypeDescription", "trackingTypeDescription", reader)
        16 -> isCurrentPoll = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCurrentPoll", "isCurrentPoll", reader)
        17 -> nomineeVideoTitles = nullableMapOfString.fromJson(reader) ?: throw Util.unexpectedNull("nomineeVideoTitles", "nomineeVideoTitles", reader)
        -1 -> {
          // selectName returned -1 because the name is not in options; the name and its whole
          // value, including any nested object or array, are skipped so that extra server fields
          // don't stop parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Required checks can only run after the object closes, because a key may appear anywhere in
    // it.
    reader.endObject()
    // Each required field that was never seen throws missingProperty naming its JSON key; subtype,
    // sponsorConfig and prerollUrl pass through as null.
    return PollDataModel(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        competitionId = competitionId ?: throw Util.missingProperty("competitionId",
            "competitionId", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        typeDescription = typeDescription ?: throw Util.missingProperty("typeDescription",
            "typeDescription", reader),
        subtype = subtype,
        title = title ?: throw Util.missingProperty("title", "title", reader),
        closingDateTime = closingDate ?: throw Util.missingProperty("closingDateTime",
            "closingDateTime", reader),
        openingDateTime = openingDate ?: throw Util.missingProperty("openingDateTime",
            "openingDateTime", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        totalVotes = totalVotes ?: throw Util.missingProperty("totalVotes", "totalVotes", reader),
        winners = winners ?: throw Util.missingProperty("winners", "winners", reader),
        nominees = nominees ?: throw Util.missingProperty("nominees", "nominees", reader),
        sponsorConfig = sponsorConfig,
        prerollUrl = prerollUrl,
        trackingTitle = trackingTitle ?: throw Util.missingProperty("trackingTitle",
            "trackingTitle", reader),
        trackingTypeDescription = trackingTypeDescription ?: throw
            Util.missingProperty("trackingTypeDescription", "trackingTypeDescription", reader),
        isCurrentPoll = isCurrentPoll ?: throw Util.missingProperty("isCurrentPoll",
            "isCurrentPoll", reader),
        nomineeVideoTitles = nomineeVideoTitles ?: throw Util.missingProperty("nomineeVideoTitles",
            "nomineeVideoTitles", reader)
    )
  }

  /**
   * A null model is rejected; callers that need to write null should use nullSafe() on this
   * adapter.
   */
  override fun toJson(writer: JsonWriter, model: PollDataModel?) {
    if (model == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the options table; whether a null optional value is
    // written as an explicit null or dropped depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, model.id)
    writer.name("competitionId")
    stringAdapter.toJson(writer, model.competitionId)
    writer.name("type")
    typeAdapter.toJson(writer, model.type)
    writer.name("typeDescription")
    stringAdapter.toJson(writer, model.typeDescription)
    writer.name("subtype")
    nullableSubTypeAdapter.toJson(writer, model.subtype)
    writer.name("title")
    stringAdapter.toJson(writer, model.title)
    writer.name("closingDateTime")
    dateAdapter.toJson(writer, model.closingDateTime)
    writer.name("openingDateTime")
    dateAdapter.toJson(writer, model.openingDateTime)
    writer.name("status")
    statusAdapter.toJson(writer, model.status)
    writer.name("totalVotes")
    intAdapter.toJson(writer, model.totalVotes)
    writer.name("winners")
    listOfStringAdapter.toJson(writer, model.winners)
    writer.name("nominees")
    listOfNominees.toJson(writer, model.nominees)
    writer.name("sponsorConfig")
    nullableConfigSponsorAdapter.toJson(writer, model.sponsorConfig)
    writer.name("prerollUrl")
    nullableStringAdapter.toJson(writer, model.prerollUrl)
    writer.name("trackingTitle")
    stringAdapter.toJson(writer, model.trackingTitle)
    writer.name("trackingTypeDescription")
    stringAdapter.toJson(writer, model.trackingTypeDescription)
    writer.name("isCurrentPoll")
    booleanAdapter.toJson(writer, model.isCurrentPoll)
    writer.name("nomineeVideoTitles")
    nullableMapOfString.toJson(writer, model.nomineeVideoTitles)
    writer.endObject()
  }
}
