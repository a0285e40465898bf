/*
 * Reads and writes ActionablePromptContent with Moshi: the three localized text fields share one
 * Map<Language, String> adapter, the cta goes through the adapter Moshi finds for
 * ActionablePromptContentCta, and hideCompetitionIcon uses a boxed Boolean adapter so absence and
 * null both stay null. fromJson collects fields into nullable locals and checks required ones only
 * once the object is fully read.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * The adapter that ActionablePromptContent's @JsonClass asks for, in the shape of its generated
 * neighbours. title, description, cta and dismissButton are required; hideCompetitionIcon stays
 * null, its default, when absent.
 */
class ActionablePromptContentJsonAdapter(moshi: Moshi) : JsonAdapter<ActionablePromptContent>() {
    /**
     * selectName returns a key's index in this list, so title is 0 through hideCompetitionIcon 4,
     * matching the when branches below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("title", "description", "cta", "dismissButton", "hideCompetitionIcon")
    /**
     * One adapter serves title, description and dismissButton; the "title" passed here is only the
     * field name given to Moshi's lookup.
     */
    private val mapOfLanguageStringAdapter: JsonAdapter<Map<Language, String>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, Language::class.java, String::class.java), emptySet(), "title")
    private val actionablePromptContentCtaAdapter: JsonAdapter<ActionablePromptContentCta> =
        moshi.adapter(ActionablePromptContentCta::class.java, emptySet(), "cta")
    /**
     * javaObjectType asks for the boxed Boolean rather than the primitive, so a JSON null reads as
     * null instead of failing.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hideCompetitionIcon")

    override fun toString(): String = "GeneratedJsonAdapter(ActionablePromptContent)"

    override fun fromJson(reader: JsonReader): ActionablePromptContent {
        var title: Map<Language, String>? = null
        var description: Map<Language, String>? = null
        var cta: ActionablePromptContentCta? = null
        var dismissButton: Map<Language, String>? = null
        var hideCompetitionIcon: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = mapOfLanguageStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                1 -> description = mapOfLanguageStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                // A nested cta object is read fully by its own adapter, which throws on its own
                // missing title or type before this adapter checks its fields.
                2 -> cta = actionablePromptContentCtaAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cta", "cta", reader)
                3 -> dismissButton = mapOfLanguageStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dismissButton", "dismissButton", reader)
                4 -> hideCompetitionIcon = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The missing-property checks come after endObject, so key order doesn't matter and a
        // repeated key simply overwrites the earlier value.
        reader.endObject()
        return ActionablePromptContent(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            description = description ?: throw Util.missingProperty("description", "description", reader),
            cta = cta ?: throw Util.missingProperty("cta", "cta", reader),
            dismissButton = dismissButton ?: throw Util.missingProperty("dismissButton", "dismissButton", reader),
            hideCompetitionIcon = hideCompetitionIcon,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ActionablePromptContent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        mapOfLanguageStringAdapter.toJson(writer, value_.title)
        writer.name("description")
        mapOfLanguageStringAdapter.toJson(writer, value_.description)
        writer.name("cta")
        actionablePromptContentCtaAdapter.toJson(writer, value_.cta)
        writer.name("dismissButton")
        mapOfLanguageStringAdapter.toJson(writer, value_.dismissButton)
        writer.name("hideCompetitionIcon")
        nullableBooleanAdapter.toJson(writer, value_.hideCompetitionIcon)
        writer.endObject()
    }
}
