/*
 * Converts a JSON object with "heroes", "buckets" and "paging" keys to and from
 * DiceSectionContentModel through Moshi. Reading walks the object's names once, passes each known
 * value to the list or paging adapter built from the shared Moshi instance, and skips any other
 * key. Writing emits the three keys in a fixed order. "heroes" and "buckets" must be present and
 * non-null, while "paging" may be absent or null.
 */
package com.bradara.feature.uefatv.api.data.content.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DiceSectionContentModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DiceSectionContentModel>() {

    /**
     * The order of these names fixes the indexes selectName returns (0 heroes, 1 buckets, 2
     * paging), so reordering them breaks the when branches in fromJson.
     */
    private val options = JsonReader.Options.of(
        "heroes",
        "buckets",
        "paging"
    )

    private val heroesAdapter: JsonAdapter<List<DiceHeroModel>> =
        moshi.adapter<List<DiceHeroModel>>(
            Types.newParameterizedType(
                List::class.java,
                DiceHeroModel::class.java
            ),
            emptySet(),
            "heroes"
        )

    private val bucketsAdapter: JsonAdapter<List<DiceBucketModel>> =
        moshi.adapter<List<DiceBucketModel>>(
            Types.newParameterizedType(
                List::class.java,
                DiceBucketModel::class.java
            ),
            emptySet(),
            "buckets"
        )

    /**
     * Declared nullable so that a JSON null or a missing "paging" leaves paging null instead of
     * failing.
     */
    private val pagingAdapter: JsonAdapter<DicePagingModel?> =
        moshi.adapter<DicePagingModel?>(
            DicePagingModel::class.java,
            emptySet(),
            "paging"
        )

    override fun toString(): String = "GeneratedJsonAdapter(DiceSectionContentModel)"

    override fun fromJson(reader: JsonReader): DiceSectionContentModel {
        reader.beginObject()

        var heroes: List<DiceHeroModel>? = null
        var buckets: List<DiceBucketModel>? = null
        var paging: DicePagingModel? = null
        // If a key repeats, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key gives index -1, and both its name and its value are consumed
                    // so the reader is positioned at the next name.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit null fails here at once, unlike a missing key, which is caught only
                // after the loop.
                0 -> heroes =
                    heroesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("heroes", "heroes", reader)

                1 -> buckets =
                    bucketsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("buckets", "buckets", reader)

                2 -> paging = pagingAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Missing required keys are reported here, after endObject; for example {"heroes":[]}
        // fails with missingProperty for "buckets".
        return DiceSectionContentModel(
            heroes = heroes ?: throw Util.missingProperty(
                "heroes",
                "heroes",
                reader
            ),
            buckets = buckets ?: throw Util.missingProperty(
                "buckets",
                "buckets",
                reader
            ),
            paging = paging
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: DiceSectionContentModel?
    ) {
        // Null values are handled by wrapping this adapter with nullSafe(), not inside it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("heroes")
        heroesAdapter.toJson(writer, value_.heroes)
        writer.name("buckets")
        bucketsAdapter.toJson(writer, value_.buckets)
        // Paging is passed to its adapter even when null; whether a null value appears in the
        // output depends on the writer's null-serialization setting.
        writer.name("paging")
        pagingAdapter.toJson(writer, value_.paging)
        writer.endObject()
    }
}
