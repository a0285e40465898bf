/*
 * Moshi adapter for Item that enforces a required id and an optional tags list. fromJson reads
 * keys by index and skips unknown ones. It throws when id or tags is an explicit JSON null, and
 * throws when id is missing. A bit mask tracks whether tags appeared: if it did, the plain
 * constructor is called; otherwise the cached synthetic constructor fills the empty-list default.
 */
package com.bradara.android.core.rest.selritia.model.selritia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Item>() {
    /**
     * Index 0 is "id" and index 1 is "tags"; tags uses mask bit 1, matching its parameter
     * position.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "tags")

    private val selriTiaIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "selriTiaId")

    /**
     * The adapter is resolved for the parameterized type List<Tag>, so each element is read
     * through the Tag adapter of the same Moshi.
     */
    private val tagsAdapter: JsonAdapter<List<Tag>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        Tag::class.java), emptySet(), "tags")

    @Volatile
    private var constructorRef: Constructor<Item>? = null

    public override fun fromJson(reader: JsonReader): Item {
        var selriTiaId: String? = null
        var tags: List<Tag>? = null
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
                    // id clears no mask bit because it has no default. If it is absent, that is
                    // caught only after the loop, through missingProperty.
                    selriTiaId = selriTiaIdAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("selriTiaId", "id", reader)
                }
                1 -> {
                    // An explicit "tags": null is an error, not a default, because the property
                    // type is non-null.
                    tags = tagsAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("tags", "tags", reader)
                    // Clearing bit 1 marks tags as supplied: -1 becomes 0xfffffffd.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // For example, {"id":"a","tags":[]} leaves the mask at 0xfffffffd and takes this branch.
        // {"id":"a"} keeps the mask at -1 and goes to the synthetic constructor, which sets tags
        // to emptyList().
        return if (mask0 == 0xfffffffd.toInt()) {
            Item(
                selriTiaId = selriTiaId ?: throw Util.missingProperty("selriTiaId", "id", reader),
                tags = tags as List<Tag>
            )
        } else {
            val localConstructor: Constructor<Item> = this.constructorRef ?:
                Item::class.java.getDeclaredConstructor(String::class.java, List::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // tags may be null here. With bit 1 still set, the synthetic constructor ignores it
            // and uses the default; the trailing null is the DefaultConstructorMarker.
            localConstructor.newInstance(
                selriTiaId ?: throw Util.missingProperty("selriTiaId", "id", reader),
                tags,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value: Item?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are written in a fixed order, id then tags, through the same adapters used for
        // reading.
        writer.beginObject()
        writer.name("id")
        selriTiaIdAdapter.toJson(writer, value.selriTiaId)
        writer.name("tags")
        tagsAdapter.toJson(writer, value.tags)
        writer.endObject()
    }

    public override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Item").append(')')
    }
}
