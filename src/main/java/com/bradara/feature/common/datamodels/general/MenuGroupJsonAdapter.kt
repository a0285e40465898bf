/*
 * Reads and writes MenuGroup as a JSON object with the keys id, title and show, passing each value
 * to a delegate adapter taken once from the Moshi instance. fromJson requires id and treats title
 * and show as optional. It records in a bit mask which optional keys appeared. When either is
 * absent, it builds the object through a reflectively found constructor so the class's own
 * defaults fill the gaps. toJson always writes all three keys in the same order.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MenuGroupJsonAdapter(moshi: Moshi) : JsonAdapter<MenuGroup>() {
    /**
     * selectName returns the position of a key in this list, so the cases 0, 1 and 2 in fromJson
     * are id, title and show, and -1 is any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "show")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val nullableMapOfLanguageStringAdapter: JsonAdapter<Map<Language, String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                Language::class.java,
                String::class.java
            ), emptySet(), "title"
        )
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "show")

    /**
     * The constructor is looked up on first use and kept here. It is volatile so other threads see
     * the stored value; a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<MenuGroup>? = null

    override fun toString(): String {
        return buildString(31) { append("GeneratedJsonAdapter(").append("MenuGroup").append(')') }
    }

    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    override fun fromJson(reader: JsonReader): MenuGroup {
        reader.beginObject()
        var id: String? = null
        var title: Map<Language, String>? = null
        var show: Boolean? = null
        // The mask starts with every bit set. Reading title clears bit 1 (value 2) and reading
        // show clears bit 2 (value 4). A key given as JSON null still clears its bit, so null is
        // passed instead of the default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> {
                    title = nullableMapOfLanguageStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    show = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // -1 with bits 1 and 2 cleared is -7, so both optional keys were seen and the plain
        // constructor is enough. Example: with only id and title present, mask0 is -3, and the
        // reflective path leaves bit 2 set so the default for show applies.
        if (mask0 == -7) {
            return MenuGroup(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                title = title,
                show = show
            )
        } else {
            val constructorRef = this.constructorRef
                ?: @Suppress("UNCHECKED_CAST") (MenuGroup::class.java.getDeclaredConstructor(
                String::class.java,
                Map::class.java,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it })
            // id is checked before the call, so a missing id is still reported by its JSON name on
            // this path.
            return constructorRef.newInstance(id ?: throw Util.missingProperty("id", "id", reader), title, show, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: MenuGroup?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        nullableMapOfLanguageStringAdapter.toJson(writer, value_.title)
        writer.name("show")
        nullableBooleanAdapter.toJson(writer, value_.show)
        writer.endObject()
    }
}
