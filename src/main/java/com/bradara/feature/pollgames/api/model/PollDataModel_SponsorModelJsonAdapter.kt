/*
 * Converts sponsor JSON objects to and from PollDataModel.SponsorModel. A single String adapter
 * serves all five string keys, and a separate adapter handles the nested introText object.
 * fromJson gathers values by their options index, rejects nulls in the string fields as soon as
 * they are read, and after the object closes throws for any of those five that never appeared.
 * introText is the only field that may be missing or null. toJson writes the six keys in options
 * order, taking secondaryColour and colour from the properties titleColor and backgroundColour.
 */
package com.bradara.feature.pollgames.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.google.crypto.tink.shaded.protobuf.ThemeTextColorHelper

class PollDataModel_SponsorModelJsonAdapter(moshi: Moshi) : JsonAdapter<PollDataModel.SponsorModel>() {
    /**
     * Indices follow this order: image is 0, name 1, code 2, introText 3, secondaryColour 4 and
     * colour 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("image", "name", "code", "introText", "secondaryColour", "colour")
    /**
     * The "image" label is only the field name passed at creation; this same instance also reads
     * and writes name, code, secondaryColour and colour.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "image")
    private val introTextAdapter: JsonAdapter<PollDataModel.SponsorModel.IntroText?> = moshi.adapter(PollDataModel.SponsorModel.IntroText::class.java, emptySet<Annotation>(), "introText")

    public override fun fromJson(reader: JsonReader): PollDataModel.SponsorModel? {
        reader.beginObject()
        var image: String? = null
        var name: String? = null
        var code: String? = null
        var introText: PollDataModel.SponsorModel.IntroText? = null
        var secondaryColour: String? = null
        var colour: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised keys are skipped by both name and value, so extra server fields
                    // never break parsing.
                    reader.skipName()
                    reader.skipValue()
                    }
                0 -> {
                    image = stringAdapter.fromJson(reader)
                    if (image == null) {
                        throw Util.unexpectedNull("image", "image", reader)
                    }
                    }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                    }
                2 -> {
                    code = stringAdapter.fromJson(reader)
                    if (code == null) {
                        throw Util.unexpectedNull("code", "code", reader)
                    }
                    }
                // introText may be an explicit null or may be missing; either way null reaches the
                // constructor.
                3 -> introText = introTextAdapter.fromJson(reader)
                4 -> {
                    secondaryColour = stringAdapter.fromJson(reader)
                    if (secondaryColour == null) {
                        // The error reports the property titleColor together with the JSON key
                        // secondaryColour, so messages about this key mention both names.
                        throw Util.unexpectedNull("titleColor", "secondaryColour", reader)
                    }
                    }
                5 -> {
                    colour = stringAdapter.fromJson(reader)
                    if (colour == null) {
                        // For the colour key, the reported property is backgroundColour.
                        throw Util.unexpectedNull("backgroundColour", "colour", reader)
                    }
                }
            }
        }
        reader.endObject()
        // The checks run in constructor order, so if both image and code are missing, the
        // exception names image.
        if (image == null) {
            throw Util.missingProperty("image", "image", reader)
        }
        if (name == null) {
            throw Util.missingProperty("name", "name", reader)
        }
        if (code == null) {
            throw Util.missingProperty("code", "code", reader)
        }
        if (secondaryColour == null) {
            throw Util.missingProperty("titleColor", "secondaryColour", reader)
        }
        if (colour == null) {
            throw Util.missingProperty("backgroundColour", "colour", reader)
        }
        // Values are passed by position, so secondaryColour fills the fifth parameter and colour
        // the sixth.
        return PollDataModel.SponsorModel(image, name, code, introText, secondaryColour, colour)
    }

    public override fun toJson(writer: JsonWriter, value_: PollDataModel.SponsorModel?) {
        // Null input is rejected with an exception instead of writing a JSON null.
        var value_: PollDataModel.SponsorModel = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("image")
        stringAdapter.toJson(writer, value_.image)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("introText")
        introTextAdapter.toJson(writer, value_.introText)
        writer.name("secondaryColour")
        // The value under the secondaryColour key is read from titleColor, and the colour key
        // below is read from backgroundColour, matching the property names that fromJson uses in
        // its error reports.
        stringAdapter.toJson(writer, value_.titleColor)
        writer.name("colour")
        stringAdapter.toJson(writer, value_.backgroundColour)
        writer.endObject()
    }

    public override fun toString(): String {
        // Supplies the adapter's printable description through ThemeTextColorHelper.describe.
        return ThemeTextColorHelper.describe(48, "GeneratedJsonAdapter(PollDataModel.SponsorModel)")
    }

}
