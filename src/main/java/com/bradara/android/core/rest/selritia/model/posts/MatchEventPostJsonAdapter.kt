/*
 * Converts MatchEventPost objects to and from JSON objects keyed by the names in options. fromJson
 * reads each key into a local variable through a Moshi adapter for its type. It records in bit
 * masks which optional keys appeared, then builds the post through either the primary constructor
 * or a cached reflective constructor that fills in defaults. It assigns id and publicationDate
 * afterwards. toJson writes the same ten keys back in a fixed order.
 */
package com.bradara.android.core.rest.selritia.model.posts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.bradara.android.core.rest.selritia.model.posts.MatchEventPost.Phase
import com.bradara.android.core.rest.model.match.MatchEventSubType
import com.bradara.android.core.rest.model.match.MatchEventType
import java.lang.reflect.Constructor
import java.util.Date

class MatchEventPostJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MatchEventPost>() {
  /**
   * Key order fixes the indices selectName returns in fromJson, so reordering these names means
   * renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("EventEnumType",
      "EventEnumSubType", "Phase", "MinuteFrontEnd", "TranslatedEvent", "IdTeam", "IdTeamTo",
      "StrTime", "id", "publicationDate")

  private val typeAdapter: JsonAdapter<MatchEventType> =
      moshi.adapter(MatchEventType::class.java, emptySet(), "type")

  private val subTypeAdapter: JsonAdapter<MatchEventSubType> =
      moshi.adapter(MatchEventSubType::class.java, emptySet(), "subType")

  private val phaseAdapter: JsonAdapter<Phase> =
      moshi.adapter(Phase::class.java, emptySet(), "eventPhase")

  /**
   * This single String adapter reads and writes all five required string fields, not only
   * MinuteFrontEnd.
   */
  private val minuteDisplayStringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "minuteDisplayString")

  private val idAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "id")

  private val publicationDateAdapter: JsonAdapter<Date?> =
      moshi.adapter(Date::class.java, emptySet(), "publicationDate")

  /**
   * Caches the defaults constructor after its first reflective lookup; being volatile, a value
   * stored by one thread is seen by others, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<MatchEventPost>? = null

  override fun fromJson(reader: JsonReader): MatchEventPost {
    var type: MatchEventType? = null
    var subType: MatchEventSubType? = null
    var eventPhase: Phase? = null
    var minuteDisplayString: String? = null
    var autoText: String? = null
    var primaryTeamId: String? = null
    var secondaryTeamId: String? = null
    var additionalTime: String? = null
    var id: String? = null
    var publicationDate: Date? = null
    // mask0 starts with every bit set, and bits 1 and 2 are cleared when subType and eventPhase
    // are read, matching their parameter positions. mask3 and mask4 only record whether id and
    // publicationDate were present.
    var mask0 = -1
    var mask3 = 0
    var mask4 = 0
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a required key fails here with unexpectedNull, while an absent key fails
        // after the loop with missingProperty.
        0 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "EventEnumType",
              reader)
        1 -> {
          subType = subTypeAdapter.fromJson(reader)
          // The bit is cleared even when the value read is null, so an explicit null replaces the
          // constructor default.
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          eventPhase = phaseAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> minuteDisplayString = minuteDisplayStringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("minuteDisplayString", "MinuteFrontEnd", reader)
        4 -> autoText = minuteDisplayStringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("autoText", "TranslatedEvent", reader)
        5 -> primaryTeamId = minuteDisplayStringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("primaryTeamId", "IdTeam", reader)
        6 -> secondaryTeamId = minuteDisplayStringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("secondaryTeamId", "IdTeamTo", reader)
        7 -> additionalTime = minuteDisplayStringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("additionalTime", "StrTime", reader)
        8 -> {
          id = idAdapter.fromJson(reader)
          mask3 = 1
        }
        9 -> {
          publicationDate = publicationDateAdapter.fromJson(reader)
          mask4 = 1
        }
        -1 -> {
          // Keys not in options are skipped along with their whole values, so unknown fields do
          // not stop parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFF9 is -1 with bits 1 and 2 cleared, meaning both keys were present and the primary
    // constructor gets every argument. For example, Phase without EventEnumSubType leaves
    // 0xFFFFFFFB and takes the reflective branch.
    if (mask0 == 0xFFFFFFF9.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return MatchEventPost(
        type = type ?: throw Util.missingProperty("type", "EventEnumType", reader),
        subType = subType,
        eventPhase = eventPhase,
        minuteDisplayString = minuteDisplayString ?:
            throw Util.missingProperty("minuteDisplayString", "MinuteFrontEnd", reader),
        autoText = autoText ?: throw Util.missingProperty("autoText", "TranslatedEvent", reader),
        primaryTeamId = primaryTeamId ?: throw Util.missingProperty("primaryTeamId", "IdTeam",
            reader),
        secondaryTeamId = secondaryTeamId ?: throw Util.missingProperty("secondaryTeamId",
            "IdTeamTo", reader),
        additionalTime = additionalTime ?: throw Util.missingProperty("additionalTime", "StrTime",
            reader)
      ).apply {
      // Assigned only when the key was read, so an absent id keeps the instance's own value, while
      // an explicit null overwrites it.
      if (mask3 != 0) {
        this.id = id
      }
      if (mask4 != 0) {
        this.publicationDate = publicationDate
      }
      }
    } else {
      // The synthetic constructor takes the arguments plus mask0 and a marker, and it uses a
      // parameter's default wherever its bit is still set.
      @Suppress("ThisExpressionReceiverMismatch", "DEPRECATION")
      return (constructorRef ?: MatchEventPost::class.java.getDeclaredConstructor(
          MatchEventType::class.java, MatchEventSubType::class.java, Phase::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        constructorRef = it
      }).newInstance(type ?: throw Util.missingProperty("type", "EventEnumType", reader), subType,
          eventPhase, minuteDisplayString ?: throw Util.missingProperty("minuteDisplayString",
          "MinuteFrontEnd", reader), autoText ?: throw Util.missingProperty("autoText",
          "TranslatedEvent", reader), primaryTeamId ?: throw
          Util.missingProperty("primaryTeamId", "IdTeam", reader), secondaryTeamId ?: throw
          Util.missingProperty("secondaryTeamId", "IdTeamTo", reader), additionalTime ?: throw
          Util.missingProperty("additionalTime", "StrTime", reader), mask0, null).apply {
      if (mask3 != 0) {
        this.id = id
      }
      if (mask4 != 0) {
        this.publicationDate = publicationDate
      }
      }
    }
  }

  /**
   * A null root throws; the keys follow options order, and whether nulls appear depends on the
   * writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: MatchEventPost?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("EventEnumType")
    typeAdapter.toJson(writer, value.type)
    writer.name("EventEnumSubType")
    subTypeAdapter.toJson(writer, value.subType)
    writer.name("Phase")
    phaseAdapter.toJson(writer, value.eventPhase)
    writer.name("MinuteFrontEnd")
    minuteDisplayStringAdapter.toJson(writer, value.minuteDisplayString)
    writer.name("TranslatedEvent")
    minuteDisplayStringAdapter.toJson(writer, value.autoText)
    writer.name("IdTeam")
    minuteDisplayStringAdapter.toJson(writer, value.primaryTeamId)
    writer.name("IdTeamTo")
    minuteDisplayStringAdapter.toJson(writer, value.secondaryTeamId)
    writer.name("StrTime")
    minuteDisplayStringAdapter.toJson(writer, value.additionalTime)
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("publicationDate")
    publicationDateAdapter.toJson(writer, value.publicationDate)
    writer.endObject()
  }

  /**
   * Returns a fixed label naming MatchEventPost; 36 is only the builder's starting capacity.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("MatchEventPost").append(')') }
}
