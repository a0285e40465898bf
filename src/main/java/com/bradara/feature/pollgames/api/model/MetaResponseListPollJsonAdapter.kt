/*
 * Reads and writes MetaResponseListPoll JSON, handing the data array to a List<Poll> adapter and
 * meta to a MetaCollection adapter from Moshi. fromJson records in a bit mask which keys appeared.
 * With both present it calls the plain constructor; otherwise a cached reflective default-argument
 * constructor fills the missing fields. toJson always writes both keys, in the order data then
 * meta.
 */
package com.bradara.feature.pollgames.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi JSON Adapter for MetaResponseListPoll.
 *
 * Handles serialization and deserialization of MetaResponseListPoll objects to and from JSON.
 */
class MetaResponseListPollJsonAdapter(moshi: Moshi) : JsonAdapter<MetaResponseListPoll>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("data", "meta")

    /**
     * Built from a parameterized List<Poll> type so Moshi resolves the element adapter for Poll.
     */
    private val dataAdapter: JsonAdapter<List<Poll>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Poll::class.java),
            emptySet(),
            "data"
        )

    private val metaAdapter: JsonAdapter<MetaCollection> =
        moshi.adapter(MetaCollection::class.java, emptySet(), "meta")

    @Volatile
    private var cachedConstructor: Constructor<MetaResponseListPoll>? = null

    override fun fromJson(reader: JsonReader): MetaResponseListPoll {
        var data: List<Poll>? = null
        var meta: MetaCollection? = null
        // Bit 0 stands for data and bit 1 for meta; a set bit means that parameter takes its
        // default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for data throws rather than falling back to an empty list.
                    data = dataAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("data_", "data", reader)
                    // Clearing with "and" instead of assigning keeps the other field's bit intact;
                    // a repeated key overwrites the value and leaves the mask unchanged.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    meta = metaAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("meta", "meta", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: only data present gives 0xfffffffe with bit 1 still set, so the else branch
        // builds meta as MetaCollection().
        if (mask == 0xfffffffc.toInt()) {
            return MetaResponseListPoll(
                data = data!!,
                meta = meta!!
            )
        } else {
            val localConstructor = this.cachedConstructor
                ?: MetaResponseListPoll::class.java.getDeclaredConstructor(
                    List::class.java,
                    MetaCollection::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.cachedConstructor = it }
            // The trailing null fills the marker parameter that tells the synthetic constructor
            // apart from the plain one.
            return localConstructor.newInstance(
                data,
                meta,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: MetaResponseListPoll?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.name("meta")
        metaAdapter.toJson(writer, value.meta)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(MetaResponseListPoll)"
    }
}
