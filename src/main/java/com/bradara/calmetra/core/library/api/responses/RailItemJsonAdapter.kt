/*
 * Converts a RailItem to and from a JSON object whose keys are snake_case forms of its property
 * names. fromJson reads the object once and matches each key to an index in the options table. It
 * keeps each value in a local variable and builds the RailItem only after the object closes;
 * toJson writes every property back under the same keys in the same order. One adapter per value
 * type is obtained from the Moshi instance at construction and reused for every field of that
 * type. Six fields are required and reject both JSON null and absence, while the other twenty-one
 * are nullable strings that stay null when missing.
 */
package com.bradara.calmetra.core.library.api.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("PrivatePropertyName")
public class RailItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RailItem>() {
  /**
   * The position of each key in this list is the number selectName returns for it, so the when
   * branches in fromJson depend on this exact order; inserting or moving a key without renumbering
   * those branches would send values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "competition_id", "season_year", "position", "game_api_name", "sponsor_tags", "game_status",
      "title_text", "body_text", "mobile_body_text", "button_text", "url", "tracking_id",
      "bg_image", "bg_image_mobile", "front_small_image", "front_large_image", "srp_image",
      "color_title", "color_body", "color_cta_text", "color_cta_button", "color_cta_outline",
      "color_background1", "color_background2", "color_background3", "competition_logo")

  /**
   * Shared by the four Int fields, which are all required, so fromJson turns any null it returns
   * into an error.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  /**
   * Used only for game_api_name and game_status, the two required strings; fromJson rejects the
   * null it may return.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "gameApiName")

  /**
   * Serves the twenty-one optional string fields, where a JSON null is kept as null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "sponsorTags")

  public override fun toString(): String = buildString(30) { append("GeneratedJsonAdapter(RailItem)") }

  /**
   * Unknown keys are skipped, and a repeated key overwrites the earlier value, so the last
   * occurrence wins.
   */
  public override fun fromJson(reader: JsonReader): RailItem {
    // Every local starts as null, meaning not yet seen; for the required fields this is how the
    // constructor call below tells a missing key from a present one.
    var id: Int? = null
    var competitionId: Int? = null
    var seasonYear: Int? = null
    var position: Int? = null
    var gameApiName: String? = null
    var sponsorTags: String? = null
    var gameStatus: String? = null
    var titleText: String? = null
    var bodyText: String? = null
    var mobileBodyText: String? = null
    var buttonText: String? = null
    var url: String? = null
    var trackingId: String? = null
    var bgImage: String? = null
    var bgImageMobile: String? = null
    var frontSmallImage: String? = null
    var frontLargeImage: String? = null
    var srpImage: String? = null
    var colorTitle: String? = null
    var colorBody: String? = null
    var colorCtaText: String? = null
    var colorCtaButton: String? = null
    var colorCtaOutline: String? = null
    var colorBackground1: String? = null
    var colorBackground2: String? = null
    var colorBackground3: String? = null
    var competitionLogo: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in options, or -1 when the key is not listed.
      when (reader.selectName(options)) {
        // A present but null required value fails here at once, before the rest of the object is
        // read; for example {"id": null} throws unexpectedNull naming id and its JSON key.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> competitionId = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("competitionId", "competition_id", reader)
        2 -> seasonYear = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("seasonYear", "season_year", reader)
        3 -> position = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("position", "position", reader)
        4 -> gameApiName = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("gameApiName", "game_api_name", reader)
        // Optional fields accept null directly, so an explicit null and an absent key both leave
        // the property null.
        5 -> sponsorTags = nullableStringAdapter.fromJson(reader)
        6 -> gameStatus = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("gameStatus", "game_status", reader)
        7 -> titleText = nullableStringAdapter.fromJson(reader)
        8 -> bodyText = nullableStringAdapter.fromJson(reader)
        9 -> mobileBodyText = nullableStringAdapter.fromJson(reader)
        10 -> buttonText = nullableStringAdapter.fromJson(reader)
        11 -> url = nullableStringAdapter.fromJson(reader)
        12 -> trackingId = nullableStringAdapter.fromJson(reader)
        13 -> bgImage = nullableStringAdapter.fromJson(reader)
        14 -> bgImageMobile = nullableStringAdapter.fromJson(reader)
        15 -> frontSmallImage = nullableStringAdapter.fromJson(reader)
        16 -> frontLargeImage = nullableStringAdapter.fromJson(reader)
        17 -> srpImage = nullableStringAdapter.fromJson(reader)
        18 -> colorTitle = nullableStringAdapter.fromJson(reader)
        19 -> colorBody = nullableStringAdapter.fromJson(reader)
        20 -> colorCtaText = nullableStringAdapter.fromJson(reader)
        21 -> colorCtaButton = nullableStringAdapter.fromJson(reader)
        22 -> colorCtaOutline = nullableStringAdapter.fromJson(reader)
        23 -> colorBackground1 = nullableStringAdapter.fromJson(reader)
        24 -> colorBackground2 = nullableStringAdapter.fromJson(reader)
        25 -> colorBackground3 = nullableStringAdapter.fromJson(reader)
        26 -> competitionLogo = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, nested objects and arrays included, so the loop
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace; required fields are only checked after this, so an absent key is
    // reported once the whole object has been read.
    reader.endObject()
    // Each required field still null here was never seen, and missingProperty reports it; for
    // example an object with id, competition_id, season_year, position and game_api_name but no
    // game_status fails on gameStatus, while absent optional fields pass through as null.
    return RailItem(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        competitionId = competitionId ?: throw Util.missingProperty("competitionId", "competition_id",
            reader),
        seasonYear = seasonYear ?: throw Util.missingProperty("seasonYear", "season_year", reader),
        position = position ?: throw Util.missingProperty("position", "position", reader),
        gameApiName = gameApiName ?: throw Util.missingProperty("gameApiName", "game_api_name", reader),
        sponsorTags = sponsorTags,
        gameStatus = gameStatus ?: throw Util.missingProperty("gameStatus", "game_status", reader),
        titleText = titleText,
        bodyText = bodyText,
        mobileBodyText = mobileBodyText,
        buttonText = buttonText,
        url = url,
        trackingId = trackingId,
        bgImage = bgImage,
        bgImageMobile = bgImageMobile,
        frontSmallImage = frontSmallImage,
        frontLargeImage = frontLargeImage,
        srpImage = srpImage,
        colorTitle = colorTitle,
        colorBody = colorBody,
        colorCtaText = colorCtaText,
        colorCtaButton = colorCtaButton,
        colorCtaOutline = colorCtaOutline,
        colorBackground1 = colorBackground1,
        colorBackground2 = colorBackground2,
        colorBackground3 = colorBackground3,
        competitionLogo = competitionLogo
    )
  }

  /**
   * A null RailItem is rejected rather than written as JSON null; callers that need that wrap this
   * adapter with nullSafe, as the message says.
   */
  public override fun toJson(writer: JsonWriter, value_: RailItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in a fixed order matching the options table, and every property is written,
    // required or not.
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("competition_id")
    intAdapter.toJson(writer, value_.competitionId)
    writer.name("season_year")
    intAdapter.toJson(writer, value_.seasonYear)
    writer.name("position")
    intAdapter.toJson(writer, value_.position)
    writer.name("game_api_name")
    stringAdapter.toJson(writer, value_.gameApiName)
    writer.name("sponsor_tags")
    // For a null optional value the adapter writes a JSON null; whether the key then appears in
    // the output follows the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.sponsorTags)
    writer.name("game_status")
    stringAdapter.toJson(writer, value_.gameStatus)
    writer.name("title_text")
    nullableStringAdapter.toJson(writer, value_.titleText)
    writer.name("body_text")
    nullableStringAdapter.toJson(writer, value_.bodyText)
    writer.name("mobile_body_text")
    nullableStringAdapter.toJson(writer, value_.mobileBodyText)
    writer.name("button_text")
    nullableStringAdapter.toJson(writer, value_.buttonText)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("tracking_id")
    nullableStringAdapter.toJson(writer, value_.trackingId)
    writer.name("bg_image")
    nullableStringAdapter.toJson(writer, value_.bgImage)
    writer.name("bg_image_mobile")
    nullableStringAdapter.toJson(writer, value_.bgImageMobile)
    writer.name("front_small_image")
    nullableStringAdapter.toJson(writer, value_.frontSmallImage)
    writer.name("front_large_image")
    nullableStringAdapter.toJson(writer, value_.frontLargeImage)
    writer.name("srp_image")
    nullableStringAdapter.toJson(writer, value_.srpImage)
    writer.name("color_title")
    nullableStringAdapter.toJson(writer, value_.colorTitle)
    writer.name("color_body")
    nullableStringAdapter.toJson(writer, value_.colorBody)
    writer.name("color_cta_text")
    nullableStringAdapter.toJson(writer, value_.colorCtaText)
    writer.name("color_cta_button")
    nullableStringAdapter.toJson(writer, value_.colorCtaButton)
    writer.name("color_cta_outline")
    nullableStringAdapter.toJson(writer, value_.colorCtaOutline)
    writer.name("color_background1")
    nullableStringAdapter.toJson(writer, value_.colorBackground1)
    writer.name("color_background2")
    nullableStringAdapter.toJson(writer, value_.colorBackground2)
    writer.name("color_background3")
    nullableStringAdapter.toJson(writer, value_.colorBackground3)
    writer.name("competition_logo")
    nullableStringAdapter.toJson(writer, value_.competitionLogo)
    writer.endObject()
  }
}
