/*
 * Moshi adapter that reads and writes AuthorImages. fromJson walks the object's keys, keeps only
 * "SMALL" and skips all others. It tracks in a bit mask which constructor parameters were seen,
 * and that mask picks between the plain constructor and the Kotlin synthetic constructor that
 * fills defaults. toJson writes the single "SMALL" field.
 */
package com.bradara.android.core.rest.selritia.model.selritia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class AuthorImagesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AuthorImages>() {
    /**
     * selectName returns index 0 for "SMALL" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("SMALL")

    private val smallImageUrlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "smallImageUrl")

    @Volatile
    private var constructorRef: Constructor<AuthorImages>? = null

    public override fun fromJson(reader: JsonReader): AuthorImages {
        var smallImageUrl: String? = null
        // Bits left set mark parameters that take their default value
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    smallImageUrl = smallImageUrlAdapter.fromJson(reader)
                    // Clearing bit 0 records that smallImageUrl was given: -1, with all bits set,
                    // becomes 0xfffffffe.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        // The mask equals 0xfffffffe only when the sole parameter was present, so the plain
        // constructor applies. Otherwise bit 0 is still set, and it tells the synthetic
        // constructor to use the default null.
        return if (mask0 == 0xfffffffe.toInt()) {
            AuthorImages(
                smallImageUrl = smallImageUrl
            )
        } else {
            val localConstructor: Constructor<AuthorImages> = this.constructorRef ?:
                AuthorImages::class.java.getDeclaredConstructor(String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // The trailing null fills the synthetic constructor's DefaultConstructorMarker
            // parameter.
            localConstructor.newInstance(
                smallImageUrl,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value: AuthorImages?) {
        if (value == null) {
            // Null values are rejected here; an adapter wrapped with nullSafe() writes JSON null
            // itself.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("SMALL")
        smallImageUrlAdapter.toJson(writer, value.smallImageUrl)
        writer.endObject()
    }

    public override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("AuthorImages").append(')')
    }
}
