/*
 * Converts CompStructureCompetitionModel, in which "id" (a string) and "translations" (a nested
 * object) are required and "region" is optional. Three sub-adapters are resolved from Moshi at
 * construction. fromJson sends each matched key into a local variable and builds the model after
 * endObject. Only region can end up null, either because its key was absent or because its adapter
 * returned null. toJson always writes all three keys, including region when its value is null.
 */
package com.bradara.feature.common.api.competition.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CompStructureCompetitionModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<CompStructureCompetitionModel>() {
    /**
     * Indices 0, 1 and 2 correspond to the when branches for id, translations and region.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "translations", "region")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )

    private val translationsAdapter: JsonAdapter<CompStructureCompetitionModel.Translations> =
        moshi.adapter(
            CompStructureCompetitionModel.Translations::class.java,
            emptySet(), "translations"
        )

    /**
     * The nullable type argument lets fromJson store this adapter's result directly, without a
     * null check.
     */
    private val regionAdapter: JsonAdapter<CompStructureCompetitionModel.Region?> =
        moshi.adapter(
            CompStructureCompetitionModel.Region::class.java,
            emptySet(),
            "region"
        )

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("CompStructureCompetitionModel").append(')')
    }

    override fun fromJson(reader: JsonReader): CompStructureCompetitionModel {
        var id: String? = null
        var translations: CompStructureCompetitionModel.Translations? = null
        var region: CompStructureCompetitionModel.Region? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null for "id" throws unexpectedNull instead of being treated as
                // absent.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                        "id",
                        "id",
                        reader
                    )
                // Any error from the nested Translations adapter propagates, and an explicit null
                // throws here.
                1 -> translations =
                    translationsAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                        "translations",
                        "translations",
                        reader
                    )
                // There is no null check here: whatever regionAdapter returns, including null, is
                // kept, and an absent key also leaves region as null.
                2 -> region = regionAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Only id and translations are checked, so {"id":"x","translations":{...}} with no region
        // builds a model whose region is null.
        return CompStructureCompetitionModel(
            id = id ?: throw com.squareup.moshi.internal.Util.missingProperty("id", "id", reader),
            translations = translations ?: throw com.squareup.moshi.internal.Util.missingProperty("translations", "translations", reader),
            region = region
        )
    }

    override fun toJson(writer: JsonWriter, value: CompStructureCompetitionModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("translations")
        translationsAdapter.toJson(writer, value.translations)
        writer.name("region")
        // region is passed to regionAdapter even when it is null, so how a null region is written
        // depends on that adapter.
        regionAdapter.toJson(writer, value.region)
        writer.endObject()
    }
}
