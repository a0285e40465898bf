/*
 * Reads and writes ActionablePromptContentCta by hand with Moshi: fromJson walks the object's keys
 * through a selection table, keeps each field in a nullable local, and builds the object only
 * after endObject. toJson writes all three keys in a fixed order.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * The adapter that ActionablePromptContentCta's @JsonClass asks for, in the shape of its
 * generated neighbours. title and type are required; ctaData stays null, its default, when absent.
 */
class ActionablePromptContentCtaJsonAdapter(moshi: Moshi) : JsonAdapter<ActionablePromptContentCta>() {
    /**
     * The key order here fixes the indices selectName returns: title is 0, type 1, ctaData 2;
     * reordering it means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "type", "ctaData")
    private val mapOfLanguageStringAdapter: JsonAdapter<Map<Language, String>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, Language::class.java, String::class.java), emptySet(), "title")
    private val actionablePromptContentCtaTypeAdapter: JsonAdapter<ActionablePromptContentCtaType> =
        moshi.adapter(ActionablePromptContentCtaType::class.java, emptySet(), "type")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "ctaData")

    override fun toString(): String = "GeneratedJsonAdapter(ActionablePromptContentCta)"

    override fun fromJson(reader: JsonReader): ActionablePromptContentCta {
        var title: Map<Language, String>? = null
        var type: ActionablePromptContentCtaType? = null
        var ctaData: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key not in options gives -1 and is skipped together with its value, so unknown
            // fields are ignored rather than failing.
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field fails at once, while an absent key
                // fails only after the whole object has been read.
                0 -> title = mapOfLanguageStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                1 -> type = actionablePromptContentCtaTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                2 -> ctaData = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ActionablePromptContentCta(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            ctaData = ctaData,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ActionablePromptContentCta?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        mapOfLanguageStringAdapter.toJson(writer, value_.title)
        writer.name("type")
        actionablePromptContentCtaTypeAdapter.toJson(writer, value_.type)
        // ctaData is written even when null; whether the key then appears depends on the writer's
        // serializeNulls setting.
        writer.name("ctaData")
        nullableStringAdapter.toJson(writer, value_.ctaData)
        writer.endObject()
    }
}
