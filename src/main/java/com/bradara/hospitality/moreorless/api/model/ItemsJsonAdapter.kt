/*
 * Converts Items<T>, reading a List<T> under items and a string under quiz_uuid and skipping any
 * other key. A bit mask records which of the two keys appeared. When both did, the plain
 * constructor is called. Otherwise the defaults constructor is found once by reflection, cached,
 * and given the mask so the missing fields take their defaults.
 */
package com.bradara.hospitality.moreorless.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

class ItemsJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<Items<@JvmSuppressWildcards T>>() {

    private val options: JsonReader.Options = JsonReader.Options.of("items", "quiz_uuid")

    private val itemsAdapter: JsonAdapter<List<T>?>
    private val quizUuidAdapter: JsonAdapter<String?>

    init {
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
        val type0 = types[0]
        // The element type T is wrapped as List<T>, so Moshi supplies a list adapter for the items
        // field.
        val type1 = Types.newParameterizedType(List::class.java, type0)
        this.itemsAdapter = moshi.adapter(type1, emptySet(), "items")
        this.quizUuidAdapter = moshi.adapter(String::class.java, emptySet(), "quizUuid")
    }

    override fun toString(): String = "GeneratedJsonAdapter(Items)"

    override fun fromJson(reader: JsonReader): Items<T> {
        var items: List<T>? = null
        var quizUuid: String? = null
        // Bit 0 is cleared when items is read and bit 1 when quiz_uuid is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    items = itemsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    quizUuid = quizUuidAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 is 0xfffffffc, with both low bits cleared, so both keys were read. With only items
        // present, the mask is -1 and ~1 = -2. That takes the else branch, where bit 1, still set,
        // makes quizUuid default to null.
        return if (mask0 == -4) {
            Items(
                items = items,
                quizUuid = quizUuid
            )
        } else {
            @Suppress("DEPRECATION", "UNCHECKED_CAST")
            (this.cachedConstructor ?: run {
                (Items::class.java.getDeclaredConstructor(List::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER) as Constructor<Items<T>>).also {
                    this.cachedConstructor = it
                }
            }).newInstance(
                items,
                quizUuid,
                mask0,
                null
            ) as Items<T>
        }
    }

    /**
     * Volatile, so other threads see the cached constructor; a race only repeats the reflective
     * lookup.
     */
    @Volatile
    private var cachedConstructor: Constructor<Items<T>>? = null

    override fun toJson(writer: JsonWriter, value: Items<T>?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        itemsAdapter.toJson(writer, value.items)
        writer.name("quiz_uuid")
        // quiz_uuid is always written after items, and a null value is left to the writer's null
        // handling.
        quizUuidAdapter.toJson(writer, value.quizUuid)
        writer.endObject()
    }
}
