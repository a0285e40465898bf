/*
 * Converts Banner objects to and from JSON with Moshi, reading the keys "active" and "sponsors"
 * and skipping any other key. fromJson gathers both values through delegate adapters built once
 * per adapter instance. It then calls Banner's constructor directly when "sponsors" was present,
 * or a reflected defaults constructor when it was absent. toJson writes both keys in fixed order
 * and refuses a null Banner.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BannerJsonAdapter(moshi: Moshi): JsonAdapter<Banner>() {

    /**
     * Index order here (0 = active, 1 = sponsors) must match the branches of the when in fromJson.
     */
    private val options = JsonReader.Options.of("active", "sponsors")

    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "active")

    private val nullableListOfStringAdapter =
        moshi.adapter<List<String>?>(Types.newParameterizedType(MutableList::class.java, String::class.java), emptySet(), "sponsors")

    // Synthetic constructor that applies Banner's default values, looked up once
    @Volatile
    private var constructorRef: Constructor<Banner>? = null

    override fun fromJson(reader: JsonReader): Banner {
        reader.beginObject()
        var active: Boolean? = null
        var sponsors: List<String>? = null
        // A cleared bit marks a defaulted property that was present in the JSON
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for active fails here at once, while an absent key fails later
                // through missingProperty.
                0 ->
                    active = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("active", "active", reader)
                1 -> {
                    sponsors = nullableListOfStringAdapter.fromJson(reader)
                    // Clears bit 1 (value 2), the slot of sponsors: -1 and 0xfffffffd gives
                    // 0xfffffffd, so an explicit JSON null still counts as present.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // True only once sponsors was read, so no default is needed and the plain constructor is
        // enough.
        if (mask0 == 0xfffffffd.toInt()) {
            return Banner(
                active = active ?: throw Util.missingProperty("active", "active", reader),
                sponsors = sponsors
            )
        }
        // Reached when sponsors was absent; mask0 stays -1 and the trailing null fills the marker
        // parameter.
        val localConstructor: Constructor<Banner> = this.constructorRef
            ?: Banner::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(
            active ?: throw Util.missingProperty("active", "active", reader),
            sponsors,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, banner: Banner?) {
        if (banner == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("active")
        booleanAdapter.toJson(writer, banner.active)
        writer.name("sponsors")
        nullableListOfStringAdapter.toJson(writer, banner.sponsors)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Banner)"
    }
}
