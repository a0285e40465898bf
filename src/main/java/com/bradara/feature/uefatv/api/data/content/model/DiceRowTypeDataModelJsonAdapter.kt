/*
 * Reads and writes DiceRowTypeDataModel as a JSON object through Moshi, with one delegate adapter
 * per property obtained once in the constructor. fromJson walks the keys and dispatches on their
 * index in a fixed name table. It stores each value in a nullable local and only then builds the
 * model, checking that the seven required properties were found. description and displayPosters
 * are optional: their absence or a JSON null leaves them null with no error. toJson writes all
 * nine keys in table order, including the optional ones.
 */
package com.bradara.feature.uefatv.api.data.content.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.bradara.feature.uefatv.api.data.content.enums.DicePlaylistImageType
import com.bradara.feature.uefatv.api.data.content.enums.DiceRowType
import com.bradara.feature.uefatv.api.data.content.enums.DiceVideoDurationDisplayMode

class DiceRowTypeDataModelJsonAdapter(moshi: Moshi) : JsonAdapter<DiceRowTypeDataModel>() {
  /**
   * Index positions drive fromJson: title is 0 through videoDurationDisplayMode at 8, so adding or
   * moving a name requires matching changes to the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "description",
      "rowCount", "rowType", "hideMetadata", "displayPosters", "background", "playlistImageType",
      "videoDurationDisplayMode")

  private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

  private val descriptionAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "description")

  private val rowCountAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "rowCount")

  private val rowTypeAdapter: JsonAdapter<DiceRowType> = moshi.adapter(DiceRowType::class.java,
      emptySet(), "rowType")

  /**
   * The primitive boolean type is requested here, while displayPosters below uses the boxed
   * Boolean type so that its adapter stands for a nullable value.
   */
  private val hideMetadataAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "hideMetadata")

  private val displayPostersAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "displayPosters")

  private val backgroundAdapter: JsonAdapter<DiceBackgroundModel> =
      moshi.adapter(DiceBackgroundModel::class.java, emptySet(), "background")

  private val playlistImageTypeAdapter: JsonAdapter<DicePlaylistImageType> =
      moshi.adapter(DicePlaylistImageType::class.java, emptySet(), "playlistImageType")

  private val videoDurationDisplayModeAdapter: JsonAdapter<DiceVideoDurationDisplayMode> =
      moshi.adapter(DiceVideoDurationDisplayMode::class.java, emptySet(), "videoDurationDisplayMode")

  /**
   * 42 equals the built string's length: 21 for the prefix, 20 for DiceRowTypeDataModel and 1 for
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(42) {
    append("GeneratedJsonAdapter(").append("DiceRowTypeDataModel").append(')')
  }

  override fun fromJson(reader: JsonReader): DiceRowTypeDataModel {
    reader.beginObject()
    var title: String? = null
    var description: String? = null
    var rowCount: Int? = null
    var rowType: DiceRowType? = null
    var hideMetadata: Boolean? = null
    var displayPosters: Boolean? = null
    var background: DiceBackgroundModel? = null
    var playlistImageType: DicePlaylistImageType? = null
    var videoDurationDisplayMode: DiceVideoDurationDisplayMode? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are dropped along with their values, so extra fields in the input do not
          // break parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        // No null check here: a JSON null and an absent key both leave description null, which the
        // model allows.
        1 -> description = descriptionAdapter.fromJson(reader)
        2 -> rowCount = rowCountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rowCount", "rowCount",
            reader)

        3 -> rowType = rowTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rowType", "rowType", reader)
        // Required fields reject an explicit JSON null immediately, naming the property and the
        // reader's position.
        4 -> hideMetadata = hideMetadataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hideMetadata",
            "hideMetadata", reader)

        // Like description, displayPosters accepts null; in every branch a later duplicate key
        // overwrites the earlier value.
        5 -> displayPosters = displayPostersAdapter.fromJson(reader)
        6 -> background = backgroundAdapter.fromJson(reader) ?: throw Util.unexpectedNull("background",
            "background", reader)

        7 -> playlistImageType = playlistImageTypeAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("playlistImageType", "playlistImageType", reader)

        8 -> videoDurationDisplayMode = videoDurationDisplayModeAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("videoDurationDisplayMode", "videoDurationDisplayMode", reader)

        else -> {}
      }
    }
    // endObject runs before the required-field checks, so a missing key is reported only after the
    // whole object has been consumed.
    reader.endObject()
    return DiceRowTypeDataModel(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        description = description,
        rowCount = rowCount ?: throw Util.missingProperty("rowCount", "rowCount", reader),
        rowType = rowType ?: throw Util.missingProperty("rowType", "rowType", reader),
        hideMetadata = hideMetadata ?: throw Util.missingProperty("hideMetadata", "hideMetadata", reader),
        displayPosters = displayPosters,
        background = background ?: throw Util.missingProperty("background", "background", reader),
        playlistImageType = playlistImageType ?: throw Util.missingProperty("playlistImageType",
            "playlistImageType", reader),
        videoDurationDisplayMode = videoDurationDisplayMode ?: throw Util.missingProperty(
            "videoDurationDisplayMode", "videoDurationDisplayMode", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DiceRowTypeDataModel?) {
    // Null models are rejected; wrapping this adapter with nullSafe handles them.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    titleAdapter.toJson(writer, value_.title)
    writer.name("description")
    // The key is written even when description is null, so the output always has all nine keys.
    descriptionAdapter.toJson(writer, value_.description)
    writer.name("rowCount")
    rowCountAdapter.toJson(writer, value_.rowCount)
    writer.name("rowType")
    rowTypeAdapter.toJson(writer, value_.rowType)
    writer.name("hideMetadata")
    hideMetadataAdapter.toJson(writer, value_.hideMetadata)
    writer.name("displayPosters")
    displayPostersAdapter.toJson(writer, value_.displayPosters)
    writer.name("background")
    backgroundAdapter.toJson(writer, value_.background)
    writer.name("playlistImageType")
    playlistImageTypeAdapter.toJson(writer, value_.playlistImageType)
    writer.name("videoDurationDisplayMode")
    videoDurationDisplayModeAdapter.toJson(writer, value_.videoDurationDisplayMode)
    writer.endObject()
  }
}
