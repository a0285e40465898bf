package com.bradara.feature.match.api.model.event

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.bradara.feature.common.api.competition.models.Coach
import com.bradara.feature.common.api.competition.models.EventActorPerson
import com.bradara.feature.common.api.competition.models.Player
import com.bradara.feature.common.api.competition.models.team.Team
import java.util.Date

// Marshal property: person
// person is a nullable property in the `EventActor` kotlin model.
// Whether person is parsed as a player or as a coach depends on the actor's `type`.
class EventActorJsonAdapter : JsonAdapter<EventActor>() {
  /**
   * This adapter builds its own Moshi with RFC 3339 dates, so the Player, Coach, Team and type
   * adapters come from here, not from the caller's Moshi.
   */
  private val moshi: Moshi = Moshi.Builder()
    .add(Date::class.java, Rfc3339DateJsonAdapter())
    .build()

  /**
   * The index order drives the when branches in fromJson: 0 is person, 1 is team, 2 is type.
   */
  val options: JsonReader.Options = JsonReader.Options.of("person", "team", "type")

  /**
   * The name argument only labels error messages.
   */
  val playerAdapter: JsonAdapter<Player> = moshi.adapter(Player::class.java, emptySet(), "person")

  val coachAdapter: JsonAdapter<Coach> = moshi.adapter(Coach::class.java, emptySet(), "person")

  val teamAdapter: JsonAdapter<Team> =
    moshi.adapter(Team::class.java, emptySet(), "team")

  val typeAdapter: JsonAdapter<EventActorType> =
    moshi.adapter(EventActorType::class.java, emptySet(), "type")

  @ToJson
  override fun toJson(writer: JsonWriter, @EventActorParser actor: EventActor?) {
    // Serialisation is not supported; nothing is written.
  }

  @FromJson
  @EventActorParser
  override fun fromJson(reader: JsonReader): EventActor {
    // The `type` field is read ahead through a peeked reader,
    // because the class that `person` is parsed into depends on the actor type.
    var type: EventActorType? = null

    // peekJson reads ahead without consuming reader, so type is known even when it comes after
    // person in the JSON.
    val peeked: JsonReader = reader.peekJson()
    peeked.beginObject()
    while (peeked.hasNext()) {
      val selected = peeked.selectName(JsonReader.Options.of("type"))
      if (selected == 0) {
        type = typeAdapter.fromJson(peeked)
      } else {
        peeked.skipName()
        peeked.skipValue()
      }
    }

    var team: Team? = null
    var actorType: EventActorType? = null
    var person: EventActorPerson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      val selected = reader.selectName(options)
      when (selected) {
        // person casted based on value of `type`
        0 -> {
          // A missing, null or unlisted type falls back to parsing person as a Player.
          person =
            when (type) {
              EventActorType.PLAYER -> playerAdapter.fromJson(reader)
              EventActorType.COACH -> coachAdapter.fromJson(reader)
              else -> playerAdapter.fromJson(reader)
            }
        }

        // team casted to Team
        1 -> {
          team = teamAdapter.fromJson(reader)
        }

        // type casted to EventActorType
        2 -> {
          // The stored type comes from this main pass; the peeked value only chooses person's
          // class.
          actorType = typeAdapter.fromJson(reader)
        }

        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EventActor(person, team, actorType)
  }
}
