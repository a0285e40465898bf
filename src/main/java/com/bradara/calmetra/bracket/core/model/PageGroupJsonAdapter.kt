/*
 * Reads and writes a PageGroup as a JSON object whose snake_case keys map to the model's
 * properties, such as block_name to blockName. fromJson gathers each known key into a local and
 * skips unknown keys. It then checks the required ones and builds the group, with nested items
 * decoded by a PageItem list adapter from the same Moshi instance. toJson names the six keys in a
 * fixed order.
 */
package com.bradara.calmetra.bracket.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PageGroupJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PageGroup>() {
    /**
     * Key order matters here: selectName returns the position of the matched key, and the when
     * branches in fromJson use those positions, so adding or reordering a key means renumbering
     * the branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "block_name",
            "content",
            "identifier",
            "order",
            "items",
        )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "blockName")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "content")
    private val listOfPageItemAdapter: JsonAdapter<List<PageItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PageItem::class.java), emptySet(), "items")

    override fun toString(): String = buildString(31) { append("GeneratedJsonAdapter(PageGroup)") }

    override fun fromJson(reader: JsonReader): PageGroup {
        reader.beginObject()
        var id: Int? = null
        var blockName: String? = null
        var content: String? = null
        var identifier: String? = null
        var order: Int? = null
        var items: List<PageItem>? = null

        // Keys may arrive in any order, and a repeated key overwrites the earlier value. An
        // unknown key has both its name and value skipped so the reader stays aligned.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> blockName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("blockName", "block_name", reader)
                // content is the only scalar that may be an explicit JSON null or absent; either
                // way it stays null.
                2 -> content = nullableStringAdapter.fromJson(reader)
                3 -> identifier = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("identifier", "identifier", reader)
                4 -> order = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "order", reader)
                5 -> items = listOfPageItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items", reader)
            }
        }
        reader.endObject()

        // These checks throw if a required key never appeared, and they smart-cast the locals to
        // non-null for the constructor.
        id ?: throw Util.missingProperty("id", "id", reader)
        blockName ?: throw Util.missingProperty("blockName", "block_name", reader)
        identifier ?: throw Util.missingProperty("identifier", "identifier", reader)
        order ?: throw Util.missingProperty("order", "order", reader)

        val group = PageGroup(id, blockName, content, identifier, order)
        // items is not a constructor argument, so an absent key keeps the list PageGroup sets up
        // itself. For example, {"id":3,"block_name":"hero","identifier":"a","order":1} yields
        // content null and the default items, while an explicit null for items already threw
        // above.
        group.items = items ?: group.items
        return group
    }

    override fun toJson(
        writer: JsonWriter,
        value: PageGroup?,
    ) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("block_name")
        stringAdapter.toJson(writer, value.blockName)
        writer.name("content")
        nullableStringAdapter.toJson(writer, value.content)
        writer.name("identifier")
        stringAdapter.toJson(writer, value.identifier)
        writer.name("order")
        intAdapter.toJson(writer, value.order)
        writer.name("items")
        listOfPageItemAdapter.toJson(writer, value.items)
        writer.endObject()
    }
}
