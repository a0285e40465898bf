/*
 * Converts RemoteSettingsSection to and from JSON with Moshi. fromJson reads enabled and type in
 * any order and skips unknown names. It requires both values before it builds the section, and
 * toJson writes them back in a fixed order.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RemoteSettingsSectionJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteSettingsSection>() {
    private val options: JsonReader.Options = JsonReader.Options.of("enabled", "type")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "enabled")

    private val typeAdapter: JsonAdapter<CoreContent.Type> = moshi.adapter(CoreContent.Type::class.java, emptySet(), "type")

    override fun toString(): String = "GeneratedJsonAdapter(RemoteSettingsSection)"

    override fun fromJson(reader: JsonReader): RemoteSettingsSection {
        // Both start as null so that an absent name can be told apart from a value that was read;
        // a JSON false for enabled still counts as read.
        var enabled: Boolean? = null
        var type: CoreContent.Type? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A null literal for either field throws at once, and does not wait for the
                // missing-property check after the object ends.
                0 -> enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled", "enabled", reader)
                1 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
            }
        }
        reader.endObject()
        return RemoteSettingsSection(
            enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
            type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RemoteSettingsSection?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("enabled")
        booleanAdapter.toJson(writer, value_.enabled)
        writer.name("type")
        // The type value is written by whichever adapter Moshi resolved for CoreContent.Type.
        typeAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
