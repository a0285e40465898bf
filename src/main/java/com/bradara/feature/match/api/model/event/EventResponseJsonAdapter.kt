/*
 * Converts EventResponse to and from JSON in the style of a Moshi generated adapter. The
 * constructor fetches one child adapter per property type from the given Moshi. toJson writes
 * every property in constructor order. fromJson accepts keys in any order, matching each options
 * index to a local variable, and checks id, matchId and type once the object closes. Both actors
 * go through one adapter fetched with the EventActorParser qualifier, so their parsing is handed
 * to whatever adapter Moshi holds for that qualifier.
 */
package com.bradara.feature.match.api.model.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.bradara.feature.match.api.model.Phase

// Marshal fields: `primaryActor` and `secondaryActor`
// Both actors are nullable fields in the `EventResponse` kotlin model
// Since we need to pass information for type parsing, this is done using annotation `@EventActorParser`
class EventResponseJsonAdapter(moshi: Moshi) : JsonAdapter<EventResponse>() {

  /**
   * A null value throws at once, so callers that must write null need nullSafe(). Each property is
   * written by its own child adapter.
   */
  override fun toJson(writer: JsonWriter, value: EventResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("matchId")
    stringAdapter.toJson(writer, value.matchId)
    writer.name("phase")
    phaseAdapter.toJson(writer, value.phase)
    writer.name("type")
    eventTypeAdapter.toJson(writer, value.type)
    writer.name("subType")
    subTypeAdapter.toJson(writer, value.subType)

    writer.name("totalScore")
    totalScoreAdapter.toJson(writer, value.totalScore)
    writer.name("time")
    timeAdapter.toJson(writer, value.time)

    // Both actors reuse actorAdapter, so the adapter registered for the EventActorParser qualifier
    // writes them.
    writer.name("primaryActor")
    actorAdapter.toJson(writer, value.primaryActor)
    writer.name("secondaryActor")
    actorAdapter.toJson(writer, value.secondaryActor)

    writer.name("injuryTimeMinutesAdded")
    integerAdapter.toJson(writer, value.injuryTimeMinutesAdded)
    writer.name("varInfo")
    varInfoAdapter.toJson(writer, value.varInfo)
    writer.endObject()
  }

  /**
   * The positions here drive the when branches in fromJson: id is 0 and varInfo is 10. Inserting
   * or reordering a name means renumbering those branches.
   */
  val options: JsonReader.Options =
    JsonReader.Options.of(
      "id",
      "matchId",
      "phase",
      "type",
      "subType",
      "totalScore",
      "time",
      "primaryActor",
      "secondaryActor",
      "injuryTimeMinutesAdded",
      "varInfo"
    )
  val stringAdapter: JsonAdapter<String> =
    moshi.adapter(String::class.java, emptySet(), "id")
  val phaseAdapter: JsonAdapter<Phase?> =
    moshi.adapter(Phase::class.java, emptySet(), "phase")
  val eventTypeAdapter: JsonAdapter<EventType> =
    moshi.adapter(EventType::class.java, emptySet(), "type")

  val subTypeAdapter: JsonAdapter<EventSubType?> =
    moshi.adapter(EventSubType::class.java, emptySet(), "subType")

  val totalScoreAdapter: JsonAdapter<TotalScore?> =
    moshi.adapter(TotalScore::class.java, emptySet(), "totalScore")
  val timeAdapter: JsonAdapter<EventTime?> =
    moshi.adapter(EventTime::class.java, emptySet(), "time")
  /**
   * This adapter is fetched with the EventActorParser qualifier when this class is constructed.
   * The Moshi passed in must therefore be able to supply a qualified EventActor adapter.
   */
  val actorAdapter: JsonAdapter<EventActor?> =
    moshi.adapter(EventActor::class.java, setOf(EventActorParser()), "primaryActor")
  /**
   * javaObjectType asks for the boxed Integer adapter, so the value may be null.
   */
  val integerAdapter: JsonAdapter<Int?> =
    moshi.adapter(Int::class.javaObjectType, emptySet(), "injuryTimeMinutesAdded")
  val varInfoAdapter: JsonAdapter<VarInfo?> =
    moshi.adapter(VarInfo::class.java, emptySet(), "varInfo")

  /**
   * Each local starts as null so that absent keys can be detected after the loop. If a key appears
   * twice, the later value replaces the earlier one.
   */
  override fun fromJson(reader: JsonReader): EventResponse {
    reader.beginObject()

    var id: String? = null
    var matchId: String? = null
    var phase: Phase? = null
    var type: EventType? = null
    var next: EventSubType? = null
    var totalScore: TotalScore? = null
    var time: EventTime? = null
    var primaryActor: EventActor? = null
    var secondaryActor: EventActor? = null
    var injuryTimeMinutesAdded: Int? = null
    var varInfo: VarInfo? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {

        // id
        0 -> {
          id = stringAdapter.fromJson(reader)
          // A JSON null for a required field fails here at once, while a field that is absent
          // fails only after the loop.
          if (id == null) throw Util.unexpectedNull("id", "id", reader)
        }

        // matchId
        1 -> {
          matchId = stringAdapter.fromJson(reader)
          if (matchId == null) throw Util.unexpectedNull("matchId", "matchId", reader)
        }

        // phase
        2 -> {
          phase = phaseAdapter.fromJson(reader)
        }

        // type
        3 -> {
          type = eventTypeAdapter.fromJson(reader)
          if (type == null) throw Util.unexpectedNull("type", "type", reader)
        }

        // subType
        4 -> {
          // next holds the subType value and becomes the fifth constructor argument.
          next = subTypeAdapter.fromJson(reader)
        }

        // total score
        5 -> {
          totalScore = totalScoreAdapter.fromJson(reader)
        }

        // time
        6 -> {
          time = timeAdapter.fromJson(reader)
        }

        // primaryActor
        7 -> {
          primaryActor = actorAdapter.fromJson(reader)
        }

        // secondaryActor
        8 -> {
          secondaryActor = actorAdapter.fromJson(reader)
        }

        // injuryTimeMinutesAdded
        9 -> {
          injuryTimeMinutesAdded = integerAdapter.fromJson(reader)
        }

        // varInfo
        10 -> {
          varInfo = varInfoAdapter.fromJson(reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields that are absent throw here in the order id, matchId, type. For example, an
    // object with only id and type fails on matchId.
    if (id == null) {
      throw Util.missingProperty("id", "id", reader)
    }
    if (matchId == null) {
      throw Util.missingProperty("matchId", "matchId", reader)
    }
    if (type == null) {
      throw Util.missingProperty("type", "type", reader)
    }
    return EventResponse(
      id,
      matchId,
      phase,
      type,
      next,
      totalScore,
      time,
      primaryActor,
      secondaryActor,
      injuryTimeMinutesAdded,
      varInfo
    )
  }

  /**
   * A capacity of 35 fits the result exactly: 21 characters for the prefix, 13 for EventResponse
   * and one for the closing parenthesis.
   */
  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("EventResponse").append(')')
  }
}
