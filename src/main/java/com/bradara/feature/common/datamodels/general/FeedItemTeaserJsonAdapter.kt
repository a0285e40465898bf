/*
 * Converts FeedItemTeaser to and from a JSON object with Moshi, handing each of the five fields to
 * its own adapter. Every field is nullable, so a missing key and a JSON null both end up as null,
 * and no presence mask or fallback constructor is needed. Nested "subCards" pass through a list
 * adapter whose element type is FeedItemTeaser again, so nesting is handled recursively at any
 * depth. toJson writes every name; whether null values actually appear depends on the writer's
 * serializeNulls setting.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class FeedItemTeaserJsonAdapter(moshi: Moshi) : JsonAdapter<FeedItemTeaser>() {
    /**
     * selectName returns a name's index in this list, so the branch numbers in fromJson must match
     * this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("type", "teaser", "subType", "relevancyCompetitionCode", "subCards")

    private val nullableTypeAdapter: JsonAdapter<FeedItemTeaser.Type?> = moshi.adapter<FeedItemTeaser.Type?>(FeedItemTeaser.Type::class.java, emptySet(), "type")

    private val nullableBaseTeaserAdapter: JsonAdapter<BaseTeaser?> = moshi.adapter<BaseTeaser?>(BaseTeaser::class.java, emptySet(), "teaser")

    private val nullableSubTypeAdapter: JsonAdapter<FeedItemTeaser.SubType?> = moshi.adapter<FeedItemTeaser.SubType?>(FeedItemTeaser.SubType::class.java, emptySet(), "subType")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "relevancyCompetitionCode")

    /**
     * The parameterized type lets Moshi build a list adapter whose elements are converted by a
     * FeedItemTeaser adapter.
     */
    private val nullableListOfFeedItemTeaserAdapter: JsonAdapter<List<FeedItemTeaser>?> = moshi.adapter<List<FeedItemTeaser>?>(Types.newParameterizedType(List::class.java, FeedItemTeaser::class.java), emptySet(), "subCards")

    override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(FeedItemTeaser)") }

    /**
     * If a key appears more than once, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): FeedItemTeaser {
        var type: FeedItemTeaser.Type? = null
        var teaser: BaseTeaser? = null
        var subType: FeedItemTeaser.SubType? = null
        var relevancyCompetitionCode: String? = null
        var subCards: List<FeedItemTeaser>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // The name and its value must both be skipped, or the reader would be left
                    // positioned inside the unknown entry.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> type = nullableTypeAdapter.fromJson(reader)
                1 -> teaser = nullableBaseTeaserAdapter.fromJson(reader)
                2 -> subType = nullableSubTypeAdapter.fromJson(reader)
                3 -> relevancyCompetitionCode = nullableStringAdapter.fromJson(reader)
                4 -> subCards = nullableListOfFeedItemTeaserAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        return FeedItemTeaser(
            type = type,
            teaser = teaser,
            subType = subType,
            relevancyCompetitionCode = relevancyCompetitionCode,
            subCards = subCards
        )
    }

    override fun toJson(writer: JsonWriter, value_: FeedItemTeaser?) {
        // A null value is rejected here; wrapping the adapter with nullSafe writes null values
        // instead of failing.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()

        writer.name("type")
        nullableTypeAdapter.toJson(writer, value_.type)

        writer.name("teaser")
        nullableBaseTeaserAdapter.toJson(writer, value_.teaser)

        writer.name("subType")
        nullableSubTypeAdapter.toJson(writer, value_.subType)

        writer.name("relevancyCompetitionCode")
        nullableStringAdapter.toJson(writer, value_.relevancyCompetitionCode)

        writer.name("subCards")
        nullableListOfFeedItemTeaserAdapter.toJson(writer, value_.subCards)

        writer.endObject()
    }
}
