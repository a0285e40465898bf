/*
 * Converts RSStatsHubConfig.Category to and from JSON objects with Moshi, handing each property to
 * its own adapter. fromJson collects values in any order and records in a bitmask whether
 * applySorting and order were read. With both present it calls the constructor directly; otherwise
 * a cached reflective constructor receives the mask so that Category's own defaults fill the gaps.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RSStatsHubConfig_CategoryJsonAdapter(moshi: Moshi) : JsonAdapter<RSStatsHubConfig.Category>() {
    /**
     * These positions are the indices that selectName returns below: statsKey 0, applySorting 1,
     * order 2; any other name gives -1 and is skipped together with its value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("statsKey", "applySorting", "order")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "statsKey")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "applySorting")

    private val orderAdapter: JsonAdapter<Order> = moshi.adapter(Order::class.java, emptySet(), "order")

    /**
     * Holds the reflective constructor, looked up on the first object that lacks applySorting or
     * order and reused by later reads on this adapter.
     */
    @Volatile
    private var constructorRef: Constructor<RSStatsHubConfig.Category>? = null

    override fun toString(): String = "GeneratedJsonAdapter(RSStatsHubConfig.Category)"

    override fun fromJson(reader: JsonReader): RSStatsHubConfig.Category {
        var statsKey: String? = null
        var applySorting: Boolean? = false
        var order: Order? = null
        reader.beginObject()
        // A cleared bit marks a defaulted parameter whose value was read from the JSON.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    statsKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statsKey", "statsKey", reader)
                }
                1 -> {
                    applySorting = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("applySorting", "applySorting", reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    order = orderAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "order", reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
            }
        }
        reader.endObject()
        // The target is -7: every bit set except 1 and 2, which happens only when both
        // applySorting and order were read, so every argument is known.
        if (mask0 == ((1 shl 1) or (1 shl 2)).inv()) {
            return RSStatsHubConfig.Category(
                statsKey ?: throw Util.missingProperty("statsKey", "statsKey", reader),
                applySorting!!,
                order as Order
            )
        } else {
            // Example: JSON holding only statsKey and applySorting leaves mask0 at -3, so bit 2
            // stays set and Category's default supplies order, while the null passed for it is not
            // used.
            val localConstructor: Constructor<RSStatsHubConfig.Category>? = constructorRef
            val constructor: Constructor<RSStatsHubConfig.Category> =
                localConstructor ?: RSStatsHubConfig.Category::class.java.getDeclaredConstructor(
                    String::class.java, Boolean::class.javaPrimitiveType, Order::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).apply {
                    this@RSStatsHubConfig_CategoryJsonAdapter.constructorRef = this
                }
            return constructor.newInstance(
                statsKey ?: throw Util.missingProperty("statsKey", "statsKey", reader),
                applySorting,
                order,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RSStatsHubConfig.Category?) {
        // A null value is refused here instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("statsKey")
        stringAdapter.toJson(writer, value_.statsKey)
        writer.name("applySorting")
        booleanAdapter.toJson(writer, value_.applySorting)
        writer.name("order")
        orderAdapter.toJson(writer, value_.order)
        writer.endObject()
    }
}
