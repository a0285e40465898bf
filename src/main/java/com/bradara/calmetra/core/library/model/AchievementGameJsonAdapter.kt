/*
 * Converts AchievementGame to and from a JSON object with Moshi, mapping snake_case keys such as
 * api_name onto the model's constructor parameters. fromJson reads each key into a nullable local
 * and records in a bitmask which of the two achievement lists were present. It then builds the
 * object through the primary constructor when both lists arrived, or otherwise through Kotlin's
 * defaults constructor, which it finds by reflection and caches. toJson writes all nine keys in a
 * fixed order, reusing the same three delegate adapters.
 */
package com.bradara.calmetra.core.library.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class AchievementGameJsonAdapter(moshi: Moshi) : JsonAdapter<AchievementGame>() {
    /**
     * The order of these names fixes the indices that selectName returns and that the when
     * branches in fromJson match on, so the list and the branches must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "api_name", "name", "weight", "color", "image_menu_url",
        "image_not_collected_url", "latest_achievements", "rarest_achievements")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "apiName")

    /**
     * A single adapter serves both latest_achievements and rarest_achievements, and the element
     * type is the boxed Integer class.
     */
    private val listOfIntAdapter: JsonAdapter<List<Int>> = moshi.adapter<List<Int>>(Types.newParameterizedType(List::class.java,
        Int::class.javaObjectType), emptySet(), "latestAchievements")

    @Volatile
    private var constructorRef: Constructor<AchievementGame>? = null

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("AchievementGame").append(')')
    }

    override fun fromJson(reader: JsonReader): AchievementGame {
        // Bits are cleared for the defaulted parameters that were present in the JSON
        var mask0 = -1
        // A null here means the key has not been read, which is how required fields are found to
        // be missing after the loop.
        var id: Int? = null
        var apiName: String? = null
        var name: String? = null
        var weight: Int? = null
        var color: String? = null
        var imageMenuUrl: String? = null
        var imageNotCollectedUrl: String? = null
        var latestAchievements: List<Int>? = null
        var rarestAchievements: List<Int>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys come back as -1 and are skipped together with their values; a repeated
            // known key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null raises unexpectedNull here, while an absent key is
                // reported later by missingProperty.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> apiName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiName", "api_name", reader)

                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)

                3 -> weight = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("weight", "weight", reader)

                4 -> color = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("color", "color", reader)

                5 -> imageMenuUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageMenuUrl", "image_menu_url", reader)

                6 -> imageNotCollectedUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageNotCollectedUrl",
                    "image_not_collected_url", reader)

                7 -> {
                    latestAchievements = listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latestAchievements",
                        "latest_achievements", reader)
                    // Bit 7 matches latestAchievements, the eighth constructor parameter (index
                    // 7); a set bit tells the defaults constructor to use that parameter's
                    // default.
                    mask0 = mask0 and 0x80.inv()
                }

                8 -> {
                    rarestAchievements = listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rarestAchievements",
                        "rarest_achievements", reader)
                    mask0 = mask0 and 0x100.inv()
                }

                else -> {}
            }
        }
        reader.endObject()
        // Starting from -1, clearing 0x80 and 0x100 gives -1 - 128 - 256 = -385, so this branch
        // runs only when both lists were read; the casts below then see values that were assigned
        // only after a non-null check.
        if (mask0 == -385) {
            // All defaulted parameters were read, so the primary constructor can be called directly
            return AchievementGame(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                apiName = apiName ?: throw Util.missingProperty("apiName", "api_name", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                weight = weight ?: throw Util.missingProperty("weight", "weight", reader),
                color = color ?: throw Util.missingProperty("color", "color", reader),
                imageMenuUrl = imageMenuUrl ?: throw Util.missingProperty("imageMenuUrl", "image_menu_url", reader),
                imageNotCollectedUrl = imageNotCollectedUrl ?: throw Util.missingProperty("imageNotCollectedUrl",
                    "image_not_collected_url", reader),
                latestAchievements = latestAchievements as List<Int>,
                rarestAchievements = rarestAchievements as List<Int>
            )
        }
        // Otherwise go through the synthetic defaults constructor
        val localConstructor: Constructor<AchievementGame> = this.constructorRef
            ?: AchievementGame::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // An absent list is passed as null with its mask bit still set, for example mask -129 when
        // only latest_achievements was present, so the constructor supplies that list's default;
        // the trailing null fills the DefaultConstructorMarker slot.
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            apiName ?: throw Util.missingProperty("apiName", "api_name", reader),
            name ?: throw Util.missingProperty("name", "name", reader),
            weight ?: throw Util.missingProperty("weight", "weight", reader),
            color ?: throw Util.missingProperty("color", "color", reader),
            imageMenuUrl ?: throw Util.missingProperty("imageMenuUrl", "image_menu_url", reader),
            imageNotCollectedUrl ?: throw Util.missingProperty("imageNotCollectedUrl", "image_not_collected_url", reader),
            latestAchievements,
            rarestAchievements,
            mask0,
            /* DefaultConstructorMarker */ null
        )
    }

    override fun toJson(writer: JsonWriter, value: AchievementGame?) {
        if (value == null) {
            // Null input is rejected rather than written as JSON null, so a nullable caller must
            // wrap this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is always written, including both lists, so the output carries nothing for
        // fromJson to fill with defaults.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("api_name")
        stringAdapter.toJson(writer, value.apiName)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("weight")
        intAdapter.toJson(writer, value.weight)
        writer.name("color")
        stringAdapter.toJson(writer, value.color)
        writer.name("image_menu_url")
        stringAdapter.toJson(writer, value.imageMenuUrl)
        writer.name("image_not_collected_url")
        stringAdapter.toJson(writer, value.imageNotCollectedUrl)
        writer.name("latest_achievements")
        listOfIntAdapter.toJson(writer, value.latestAchievements)
        writer.name("rarest_achievements")
        listOfIntAdapter.toJson(writer, value.rarestAchievements)
        writer.endObject()
    }
}
