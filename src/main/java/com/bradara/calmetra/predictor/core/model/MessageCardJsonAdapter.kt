/*
 * Maps a MessageCard to and from a JSON object with eleven snake_case keys, all required and
 * non-null. fromJson scans the object once and stores each recognised key in its own local,
 * rejecting an explicit JSON null immediately. Only after endObject does it check that every key
 * appeared, so a missing key is reported after the whole object has been consumed. Three adapters
 * obtained once from Moshi serve the String, Boolean and Int properties. toJson writes every key
 * in the fixed order of the options list.
 */
package com.bradara.calmetra.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class MessageCardJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MessageCard>() {
  /**
   * The index of each key here selects the branch numbered 0 to 10 in fromJson, so inserting a key
   * anywhere but at the end shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("app_id", "body_alignment",
      "title_text", "body_text", "button_text", "dismissible", "dismissible_cta", "position",
      "title_alignment", "type", "url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "appId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "bodyText")

  /**
   * A position value that is not a whole number within Int range fails while it is being read.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "position")

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("MessageCard").append(')') }

  public override fun fromJson(reader: JsonReader): MessageCard {
    // Each local stays null until its key is seen. A null after the loop therefore means the key
    // was absent, and the constructor call below turns that into a missing-property error.
    var appId: String? = null
    var bodyAlignment: String? = null
    var titleText: String? = null
    var bodyText: Boolean? = null
    var buttonText: String? = null
    var dismissible: Boolean? = null
    var dismissibleCta: Boolean? = null
    var position: Int? = null
    var titleAlignment: String? = null
    var type: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null fails here with unexpectedNull, which is a different error from a missing
          // key. For example, {"app_id": null} throws at this branch, while {} reaches endObject
          // and then throws missingProperty for appId.
          appId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appId", "app_id", reader)
        }
        1 -> {
          bodyAlignment = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bodyAlignment",
              "body_alignment", reader)
        }
        2 -> {
          titleText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("titleText", "title_text",
              reader)
        }
        3 -> {
          bodyText = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bodyText", "body_text",
              reader)
        }
        4 -> {
          buttonText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("buttonText", "button_text",
              reader)
        }
        5 -> {
          dismissible = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dismissible",
              "dismissible", reader)
        }
        6 -> {
          dismissibleCta = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dismissibleCta",
              "dismissible_cta", reader)
        }
        7 -> {
          position = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position", "position", reader)
        }
        8 -> {
          titleAlignment = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("titleAlignment",
              "title_alignment", reader)
        }
        9 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        }
        10 -> {
          url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        }
      }
    }
    // The end of the object is consumed before any presence check, so the reader already stands
    // past the object when a missing key is reported.
    reader.endObject()
    // Arguments are checked in parameter order. When several keys are missing, only the first one
    // is reported: appId before bodyAlignment, and so on down the list.
    return MessageCard(
        appId = appId ?: throw Util.missingProperty("appId", "app_id", reader),
        bodyAlignment = bodyAlignment ?: throw Util.missingProperty("bodyAlignment", "body_alignment", reader),
        titleText = titleText ?: throw Util.missingProperty("titleText", "title_text", reader),
        bodyText = bodyText ?: throw Util.missingProperty("bodyText", "body_text", reader),
        buttonText = buttonText ?: throw Util.missingProperty("buttonText", "button_text", reader),
        dismissible = dismissible ?: throw Util.missingProperty("dismissible", "dismissible", reader),
        dismissibleCta = dismissibleCta ?: throw Util.missingProperty("dismissibleCta", "dismissible_cta", reader),
        position = position ?: throw Util.missingProperty("position", "position", reader),
        titleAlignment = titleAlignment ?: throw Util.missingProperty("titleAlignment", "title_alignment", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        url = url ?: throw Util.missingProperty("url", "url", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value: MessageCard?) {
    // A null card is refused here. A caller that needs to emit JSON null has to wrap this adapter
    // with nullSafe(), as the message says.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written, in the same order as the options list, because none of them is
    // nullable.
    writer.beginObject()
    writer.name("app_id")
    stringAdapter.toJson(writer, value.appId)
    writer.name("body_alignment")
    stringAdapter.toJson(writer, value.bodyAlignment)
    writer.name("title_text")
    stringAdapter.toJson(writer, value.titleText)
    writer.name("body_text")
    booleanAdapter.toJson(writer, value.bodyText)
    writer.name("button_text")
    stringAdapter.toJson(writer, value.buttonText)
    writer.name("dismissible")
    booleanAdapter.toJson(writer, value.dismissible)
    writer.name("dismissible_cta")
    booleanAdapter.toJson(writer, value.dismissibleCta)
    writer.name("position")
    intAdapter.toJson(writer, value.position)
    writer.name("title_alignment")
    stringAdapter.toJson(writer, value.titleAlignment)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.endObject()
  }
}
