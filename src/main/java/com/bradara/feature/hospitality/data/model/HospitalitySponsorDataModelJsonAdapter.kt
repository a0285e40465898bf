/*
 * Reads and writes HospitalitySponsorDataModel as a JSON object with Moshi, matching seven keys
 * against a fixed options table and handing each value to a shared String, Boolean or Int adapter.
 * fromJson gathers fields into locals, throws at once on an explicit null, and throws for missing
 * required keys only after the object closes. It then builds the model directly when canHaveGuests
 * was read, or else through a reflective constructor that takes a default mask. That constructor
 * is looked up once and cached in a volatile field shared by all later calls.
 */
package com.bradara.feature.hospitality.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class HospitalitySponsorDataModelJsonAdapter(moshi: Moshi) : JsonAdapter<HospitalitySponsorDataModel>() {

    /**
     * selectName returns an index into this list, so the when branches 0 to 6 depend on this
     * order; reordering the keys would put values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "canHaveGuests",
        "title",
        "trackingName",
        "logoUrl",
        "titleColor",
        "backgroundColor",
    )

    /**
     * One String adapter serves id, title, trackingName and logoUrl.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "canHaveGuests")

    /**
     * Shared by titleColor and backgroundColor.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "titleColor")

    /**
     * Caches the reflective constructor across calls; if two threads race, the lookup just runs
     * twice and stores an equal result.
     */
    @Volatile
    private var constructorRef: Constructor<HospitalitySponsorDataModel>? = null

    override fun fromJson(reader: JsonReader): HospitalitySponsorDataModel {
        // False is only a placeholder for the defaults path; when bit 1 of the mask stays set, the
        // constructor applies the property's own default instead.
        var canHaveGuests: Boolean? = false
        // Bit 1 is cleared once canHaveGuests is read; -3 means no default is needed
        var mask = -1
        reader.beginObject()
        var id: String? = null
        var title: String? = null
        var trackingName: String? = null
        var logoUrl: String? = null
        var titleColor: Int? = null
        var backgroundColor: Int? = null
        while (reader.hasNext()) {
            // An index of -1 means an unknown key, whose name and value are both skipped, so extra
            // keys are ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A present key with a null value fails here; an absent key fails later through
                // missingProperty.
                0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                1 -> {
                    canHaveGuests = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("canHaveGuests", "canHaveGuests", reader)
                    // Example: -1 and 2.inv() is -1 and -3, which gives -3.
                    mask = mask and 2.inv()
                }
                2 ->title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title", reader)
                3 ->trackingName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("trackingName", "trackingName", reader)
                4 -> logoUrl = stringAdapter.fromJson(reader) ?: throw unexpectedNull("logoUrl", "logoUrl", reader)
                5 -> titleColor = intAdapter.fromJson(reader) ?: throw unexpectedNull("titleColor", "titleColor", reader)
                6 -> backgroundColor = intAdapter.fromJson(reader) ?: throw unexpectedNull("backgroundColor", "backgroundColor", reader)
            }
        }
        reader.endObject()
        // -3 means canHaveGuests came from the JSON, so the public constructor can be called
        // without reflection.
        return if (mask == -3) {
            HospitalitySponsorDataModel(
                id = id ?: throw missingProperty("id", "id", reader),
                canHaveGuests = canHaveGuests as Boolean,
                title = title ?: throw missingProperty("title", "title", reader),
                trackingName = trackingName ?: throw missingProperty("trackingName", "trackingName", reader),
                logoUrl = logoUrl ?: throw missingProperty("logoUrl", "logoUrl", reader),
                titleColor = titleColor ?: throw missingProperty("titleColor", "titleColor", reader),
                backgroundColor = backgroundColor ?: throw missingProperty("backgroundColor", "backgroundColor", reader)
            )
        } else {
            // The field is read once into a local so that the null check and the later use see the
            // same value.
            val localConstructor: Constructor<HospitalitySponsorDataModel>? = this.constructorRef
            val constructor = localConstructor
                ?: (HospitalitySponsorDataModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also {
                    constructorRef = it
                })
            // Nine slots match the parameter list looked up above: seven properties, the mask and
            // the marker.
            val objArr: Array<Any?> = arrayOfNulls(9)
            objArr[0] = id ?: throw missingProperty("id", "id", reader)
            // This may still be the false placeholder; the constructor ignores it while bit 1 of
            // the mask is set.
            objArr[1] = canHaveGuests
            objArr[2] = title ?: throw missingProperty("title", "title", reader)
            objArr[3] = trackingName ?: throw missingProperty("trackingName", "trackingName", reader)
            objArr[4] = logoUrl ?: throw missingProperty("logoUrl", "logoUrl", reader)
            objArr[5] = titleColor ?: throw missingProperty("titleColor", "titleColor", reader)
            objArr[6] = backgroundColor ?: throw missingProperty("backgroundColor", "backgroundColor", reader)
            // For example, the mask is -1 when canHaveGuests was absent, which tells the
            // constructor to use its default.
            objArr[7] = mask
            objArr[8] = null
            constructor.newInstance(*objArr)
        }
    }

    /**
     * Writes every property in the same order as options, so canHaveGuests is written even when it
     * holds its default value.
     */
    override fun toJson(writer: JsonWriter, value_: HospitalitySponsorDataModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("canHaveGuests")
        booleanAdapter.toJson(writer, value_.canHaveGuests)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("trackingName")
        stringAdapter.toJson(writer, value_.trackingName)
        writer.name("logoUrl")
        stringAdapter.toJson(writer, value_.logoUrl)
        writer.name("titleColor")
        intAdapter.toJson(writer, value_.titleColor)
        writer.name("backgroundColor")
        intAdapter.toJson(writer, value_.backgroundColor)
        writer.endObject()
    }

    override fun toString(): String {
        // 49 is only the builder's initial capacity; the result is
        // "GeneratedJsonAdapter(HospitalitySponsorDataModel)".
        val sb = StringBuilder(49)
        sb.append("GeneratedJsonAdapter(")
        sb.append("HospitalitySponsorDataModel")
        sb.append(')')
        return sb.toString()
    }
}
