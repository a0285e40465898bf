/*
 * Converts Menu to and from a JSON object with the keys overflow, entries and groups, using one
 * delegate adapter per key built when this adapter is created. overflow and entries are required
 * and are rejected when null. groups is optional, and whether it appeared decides between calling
 * the constructor directly and calling a cached reflective constructor that applies defaults.
 * toJson mirrors the read side and writes the three names in a fixed order.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MenuJsonAdapter(moshi: Moshi) : JsonAdapter<Menu>() {
    private val options: JsonReader.Options = JsonReader.Options.of("overflow", "entries", "groups")
    private val overflowAdapter: JsonAdapter<Overflow> =
        moshi.adapter(Overflow::class.java, emptySet(), "overflow")
    private val listOfMenuEntryAdapter: JsonAdapter<List<MenuEntry>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MenuEntry::class.java), emptySet(), "entries")
    private val nullableListOfMenuGroupAdapter: JsonAdapter<List<MenuGroup>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                MenuGroup::class.java
            ), emptySet(), "groups"
        )

    @Volatile
    private var constructorRef: Constructor<Menu>? = null

    override fun toString(): String {
        return buildString(26) { append("GeneratedJsonAdapter(").append("Menu").append(')') }
    }

    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    override fun fromJson(reader: JsonReader): Menu {
        reader.beginObject()
        var overflow: Overflow? = null
        var entries: List<MenuEntry>? = null
        var groups: List<MenuGroup>? = null
        var mask0 = -1
        while (reader.hasNext()) {
            // Unknown keys are skipped together with their values. A repeated known key overwrites
            // the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit null fails at once, while an absent key is reported only after the
                // object ends.
                0 -> overflow = overflowAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("overflow", "overflow", reader)

                1 -> entries = listOfMenuEntryAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("entries", "entries", reader)

                2 -> {
                    groups = nullableListOfMenuGroupAdapter.fromJson(reader)
                    // -5 is the inverse of 4, so this clears bit 2, the position of groups among
                    // the constructor parameters. Bits 0 and 1 are never cleared in this loop.
                    mask0 = mask0 and -5
                }
            }
        }
        reader.endObject()
        // mask0 reaches -5 only when groups was present, even as null. Without it mask0 stays -1,
        // and the reflective path keeps bit 2 set so the default for groups is used.
        if (mask0 == -5) {
            return Menu(
                overflow = overflow ?: throw Util.missingProperty("overflow", "overflow", reader),
                entries = entries ?: throw Util.missingProperty("entries", "entries", reader),
                groups = groups
            )
        } else {
            // The parameter list ends with an int mask and a marker, the form Kotlin uses for
            // constructors with default arguments. Both lists appear as raw List because type
            // arguments are erased at runtime.
            val constructorRef = this.constructorRef
                ?: @Suppress("UNCHECKED_CAST") (Menu::class.java.getDeclaredConstructor(
                Overflow::class.java,
                List::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it })
            return constructorRef.newInstance(
                overflow ?: throw Util.missingProperty("overflow", "overflow", reader),
                entries ?: throw Util.missingProperty("entries", "entries", reader),
                groups,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Menu?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("overflow")
        overflowAdapter.toJson(writer, value_.overflow)
        writer.name("entries")
        listOfMenuEntryAdapter.toJson(writer, value_.entries)
        writer.name("groups")
        // A null groups value goes to the adapter, so whether the name is emitted depends on the
        // writer's serializeNulls setting.
        nullableListOfMenuGroupAdapter.toJson(writer, value_.groups)
        writer.endObject()
    }
}
