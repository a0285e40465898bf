/*
 * Converts RSAdvertisementSponsorDefinition to and from a JSON object with seven keys. fromJson
 * clears one bit of mask for each key it reads. A fully cleared mask calls the primary
 * constructor, and any other mask goes through the reflective defaults constructor cached in
 * constructorRef, so absent keys take the data class defaults. The two string keys reject an
 * explicit JSON null, while the five nullable keys accept it. toJson writes every key in the same
 * order as options.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RSAdvertisementSponsorDefinitionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RSAdvertisementSponsorDefinition>() {

    /**
     * Positions 0 to 6 here match the when branches and the bit values 1 to 64 that fromJson
     * clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "eidosSponsorName",
        "trackingName",
        "banner",
        "bannerConfig",
        "imageUrl",
        "presentedBy",
        "presentedByConfig"
    )

    /**
     * Used for both eidosSponsorName and trackingName; each call site checks its result for null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "eidosSponsorName"
    )

    /**
     * Shared by banner and bannerConfig, which fill separate fields; neither key overwrites the
     * other.
     */
    private val nullableSponsorBannerConfigAdapter: JsonAdapter<SponsorBannerConfig?> =
        moshi.adapter(
            SponsorBannerConfig::class.java, emptySet(), "banner"
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "imageUrl")

    /**
     * Likewise shared by presentedBy and presentedByConfig, which are kept apart.
     */
    private val nullablePresentedByConfigAdapter: JsonAdapter<PresentedByConfig?> =
        moshi.adapter(
            PresentedByConfig::class.java, emptySet(), "presentedBy"
        )

    @Volatile
    private var constructorRef: Constructor<RSAdvertisementSponsorDefinition>? =
        null

    override fun toString(): String =
        "GeneratedJsonAdapter(RSAdvertisementSponsorDefinition)"

    override fun fromJson(reader: JsonReader): RSAdvertisementSponsorDefinition {
        var localEidosSponsorName: String? = null
        var localTrackingName: String? = null
        var localBanner: SponsorBannerConfig? = null
        var localBannerConfig: SponsorBannerConfig? = null
        var localImageUrl: String? = null
        var localPresentedBy: PresentedByConfig? = null
        var localPresentedByConfig: PresentedByConfig? = null

        // All bits start set, meaning no parameter has been read yet.
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown properties are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null throws instead of falling back to the default empty string;
                    // only an absent key gets that default.
                    localEidosSponsorName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "eidosSponsorName", "eidosSponsorName", reader
                        )

                    mask = mask and 1.inv()
                }
                1 -> {
                    localTrackingName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("trackingName", "trackingName", reader)

                    mask = mask and 2.inv()
                }
                2 -> {
                    localBanner = nullableSponsorBannerConfigAdapter.fromJson(reader)

                    mask = mask and 4.inv()
                }
                3 -> {
                    localBannerConfig = nullableSponsorBannerConfigAdapter.fromJson(reader)

                    mask = mask and 8.inv()
                }
                4 -> {
                    localImageUrl = nullableStringAdapter.fromJson(reader)

                    mask = mask and 16.inv()
                }
                5 -> {
                    localPresentedBy = nullablePresentedByConfigAdapter.fromJson(reader)

                    mask = mask and 32.inv()
                }
                6 -> {
                    localPresentedByConfig = nullablePresentedByConfigAdapter.fromJson(reader)

                    mask = mask and 64.inv()
                }
            }
        }

        reader.endObject()

        // -1 with the seven low bits cleared is -128. For example, a body with only trackingName
        // leaves mask at -3, so the defaults constructor sets eidosSponsorName to "" and the five
        // nullable fields to null.
        return if (mask == -128) {
            // All parameters with defaults are set, invoke the constructor directly
            RSAdvertisementSponsorDefinition(
                eidosSponsorName = localEidosSponsorName as String,
                trackingName = localTrackingName as String,
                banner = localBanner,
                bannerConfig = localBannerConfig,
                imageUrl = localImageUrl,
                presentedBy = localPresentedBy,
                presentedByConfig = localPresentedByConfig
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<RSAdvertisementSponsorDefinition> =
                constructorRef ?: RSAdvertisementSponsorDefinition::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    SponsorBannerConfig::class.java,
                    SponsorBannerConfig::class.java,
                    String::class.java,
                    PresentedByConfig::class.java,
                    PresentedByConfig::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }

            // Locals for absent keys are still null at this point, and their set mask bits tell
            // the constructor to use defaults instead. The trailing null fills the marker
            // parameter.
            localConstructor.newInstance(
                localEidosSponsorName,
                localTrackingName,
                localBanner,
                localBannerConfig,
                localImageUrl,
                localPresentedBy,
                localPresentedByConfig,
                mask,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: RSAdvertisementSponsorDefinition?
    ) {
        // A null value has to be handled by a nullSafe wrapper; this adapter throws instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("eidosSponsorName")
        stringAdapter.toJson(writer, value_.eidosSponsorName)
        writer.name("trackingName")
        stringAdapter.toJson(writer, value_.trackingName)
        writer.name("banner")
        nullableSponsorBannerConfigAdapter.toJson(writer, value_.banner)
        writer.name("bannerConfig")
        nullableSponsorBannerConfigAdapter.toJson(writer, value_.bannerConfig)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("presentedBy")
        nullablePresentedByConfigAdapter.toJson(writer, value_.presentedBy)
        writer.name("presentedByConfig")
        nullablePresentedByConfigAdapter.toJson(writer, value_.presentedByConfig)
        writer.endObject()
    }
}
