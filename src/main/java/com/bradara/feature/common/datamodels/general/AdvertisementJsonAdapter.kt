/*
 * Converts Advertisement objects to and from JSON with Moshi. fromJson matches each key against a
 * fixed option list, hands each value to a per-type adapter built once in the constructor, and
 * keeps the results in locals until the object ends. The two nullable string properties are
 * tracked in a bit mask. When both appear, the plain constructor is used; otherwise a reflective
 * constructor that applies defaults is looked up and cached in a shared field. toJson writes all
 * six properties in a fixed order with the same adapters.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AdvertisementJsonAdapter(moshi: Moshi) : JsonAdapter<Advertisement>() {
    /**
     * Set on first use by fromJson; volatile so other threads see the stored constructor, and a
     * race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Advertisement>? = null

    /**
     * Option indexes 0 to 5 follow this order and are the cases matched in fromJson, and indexes 2
     * and 3 equal the mask bits and constructor parameter positions, so reordering names means
     * changing all three.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("competitionTrackingName", "competitionTrackingCode", "mixedCompetitionsTrackingName", "creativeNameSponsorTracking", "sponsors", "bannerConfig")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "competitionTrackingName")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "mixedCompetitionsTrackingName")

    private val mapOfStringRSAdvertisementSponsorDefinitionAdapter: JsonAdapter<Map<String, RSAdvertisementSponsorDefinition>> = moshi.adapter<Map<String, RSAdvertisementSponsorDefinition>>(Types.newParameterizedType(Map::class.java, String::class.java, RSAdvertisementSponsorDefinition::class.java), emptySet(), "sponsors")

    private val nullableBannerConfigAdapter: JsonAdapter<BannerConfig?> = moshi.adapter(BannerConfig::class.java, emptySet(), "bannerConfig")

    override fun toString(): kotlin.String {
        // Capacity 35 equals the length of the built text, GeneratedJsonAdapter(Advertisement).
        val sb = StringBuilder(35)
        sb.append("GeneratedJsonAdapter")
        sb.append('(')
        sb.append("Advertisement")
        sb.append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): Advertisement {
        reader.beginObject()
        var competitionTrackingName: String? = null
        var competitionTrackingCode: String? = null
        var mixedCompetitionsTrackingName: String? = null
        var creativeNameSponsorTracking: String? = null
        var sponsors: Map<String, RSAdvertisementSponsorDefinition>? = null
        var bannerConfig: BannerConfig? = null
        // A cleared bit marks a defaulted property that was present in the JSON
        var mask = -1
        // A key repeated in the input overwrites the earlier value; selectName returns -1 for any
        // key not in options, and that key's value is discarded whole.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // JSON null for a required property fails here with unexpectedNull, while an
                // absent key leaves the local null and fails after endObject with missingProperty.
                0 -> competitionTrackingName = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("competitionTrackingName", "competitionTrackingName", reader)
                1 -> competitionTrackingCode = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("competitionTrackingCode", "competitionTrackingCode", reader)
                2 -> {
                    mixedCompetitionsTrackingName = this.nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null is
                    // kept instead of being replaced by the default.
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    creativeNameSponsorTracking = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 3).inv()
                }
                4 -> sponsors = this.mapOfStringRSAdvertisementSponsorDefinitionAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("sponsors", "sponsors", reader)
                // Unlike indexes 2 and 3, this key clears no mask bit, so its presence never
                // affects which constructor is chosen.
                5 -> bannerConfig = this.nullableBannerConfigAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // -13 is -1 with bits 2 and 3 (values 4 and 8) cleared, meaning both nullable strings
        // appeared; with only mixedCompetitionsTrackingName present the mask is -5 and the
        // reflective path below runs.
        if (mask == -13) {
            return Advertisement(
                    competitionTrackingName ?: throw Util.missingProperty("competitionTrackingName", "competitionTrackingName", reader),
                    competitionTrackingCode ?: throw Util.missingProperty("competitionTrackingCode", "competitionTrackingCode", reader),
                    mixedCompetitionsTrackingName,
                    creativeNameSponsorTracking,
                    sponsors ?: throw Util.missingProperty("sponsors", "sponsors", reader),
                    bannerConfig
            )
        }
        // Some defaulted properties were absent: use the synthetic constructor that applies their defaults
        val localConstructor: Constructor<Advertisement> = this.constructorRef
                ?: Advertisement::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Map::class.java,
                        BannerConfig::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
        // The Int argument carries the mask so defaults are applied for parameters whose bits are
        // still set, and the trailing null fills the marker parameter; required properties are
        // still checked before the call.
        return localConstructor.newInstance(
                competitionTrackingName ?: throw Util.missingProperty("competitionTrackingName", "competitionTrackingName", reader),
                competitionTrackingCode ?: throw Util.missingProperty("competitionTrackingCode", "competitionTrackingCode", reader),
                mixedCompetitionsTrackingName,
                creativeNameSponsorTracking,
                sponsors ?: throw Util.missingProperty("sponsors", "sponsors", reader),
                bannerConfig,
                mask,
                null
        )
    }

    /**
     * Every key is written each time; whether nullable properties holding null appear in the
     * output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: Advertisement?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("competitionTrackingName")
        this.stringAdapter.toJson(writer, value_.competitionTrackingName)
        writer.name("competitionTrackingCode")
        this.stringAdapter.toJson(writer, value_.competitionTrackingCode)
        writer.name("mixedCompetitionsTrackingName")
        this.nullableStringAdapter.toJson(writer, value_.mixedCompetitionsTrackingName)
        writer.name("creativeNameSponsorTracking")
        this.nullableStringAdapter.toJson(writer, value_.creativeNameSponsorTracking)
        writer.name("sponsors")
        this.mapOfStringRSAdvertisementSponsorDefinitionAdapter.toJson(writer, value_.sponsors)
        writer.name("bannerConfig")
        this.nullableBannerConfigAdapter.toJson(writer, value_.bannerConfig)
        writer.endObject()
    }
}
