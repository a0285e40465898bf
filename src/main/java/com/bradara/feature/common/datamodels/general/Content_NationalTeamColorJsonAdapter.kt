/*
 * Converts between JSON objects and Content.NationalTeamColor through Moshi, handing each value to
 * a per-type adapter. fromJson reads each key into a local and records in a bit mask whether
 * isLowContrast appeared. It builds the result directly when that key appeared, or through
 * Kotlin's defaults constructor when it did not. teamIds and color are required on both paths, and
 * toJson writes all three keys in a fixed order.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class Content_NationalTeamColorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Content.NationalTeamColor>() {
    /**
     * The index order here is what selectName returns, so 0, 1 and 2 in fromJson map to teamIds,
     * color and isLowContrast; reordering these names would send values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("teamIds", "color", "isLowContrast")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "teamIds")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "color")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
        "isLowContrast")

    /**
     * Holds the defaults constructor after its first reflective lookup; concurrent first calls may
     * each look it up, and the last write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<Content.NationalTeamColor>? = null

    override fun toString(): String = buildString(47) { append("GeneratedJsonAdapter(").append("Content.NationalTeamColor").append(')') }

    override fun fromJson(reader: JsonReader): Content.NationalTeamColor {
        reader.beginObject()

        var teamIds: List<String>? = null
        var color: String? = null
        var isLowContrast: Boolean? = null
        // Starts with every bit set; bit 2 (value 4) stands for isLowContrast, the third
        // constructor parameter, and stays set while that key is absent.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    teamIds = listOfStringAdapter.fromJson(reader)
                    if (teamIds == null) {
                        throw Util.unexpectedNull("teamIds", "teamIds", reader)
                    }
                }
                1 -> {
                    color = stringAdapter.fromJson(reader)
                    if (color == null) {
                        throw Util.unexpectedNull("color", "color", reader)
                    }
                }
                2 -> {
                    // A JSON null is accepted here and still clears the bit, so an explicit null
                    // is passed to the constructor instead of the default.
                    isLowContrast = nullableBooleanAdapter.fromJson(reader)
                    // The value was present, so clear its default bit in the mask.
                    mask = mask and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()

        // Example: if isLowContrast was read, -1 and 0xfffffffb gives 0xfffffffb (-5) and this
        // branch runs; if it was absent, the mask stays -1 and the else branch passes it on, so
        // the constructor fills in isLowContrast's default.
        return if (mask == 0xfffffffb.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            Content.NationalTeamColor(
                teamIds = teamIds ?: throw Util.missingProperty("teamIds", "teamIds", reader),
                color = color ?: throw Util.missingProperty("color", "color", reader),
                isLowContrast = isLowContrast
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("DEPRECATION")
            val localConstructor: Constructor<Content.NationalTeamColor> = this.constructorRef ?:
                    Content.NationalTeamColor::class.java.getDeclaredConstructor(List::class.java, String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            localConstructor.newInstance(teamIds ?: throw Util.missingProperty("teamIds", "teamIds", reader),
                color ?: throw Util.missingProperty("color", "color", reader), isLowContrast, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Content.NationalTeamColor?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("teamIds")
        listOfStringAdapter.toJson(writer, value_.teamIds)
        writer.name("color")
        stringAdapter.toJson(writer, value_.color)
        writer.name("isLowContrast")
        nullableBooleanAdapter.toJson(writer, value_.isLowContrast)
        writer.endObject()
    }
}
