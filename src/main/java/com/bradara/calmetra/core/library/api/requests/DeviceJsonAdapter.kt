/*
 * Converts Device objects to and from JSON objects keyed token and type, with one String adapter
 * serving both. fromJson accepts keys in any order, drops unknown pairs, rejects a JSON null for
 * either key and requires token. It builds the Device through the plain constructor when type was
 * read, or through a cached default-mask constructor when it was not. toJson writes both keys in a
 * fixed order and rejects a null Device.
 */
package com.bradara.calmetra.core.library.api.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class DeviceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Device>() {
    public override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Device").append(')')
    }

    /**
     * The position in this list is what selectName returns below: 0 for token, 1 for type.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("token", "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "token")

    /**
     * Holds the reflected constructor after its first lookup so later reads reuse it; volatile so
     * a reference stored by one thread is seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<Device>? = null

    public override fun fromJson(reader: JsonReader): Device {
        var token: String? = null
        var type: String? = null
        reader.beginObject()
        // Records which parameters are still to be defaulted: all bits start set, and bit 1 (value
        // 2, the type parameter) is cleared once type has been read.
        var mask1 = -1
        while(reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    token = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("token", "token", reader)
                }
                1 -> {
                    type = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("type", "type", reader)
                    mask1 = mask1 and 0xfffffffd.toInt()
                }
                else -> {
                    // Unknown name, skip it.
                }
            }
        }
        reader.endObject()
        // Example: after reading type, -1 and 0xfffffffd gives 0xfffffffd, so this branch runs;
        // with type absent the mask stays -1 and the reflective path below is taken.
        if (mask1 == 0xfffffffd.toInt()) {
            return Device(
                    token = token ?: throw Util.missingProperty("token", "token", reader),
                    type = type as String
                )
        }
        val localConstructor: Constructor<Device> = this.constructorRef ?:
                Device::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
        return localConstructor.newInstance(
            token ?: throw Util.missingProperty("token", "token", reader),
            type,
            mask1,
            null
        )
    }

    public override fun toJson(writer: JsonWriter, value_: Device?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
