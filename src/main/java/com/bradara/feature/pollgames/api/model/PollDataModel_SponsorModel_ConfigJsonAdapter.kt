/*
 * Reads and writes the sponsor Config object, which has three string fields and two integer colour
 * fields, all of them required. fromJson matches keys against the options table. It throws
 * unexpectedNull as soon as a known key holds null, and after the object closes it throws
 * missingProperty for any key that never appeared. toJson writes the three strings directly and
 * then passes the two integers to Helpers.writeIntField and ThemeColors.writeIntJson, so this
 * method itself never calls endObject.
 */
package com.bradara.feature.pollgames.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.bradara.calmetra.bracket.core.db.dao.ThemeColors
import com.google.crypto.tink.shaded.protobuf.ThemeTextColorHelper
import app.util.Helpers

class PollDataModel_SponsorModel_ConfigJsonAdapter(moshi: Moshi) : JsonAdapter<PollDataModel.SponsorModel.Config>() {
    /**
     * The index order is title 0, logoUrl 1, trackingCode 2, titleColor 3, backgroundColor 4, and
     * the when branches below rely on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "logoUrl", "trackingCode", "titleColor", "backgroundColor")
    /**
     * Shared by title, logoUrl and trackingCode; "title" is only the field name given when the
     * adapter is created.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "title")
    /**
     * Shared by titleColor and backgroundColor; values read through it are stored in the nullable
     * Int locals below.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet<Annotation>(), "titleColor")

    public override fun fromJson(reader: JsonReader): PollDataModel.SponsorModel.Config? {
        reader.beginObject()
        var title: String? = null
        var logoUrl: String? = null
        var trackingCode: String? = null
        var titleColor: Int? = null
        var backgroundColor: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Extra keys are consumed as name plus value so that the next hasNext call
                    // starts at a key.
                    reader.skipValue()
                    }
                0 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                    }
                1 -> {
                    logoUrl = stringAdapter.fromJson(reader)
                    if (logoUrl == null) {
                        throw Util.unexpectedNull("logoUrl", "logoUrl", reader)
                    }
                    }
                2 -> {
                    trackingCode = stringAdapter.fromJson(reader)
                    if (trackingCode == null) {
                        throw Util.unexpectedNull("trackingCode", "trackingCode", reader)
                    }
                    }
                3 -> {
                    titleColor = intAdapter.fromJson(reader)
                    if (titleColor == null) {
                        // A present key with a null value fails at once, before the remaining keys
                        // are read.
                        throw Util.unexpectedNull("titleColor", "titleColor", reader)
                    }
                    }
                4 -> {
                    backgroundColor = intAdapter.fromJson(reader)
                    if (backgroundColor == null) {
                        throw Util.unexpectedNull("backgroundColor", "backgroundColor", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Checks run in the order title, logoUrl, trackingCode, titleColor, backgroundColor, and
        // the first missing field is the one reported; for example, {"title": "x"} fails on
        // logoUrl.
        if (title == null) {
            throw Util.missingProperty("title", "title", reader)
        }
        if (logoUrl == null) {
            throw Util.missingProperty("logoUrl", "logoUrl", reader)
        }
        if (trackingCode == null) {
            throw Util.missingProperty("trackingCode", "trackingCode", reader)
        }
        if (titleColor == null) {
            throw Util.missingProperty("titleColor", "titleColor", reader)
        }
        // titleColor2 holds the value once the null check has passed, so it can be given to the
        // constructor as a non-null Int.
        var titleColor2: Int = titleColor
        if (backgroundColor == null) {
            throw Util.missingProperty("backgroundColor", "backgroundColor", reader)
        }
        // Arguments follow the options order, with titleColor2 in the fourth position.
        return PollDataModel.SponsorModel.Config(title, logoUrl, trackingCode, titleColor2, backgroundColor)
    }

    public override fun toJson(writer: JsonWriter, value_: PollDataModel.SponsorModel.Config?) {
        // Null input is rejected; callers that may pass null need nullSafe().
        var value_: PollDataModel.SponsorModel.Config = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("logoUrl")
        stringAdapter.toJson(writer, value_.logoUrl)
        writer.name("trackingCode")
        stringAdapter.toJson(writer, value_.trackingCode)
        // Only the titleColor name is written here. Its value and the rest of the output come from
        // the two helper calls below, so changing the key order means changing those calls as
        // well.
        writer.name("titleColor")
        // Writes the title colour value, then the next field's name
        Helpers.writeIntField(value_.titleColor, intAdapter, writer, "backgroundColor")
        // Writes the background colour value and closes the object
        ThemeColors.writeIntJson(value_.backgroundColor, intAdapter, writer)
    }

    public override fun toString(): String {
        // Supplies the adapter's printable description through ThemeTextColorHelper.describe.
        return ThemeTextColorHelper.describe(55, "GeneratedJsonAdapter(PollDataModel.SponsorModel.Config)")
    }

}
