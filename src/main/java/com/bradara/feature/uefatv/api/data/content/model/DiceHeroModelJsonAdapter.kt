/*
 * Converts DiceHeroModel to and from JSON for Moshi. fromJson reads one object key by key, matches
 * each name against options, and passes each value to a delegate adapter for that property's type.
 * The delegates are taken once from the Moshi instance when this adapter is built. Values collect
 * in nullable locals, and the model is built only after the object closes, so any required check
 * can fail only once the whole object is read. toJson writes the fifteen keys in a fixed order
 * through the same delegates, which properties of the same type share.
 */
package com.bradara.feature.uefatv.api.data.content.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.bradara.feature.uefatv.api.data.content.enums.DiceAlignment

class DiceHeroModelJsonAdapter(moshi: Moshi) : JsonAdapter<DiceHeroModel>() {

    /**
     * The position of each name here is the number its when branch in fromJson matches: "heroId"
     * is 0, "enabled" is 9 and "imageUrl" is 14. Inserting or reordering a name means renumbering
     * those branches too.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "heroId", "title", "titleImage", "description", "textAlignment",
            "alignmentHorizontal", "alignmentVertical", "primaryButton", "secondaryButton",
            "enabled", "ctaText", "link", "heroComponentsDisplay", "background", "imageUrl"
        )

    /**
     * The last argument is the name of the first property that uses this delegate, even where the
     * delegate also serves other properties; the other delegate fields follow the same pattern.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "heroId")

    /**
     * Shared by title, description and imageUrl, and each of those branches rejects a null result.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Serves titleImage and ctaText, whose branches keep a null result as it is.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "titleImage")

    /**
     * This one delegate reads and writes all three alignment properties.
     */
    private val dicealignmentAdapter: JsonAdapter<DiceAlignment> =
        moshi.adapter(DiceAlignment::class.java, emptySet(), "textAlignment")

