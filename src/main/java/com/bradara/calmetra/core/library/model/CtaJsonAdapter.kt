/*
 * Converts a Cta to and from a JSON object with the keys app_id, override and title. All three
 * keys are required and must be non-null, and any other keys are skipped. Reading gathers the
 * values in any order and builds the Cta only after the object closes, while writing emits the
 * keys in a fixed order.
 */
package com.bradara.calmetra.core.library.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CtaJsonAdapter(moshi: Moshi) : JsonAdapter<Cta>() {

    /**
     * The index of each key is the branch number matched in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("app_id", "override", "title")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "appId")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "override")

    /**
     * A key that is present with a null value throws unexpectedNull at once, and a key that is
     * absent throws missingProperty after the loop. If a key repeats, the last value wins.
     */
    override fun fromJson(reader: JsonReader): Cta {
        reader.beginObject()
        var appId: String? = null
        var override: Boolean? = null
        var title: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> appId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appId", "app_id", reader)
                // Error messages for this field use the label "override_" for the property name
                // and "override" for the JSON key.
                1 -> override = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("override_", "override", reader)
                2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // For example, {"app_id":"x","title":"t"} fails here because override was never set.
        return Cta(
            appId = appId ?: throw Util.missingProperty("appId", "app_id", reader),
            override = override ?: throw Util.missingProperty("override_", "override", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
        )
    }

    /**
     * A null Cta throws a NullPointerException, so nullable values need nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: Cta?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("app_id"); stringAdapter.toJson(writer, value.appId)
        writer.name("override"); booleanAdapter.toJson(writer, value.override)
        writer.name("title"); stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }

    /**
     * A fixed label used in logs and debug output.
     */
    override fun toString(): String = "GeneratedJsonAdapter(Cta)"
}
