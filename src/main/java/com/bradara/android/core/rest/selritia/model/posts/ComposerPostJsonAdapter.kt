/*
 * Converts ComposerPost to and from JSON with the keys "Text", "id" and "publicationDate".
 * fromJson requires a non-null "Text" and builds the post from it. It then copies id and
 * publicationDate onto the post only when those keys appeared. toJson writes all three names in
 * fixed order. The text is stored as received, because the stripping in isValid runs only when
 * isValid is called.
 */
package com.bradara.android.core.rest.selritia.model.posts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class ComposerPostJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ComposerPost>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Text", "id", "publicationDate")

    private val textAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "text")

    private val idAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "id")

    private val publicationDateAdapter: JsonAdapter<Date?> = moshi.adapter(
        Date::class.java,
        emptySet(), "publicationDate")

    override fun fromJson(reader: JsonReader): ComposerPost {
        var text: String? = null
        // The isSet flags tell an absent key from an explicit null: {"id":null} sets id to null,
        // while no "id" key leaves the property as BasePost initialised it.
        var isPublicationDateSet = false
        var publicationDate: Date? = null
        var isIdSet = false
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A null "Text" fails at once with unexpectedNull, and a missing key fails after
                // the loop with missingProperty.
                0 -> text = textAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("text", "Text", reader)
                1 -> {
                    id = idAdapter.fromJson(reader)
                    isIdSet = true
                }
                2 -> {
                    publicationDate = publicationDateAdapter.fromJson(reader)
                    isPublicationDateSet = true
                }
            }
        }
        reader.endObject()
        // "id" and "publicationDate" fill BasePost's id and publicationDate, which are not
        // constructor parameters, so they are assigned after construction.
        return ComposerPost(
            text ?: throw Util.missingProperty("text", "Text", reader)
        ).apply {
            if (isIdSet) {
                this.id = id
            }
            if (isPublicationDateSet) {
                this.publicationDate = publicationDate
            }
        }
    }

    /**
     * Throws on a null value rather than writing JSON null; callers that want null output need the
     * nullSafe wrapper named in the message.
     */
    override fun toJson(writer: JsonWriter, value: ComposerPost?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Text")
        textAdapter.toJson(writer, value.text)
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("publicationDate")
        publicationDateAdapter.toJson(writer, value.publicationDate)
        writer.endObject()
    }

    /**
     * Capacity 34 = 21 + 12 + 1 characters of the resulting string.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("ComposerPost").append(')')
    }
}
