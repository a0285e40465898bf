/*
 * Moshi JSON adapter for BannerConfig. fromJson matches each key to one of four known names,
 * decodes its value with a per-type delegate adapter, and records in a bit mask which keys
 * appeared. When all four appeared, it calls the primary constructor. Otherwise it calls, via
 * reflection, the constructor that also takes that mask and a marker, and caches that constructor
 * after the first lookup. toJson writes the same four names in a fixed order.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BannerConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BannerConfig>() {
    /**
     * The position of each name here is the index that selectName returns, so the branches 0 to 3
     * in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("adUnitIdFormat",
            "adUnitIdFormatByPhase", "articleConfig", "contextMapping")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "adUnitIdFormat")

    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
                String::class.java), emptySet(), "adUnitIdFormatByPhase")

    private val nullableListOfArticleBannerConfigAdapter:
            JsonAdapter<List<ArticleBannerConfig>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            ArticleBannerConfig::class.java), emptySet(), "articleConfig")

    private val nullableMapOfTypeStringAdapter: JsonAdapter<Map<CoreContent.Type, String>?> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, CoreContent.Type::class.java,
            String::class.java), emptySet(), "contextMapping")

    /**
     * Volatile makes a constructor cached by one thread visible to others; if two threads race,
     * both just repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<BannerConfig>? = null

    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("BannerConfig").append(')')
        }

    override fun fromJson(reader: JsonReader): BannerConfig {
        var adUnitIdFormat: String? = null
        var adUnitIdFormatByPhase: Map<String, String>? = null
        var articleConfig: List<ArticleBannerConfig>? = null
        var contextMapping: Map<CoreContent.Type, String>? = null
        // All bits start set; each key read clears its bit (1 for adUnitIdFormat, 2, 4, 8 for the
        // rest), and a bit still set tells the defaults constructor to use that parameter's
        // default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    adUnitIdFormat = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    adUnitIdFormatByPhase = nullableMapOfStringStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    articleConfig = nullableListOfArticleBannerConfigAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    contextMapping = nullableMapOfTypeStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equal to 0xfffffff0 only when all four low bits were cleared, so every key was present.
        // For JSON holding just adUnitIdFormat, mask0 is 0xfffffffe (-2) and the else branch runs.
        if (mask0 == 0xfffffff0.toInt()) {
            return BannerConfig(adUnitIdFormat, adUnitIdFormatByPhase, articleConfig, contextMapping)
        } else {
            // The looked-up signature is the four properties followed by the mask int and the
            // default-constructor marker type.
            val localConstructor: Constructor<BannerConfig> = this.constructorRef ?:
            BannerConfig::class.java.getDeclaredConstructor(String::class.java,
                Map::class.java, List::class.java, Map::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null fills the marker slot; the mask passes on which parameters take
            // their defaults, and in BannerConfig every default is null.
            return localConstructor.newInstance(adUnitIdFormat, adUnitIdFormatByPhase, articleConfig,
                    contextMapping, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: BannerConfig?) {
        // This adapter does not accept a null value; callers that need one must wrap it with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each property is written under its JSON name through the same delegate adapter used for
        // reading it.
        writer.beginObject()
        writer.name("adUnitIdFormat")
        nullableStringAdapter.toJson(writer, value_.adUnitIdFormat)
        writer.name("adUnitIdFormatByPhase")
        nullableMapOfStringStringAdapter.toJson(writer, value_.adUnitIdFormatByPhase)
        writer.name("articleConfig")
        nullableListOfArticleBannerConfigAdapter.toJson(writer, value_.articleConfig)
        writer.name("contextMapping")
        nullableMapOfTypeStringAdapter.toJson(writer, value_.contextMapping)
        writer.endObject()
    }
}
