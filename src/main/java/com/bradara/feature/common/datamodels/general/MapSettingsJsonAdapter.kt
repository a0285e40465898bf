/*
 * Converts MapSettings to and from a JSON object with the keys type, additionalUrl and
 * illustratedCategoriesList, handing each value to a nullable adapter taken from Moshi. fromJson
 * accepts keys in any order and skips unknown ones. It tracks which known keys appeared in mask0.
 * When all three appeared, it calls the primary constructor. Otherwise it reflectively invokes the
 * Kotlin synthetic default-arguments constructor, passing the mask so that missing properties take
 * their declared defaults. toJson always names the three keys in a fixed order.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MapSettingsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MapSettings>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "additionalUrl",
            "illustratedCategoriesList")
    private val nullableMapDisplayModeAdapter: JsonAdapter<MapDisplayMode?> =
            moshi.adapter(MapDisplayMode::class.java, emptySet(), "type")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "additionalUrl")
    /**
     * Built with Types.newParameterizedType so that Moshi knows the element type and converts each
     * list item with an adapter for IllustratedCategory.
     */
    private val nullableListOfIllustratedCategoryAdapter: JsonAdapter<List<MapSettings.IllustratedCategory>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
            MapSettings.IllustratedCategory::class.java), emptySet(), "illustratedCategoriesList")

    @Volatile
    private var constructorRef: Constructor<MapSettings>? = null

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("MapSettings").append(')') }

    override fun fromJson(reader: JsonReader): MapSettings {
        var type: MapDisplayMode? = null
        var additionalUrl: String? = null
        var illustratedCategoriesList: List<MapSettings.IllustratedCategory>? = null
        // Bit 0 stands for type, bit 1 for additionalUrl and bit 2 for illustratedCategoriesList.
        // Each bit is cleared when its key is read, even when the value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = nullableMapDisplayModeAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    additionalUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    illustratedCategoriesList =
                            nullableListOfIllustratedCategoryAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
            }
        }
        reader.endObject()
        // With all three keys present, mask0 becomes -1 & ~1 & ~2 & ~4 = -8, which equals
        // 0xfffffff8, so the direct constructor is used. Any missing key leaves a low bit set and
        // sends control to the reflective path.
        return if (mask0 == 0xfffffff8.toInt()) {
            MapSettings(type, additionalUrl, illustratedCategoriesList)
        } else {
            // List::class.java is the erased type of the list parameter; the int mask and the
            // marker come after the three property parameters. The lookup is done once and cached.
            @Suppress("UNCHECKED_CAST")
            val constructor = this.constructorRef ?:
                    MapSettings::class.java.getDeclaredConstructor(MapDisplayMode::class.java,
                            String::class.java, List::class.java, Int::class.javaPrimitiveType!!,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            constructor.newInstance(type, additionalUrl, illustratedCategoriesList, mask0, null)
        }
    }

    /**
     * Every key is named. Whether a null value is actually written depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: MapSettings?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        nullableMapDisplayModeAdapter.toJson(writer, value_.type)
        writer.name("additionalUrl")
        nullableStringAdapter.toJson(writer, value_.additionalUrl)
        writer.name("illustratedCategoriesList")
        nullableListOfIllustratedCategoryAdapter.toJson(writer, value_.illustratedCategoriesList)
        writer.endObject()
    }
}
