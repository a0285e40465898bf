/*
 * Reads and writes EditorialPost objects as JSON through Moshi. fromJson walks the object key by
 * key and matches each name against a fixed option list. It collects the values into locals and
 * clears one mask bit for each constructor argument it sees. It then builds the object either
 * directly or through a cached reflective constructor that fills in defaults for missing
 * arguments. The three properties outside the constructor are assigned afterwards, and only when
 * their keys appeared. toJson writes the same sixteen keys back, so its output read by fromJson
 * yields the same values.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class EditorialPostJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EditorialPost>() {
    /**
     * selectName returns the position of the matched name in this list, so the order here must
     * match the when branches in fromJson. "Id" and "id" are separate entries: the first feeds
     * contentId and the second feeds the id property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("MediaTypeId", "SubType", "section", "Id", "Title",
        "ImageBasePath", "ImageId", "Url", "Duration", "Date", "eidosImageUrl", "headline", "altHeadline",
        "sourcePublicationDate", "id", "publicationDate")

    private val typeAdapter: JsonAdapter<MediaType?> = moshi.adapter(MediaType::class.java, emptySet<Annotation>(), "type")

    /**
     * One adapter per value type is shared by every field of that type; this one serves all eleven
     * string constructor arguments and the id property.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet<Annotation>(), "subType")

    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet<Annotation>(), "duration")

    private val dateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet<Annotation>(), "sourcePublicationDate")

    @Volatile
    private var cachedConstructor: Constructor<EditorialPost>? = null

    override fun fromJson(reader: JsonReader): EditorialPost {
        reader.beginObject()

        // Starts with every bit set. Bits 0 to 12 each stand for one constructor argument, in
        // parameter order, and a bit is cleared when its key is read, even if the value is JSON
        // null.
        var mask = -1
        var type: MediaType? = null
        var subType: String? = null
        var section: String? = null
        var eidosId: String? = null
        var title: String? = null
        var imageBasePath: String? = null
        var imageId: String? = null
        var webReference: String? = null
        var duration: Int? = null
        var date: String? = null
        var eidosImageUrl: String? = null
        var headline: String? = null
        var altHeadline: String? = null
        var sourcePublicationDate: Date? = null
        var id: String? = null
        var publicationDate: Date? = null

        // Properties set after construction are tracked with flags instead of mask bits, because
        // they are not constructor arguments.
        var idSet = false
        var publicationSet = false
        var sourceSet = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = typeAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    subType = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    section = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    eidosId = stringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    title = stringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    imageBasePath = stringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    imageId = stringAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    webReference = stringAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    duration = integerAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }
                9 -> {
                    date = stringAdapter.fromJson(reader)
                    mask = mask and 512.inv()
                }
                10 -> {
                    eidosImageUrl = stringAdapter.fromJson(reader)
                    mask = mask and 1024.inv()
                }
                11 -> {
                    headline = stringAdapter.fromJson(reader)
                    mask = mask and 2048.inv()
                }
                12 -> {
                    altHeadline = stringAdapter.fromJson(reader)
                    mask = mask and 4096.inv()
                }
                13 -> {
                    sourcePublicationDate = dateAdapter.fromJson(reader)
                    sourceSet = true
                }
                14 -> {
                    id = stringAdapter.fromJson(reader)
                    idSet = true
                }
                15 -> {
                    publicationDate = dateAdapter.fromJson(reader)
                    publicationSet = true
                }
            }
        }
        reader.endObject()

        // 0xffffe000 is -1 with the low 13 bits cleared, meaning all 13 constructor keys were
        // present and no defaults are needed. A key given as null passes null here rather than the
        // declared default.
        val result = if (mask == 0xffffe000.toInt()) {
            // All parameters pass to constructor
            EditorialPost(
                type = type,
                subType = subType,
                section = section,
                contentId = eidosId,
                _title = title,
                imageBasePath = imageBasePath,
                imageId = imageId,
                webReference = webReference,
                duration = duration,
                date = date,
                eidosImageUrl = eidosImageUrl,
                headline = headline,
                altHeadline = altHeadline
            )
        } else {
            // Some parameters missing, call to constructor with a mask
            val localConstructor = this.cachedConstructor ?: EditorialPost::class.java.getDeclaredConstructor(
                MediaType::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                Int::class.javaObjectType, String::class.java, String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { cachedConstructor = it }

            // The last two arguments are the mask and the marker slot; set bits tell the
            // constructor which arguments to replace with their declared defaults. For example,
            // JSON holding only "Title" and "Id" leaves the mask at 0xffffffe7, so the other 11
            // arguments take their defaults.
            localConstructor.newInstance(
                type, subType, section, eidosId, title, imageBasePath, imageId,
                webReference, duration, date, eidosImageUrl, headline, altHeadline,
                mask, null)
        }
        // Each property is assigned only when its key was present. An absent key leaves whatever
        // value the constructed object already holds, while an explicit null overwrites it with
        // null.
        if (sourceSet) result.sourcePublicationDate = sourcePublicationDate
        if (idSet) result.id = id
        if (publicationSet) result.publicationDate = publicationDate
        return result
    }

    override fun toJson(writer: JsonWriter, value: EditorialPost?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written on each call regardless of its value; null fields are passed to
        // their adapters as null.
        writer.beginObject()
        writer.name("MediaTypeId")
        typeAdapter.toJson(writer, value.type)
        writer.name("SubType")
        stringAdapter.toJson(writer, value.subType)
        writer.name("section")
        stringAdapter.toJson(writer, value.section)
        writer.name("Id")
        stringAdapter.toJson(writer, value.contentId)
        writer.name("Title")
        stringAdapter.toJson(writer, value._title)
        writer.name("ImageBasePath")
        stringAdapter.toJson(writer, value.imageBasePath)
        writer.name("ImageId")
        stringAdapter.toJson(writer, value.imageId)
        writer.name("Url")
        stringAdapter.toJson(writer, value.webReference)
        writer.name("Duration")
        integerAdapter.toJson(writer, value.duration)
        writer.name("Date")
        stringAdapter.toJson(writer, value.date)
        writer.name("eidosImageUrl")
        stringAdapter.toJson(writer, value.eidosImageUrl)
        writer.name("headline")
        stringAdapter.toJson(writer, value.headline)
        writer.name("altHeadline")
        stringAdapter.toJson(writer, value.altHeadline)
        // The output value is value.sourcePublicationDate, matching what fromJson reads back.
        writer.name("sourcePublicationDate")
        dateAdapter.toJson(writer, value.sourcePublicationDate)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("publicationDate")
        dateAdapter.toJson(writer, value.publicationDate)
        writer.endObject()
    }

    /**
     * Capacity 35 only presizes the builder; the result is "GeneratedJsonAdapter(EditorialPost)".
     */
    override fun toString(): String {
        return buildString(35) { append("GeneratedJsonAdapter(").append("EditorialPost").append(')') }
    }
}