    /**
     * Used for both primaryButton and secondaryButton, and their branches have no null check, so a
     * JSON null or an absent key leaves the button null.
     */
    private val diceHeroButtonModelAdapter: JsonAdapter<DiceHeroButtonModel> =
        moshi.adapter(DiceHeroButtonModel::class.java, emptySet(), "primaryButton")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "enabled")

    private val diceLinkModelAdapter: JsonAdapter<DiceLinkModel?> =
        moshi.adapter(DiceLinkModel::class.java, emptySet(), "link")

    private val diceHeroComponentsDisplayModelAdapter: JsonAdapter<DiceHeroComponentsDisplayModel> =
        moshi.adapter(
            DiceHeroComponentsDisplayModel::class.java,
            emptySet(),
            "heroComponentsDisplay"
        )

    private val diceBackgroundModelAdapter: JsonAdapter<DiceBackgroundModel> =
        moshi.adapter(DiceBackgroundModel::class.java, emptySet(), "background")

    override fun fromJson(reader: JsonReader): DiceHeroModel {
        // A null local means the key has not been read yet; the required ones are checked only
        // after the loop.
        var heroId: Int? = null
        var title: String? = null
        var titleImage: String? = null
        var description: String? = null
        var textAlignment: DiceAlignment? = null
        var alignmentHorizontal: DiceAlignment? = null
        var alignmentVertical: DiceAlignment? = null
        var primaryButton: DiceHeroButtonModel? = null
        var secondaryButton: DiceHeroButtonModel? = null
        var enabled: Boolean? = null
        var ctaText: String? = null
        var link: DiceLinkModel? = null
        var heroComponentsDisplay: DiceHeroComponentsDisplayModel? = null
        var background: DiceBackgroundModel? = null
        var imageUrl: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the matching index in options, or -1 for any name not listed there.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unlisted key is dropped together with its whole value, nested objects
                    // included, so extra keys never fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null for a required key throws at once, before the rest of the
                // object is read. A repeated key just overwrites the earlier value.
                0 -> heroId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "heroId", "heroId", reader
                )

                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "title", "title", reader
                )

                // Optional property: a null or absent value stays null, with no error.
                2 -> titleImage = nullableStringAdapter.fromJson(reader)
                3 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "description", "description", reader
                )

                4 -> textAlignment = dicealignmentAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "textAlignment", "textAlignment", reader
                )

                5 -> alignmentHorizontal = dicealignmentAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "alignmentHorizontal",
                    "alignmentHorizontal",
                    reader
                )

                6 -> alignmentVertical = dicealignmentAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "alignmentVertical",
                    "alignmentVertical",
                    reader
                )

                7 -> primaryButton = diceHeroButtonModelAdapter.fromJson(reader)
                8 -> secondaryButton = diceHeroButtonModelAdapter.fromJson(reader)
                9 -> enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "enabled", "enabled", reader
                )

                10 -> ctaText = nullableStringAdapter.fromJson(reader)
                11 -> link = diceLinkModelAdapter.fromJson(reader)

                // The display object is required. A null here throws at once, just as it does for
                // background below.
                12 -> heroComponentsDisplay =
                    diceHeroComponentsDisplayModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "heroComponentsDisplay",
                        "heroComponentsDisplay",
                        reader
                    )

                13 -> background = diceBackgroundModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "background",
                    "background",
                    reader
                )

                14 -> imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "imageUrl",
                    "imageUrl",
                    reader
                )
            }
        }
        // The closing brace is consumed before the model is built, so the reader is left
        // positioned after this object even when a missing property then throws.
        reader.endObject()

        // Missing required keys throw here, checked in argument order. An object lacking both
        // "title" and "imageUrl" is read in full and then fails on title, because title is checked
        // first.
        return DiceHeroModel(
            heroId = heroId ?: throw Util.missingProperty("heroId", "heroId", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            titleImage = titleImage,
            description = description ?: throw Util.missingProperty("description", "description", reader),
            textAlignment = textAlignment ?: throw Util.missingProperty(
                "textAlignment", "textAlignment", reader
            ),
            alignmentHorizontal = alignmentHorizontal ?: throw Util.missingProperty(
                "alignmentHorizontal",
                "alignmentHorizontal",
                reader
            ),
            alignmentVertical = alignmentVertical ?: throw Util.missingProperty(
                "alignmentVertical",
                "alignmentVertical",
                reader
            ),
            primaryButton = primaryButton,
            secondaryButton = secondaryButton,
            enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
            ctaText = ctaText,
            link = link,
            heroComponentsDisplay = heroComponentsDisplay ?: throw Util.missingProperty(
                "heroComponentsDisplay", "heroComponentsDisplay", reader
            ),
            background = background ?: throw Util.missingProperty("background", "background", reader),
            imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader)
        )
    }

    /**
     * Only a non-null model can be written; callers needing null output must wrap this adapter as
     * the message says.
     */
    override fun toJson(writer: JsonWriter, value_: DiceHeroModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written in the same order as options, optional ones included even when
        // null; how a null is emitted is left to the delegate and the writer.
        writer.beginObject()
        writer.name("heroId")
        intAdapter.toJson(writer, value_.heroId)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("titleImage")
        nullableStringAdapter.toJson(writer, value_.titleImage)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("textAlignment")
        dicealignmentAdapter.toJson(writer, value_.textAlignment)
        writer.name("alignmentHorizontal")
        dicealignmentAdapter.toJson(writer, value_.alignmentHorizontal)
        writer.name("alignmentVertical")
        dicealignmentAdapter.toJson(writer, value_.alignmentVertical)
        writer.name("primaryButton")
        diceHeroButtonModelAdapter.toJson(writer, value_.primaryButton)
        writer.name("secondaryButton")
        diceHeroButtonModelAdapter.toJson(writer, value_.secondaryButton)
        writer.name("enabled")
        booleanAdapter.toJson(writer, value_.enabled)
        writer.name("ctaText")
        nullableStringAdapter.toJson(writer, value_.ctaText)
        writer.name("link")
        diceLinkModelAdapter.toJson(writer, value_.link)
        writer.name("heroComponentsDisplay")
        diceHeroComponentsDisplayModelAdapter.toJson(writer, value_.heroComponentsDisplay)
        writer.name("background")
        diceBackgroundModelAdapter.toJson(writer, value_.background)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.endObject()
    }

    /**
     * The builder capacity of 35 equals the length of the appended text.
     */
    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(DiceHeroModel)") }
}
