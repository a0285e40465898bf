/*
 * Reads and writes ArticleBannerConfig JSON with Moshi, matching keys to three option indexes and
 * passing values to Int, Filter and Banner adapters created once per instance. Every property is
 * required and none has a default. As a result, fromJson calls the constructor directly, with no
 * mask or reflection.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ArticleBannerConfigJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleBannerConfig>() {
    /**
     * Indexes 0 to 2 follow this order and are the cases matched in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("priority", "filter", "banner")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "priority")

    private val filterAdapter: JsonAdapter<Filter> = moshi.adapter(Filter::class.java, emptySet(), "filter")

    private val bannerAdapter: JsonAdapter<Banner> = moshi.adapter(Banner::class.java, emptySet(), "banner")

    override fun toString(): kotlin.String {
        // 41 is the length of GeneratedJsonAdapter(ArticleBannerConfig).
        val sb = StringBuilder(41)
        sb.append("GeneratedJsonAdapter")
        sb.append('(')
        sb.append("ArticleBannerConfig")
        sb.append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): ArticleBannerConfig {
        reader.beginObject()
        // Nullable locals let a key that never appeared be told apart from one that was read,
        // including a priority of 0.
        var priority: Int? = null
        var filter: Filter? = null
        var banner: Banner? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // JSON null fails at once with unexpectedNull; a key never seen leaves the local
                // null and fails after endObject with missingProperty.
                0 -> priority = this.intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("priority", "priority", reader)
                1 -> filter = this.filterAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("filter", "filter", reader)
                2 -> banner = this.bannerAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("banner", "banner", reader)
            }
        }
        reader.endObject()
        return ArticleBannerConfig(
                priority ?: throw Util.missingProperty("priority", "priority", reader),
                filter ?: throw Util.missingProperty("filter", "filter", reader),
                banner ?: throw Util.missingProperty("banner", "banner", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ArticleBannerConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, and a null value_ throws before anything
        // is written.
        writer.beginObject()
        writer.name("priority")
        this.intAdapter.toJson(writer, value_.priority)
        writer.name("filter")
        this.filterAdapter.toJson(writer, value_.filter)
        writer.name("banner")
        this.bannerAdapter.toJson(writer, value_.banner)
        writer.endObject()
    }
}
