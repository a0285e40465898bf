/*
 * Converts StandingsLeagueFormat objects to and from JSON with Moshi, reading the keys enabled,
 * divider, footnoteMessage and legendFootnote and handing each value to an adapter obtained from
 * the Moshi instance at construction. fromJson collects values into nullable locals and tracks in
 * a bit mask whether divider appeared. It then builds the object through either the primary
 * constructor or a reflective default-argument constructor, depending on that mask. The footnote
 * values are parsed by the adapters Moshi resolves for their types. toJson writes the same four
 * keys in a fixed order.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class StandingsLeagueFormatJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StandingsLeagueFormat>() {
    /**
     * selectName returns these positions, 0 for enabled through 3 for legendFootnote, so they must
     * stay in the same order as the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("enabled", "divider",
        "footnoteMessage", "legendFootnote")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "enabled")

    /**
     * The value type is nullable, so an explicit JSON null for divider is accepted, unlike the
     * other three keys.
     */
    private val nullableRSDividersOfStandingsDividerItemAdapter: JsonAdapter<RSDividers<StandingsDividerItem>?>
            = moshi.adapter(Types.newParameterizedType(RSDividers::class.java,
        StandingsDividerItem::class.java), emptySet(), "divider")

    private val footnoteMessageAdapter: JsonAdapter<StandingsLeagueFormat.FootnoteMessage> =
        moshi.adapter(StandingsLeagueFormat.FootnoteMessage::class.java, emptySet(),
            "footnoteMessage")

    private val footnoteLegendAdapter: JsonAdapter<StandingsLeagueFormat.FootnoteLegend> =
        moshi.adapter(StandingsLeagueFormat.FootnoteLegend::class.java, emptySet(),
            "legendFootnote")

    @Volatile
    private var constructorRef: Constructor<StandingsLeagueFormat>? = null

    override fun toString() = "GeneratedJsonAdapter(StandingsLeagueFormat)"

    override fun fromJson(reader: JsonReader): StandingsLeagueFormat {
        // Each local stays null until its key is read, and a repeated key overwrites the earlier
        // value; mask0 starts with all bits set, and bit 1 (value 2) stays set while divider is
        // absent.
        var enabled = null as Boolean?
        var divider = null as RSDividers<StandingsDividerItem>?
        var footnoteMessage = null as StandingsLeagueFormat.FootnoteMessage?
        var legendFootnote = null as StandingsLeagueFormat.FootnoteLegend?
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null here throws unexpectedNull at once, while a missing enabled
                    // key is only detected after the loop through missingProperty.
                    enabled = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("enabled",
                        "enabled", reader)
                }
                1 -> {
                    divider = nullableRSDividersOfStandingsDividerItemAdapter.fromJson(reader)
                    // Clearing bit 1 records that divider was present even if its value was null;
                    // for example -1 and -3 gives -3, which selects the primary constructor below.
                    mask0 = mask0 and -3
                }
                2 -> {
                    footnoteMessage = footnoteMessageAdapter.fromJson(reader) ?: throw
                            unexpectedNull("footnoteMessage", "footnoteMessage", reader)
                }
                3 -> {
                    legendFootnote = footnoteLegendAdapter.fromJson(reader) ?: throw
                            unexpectedNull("legendFootnote", "legendFootnote", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A mask of -3 means divider appeared in the JSON, so the value read for it, possibly
        // null, is passed on directly.
        if (mask0 == -3) {
            return StandingsLeagueFormat(
                enabled = enabled ?: throw missingProperty("enabled", "enabled",
                    reader),
                divider = divider,
                footnoteMessage = footnoteMessage ?: throw missingProperty("footnoteMessage",
                    "footnoteMessage", reader),
                legendFootnote = legendFootnote ?: throw missingProperty("legendFootnote",
                    "legendFootnote", reader)
            )
        } else {
            // If divider was absent, mask0 stays -1, and the Kotlin default-argument constructor
            // is looked up. It takes the four values plus the mask and a marker, so the class's
            // own default for divider is used instead of null.
            val localConstructor = constructorRef ?: StandingsLeagueFormat::class.java.
            getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                RSDividers::class.java, StandingsLeagueFormat.FootnoteMessage::class.java,
                StandingsLeagueFormat.FootnoteLegend::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // The trailing null fills the marker parameter, and the three required values still
            // throw missingProperty when absent.
            return localConstructor.newInstance(
                enabled ?: throw missingProperty("enabled", "enabled", reader),
                divider,
                footnoteMessage ?: throw missingProperty("footnoteMessage", "footnoteMessage",
                    reader),
                legendFootnote ?: throw missingProperty("legendFootnote", "legendFootnote",
                    reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: StandingsLeagueFormat?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        }

        // The !! assertions require enabled, footnoteMessage and legendFootnote to be non-null on
        // the value; divider is passed through unchanged.
        writer.beginObject()
        writer.name("enabled")
        booleanAdapter.toJson(writer, value_.enabled!!)

        writer.name("divider")
        nullableRSDividersOfStandingsDividerItemAdapter.toJson(writer, value_.divider)

        writer.name("footnoteMessage")
        footnoteMessageAdapter.toJson(writer, value_.footnoteMessage!!)

        writer.name("legendFootnote")
        footnoteLegendAdapter.toJson(writer, value_.legendFootnote!!)

        writer.endObject()
    }
}
