/*
 * Reads and writes the sponsor intro text, a single translations map from string keys to string
 * values. fromJson records in a bit mask whether translations was seen. If it was, the normal
 * constructor is called; if not, a constructor taking the map, the mask and a marker is found by
 * reflection and cached on first use. toJson writes the map under the translations key.
 */
package com.bradara.feature.pollgames.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.google.crypto.tink.shaded.protobuf.ThemeTextColorHelper
import java.lang.reflect.Constructor

class PollDataModel_SponsorModel_IntroTextJsonAdapter(moshi: Moshi) : JsonAdapter<PollDataModel.SponsorModel.IntroText>() {
    private val options: JsonReader.Options = JsonReader.Options.of("translations")
    /**
     * Built from a parameterised String-to-String map type, so an object such as {"a": "b"} is
     * read as string pairs.
     */
    private val translationsAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java, String::class.java), emptySet<Annotation>(), "translations")
    @Volatile
    private var constructorRef: Constructor<PollDataModel.SponsorModel.IntroText>? = null

    public override fun fromJson(reader: JsonReader): PollDataModel.SponsorModel.IntroText? {
        reader.beginObject()
        // Bit 0 stands for translations, and -1 has every bit set, meaning translations was not
        // supplied.
        var mask0: Int = -1
        var translations: Map<String, String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    }
                0 -> {
                    translations = translationsAdapter.fromJson(reader)
                    if (translations == null) {
                        throw Util.unexpectedNull("translations", "translations", reader)
                    }
                    // -2 clears only bit 0, turning 0xFFFFFFFF into 0xFFFFFFFE, which marks
                    // translations as supplied.
                    mask0 = -2
                }
            }
        }
        reader.endObject()
        // The mask becomes -2 only after a non-null map has been read, which is what makes the !!
        // below hold.
        if (mask0 == -2) {
            return PollDataModel.SponsorModel.IntroText(translations!!)
        }
        // Missing translations: use the synthetic constructor that applies the default value
        val constructor: Constructor<PollDataModel.SponsorModel.IntroText> = this.constructorRef
            ?: PollDataModel.SponsorModel.IntroText::class.java.getDeclaredConstructor(MutableMap::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // For {} input this passes null translations and mask -1, so the constructor supplies the
        // value itself; the trailing null fills the marker parameter.
        return constructor.newInstance(translations, Integer.valueOf(mask0), null)
    }

    public override fun toJson(writer: JsonWriter, value_: PollDataModel.SponsorModel.IntroText?) {
        // Null input is rejected rather than written as a JSON null.
        var value_: PollDataModel.SponsorModel.IntroText = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("translations")
        translationsAdapter.toJson(writer, value_.translations)
        // Closes the single-key object that holds the translations map.
        writer.endObject()
    }

    public override fun toString(): String {
        return ThemeTextColorHelper.describe(58, "GeneratedJsonAdapter(PollDataModel.SponsorModel.IntroText)")
    }

}
