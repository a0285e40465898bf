/*
 * Converts Item<T> using an adapter for the single type argument T. fromJson records in a bit mask
 * whether the item key appeared. If it did, the plain constructor is used. If not, the defaults
 * constructor is found once by reflection, cached, and given the mask so the default value
 * applies.
 */
package com.bradara.hospitality.moreorless.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

class ItemJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<Item<@JvmSuppressWildcards T>>() {

    private val options: JsonReader.Options = JsonReader.Options.of("item")

    private val itemAdapter: JsonAdapter<T?>

    init {
        // Throws IllegalArgumentException unless exactly one Type is passed, one for each type
        // parameter.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
        val type0 = types[0]
        this.itemAdapter = moshi.adapter(type0, emptySet(), "item")
    }

    override fun toString(): String = "GeneratedJsonAdapter(Item)"

    override fun fromJson(reader: JsonReader): Item<T> {
        var item: T? = null
        // Every bit starts set, meaning "use the default". Reading item clears bit 0: -1 and ~1
        // gives 0xfffffffe, which is -2.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null still counts as present: item becomes null and bit 0 is cleared.
                    item = itemAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return if (mask0 == 0xfffffffe.toInt()) {
            Item(
                item = item
            )
        } else {
            @Suppress("DEPRECATION", "UNCHECKED_CAST")
            (this.cachedConstructor ?: run {
                (Item::class.java.getDeclaredConstructor(Any::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER) as Constructor<Item<T>>).also {
                    this.cachedConstructor = it
                }
            }).newInstance(
                item,
                mask0,
                null
            ) as Item<T>
        }
    }

    /**
     * Volatile, so a constructor cached on one thread is seen by the others; a race only repeats
     * the lookup.
     */
    @Volatile
    private var cachedConstructor: Constructor<Item<T>>? = null

    override fun toJson(writer: JsonWriter, value: Item<T>?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("item")
        // item is handed on even when null, leaving how that is written to itemAdapter and the
        // writer.
        itemAdapter.toJson(writer, value.item)
        writer.endObject()
    }
}
