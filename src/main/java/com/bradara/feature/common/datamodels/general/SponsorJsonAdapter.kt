/*
 * Reads and writes Sponsor objects as JSON through Moshi, handing each field to a per-type adapter
 * fetched once at construction. fromJson walks the object's keys, matches them by position in
 * options, and records which fields appeared in a bitmask. When all seven appeared it calls the
 * regular constructor; otherwise it looks up Kotlin's defaults constructor by reflection and
 * passes the mask so that absent fields take their declared defaults. toJson writes the same seven
 * names in a fixed order, and the cached constructor is the only mutable state shared between
 * calls.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SponsorJsonAdapter(moshi: Moshi) : JsonAdapter<Sponsor>() {

    /**
     * Filled on the first call that needs it; concurrent first calls may each look it up and store
     * an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Sponsor>? = null

    /**
     * The order of these keys fixes the indexes selectName returns, so the when branches and mask
     * bits in fromJson depend on it; reordering names means renumbering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "eidosSponsorName",
        "trackingName",
        "imageUrl",
        "banner",
        "presentedBy",
        "bannerConfig",
        "presentedByConfig",
    )

    /**
     * One adapter serves both required string fields; the third argument is only the field name
     * Moshi puts in error messages, as with the adapters below.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "eidosSponsorName")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "imageUrl")
    /**
     * Each config adapter is reused for two keys of the same type, banner and bannerConfig here,
     * presentedBy and presentedByConfig below.
     */
    private val nullableSponsorBannerConfigAdapter: JsonAdapter<SponsorBannerConfig?> = moshi.adapter(
        SponsorBannerConfig::class.java, emptySet(), "banner",
    )
    private val nullablePresentedByConfigAdapter: JsonAdapter<PresentedByConfig?> = moshi.adapter(
        PresentedByConfig::class.java, emptySet(), "presentedBy",
    )

    override fun fromJson(reader: JsonReader): Sponsor {
        reader.beginObject()
        // One bit per field; a cleared bit means the field was present in the JSON.
        var mask = -1
        // A JSON null and an absent key both leave these locals null, so only the mask tells the
        // two apart.
        var eidosSponsorName: String? = null
        var trackingName: String? = null
        var imageUrl: String? = null
        var banner: SponsorBannerConfig? = null
        var presentedBy: PresentedByConfig? = null
        var bannerConfig: SponsorBannerConfig? = null
        var presentedByConfig: PresentedByConfig? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys, for which selectName gives -1, are skipped name first and then
                    // value, so extra JSON fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for a required string throws rather than falling back to a
                    // default; a repeated key just overwrites the earlier value.
                    eidosSponsorName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "eidosSponsorName", "eidosSponsorName", reader,
                    )
                    mask = mask and 1.inv()
                }

                1 -> {
                    trackingName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "trackingName", "trackingName", reader,
                    )
                    mask = mask and 2.inv()
                }

                2 -> {
                    // An explicit null still clears the bit, so it overrides any default the
                    // constructor would supply.
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    banner = nullableSponsorBannerConfigAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    presentedBy = nullablePresentedByConfigAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    bannerConfig = nullableSponsorBannerConfigAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }

                6 -> {
                    presentedByConfig = nullablePresentedByConfigAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
            }
        }
        reader.endObject()
        // All seven fields were present.
        if (mask == -128) {
            // -1 with its low seven bits cleared is -128; the casts cannot fail because both
            // required strings were stored non-null when their bits were cleared.
            return Sponsor(
                eidosSponsorName = eidosSponsorName as String,
                trackingName = trackingName as String,
                imageUrl = imageUrl,
                banner = banner,
                presentedBy = presentedBy,
                bannerConfig = bannerConfig,
                presentedByConfig = presentedByConfig,
            )
        }
        // Some fields were missing: the synthetic defaults constructor fills them in.
        val localConstructor = constructorRef ?: Sponsor::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            SponsorBannerConfig::class.java,
            PresentedByConfig::class.java,
            SponsorBannerConfig::class.java,
            PresentedByConfig::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }
        // Set bits tell the defaults constructor which parameters to replace; with only imageUrl
        // missing, for example, mask is -128 or 4, which is -124. The final null fills the marker
        // parameter.
        return localConstructor.newInstance(
            eidosSponsorName,
            trackingName,
            imageUrl,
            banner,
            presentedBy,
            bannerConfig,
            presentedByConfig,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, sponsor: Sponsor?) {
        if (sponsor == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All seven names are written in this order; for null values, whether the pair appears
        // follows the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("eidosSponsorName")
        stringAdapter.toJson(writer, sponsor.eidosSponsorName)
        writer.name("trackingName")
        stringAdapter.toJson(writer, sponsor.trackingName)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, sponsor.imageUrl)
        writer.name("banner")
        nullableSponsorBannerConfigAdapter.toJson(writer, sponsor.banner)
        writer.name("presentedBy")
        nullablePresentedByConfigAdapter.toJson(writer, sponsor.presentedBy)
        writer.name("bannerConfig")
        nullableSponsorBannerConfigAdapter.toJson(writer, sponsor.bannerConfig)
        writer.name("presentedByConfig")
        nullablePresentedByConfigAdapter.toJson(writer, sponsor.presentedByConfig)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Sponsor)"
}
