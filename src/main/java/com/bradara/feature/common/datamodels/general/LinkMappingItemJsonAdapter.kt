/*
 * Converts LinkMappingItem to and from a JSON object with the keys priority, urlPattern and
 * destination, handing each value to a nullable adapter taken from Moshi. fromJson reads keys in
 * any order into locals and skips unknown keys. It clears one bit of mask0 for each known key it
 * sees. If all three keys appeared, it calls the primary constructor. Otherwise it reflectively
 * calls the Kotlin synthetic default-arguments constructor, passing the mask so that absent fields
 * get their declared defaults.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LinkMappingItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LinkMappingItem>() {
    /**
     * Option indexes 0, 1 and 2 must match the branches of the when in fromJson, so this order
     * can't change on its own.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("priority", "urlPattern",
            "destination")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "priority")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "urlPattern")
    private val nullableDestinationAdapter: JsonAdapter<LinkMappingItem.Destination?> =
            moshi.adapter(LinkMappingItem.Destination::class.java,
            emptySet(), "destination")

    @Volatile
    private var constructorRef: Constructor<LinkMappingItem>? = null

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("LinkMappingItem").append(')') }

    override fun fromJson(reader: JsonReader): LinkMappingItem {
        var priority: Int? = null
        var urlPattern: String? = null
        var destination: LinkMappingItem.Destination? = null
        // All bits start set: bit 0 is priority, bit 1 urlPattern, bit 2 destination. A cleared
        // bit means the key was present, even if its value was null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    priority = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    urlPattern = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    destination = nullableDestinationAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with the low three bits cleared, meaning every key was read. A JSON
        // object holding only priority leaves mask0 at -2, so the reflective path runs.
        return if (mask0 == 0xfffffff8.toInt()) {
            LinkMappingItem(priority, urlPattern, destination)
        } else {
            // The constructor lookup is cached in constructorRef; @Volatile lets other threads see
            // the stored reference.
            @Suppress("UNCHECKED_CAST")
            val constructor = this.constructorRef ?:
                    LinkMappingItem::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                            String::class.java, LinkMappingItem.Destination::class.java,
                            Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            constructor.newInstance(priority, urlPattern, destination, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: LinkMappingItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("priority")
        nullableIntAdapter.toJson(writer, value_.priority)
        writer.name("urlPattern")
        nullableStringAdapter.toJson(writer, value_.urlPattern)
        writer.name("destination")
        nullableDestinationAdapter.toJson(writer, value_.destination)
        writer.endObject()
    }
}
