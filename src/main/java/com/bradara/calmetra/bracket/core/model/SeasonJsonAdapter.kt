/*
 * Converts Season objects to and from JSON objects with snake_case keys through Moshi, reusing one
 * child adapter per value type. Reading walks the object's keys once, matching each against
 * options by index and collecting values into local variables. Required fields are checked and the
 * Season is built only after endObject. Whether "id" appeared decides how the object is built:
 * with it, the plain constructor is called; without it, a reflective constructor taking a bit mask
 * lets Season supply its own default for id, and that constructor is cached in constructorRef.
 * Writing emits all ten keys in one fixed order.
 */
package com.bradara.calmetra.bracket.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SeasonJsonAdapter(moshi: Moshi) : JsonAdapter<Season>() {
    /**
     * selectName returns the position of the matched name in this list, and fromJson's when
     * branches depend on those positions (0 is "id", 9 is "banners"), so reordering or inserting a
     * name means renumbering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "total_picks", "stage",
        "start_at", "bracket_edit_enabled", "predict_after_start_enabled",
        "predict_by_phases_enabled", "bonus_points_enabled", "phases_enabled", "banners")

    /**
     * Shared by both integer fields, id and total_picks.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "stage")

    /**
     * One adapter serves all four boolean flags.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "bracketEditEnabled")

    private val phasesEnabledAdapter: JsonAdapter<PhasesEnabled> =
        moshi.adapter(PhasesEnabled::class.java, emptySet(), "phasesEnabled")

    /**
     * Its declared type admits null, and fromJson applies no null check to its result, so
     * "banners": null yields a null banners value.
     */
    private val nullableBannersAdapter: JsonAdapter<Banners?> =
        moshi.adapter(Banners::class.java, emptySet(), "banners")

    @Volatile
    private var constructorRef: Constructor<Season>? = null

    override fun fromJson(reader: JsonReader): Season {
        // 0 is only a placeholder: when "id" is absent, mask0 tells the defaults constructor to
        // ignore this argument.
        var id: Int = 0
        var totalPicks: Int? = null
        var stage: String? = null
        var startAt: String? = null
        var bracketEditEnabled: Boolean? = null
        var predictAfterStartEnabled: Boolean? = null
        var predictByPhasesEnabled: Boolean? = null
        var bonusPointsEnabled: Boolean? = null
        var phasesEnabled: PhasesEnabled? = null
        var banners: Banners? = null
        // Records whether "banners" appeared at all, because a null banners value alone cannot
        // tell an absent key from an explicit null.
        var banners_isSet = false
        // Bit 0 is cleared once "id" is read; otherwise the defaults constructor supplies it.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped along with their values; a repeated key is read
            // again, and its later value replaces the earlier one.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A null result fails here at once with unexpectedNull, unlike an absent key,
                    // which is reported only after the loop by missingProperty.
                    id = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    // Worked bits: -1 has every bit set, and clearing bit 0 gives -2, the value
                    // tested after the loop.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    totalPicks = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPicks", "total_picks", reader)
                }
                2 -> {
                    stage = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stage", "stage", reader)
                }
                3 -> {
                    startAt = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startAt", "start_at", reader)
                }
                4 -> {
                    bracketEditEnabled = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bracketEditEnabled", "bracket_edit_enabled", reader)
                }
                5 -> {
                    predictAfterStartEnabled = this.booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("predictAfterStartEnabled", "predict_after_start_enabled", reader)
                }
                6 -> {
                    predictByPhasesEnabled = this.booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("predictByPhasesEnabled", "predict_by_phases_enabled", reader)
                }
                7 -> {
                    bonusPointsEnabled = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bonusPointsEnabled", "bonus_points_enabled", reader)
                }
                8 -> {
                    phasesEnabled = this.phasesEnabledAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("phasesEnabled", "phases_enabled", reader)
                }
                9 -> {
                    // No unexpectedNull check here, so an explicit null is accepted and recorded
                    // like any other value.
                    banners = this.nullableBannersAdapter.fromJson(reader)
                    banners_isSet = true
                }
            }
        }
        reader.endObject()
        // mask0 is -2 exactly when id was read, since no other branch changes it; then every
        // constructor argument is known and the plain constructor is used.
        if (mask0 == -2) {
            // Arguments are evaluated in order, so when several required keys are missing, the
            // first in parameter order is the one reported.
            return Season(
                id,
                totalPicks ?: throw Util.missingProperty("totalPicks", "total_picks", reader),
                stage ?: throw Util.missingProperty("stage", "stage", reader),
                startAt ?: throw Util.missingProperty("startAt", "start_at", reader),
                bracketEditEnabled ?: throw Util.missingProperty("bracketEditEnabled", "bracket_edit_enabled", reader),
                predictAfterStartEnabled ?: throw Util.missingProperty("predictAfterStartEnabled", "predict_after_start_enabled", reader),
                predictByPhasesEnabled ?: throw Util.missingProperty("predictByPhasesEnabled", "predict_by_phases_enabled", reader),
                bonusPointsEnabled ?: throw Util.missingProperty("bonusPointsEnabled", "bonus_points_enabled", reader),
                phasesEnabled ?: throw Util.missingProperty("phasesEnabled", "phases_enabled", reader)
            ).also {
                // banners is assigned after construction and only when its key appeared, so an
                // absent key leaves whatever value Season itself sets.
                if (banners_isSet) it.banners = banners
            }
        } else {
            // Finds Season's constructor that takes the nine values, an int mask and the marker
            // type; the lookup is skipped once constructorRef holds it.
            val localConstructor =
                this.constructorRef ?: Season::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    PhasesEnabled::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // With mask0 still -1, bit 0 is set, so Season computes its own default for id instead
            // of using the placeholder 0; the final null fills the marker parameter.
            return localConstructor.newInstance(
                id,
                totalPicks ?: throw Util.missingProperty("totalPicks", "total_picks", reader),
                stage ?: throw Util.missingProperty("stage", "stage", reader),
                startAt ?: throw Util.missingProperty("startAt", "start_at", reader),
                bracketEditEnabled ?: throw Util.missingProperty("bracketEditEnabled", "bracket_edit_enabled", reader),
                predictAfterStartEnabled ?: throw Util.missingProperty("predictAfterStartEnabled", "predict_after_start_enabled", reader),
                predictByPhasesEnabled ?: throw Util.missingProperty("predictByPhasesEnabled", "predict_by_phases_enabled", reader),
                bonusPointsEnabled ?: throw Util.missingProperty("bonusPointsEnabled", "bonus_points_enabled", reader),
                phasesEnabled ?: throw Util.missingProperty("phasesEnabled", "phases_enabled", reader),
                mask0,
                null
            ).also { if(banners_isSet) it.banners = banners }
        }
    }

    override fun toJson(writer: JsonWriter, value: Season?) {
        // Null is refused rather than written; callers that need null handling wrap this adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written under the same names that options reads back, so output from toJson
        // parses again with fromJson.
        writer.beginObject()
        writer.name("id")
        this.intAdapter.toJson(writer, value.id)
        writer.name("total_picks")
        this.intAdapter.toJson(writer, value.totalPicks)
        writer.name("stage")
        this.stringAdapter.toJson(writer, value.stage)
        writer.name("start_at")
        this.stringAdapter.toJson(writer, value.startAt)
        writer.name("bracket_edit_enabled")
        this.booleanAdapter.toJson(writer, value.bracketEditEnabled)
        writer.name("predict_after_start_enabled")
        this.booleanAdapter.toJson(writer, value.predictAfterStartEnabled)
        writer.name("predict_by_phases_enabled")
        this.booleanAdapter.toJson(writer, value.predictByPhasesEnabled)
        writer.name("bonus_points_enabled")
        this.booleanAdapter.toJson(writer, value.bonusPointsEnabled)
        writer.name("phases_enabled")
        this.phasesEnabledAdapter.toJson(writer, value.phasesEnabled)
        writer.name("banners")
        // If the nullable adapter writes a null here, the writer's serializeNulls setting decides
        // whether the pair appears.
        this.nullableBannersAdapter.toJson(writer, value.banners)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the target type; the capacity given to buildString matches the
     * label's 28 characters.
     */
    override fun toString(): String {
        return buildString(28) { append("GeneratedJsonAdapter(Season)") }
    }
}
