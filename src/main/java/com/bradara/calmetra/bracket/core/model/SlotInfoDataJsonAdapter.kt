/*
 * Converts SlotInfoData objects to and from a three-key JSON object through Moshi, where id and
 * name are required and value is optional.
 */
package com.bradara.calmetra.bracket.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SlotInfoDataJsonAdapter(moshi: Moshi) : JsonAdapter<SlotInfoData>() {

    /**
     * selectName returns the index into this list, and fromJson's branches 0 to 2 rely on that
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "value")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "name")

    /**
     * Although it is typed non-null, its fromJson result can still be null, and fromJson stores
     * that result in value unchecked.
     */
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "value"
    )

    override fun fromJson(reader: JsonReader): SlotInfoData {
        var id: Int? = null
        var name: String? = null
        var value: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped with their values; a repeated key keeps its last value.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    name = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                }
                2 -> {
                    // No null check: an explicit null and an absent key both give a null value.
                    value =this.nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // If id or name was never read, missingProperty is raised here, after the whole object has
        // been consumed.
        return SlotInfoData(
            id ?: throw Util.missingProperty("id", "id", reader),
            name ?: throw Util.missingProperty("name", "name", reader),
            value
        )
    }

    override fun toJson(writer: JsonWriter, value: SlotInfoData?) {
        // Rejects null input; nullSafe() is needed to write nullable values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.intAdapter.toJson(writer, value.id)
        writer.name("name")
        this.stringAdapter.toJson(writer, value.name)
        writer.name("value")
        this.nullableStringAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    /**
     * Fixed label naming the target type, sized to its 34 characters.
     */
    override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(SlotInfoData)") }
}
