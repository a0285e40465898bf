/*
 * Converts TumblerPost to and from JSON, with delegate adapters for the type, the shared String
 * fields, the image ratio and the date. fromJson reads keys in any order and clears one mask bit
 * for each constructor argument it sees. It picks the plain constructor only when all eight
 * arguments were present, and otherwise calls a reflectively cached default-argument constructor.
 * id and publicationDate are assigned after construction, and toJson writes all ten keys back
 * under the same names.
 */
package com.bradara.android.core.rest.selritia.model.posts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.bradara.features.eidos.api.models.ImageRatio
import java.lang.reflect.Constructor
import java.util.Date

/**
 * Maps the capitalised JSON keys onto TumblerPost. "id" and "publicationDate" go to the post's
 * id and date of publication.
 */
class TumblerPostJsonAdapter(moshi: Moshi) : JsonAdapter<TumblerPost>() {

    private val noAnnotations: Set<Annotation> = emptySet()

    /**
     * Indexes 0 to 7 match the eight constructor arguments and mask bits 0 to 7. Indexes 8 and 9
     * are the two properties set after construction.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "Type",
        "Body",
        "Author",
        "ImageRatio",
        "ImageUrlT1",
        "ImageUrlT2",
        "ImageUrlT3",
        "ImageUrlT4",
        "id",
        "publicationDate"
    )

    private val typeAdapter: JsonAdapter<TumblerPost.Type> = moshi.adapter(TumblerPost.Type::class.java, noAnnotations, "type")

    /**
     * One adapter serves Body, Author, all four image URLs and id.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, noAnnotations, "postText")

    private val imageRatioAdapter: JsonAdapter<ImageRatio?> = moshi.adapter(ImageRatio::class.java, noAnnotations, "imageRatio")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, noAnnotations, "publicationDate")

    @Volatile
    private var cachedConstructor: Constructor<TumblerPost>? = null

    override fun fromJson(reader: JsonReader): TumblerPost {
        reader.beginObject()
        var type: TumblerPost.Type? = null
        var postText: String? = null
        var author: String? = null
        var imageRatio: ImageRatio? = null
        var imageUrlT1: String? = null
        var imageUrlT2: String? = null
        var imageUrlT3: String? = null
        var imageUrlT4: String? = null
        var id: String? = null
        var date: Date? = null
        // Starts with all bits set. Each branch from 0 to 7 clears bit n for key index n, whether
        // the value read was null or not.
        var mask = -1
        var hasId = false
        var hasDate = false
        // Unknown keys are skipped together with their values, so extra fields do not fail the
        // read.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // There is no null check, so an explicit null Type is passed on as null. A
                    // missing key instead leaves the default to the constructor.
                    type = typeAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    postText = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    author = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    imageRatio = imageRatioAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    imageUrlT1 = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    imageUrlT2 = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    imageUrlT3 = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    imageUrlT4 = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    id = stringAdapter.fromJson(reader)
                    // id and publicationDate are set after construction, so flags track their
                    // presence instead of mask bits.
                    hasId = true
                }
                9 -> {
                    date = dateAdapter.fromJson(reader)
                    hasDate = true
                }
            }
        }
        reader.endObject()
        // Example: with only Type and Body present, bits 0 and 1 are cleared, giving 0xfffffffc,
        // so the synthetic constructor applies defaults for the other six arguments.
        val result = if (mask == 0xffffff00.toInt()) {
            TumblerPost(type, postText, author, imageRatio, imageUrlT1, imageUrlT2, imageUrlT3, imageUrlT4)
        } else {
            // The synthetic constructor takes the eight arguments, the mask and Moshi's
            // DefaultConstructorMarker, which is passed as null. It is looked up once and cached,
            // and concurrent first reads may each look it up.
            val localConstructor: Constructor<TumblerPost> = cachedConstructor ?: Util.DEFAULT_CONSTRUCTOR_MARKER.let { c ->
                val constructor = TumblerPost::class.java.getDeclaredConstructor(
                    TumblerPost.Type::class.java,
                    String::class.java,
                    String::class.java,
                    ImageRatio::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    c
                )
                cachedConstructor = constructor
                constructor
            }
            localConstructor.newInstance(type, postText, author, imageRatio, imageUrlT1, imageUrlT2, imageUrlT3, imageUrlT4, mask, null)
        }
        // An explicit null overwrites id or publicationDate. An absent key leaves the value set
        // during construction.
        if (hasId) result.id = id
        if (hasDate) result.publicationDate = date
        return result
    }

    override fun toJson(writer: JsonWriter, value: TumblerPost?) {
        // A null value must be wrapped with nullSafe(). For any other value every key is written,
        // id and publicationDate included, even when the value is null, subject to the writer's
        // serializeNulls setting.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("Type")
        typeAdapter.toJson(writer, value.type)
        writer.name("Body")
        stringAdapter.toJson(writer, value.postText)
        writer.name("Author")
        stringAdapter.toJson(writer, value.author)
        writer.name("ImageRatio")
        imageRatioAdapter.toJson(writer, value.imageRatio)
        writer.name("ImageUrlT1")
        stringAdapter.toJson(writer, value.imageUrlT1)
        writer.name("ImageUrlT2")
        stringAdapter.toJson(writer, value.imageUrlT2)
        writer.name("ImageUrlT3")
        stringAdapter.toJson(writer, value.imageUrlT3)
        writer.name("ImageUrlT4")
        stringAdapter.toJson(writer, value.imageUrlT4)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("publicationDate")
        dateAdapter.toJson(writer, value.publicationDate)
        writer.endObject()
    }

    /**
     * Capacity 33 matches the length of the text built.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("TumblerPost").append(')')
    }
}
