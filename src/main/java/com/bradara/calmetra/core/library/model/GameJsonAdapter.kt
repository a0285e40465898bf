/*
 * Converts Game objects to and from JSON objects with snake_case keys, using Moshi's streaming
 * reader and writer. fromJson matches each key against a fixed option list and decodes its value
 * with a delegate adapter for that type. It records which defaultable properties appeared in a bit
 * mask, and the mask decides between Game's plain constructor and a reflective one that lets Game
 * fill in defaults. toJson writes all seventeen keys back in the same order as the options list,
 * and the cached reflective constructor is the only state shared across calls.
 */
package com.bradara.calmetra.core.library.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Keeps one delegate adapter per property type, each obtained once from the Moshi instance passed
 * in and reused for every property of that type.
 */
class GameJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Game>() {
  /**
   * Order matters here: selectName returns a position in this list, and the when branches in
   * fromJson are keyed to those positions, so inserting a name shifts every later branch.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of(
          "id",
          "api_name",
          "name",
          "status",
          "featured",
          "weight",
          "color",
          "button_text_color",
          "image_logo_url",
          "image_bg_url",
          "image_menu_url",
          "user_played",
          "user_played_recently",
          "achievements_count",
          "user_achievements_count",
          "cta",
          "match_card",
      )

  /**
   * Shared by id, weight and both achievement counts; the callers turn a JSON null for any of them
   * into an unexpectedNull error.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "apiName")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "featured")

  /**
   * Serves the five optional string properties, where a JSON null is kept as null rather than
   * rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "color")
  private val nullableCtaAdapter: JsonAdapter<Cta?> = moshi.adapter(Cta::class.java, emptySet(), "cta")
  private val nullableGameCardAdapter: JsonAdapter<GameCard?> =
      moshi.adapter(GameCard::class.java, emptySet(), "matchCard")

  /**
   * Set by the first decode that needs defaults and reused afterwards, so the reflective lookup
   * normally happens once per adapter; volatile makes the stored reference visible to other
   * threads.
   */
  @Volatile private var constructorRef: Constructor<Game>? = null

  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Game").append(')')
  }

  /**
   * Required properties that are absent raise missingProperty, explicit nulls in non-null
   * properties raise unexpectedNull, and unknown keys are skipped together with their values.
   */
  override fun fromJson(reader: JsonReader): Game {
    var id: Int? = null
    var apiName: String? = null
    var name: String? = null
    var status: String? = null
    // These starting values never reach Game when the key is absent, because the mask bit stays
    // set and the constructor then substitutes Game's own default.
    var featured: Boolean? = false
    var weight: Int? = null
    var color: String? = null
    var buttonTextColor: String? = null
    var imageLogoUrl: String? = null
    var imageBgUrl: String? = null
    var imageMenuUrl: String? = null
    var userPlayed: Boolean? = false
    var userPlayedRecently: Boolean? = false
    var achievementsCount: Int? = 0
    var userAchievementsCount: Int? = 0
    var cta: Cta? = null
    var matchCard: GameCard? = null
    // Each property with a default value clears its bit when it is present in the JSON
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      // A result of -1 means the name is not in options.
      when (reader.selectName(options)) {
        -1 -> { reader.skipName(); reader.skipValue() }
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> apiName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiName", "api_name", reader)
        2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        3 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
        4 -> {
          featured = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("featured", "featured", reader)
          // Bit 4 matches featured's position as the fifth constructor parameter, and each later
          // bit likewise equals its property's parameter index; a repeated key overwrites the
          // earlier value, and clearing an already cleared bit changes nothing.
          mask0 = mask0 and 0x10.inv()
        }
        5 -> weight = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("weight", "weight", reader)
        6 -> color = nullableStringAdapter.fromJson(reader)
        7 -> buttonTextColor = nullableStringAdapter.fromJson(reader)
        8 -> imageLogoUrl = nullableStringAdapter.fromJson(reader)
        9 -> imageBgUrl = nullableStringAdapter.fromJson(reader)
        10 -> imageMenuUrl = nullableStringAdapter.fromJson(reader)
        11 -> {
          userPlayed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userPlayed", "user_played", reader)
          mask0 = mask0 and 0x800.inv()
        }
        12 -> {
          userPlayedRecently = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userPlayedRecently", "user_played_recently", reader)
          mask0 = mask0 and 0x1000.inv()
        }
        13 -> {
          achievementsCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("achievementsCount", "achievements_count", reader)
          mask0 = mask0 and 0x2000.inv()
        }
        14 -> {
          userAchievementsCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userAchievementsCount", "user_achievements_count", reader)
          mask0 = mask0 and 0x4000.inv()
        }
        15 -> {
          // The cta bit is cleared even when the value is JSON null, so an explicit null is passed
          // through instead of Game's default.
          cta = nullableCtaAdapter.fromJson(reader)
          mask0 = mask0 and 0x8000.inv()
        }
        16 -> {
          matchCard = nullableGameCardAdapter.fromJson(reader)
          mask0 = mask0 and 0x10000.inv()
        }
      }
    }
    reader.endObject()

    // 0x1f810 is the union of the seven defaultable bits (0x10 and 0x800 through 0x10000), so
    // equality means all of them were present and the non-null assertions below hold. For example,
    // if only "featured" is absent, mask0 equals ~0x1f800 and this branch is skipped.
    if (mask0 == 0x1f810.inv()) {
      return Game(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          apiName = apiName ?: throw Util.missingProperty("apiName", "api_name", reader),
          name = name ?: throw Util.missingProperty("name", "name", reader),
          status = status ?: throw Util.missingProperty("status", "status", reader),
          featured = featured!!,
          weight = weight ?: throw Util.missingProperty("weight", "weight", reader),
          color = color,
          buttonTextColor = buttonTextColor,
          imageLogoUrl = imageLogoUrl,
          imageBgUrl = imageBgUrl,
          imageMenuUrl = imageMenuUrl,
          userPlayed = userPlayed!!,
          userPlayedRecently = userPlayedRecently!!,
          achievementsCount = achievementsCount!!,
          userAchievementsCount = userAchievementsCount!!,
          cta = cta,
          matchCard = matchCard,
      )
    }

    // Missing properties fall back to Game's defaults through its synthetic constructor
    val localConstructor: Constructor<Game> = this.constructorRef
        ?: Game::class.java.getDeclaredConstructor(
            Int::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            String::class.java,
            Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Cta::class.java,
            GameCard::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { this.constructorRef = it }

    // The constructor looked up above takes the seventeen properties, then an Int mask whose set
    // bits tell Game which arguments to replace with defaults, then a marker slot filled with
    // null. Required fields are still checked here, so a missing id fails whatever the mask holds.
    return localConstructor.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
        apiName ?: throw Util.missingProperty("apiName", "api_name", reader),
        name ?: throw Util.missingProperty("name", "name", reader),
        status ?: throw Util.missingProperty("status", "status", reader),
        featured,
        weight ?: throw Util.missingProperty("weight", "weight", reader),
        color,
        buttonTextColor,
        imageLogoUrl,
        imageBgUrl,
        imageMenuUrl,
        userPlayed,
        userPlayedRecently,
        achievementsCount,
        userAchievementsCount,
        cta,
        matchCard,
        mask0,
        null,
    )
  }

  /**
   * Writes every property on each call and hands nullable ones to their adapters even when null;
   * whether a null-valued key appears in the output depends on the writer's serializeNulls
   * setting.
   */
  override fun toJson(writer: JsonWriter, value_: Game?) {
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("api_name")
    stringAdapter.toJson(writer, value_.apiName)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("featured")
    booleanAdapter.toJson(writer, value_.featured)
    writer.name("weight")
    intAdapter.toJson(writer, value_.weight)
    writer.name("color")
    nullableStringAdapter.toJson(writer, value_.color)
    writer.name("button_text_color")
    nullableStringAdapter.toJson(writer, value_.buttonTextColor)
    writer.name("image_logo_url")
    nullableStringAdapter.toJson(writer, value_.imageLogoUrl)
    writer.name("image_bg_url")
    nullableStringAdapter.toJson(writer, value_.imageBgUrl)
    writer.name("image_menu_url")
    nullableStringAdapter.toJson(writer, value_.imageMenuUrl)
    writer.name("user_played")
    booleanAdapter.toJson(writer, value_.userPlayed)
    writer.name("user_played_recently")
    booleanAdapter.toJson(writer, value_.userPlayedRecently)
    writer.name("achievements_count")
    intAdapter.toJson(writer, value_.achievementsCount)
    writer.name("user_achievements_count")
    intAdapter.toJson(writer, value_.userAchievementsCount)
    writer.name("cta")
    nullableCtaAdapter.toJson(writer, value_.cta)
    writer.name("match_card")
    nullableGameCardAdapter.toJson(writer, value_.matchCard)
    writer.endObject()
  }
}
