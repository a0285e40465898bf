/*
 * Moshi adapter for Tag objects, where name is required and value is optional. fromJson matches
 * keys against a fixed options list, reads name with a non-null string adapter and value with a
 * nullable one, and clears a mask bit when value appears so the plain constructor can be used.
 * Otherwise Kotlin's default-argument constructor is found by reflection and cached. toJson writes
 * both keys, name first.
 */
package com.bradara.android.core.rest.selritia.model.selritia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter class used by Moshi to deserialize JSON string on [Tag] object.
 */
internal class TagJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Tag>() {
    /**
     * Index 0 is name and index 1 is value; selectName returns -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "value",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "value",
    )

    @Volatile
    private var constructorRef: Constructor<Tag>? = null

    override fun fromJson(reader: JsonReader): Tag? {
        // Every set bit marks a parameter that takes its default value
        var mask1 = -1
        val mask0: Int

        var name: String? = null
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { // Unknown name, skip.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> { // name: String
                    // An explicit JSON null for name fails here, while a missing name fails only
                    // after the whole object has been read.
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)

                }

                1 -> { // val value: String?
                    value = nullableStringAdapter.fromJson(reader)
                    // Only value has a default, so only bit 1 is cleared; name needs no bit.
                    mask1 = mask1 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        mask0 = mask1
        // Example: {"name":"a","value":"b"} gives 0xfffffffd and the direct call, while
        // {"name":"a"} keeps -1, so the reflective path gives value its null default.
        return if (mask0 == 0xfffffffd.toInt()) {
            name ?: throw Util.missingProperty("name", "name", reader)

            Tag(
                name = name,
                value = value,
            )
        } else {
            val localConstructor: Constructor<Tag>? = constructorRef
            // The lookup matches the synthetic signature: both strings, then the mask, then the
            // marker, which is passed as null.
            val constructor = localConstructor ?: Tag::class.java
                .getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                .also { constructorRef = it }
            constructor.newInstance(
                name ?: throw Util.missingProperty("name", "name", reader),
                value,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Tag?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("value")
        // value goes through the nullable adapter, so a null value does not throw here.
        nullableStringAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    /**
     * 25 is the exact length of GeneratedJsonAdapter(Tag).
     */
    override fun toString(): String = buildString(25) {
        append("GeneratedJsonAdapter(").append("Tag").append(')')
    }
}
