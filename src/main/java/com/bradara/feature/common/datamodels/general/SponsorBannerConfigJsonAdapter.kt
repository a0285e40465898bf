/*
 * Reads and writes SponsorBannerConfig as a JSON object with adUnitId and firstBannerTargetingPos
 * keys. fromJson records which keys appeared in a bit mask. If both appeared, it calls the primary
 * constructor directly. Otherwise it reflectively calls the Kotlin default-argument constructor
 * and passes the mask, so any absent field takes its declared default.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SponsorBannerConfigJsonAdapter(moshi: Moshi) : JsonAdapter<SponsorBannerConfig>() {
    private val options: JsonReader.Options = JsonReader.Options.of("adUnitId", "firstBannerTargetingPos")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "adUnitId")
    /**
     * Caches the default-argument constructor found by reflection across calls; Volatile makes a
     * stored value visible to other threads, though two concurrent first calls may each look it
     * up.
     */
    @Volatile
    private var constructorRef: Constructor<SponsorBannerConfig>? = null
    override fun fromJson(reader: JsonReader): SponsorBannerConfig {
        reader.beginObject()
        // Starts with every bit set; clearing bit 0 or bit 1 marks that parameter as supplied. A
        // key that is present with a JSON null still clears its bit, so the explicit null is
        // passed instead of the default.
        var mask: Int = -1
        var adUnitId: String? = null
        var firstBannerTargetingPos: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    adUnitId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    firstBannerTargetingPos = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Both fields were present, so no defaults are needed
        if (mask == -4) {
            return SponsorBannerConfig(adUnitId, firstBannerTargetingPos)
        }
        var localConstructor: Constructor<SponsorBannerConfig>? = constructorRef
        if (localConstructor == null) {
            localConstructor = SponsorBannerConfig::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = localConstructor
        }
        // If only adUnitId was read, the mask is -2: bit 1 stays set, so firstBannerTargetingPos
        // gets its default. The trailing null fills the marker parameter.
        return localConstructor!!.newInstance(
            adUnitId, firstBannerTargetingPos, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: SponsorBannerConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("adUnitId")
        nullableStringAdapter.toJson(writer, value_.adUnitId)
        writer.name("firstBannerTargetingPos")
        nullableStringAdapter.toJson(writer, value_.firstBannerTargetingPos)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SponsorBannerConfig)"
    }
}
