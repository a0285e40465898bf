/*
 * Converts Sponsor objects to and from JSON with Moshi. Each JSON key is matched by its index in a
 * fixed option list, and each value is handed to a child adapter built once in the constructor.
 * Reading collects fields into local nullables, then checks that the required ones arrived before
 * building the Sponsor. Writing emits the keys in the same order. Two JSON keys differ from the
 * property names: colour maps to backgroundColour, and secondaryColour maps to titleColor.
 */
package com.bradara.feature.core.ads.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Moshi parser for Sponsor class.
 */
@Suppress("unused")
class SponsorJsonAdapter(moshi: Moshi) : JsonAdapter<Sponsor>() {
    /**
     * The when branches in fromJson rely on this index order, so reordering these names would send
     * values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "colour", "competitionAndPhase", "image", "introText", "links", "mainSponsor", "name", "corporateName", "secondaryColour", "type", "tags")
    /**
     * One String adapter serves every required string field; the trailing name is used only in
     * error reporting.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet<Annotation>(), "code")
    private val competitionAndPhaseAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), kotlin.collections.emptySet<Annotation>(), "competitionAndPhase")
    private val introTextAdapter: JsonAdapter<Sponsor.IntroText> = moshi.adapter(Sponsor.IntroText::class.java, kotlin.collections.emptySet<Annotation>(), "introText")
    private val linksAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), kotlin.collections.emptySet<Annotation>(), "links")
    /**
     * Declared nullable because a null read through it is kept, while a null from the
     * required-field adapter is rejected in fromJson.
     */
    private val corporateNameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, kotlin.collections.emptySet<Annotation>(), "corporateName")
    private val typeAdapter: JsonAdapter<Sponsor.Type> = moshi.adapter(Sponsor.Type::class.java, kotlin.collections.emptySet<Annotation>(), "type")
    private val tagsAdapter: JsonAdapter<List<Sponsor.Tag>> = moshi.adapter(Types.newParameterizedType(List::class.java, Sponsor.Tag::class.java), kotlin.collections.emptySet<Annotation>(), "tags")
    override fun fromJson(reader: JsonReader): Sponsor {
        reader.beginObject()
        var code: String? = null
        var backgroundColour: String? = null
        var competitionAndPhase: List<String>? = null
        var image: String? = null
        var introText: Sponsor.IntroText? = null
        var links: Map<String, String>? = null
        var mainSponsor: String? = null
        var name: String? = null
        var corporateName: String? = null
        var titleColor: String? = null
        var type: Sponsor.Type? = null
        var tags: List<Sponsor.Tag>? = null
        // Keys may arrive in any order, and a repeated key overwrites the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped together with its value, so extra fields in the
                    // payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null for a required field fails at once with unexpectedNull,
                // naming both the property and the JSON key.
                0 -> code = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("code", "code", reader)

                1 -> backgroundColour = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("backgroundColour", "colour", reader)

                2 -> competitionAndPhase = competitionAndPhaseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("competitionAndPhase", "competitionAndPhase", reader)

                3 -> image = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("image", "image", reader)

                // introText, links, corporateName and tags have no null check, so a JSON null and
                // an absent key both leave them null.
                4 -> introText = introTextAdapter.fromJson(reader)
                5 -> links = linksAdapter.fromJson(reader)
                6 -> mainSponsor = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("mainSponsor", "mainSponsor", reader)

                7 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)

                8 -> corporateName = corporateNameAdapter.fromJson(reader)
                9 -> titleColor = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("titleColor", "secondaryColour", reader)

                10 -> type = typeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)

                11 -> tags = tagsAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A required key that never appeared is still null here and raises missingProperty; for
        // example, a payload without secondaryColour fails at titleColor.
        return Sponsor(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            backgroundColour = backgroundColour
                ?: throw Util.missingProperty("backgroundColour", "colour", reader),
            competitionAndPhase = competitionAndPhase
                ?: throw Util.missingProperty("competitionAndPhase", "competitionAndPhase", reader),
            image = image ?: throw Util.missingProperty("image", "image", reader),
            introText = introText,
            links = links,
            mainSponsor = mainSponsor
                ?: throw Util.missingProperty("mainSponsor", "mainSponsor", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            corporateName = corporateName,
            titleColor = titleColor ?: throw Util.missingProperty("titleColor", "secondaryColour", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            tags = tags
        )
    }

    /**
     * Keys are written in the same order as the option list, and the two renamed properties go
     * back out under their JSON names, colour and secondaryColour.
     */
    override fun toJson(writer: JsonWriter, value: Sponsor?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("colour")
        stringAdapter.toJson(writer, value.backgroundColour)
        writer.name("competitionAndPhase")
        competitionAndPhaseAdapter.toJson(writer, value.competitionAndPhase)
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        writer.name("introText")
        // introText, links, corporateName and tags may be null here; whether their keys then
        // appear depends on the writer's serializeNulls setting.
        introTextAdapter.toJson(writer, value.introText)
        writer.name("links")
        linksAdapter.toJson(writer, value.links)
        writer.name("mainSponsor")
        stringAdapter.toJson(writer, value.mainSponsor)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("corporateName")
        corporateNameAdapter.toJson(writer, value.corporateName)
        writer.name("secondaryColour")
        stringAdapter.toJson(writer, value.titleColor)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("tags")
        tagsAdapter.toJson(writer, value.tags)
        writer.endObject()
    }

    /**
     * Returns a fixed label for debugging; the capacity 29 equals the label's length.
     */
    override fun toString(): String {
        return buildString(29) { append("GeneratedJsonAdapter(Sponsor)") }
    }
}
