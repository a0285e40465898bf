/*
 * Reads and writes CoefficientsContent as one JSON object through Moshi, handing each key's value
 * to a delegate adapter. fromJson walks the object once, routes each known key by its index in
 * options, skips unknown keys, and builds the data class only after endObject. Every field except
 * disclaimerText must be present and non-null. An absent disclaimerText becomes an empty map, but
 * an explicit null still throws. toJson writes all seven keys in the same order as options.
 */
package com.bradara.feature.common.datamodels.coefficients

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.bradara.feature.common.datamodels.general.CoefficientsDividerItem
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.RSDividers

internal class CoefficientsContentJsonAdapter(moshi: Moshi) : JsonAdapter<CoefficientsContent>() {
    /**
     * The index of each name here is its branch number in fromJson's when, so reordering or
     * inserting names means renumbering those branches.
     */
    private val options = JsonReader.Options.of(
        "currentSeason", "associationsPages", "clubsPages", "startSeasons", "futureSeasons",
        "divider", "disclaimerText"
    )

    /**
     * Delegate adapters are looked up once, when this adapter is built, and the last argument is
     * the property name used in lookup errors. Both page lists share one list adapter, and both
     * season ranges share one range adapter.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "currentSeason")
    private val listOfStringAdapter = moshi.adapter<List<String>>(
        Types.newParameterizedType(
            List::class.java,
            String::class.java
        ), emptySet(), "associationsPages"
    )
    private val coefficientsSeasonsRangeParamsAdapter =
        moshi.adapter<CoefficientsSeasonsRangeParams>(
            CoefficientsSeasonsRangeParams::class.java, emptySet(),
            "startSeasons"
        )
    private val rSDividersOfCoefficientsDividerItemAdapter =
        moshi.adapter<RSDividers<CoefficientsDividerItem>>(
            Types.newParameterizedType(
                RSDividers::class.java, CoefficientsDividerItem::class.java
            ), emptySet(), "divider"
        )
    private val mapOfLanguageStringAdapter = moshi.adapter<Map<Language, String>>(
        Types.newParameterizedType(
            Map::class.java, Language::class.java,
            String::class.java
        ), emptySet(), "disclaimerText"
    )

    override fun toString() = "GeneratedJsonAdapter(${CoefficientsContent::class.java.simpleName})"

    @Suppress("SpellCheckingInspection")
    override fun fromJson(reader: JsonReader): CoefficientsContent {
        reader.beginObject()
        // Each field starts as null so that, after the loop, an absent key can be told apart from
        // one that was read.
        var currentSeason: Int? = null
        var associationsPages: List<String>? = null
        var clubsPages: List<String>? = null
        var startSeasonRange: CoefficientsSeasonsRangeParams? = null
        var futureSeasonRange: CoefficientsSeasonsRangeParams? = null
        var divider: RSDividers<CoefficientsDividerItem>? = null
        var disclaimerText: Map<Language, String>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A -1 from selectName means the name is not in options, so both the name and
                    // its value are skipped to keep the reader on the next key.
                    reader.skipName(); reader.skipValue()
                }
                // A key present with a JSON null fails here with unexpectedNull, which differs
                // from the missingProperty error raised below for an absent key. A repeated key
                // overwrites the earlier value.
                0 -> currentSeason = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("currentSeason", "currentSeason", reader)
                1 -> associationsPages = listOfStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("associationsPages", "associationsPages", reader)
                2 -> clubsPages = listOfStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("clubsPages", "clubsPages", reader)
                3 -> startSeasonRange = coefficientsSeasonsRangeParamsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("startSeasons", "startSeasons", reader)
                4 -> futureSeasonRange = coefficientsSeasonsRangeParamsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("futureSeasons", "futureSeasons", reader)
                5 -> divider = rSDividersOfCoefficientsDividerItemAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("divider", "divider", reader)
                6 -> disclaimerText = mapOfLanguageStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("disclaimerText", "disclaimerText", reader)
            }
        }
        // Missing required keys are reported only after the whole object has been consumed, so the
        // error comes after endObject.
        reader.endObject()
        return CoefficientsContent(
            currentSeason = currentSeason ?: throw Util.missingProperty(
                "currentSeason", "currentSeason", reader
            ),
            associationsPages = associationsPages ?: throw Util.missingProperty(
                "associationsPages", "associationsPages", reader
            ),
            clubsPages = clubsPages ?: throw Util.missingProperty(
                "clubsPages", "clubsPages", reader
            ),
            startSeasons = startSeasonRange ?: throw Util.missingProperty(
                "startSeasons", "startSeasons", reader
            ),
            futureSeasons = futureSeasonRange ?: throw Util.missingProperty(
                "futureSeasons", "futureSeasons", reader
            ),
            divider = divider ?: throw Util.missingProperty(
                "divider", "divider", reader
            ),
            disclaimerText = disclaimerText ?: mapOf()
        )
    }

    override fun toJson(writer: JsonWriter, value_: CoefficientsContent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in options order, and disclaimerText is written even when its map is
        // empty.
        writer.beginObject()
        writer.name("currentSeason"); intAdapter.toJson(writer, value_.currentSeason)
        writer.name("associationsPages"); listOfStringAdapter.toJson(
        writer,
        value_.associationsPages
    )
        writer.name("clubsPages"); listOfStringAdapter.toJson(writer, value_.clubsPages)
        writer.name("startSeasons"); coefficientsSeasonsRangeParamsAdapter.toJson(
        writer,
        value_.startSeasons
    )
        writer.name("futureSeasons"); coefficientsSeasonsRangeParamsAdapter.toJson(
        writer,
        value_.futureSeasons
    )
        writer.name("divider"); rSDividersOfCoefficientsDividerItemAdapter.toJson(
        writer,
        value_.divider
    )
        writer.name("disclaimerText"); mapOfLanguageStringAdapter.toJson(
        writer,
        value_.disclaimerText
    )
        writer.endObject()
    }
}
