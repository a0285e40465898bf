/*
 * Moshi adapter that converts between JSON objects and LiveBlogsInfoResponse. fromJson walks the
 * object's keys and hands the items value to a list adapter built once from the shared Moshi
 * instance. It records in a bit mask whether items appeared. When items is missing, the instance
 * is built through Kotlin's default-argument constructor, which is looked up by reflection once
 * and cached; toJson writes the same key back.
 */
package com.bradara.android.core.rest.selritia.model.selritia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter class used by Moshi to deserialize JSON string on [LiveBlogsInfoResponse] object.
 */
internal class LiveBlogsInfoResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LiveBlogsInfoResponse>() {
    /**
     * selectName returns the index of a matched key in this list, 0 for items, or -1 for any other
     * key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("items")

    private val nullableListOfItemAdapter: JsonAdapter<List<Item>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Item::class.java),
        emptySet(),
        "items",
    )

    @Volatile
    private var constructorRef: Constructor<LiveBlogsInfoResponse>? = null

    override fun fromJson(reader: JsonReader): LiveBlogsInfoResponse? {
        // Every set bit marks a parameter that takes its default value
        var mask1 = -1
        val mask0: Int

        var items: List<Item>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { // Unknown name, skip.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> { // public val items: List<Item>?
                    items = nullableListOfItemAdapter.fromJson(reader)
                    // Clearing bit 0 records that items was present, even as JSON null, so its
                    // default is not applied.
                    mask1 = mask1 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        mask0 = mask1
        // Example: {"items": null} leaves the mask at 0xfffffffe and calls the constructor
        // directly, while {} leaves it at -1 and takes the reflective path, which defaults items
        // to null.
        return if (mask0 == 0xfffffffe.toInt()) {
            LiveBlogsInfoResponse(items)
        } else {
            val localConstructor: Constructor<LiveBlogsInfoResponse>? = constructorRef
            // Kotlin's synthetic constructor takes the arguments, the mask and a marker; storing
            // it in the volatile field lets later calls skip the lookup.
            val constructor = localConstructor ?: LiveBlogsInfoResponse::class.java
                .getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }
            constructor.newInstance(items, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: LiveBlogsInfoResponse?) {
        // Null is rejected here; wrapping the adapter with nullSafe() is what allows it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        nullableListOfItemAdapter.toJson(writer, value.items)
        writer.endObject()
    }

    /**
     * The capacity of 43 is the exact length of GeneratedJsonAdapter(LiveBlogsInfoResponse).
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("LiveBlogsInfoResponse").append(')')
    }
}
