/*
 * Converts a Poll to and from a JSON object through Moshi, covering fifteen named fields. fromJson
 * scans the names into one nullable local per field and records in mask0 which of nominees,
 * subtype and winners appeared. It then builds the Poll with a direct constructor call when all
 * three appeared, or else through a cached reflective call to the defaults constructor. toJson
 * writes the same fields in the same order through delegate adapters created once at construction.
 * The only mutable state is the cached constructor.
 */
package com.bradara.feature.pollgames.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class PollJsonAdapter(moshi: Moshi) : JsonAdapter<Poll>() {
  /**
   * The position of each name here is the case number selectName returns in fromJson, so
   * reordering this list requires renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("clientVotes", "closingDateTime", "competitionIds", "id", "nominees", "openingDateTime", "promotionDateTime", "status", "tags", "title", "totalVotes", "translations", "type", "subtype", "winners")
  /**
   * Delegates are fetched once per PollJsonAdapter, and a field whose type matches an earlier one
   * shares its adapter: openingDateTime and promotionDateTime use closingDateTimeAdapter, tags and
   * winners use competitionIdsAdapter, and title uses idAdapter.
   */
  private val clientVotesAdapter: JsonAdapter<List<Poll.ClientVote>> = moshi.adapter(Types.newParameterizedType(List::class.java, Poll.ClientVote::class.java), emptySet(), "clientVotes")
  private val closingDateTimeAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "closingDateTime")
  private val competitionIdsAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "competitionIds")
  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
  private val nomineesAdapter: JsonAdapter<List<Poll.Nominee>> = moshi.adapter(Types.newParameterizedType(List::class.java, Poll.Nominee::class.java), emptySet(), "nominees")
  private val statusAdapter: JsonAdapter<Poll.Status> = moshi.adapter(Poll.Status::class.java, emptySet(), "status")
  private val totalVotesAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "totalVotes")
  private val translationsAdapter: JsonAdapter<Poll.Translations> = moshi.adapter(Poll.Translations::class.java, emptySet(), "translations")
  private val typeAdapter: JsonAdapter<Poll.Type> = moshi.adapter(Poll.Type::class.java, emptySet(), "type")
  private val subtypeAdapter: JsonAdapter<Poll.SubType> = moshi.adapter(Poll.SubType::class.java, emptySet(), "subtype")
  @Volatile
  private var constructorCache: Constructor<Poll>? = null
  /**
   * Expects the reader at an object start and consumes up to its end. A required field given as
   * JSON null throws unexpectedNull at once, while an absent required field throws missingProperty
   * only after the whole object is read.
   */
  override fun fromJson(reader: JsonReader): Poll {
    reader.beginObject()
    var clientVotes: List<Poll.ClientVote>? = null
    var closingDateTime: java.util.Date? = null
    var competitionIds: List<String>? = null
    var id: String? = null
    var nominees: List<Poll.Nominee>? = null
    var openingDateTime: java.util.Date? = null
    var promotionDateTime: java.util.Date? = null
    var status: Poll.Status? = null
    var tags: List<String>? = null
    var title: String? = null
    var totalVotes: Int? = null
    var translations: Poll.Translations? = null
    var type: Poll.Type? = null
    var subtype: Poll.SubType? = null
    var winners: List<String>? = null
    // Each set bit marks a constructor parameter that should take its default. Starting from -1
    // sets every bit, and the branches for nominees (bit 4), subtype (bit 13) and winners (bit 14)
    // clear their bit.
    var mask0 = -1
    while (reader.hasNext()) {
      // A repeated name is read again and the later value overwrites the earlier one; clearing an
      // already-cleared bit changes nothing.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value, including any nested array or object, leaves the reader on the
          // next name.
          reader.skipValue()
        }
        0 -> {
          clientVotes = clientVotesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientVotes",
              "clientVotes", reader)
        }
        1 -> {
          closingDateTime = closingDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("closingDateTime", "closingDateTime", reader)
        }
        2 -> {
          competitionIds = competitionIdsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("competitionIds", "competitionIds", reader)
        }
        3 -> {
          id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        4 -> {
          nominees = nomineesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nominees", "nominees",
              reader)
          // Bit 4 matches nominees' place as the fifth constructor parameter (index 4).
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          openingDateTime = closingDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("openingDateTime", "openingDateTime", reader)
        }
        6 -> {
          promotionDateTime = closingDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promotionDateTime", "promotionDateTime", reader)
        }
        7 -> {
          status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
        }
        8 -> {
          tags = competitionIdsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags", "tags", reader)
        }
        9 -> {
          title = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        }
        10 -> {
          totalVotes = totalVotesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalVotes",
              "totalVotes", reader)
        }
        11 -> {
          translations = translationsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("translations", "translations", reader)
        }
        12 -> {
          type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        }
        13 -> {
          // Unlike every other field, a JSON null is stored here without throwing, and the bit is
          // still cleared, so an explicit null replaces subtype's default.
          subtype = subtypeAdapter.fromJson(reader)
          mask0 = mask0 and 0x00002000.inv()
        }
        14 -> {
          winners = competitionIdsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("winners", "winners", reader)
          mask0 = mask0 and 0x00004000.inv()
        }
      }
    }
    reader.endObject()
    // ~0x6010 is what remains once bits 4, 13 and 14 are all cleared. For example, JSON with
    // nominees and subtype but no winners leaves ~0x2010 and takes the reflective path with bit 14
    // still set. Here, nominees and winners came through branches that throw on null, so their !!
    // cannot fail.
    if (mask0 == 0x00006010.inv()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Poll(
        clientVotes = clientVotes ?: throw Util.missingProperty("clientVotes", "clientVotes", reader),
        closingDateTime = closingDateTime ?: throw Util.missingProperty("closingDateTime", "closingDateTime", reader),
        competitionIds = competitionIds ?: throw Util.missingProperty("competitionIds", "competitionIds", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        nominees = nominees!!,
        openingDateTime = openingDateTime ?: throw Util.missingProperty("openingDateTime", "openingDateTime", reader),
        promotionDateTime = promotionDateTime ?: throw Util.missingProperty("promotionDateTime", "promotionDateTime", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        tags = tags ?: throw Util.missingProperty("tags", "tags", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        totalVotes = totalVotes ?: throw Util.missingProperty("totalVotes", "totalVotes", reader),
        translations = translations ?: throw Util.missingProperty("translations", "translations", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        subtype = subtype,
        winners = winners!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructors, which include default value
      // parameters
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Poll> = constructorCache ?:
          Poll::class.java.getDeclaredConstructor(List::class.java, java.util.Date::class.java,
          List::class.java, String::class.java, List::class.java, java.util.Date::class.java,
          java.util.Date::class.java, Poll.Status::class.java, List::class.java, String::class.java,
          Int::class.javaPrimitiveType, Poll.Translations::class.java, Poll.Type::class.java,
          Poll.SubType::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorCache = it }
      // The mask follows the fifteen values and the trailing null fills the marker slot. A null
      // passed for nominees or winners is ignored, because its set bit makes the constructor use
      // the default.
      return localConstructor.newInstance(
          clientVotes ?: throw Util.missingProperty("clientVotes", "clientVotes", reader),
          closingDateTime ?: throw Util.missingProperty("closingDateTime", "closingDateTime", reader),
          competitionIds ?: throw Util.missingProperty("competitionIds", "competitionIds", reader),
          id ?: throw Util.missingProperty("id", "id", reader),
          nominees,
          openingDateTime ?: throw Util.missingProperty("openingDateTime", "openingDateTime", reader),
          promotionDateTime ?: throw Util.missingProperty("promotionDateTime", "promotionDateTime", reader),
          status ?: throw Util.missingProperty("status", "status", reader),
          tags ?: throw Util.missingProperty("tags", "tags", reader),
          title ?: throw Util.missingProperty("title", "title", reader),
          totalVotes ?: throw Util.missingProperty("totalVotes", "totalVotes", reader),
          translations ?: throw Util.missingProperty("translations", "translations", reader),
          type ?: throw Util.missingProperty("type", "type", reader),
          subtype,
          winners,
          mask0,
          /* DefaultConstructorMarker */ null)
    }
  }

  /**
   * All fifteen names are written unconditionally in options order. Whether a null subtype appears
   * in the output is left to subtypeAdapter and the writer's null settings.
   */
  override fun toJson(writer: JsonWriter, value_: Poll?) {
    // A null Poll is rejected here, and a nullSafe() wrapper handles null before this method is
    // reached.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("clientVotes")
    clientVotesAdapter.toJson(writer, value_.clientVotes)
    writer.name("closingDateTime")
    closingDateTimeAdapter.toJson(writer, value_.closingDateTime)
    writer.name("competitionIds")
    competitionIdsAdapter.toJson(writer, value_.competitionIds)
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("nominees")
    nomineesAdapter.toJson(writer, value_.nominees)
    writer.name("openingDateTime")
    closingDateTimeAdapter.toJson(writer, value_.openingDateTime)
    writer.name("promotionDateTime")
    closingDateTimeAdapter.toJson(writer, value_.promotionDateTime)
    writer.name("status")
    statusAdapter.toJson(writer, value_.status)
    writer.name("tags")
    competitionIdsAdapter.toJson(writer, value_.tags)
    writer.name("title")
    idAdapter.toJson(writer, value_.title)
    writer.name("totalVotes")
    totalVotesAdapter.toJson(writer, value_.totalVotes)
    writer.name("translations")
    translationsAdapter.toJson(writer, value_.translations)
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("subtype")
    subtypeAdapter.toJson(writer, value_.subtype)
    writer.name("winners")
    competitionIdsAdapter.toJson(writer, value_.winners)
    writer.endObject()
  }

  /**
   * The capacity 26 is the exact length of "GeneratedJsonAdapter(Poll)": 21 characters of prefix,
   * 4 for Poll and 1 for the parenthesis.
   */
  override fun toString(): String = StringBuilder(26).append("GeneratedJsonAdapter(").append("Poll").append(')').toString()
}
