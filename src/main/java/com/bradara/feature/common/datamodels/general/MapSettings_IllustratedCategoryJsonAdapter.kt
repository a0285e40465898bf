/*
 * Reads and writes MapSettings.IllustratedCategory as a JSON object with the keys category,
 * imageUrl and zoomLevel. fromJson gathers values into locals and uses a bit mask to record
 * whether zoomLevel was seen. It then uses the plain constructor, or a defaults constructor found
 * by reflection and cached in constructorRef. toJson writes all three keys in a fixed order.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MapSettings_IllustratedCategoryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MapSettings.IllustratedCategory>(){
  /**
   * selectName returns a name's position in this list, so the when branches 0, 1 and 2 must keep
   * this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("category", "imageUrl", "zoomLevel")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "category")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "zoomLevel")

  @Volatile
  private var constructorRef: Constructor<MapSettings.IllustratedCategory>? = null

  override fun toString(): String = "GeneratedJsonAdapter(MapSettings.IllustratedCategory)"

  override fun fromJson(reader: JsonReader): MapSettings.IllustratedCategory {
    reader.beginObject()
    var category: String? = null
    var imageUrl: String? = null
    var zoomLevel: String? = null
    // All bits start set, and bit 2 (value 4) stands for zoomLevel, the third parameter; while
    // that bit stays set, zoomLevel's default is applied.
    var mask: Int = -1

    while (reader.hasNext()) {
      when(reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> category = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category",
            "category",
            reader)
        1 -> imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl", "imageUrl",
            reader)
        2 -> {
          zoomLevel = nullableStringAdapter.fromJson(reader)
          // Clears bit 2, since -1 and -5 gives -5; an explicit JSON null also clears it, so null
          // is passed instead of the default.
          mask = mask and -5
        }
      }
    }
    reader.endObject()
    // All properties were present, so no default value has to be applied
    if (mask == -5) {
      return MapSettings.IllustratedCategory(
          category ?: throw Util.missingProperty("category", "category", reader),
          imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader), zoomLevel)
    } else {
      // The synthetic defaults constructor fills in the properties whose mask bit is still set
      val localConstructor: Constructor<MapSettings.IllustratedCategory> = this.constructorRef ?:
          MapSettings.IllustratedCategory::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it }
      // In both branches, a missing category or imageUrl still throws missingProperty.
      return localConstructor.newInstance(
          category ?: throw Util.missingProperty("category", "category", reader),
          imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader), zoomLevel, mask,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value: MapSettings.IllustratedCategory?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("category")
    stringAdapter.toJson(writer, value.category)
    writer.name("imageUrl")
    stringAdapter.toJson(writer, value.imageUrl)
    writer.name("zoomLevel")
    nullableStringAdapter.toJson(writer, value.zoomLevel)
    writer.endObject()
  }
}
