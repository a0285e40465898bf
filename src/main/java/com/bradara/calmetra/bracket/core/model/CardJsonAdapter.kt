/*
 * Converts a Card to and from a JSON object with snake_case keys. Reading scans keys in any order
 * and holds each value in a local nullable variable. Only after the object closes does it build
 * the Card, throwing if any of the nine required fields never appeared. phases_enabled is the one
 * optional field: it stays null when the key is absent or its value is JSON null. Writing emits
 * all ten keys in a fixed order and passes phasesEnabled through its nullable adapter unchanged.
 */
package com.bradara.calmetra.bracket.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CardJsonAdapter(moshi: Moshi) : JsonAdapter<Card>() {
    /**
     * selectName returns the index of a key in this list, and the branches 0 to 9 in fromJson rely
     * on this exact order, so reordering or inserting a key means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("total_picks", "stage", "start_at",
        "bracket_edit_enabled", "predict_after_start_enabled", "predict_by_phases_enabled", "bonus_points_enabled",
        "coming_soon", "has_prediction", "phases_enabled")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet<Annotation>(),
        "totalPicks")
    /**
     * stringAdapter is shared by stage and start_at, even though it is labelled with "stage".
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "stage")
    /**
     * booleanAdapter serves all six boolean keys; the "bracketEditEnabled" label is only the
     * property name handed to Moshi for diagnostics.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
        emptySet<Annotation>(), "bracketEditEnabled")
    /**
     * Unlike the other adapters, this one may return null, which lets phases_enabled accept JSON
     * null without throwing.
     */
    private val nullablePhasesEnabledAdapter: JsonAdapter<PhasesEnabled?> =
        moshi.adapter(PhasesEnabled::class.java, emptySet<Annotation>(), "phasesEnabled")

    override fun toString(): String = buildString(26) {
            append("GeneratedJsonAdapter(")
            append("Card")
            append(')')
        }

    /**
     * The reader must be positioned at the start of an object; it is left just past the object's
     * end.
     */
    override fun fromJson(reader: JsonReader): Card {
        var totalPicks: Int? = null
        var stage: String? = null
        var startAt: String? = null
        var bracketEditEnabled: Boolean? = null
        var predictAfterStartEnabled: Boolean? = null
        var predictByPhasesEnabled: Boolean? = null
        var bonusPointsEnabled: Boolean? = null
        var comingSoon: Boolean? = null
        var hasPrediction: Boolean? = null
        var phasesEnabled: PhasesEnabled? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys map to -1 and are skipped with their values, so extra server fields
            // never fail parsing.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a required field throws here with both its Kotlin
                    // and JSON names. A key that never appears throws later, as missingProperty,
                    // when the Card is built.
                    totalPicks = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPicks", "total_picks",
                        reader)
                }
                1 -> {
                    stage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stage", "stage", reader)
                }
                2 -> {
                    startAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startAt", "start_at", reader)
                }
                3 -> {
                    bracketEditEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bracketEditEnabled",
                        "bracket_edit_enabled", reader)
                }
                4 -> {
                    predictAfterStartEnabled = booleanAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("predictAfterStartEnabled", "predict_after_start_enabled", reader)
                }
                5 -> {
                    predictByPhasesEnabled = booleanAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("predictByPhasesEnabled", "predict_by_phases_enabled", reader)
                }
                6 -> {
                    bonusPointsEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bonusPointsEnabled",
                        "bonus_points_enabled", reader)
                }
                7 -> {
                    comingSoon = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("comingSoon", "coming_soon",
                        reader)
                }
                8 -> {
                    hasPrediction = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasPrediction",
                        "has_prediction", reader)
                }
                // If a key appears twice, the later value overwrites the earlier one, as in every
                // branch here.
                9 -> phasesEnabled = nullablePhasesEnabledAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Arguments are checked in order, so for {"stage":"x"} the first error reported is the
        // missing totalPicks.
        return Card(
            totalPicks = totalPicks ?: throw Util.missingProperty("totalPicks", "total_picks", reader),
            stage = stage ?: throw Util.missingProperty("stage", "stage", reader),
            startAt = startAt ?: throw Util.missingProperty("startAt", "start_at", reader),
            bracketEditEnabled = bracketEditEnabled ?: throw Util.missingProperty("bracketEditEnabled",
                "bracket_edit_enabled", reader),
            predictAfterStartEnabled = predictAfterStartEnabled ?: throw Util.missingProperty("predictAfterStartEnabled",
                "predict_after_start_enabled", reader),
            predictByPhasesEnabled = predictByPhasesEnabled ?: throw Util.missingProperty("predictByPhasesEnabled",
                "predict_by_phases_enabled", reader),
            bonusPointsEnabled = bonusPointsEnabled ?: throw Util.missingProperty("bonusPointsEnabled", "bonus_points_enabled",
                reader),
            comingSoon = comingSoon ?: throw Util.missingProperty("comingSoon", "coming_soon", reader),
            hasPrediction = hasPrediction ?: throw Util.missingProperty("hasPrediction", "has_prediction", reader),
            phasesEnabled = phasesEnabled,
        )
    }

    /**
     * Only a non-null Card can be written; nullable callers need the nullSafe() wrapper named in
     * the message.
     */
    override fun toJson(writer: JsonWriter, value_: Card?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("total_picks")
        intAdapter.toJson(writer, value_.totalPicks)
        writer.name("stage")
        stringAdapter.toJson(writer, value_.stage)
        writer.name("start_at")
        stringAdapter.toJson(writer, value_.startAt)
        writer.name("bracket_edit_enabled")
        booleanAdapter.toJson(writer, value_.bracketEditEnabled)
        writer.name("predict_after_start_enabled")
        booleanAdapter.toJson(writer, value_.predictAfterStartEnabled)
        writer.name("predict_by_phases_enabled")
        booleanAdapter.toJson(writer, value_.predictByPhasesEnabled)
        writer.name("bonus_points_enabled")
        booleanAdapter.toJson(writer, value_.bonusPointsEnabled)
        writer.name("coming_soon")
        booleanAdapter.toJson(writer, value_.comingSoon)
        writer.name("has_prediction")
        booleanAdapter.toJson(writer, value_.hasPrediction)
        writer.name("phases_enabled")
        nullablePhasesEnabledAdapter.toJson(writer, value_.phasesEnabled)
        writer.endObject()
    }
}
