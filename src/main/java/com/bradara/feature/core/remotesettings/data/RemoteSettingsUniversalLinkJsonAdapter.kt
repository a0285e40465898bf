/*
 * Converts a single universal link JSON object to and from RemoteSettingsUniversalLink with
 * Moshi's streaming API. Three delegates, resolved once per instance, handle the int priority, the
 * list of URL patterns and the destination string. Reading collects values by key in any order,
 * skips unknown keys and then insists that every property was present and non-null. Writing always
 * emits all three names in a fixed order.
 */
package com.bradara.feature.core.remotesettings.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RemoteSettingsUniversalLinkJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RemoteSettingsUniversalLink>() {
    /**
     * selectName returns a position in this table, and the branches 0 to 2 in fromJson rely on
     * that order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "priority",
            "urlPatterns",
            "destination",
        )

    /**
     * javaPrimitiveType gives the primitive int class, so the lookup returns Moshi's built-in int
     * adapter; the !! cannot fail because Int always has a primitive form.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType!!,
            emptySet(),
            "priority",
        )

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java,
            ),
            emptySet(),
            "urlPatterns",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "destination",
        )

    override fun toString(): String = "GeneratedJsonAdapter(RemoteSettingsUniversalLink)"

    override fun fromJson(reader: JsonReader): RemoteSettingsUniversalLink {
        // These are nullable so that null can mean the key was not seen; zero is a valid priority
        // and could not serve as that marker.
        var priority: Int? = null
        var urlPatterns: List<String>? = null
        var destination: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // An unmatched name stays unconsumed, so the name and then its full value are
                    // skipped before the next key is read.
                    reader.skipValue()
                }

                0 -> {
                    priority =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "priority",
                            "priority",
                            reader,
                        )
                }

                1 -> {
                    urlPatterns =
                        listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "urlPatterns",
                            "urlPatterns",
                            reader,
                        )
                }

                2 -> {
                    destination =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "destination",
                            "destination",
                            reader,
                        )
                }
            }
        }
        reader.endObject()

        // For example, {"priority":2,"urlPatterns":["a"],"extra":1} skips extra and then fails
        // here on destination, because that slot is still null.
        return RemoteSettingsUniversalLink(
            priority = priority ?: throw Util.missingProperty("priority", "priority", reader),
            urlPatterns = urlPatterns ?: throw Util.missingProperty("urlPatterns", "urlPatterns", reader),
            destination = destination ?: throw Util.missingProperty("destination", "destination", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: RemoteSettingsUniversalLink?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("priority")
        intAdapter.toJson(writer, value_.priority)
        writer.name("urlPatterns")
        listOfStringAdapter.toJson(writer, value_.urlPatterns)
        writer.name("destination")
        stringAdapter.toJson(writer, value_.destination)
        writer.endObject()
    }
}
