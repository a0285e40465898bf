/*
 * Reads and writes RoundTeaser as a JSON object with seven keys, and the order of those keys in
 * options fixes which when branch handles each. fromJson gathers values into locals while
 * scanning. It then builds the teaser with the no-arg constructor and copies over only what was
 * present, so an absent key leaves the property's default. Nested types go to adapters taken from
 * the Moshi instance at construction. toJson writes every key from the raw properties, never from
 * the derived names or mode.
 */
package com.bradara.feature.homefeed.data.legacy.teasers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.common.datamodels.general.Round

public  class RoundTeaserJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RoundTeaser>() {
    /**
     * Indices 0 to 6 must match the branches in fromJson, so adding or reordering a name means
     * renumbering them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "mode", "modeDetail",
            "translations", "orderInCompetition", "active", "phase")

    private val stringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "id")

    private val modeAdapter: JsonAdapter<Round.Mode?> = moshi.adapter<Round.Mode?>(Round.Mode::class.java, emptySet(),
            "mode")

    private val modeDetailAdapter: JsonAdapter<Round.ModeDetail?> =
            moshi.adapter<Round.ModeDetail?>(Round.ModeDetail::class.java, emptySet(), "modeDetail")

    private val translationsAdapter: JsonAdapter<Round.Translations?> =
            moshi.adapter<Round.Translations?>(Round.Translations::class.java, emptySet(), "translations")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
            emptySet(), "orderInCompetition")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "active")

    private val nullableCompetitionPhaseModelAdapter: JsonAdapter<CompetitionPhaseModel?> =
            moshi.adapter<CompetitionPhaseModel?>(CompetitionPhaseModel::class.java, emptySet(),
            "phase")

    override fun fromJson(reader: JsonReader): RoundTeaser {
        var id: String? = null
        var mode: Round.Mode? = null
        var modeDetail: Round.ModeDetail? = null
        var translations: Round.Translations? = null
        // Nullable only so that a missing key can be told apart, though the property itself is a
        // non-null Int.
        var orderInCompetition: Int? = null
        var active: Boolean? = null
        var phase: CompetitionPhaseModel? = null
        // A present key overwrites the default even when its value is JSON null, while a missing
        // key leaves the default alone.
        var idSet: Boolean = false
        var modeSet: Boolean = false
        var modeDetailSet: Boolean = false
        var translationsSet: Boolean = false
        var phaseSet: Boolean = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their whole value, so extra fields do
                    // not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    idSet = true
                }
                1 -> {
                    mode = modeAdapter.fromJson(reader)
                    modeSet = true
                }
                2 -> {
                    modeDetail = modeDetailAdapter.fromJson(reader)
                    modeDetailSet = true
                }
                3 -> {
                    translations = translationsAdapter.fromJson(reader)
                    translationsSet = true
                }
                4 -> {
                    orderInCompetition = intAdapter.fromJson(reader)
                    // A JSON null here throws an exception naming the field and reader path,
                    // unlike the nullable fields.
                    if (orderInCompetition == null) throw Util.unexpectedNull("orderInCompetition",
                                "orderInCompetition", reader)
                }
                5 -> {
                    active = booleanAdapter.fromJson(reader)
                    // Same rule for active: a null value is an error, a missing key is not.
                    if (active == null) throw Util.unexpectedNull("active", "active", reader)
                }
                6 -> {
                    phase = nullableCompetitionPhaseModelAdapter.fromJson(reader)
                    phaseSet = true
                }
            }
        }
        reader.endObject()

        return RoundTeaser().apply {
            if(idSet) this.id  = id
            if(modeSet) this.roundMode = mode
            if(modeDetailSet) this.modeDetail  = modeDetail
            if(translationsSet)  this.translations  = translations
            // A missing key leaves null in the local, so the elvis keeps the defaults, e.g.
            // orderInCompetition stays Int.MAX_VALUE and active stays false.
            this.orderInCompetition = orderInCompetition ?: this.orderInCompetition
            this.active = active ?: this.active
            if(phaseSet) this.competitionPhase  = phase
        }
    }

    /**
     * A null teaser throws instead of writing JSON null; wrap the adapter with nullSafe() for
     * that.
     */
    override fun toJson(writer: JsonWriter, value_: RoundTeaser?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        // roundMode goes out under the key mode, the same key fromJson reads it from.
        writer.name("mode")
        modeAdapter.toJson(writer, value_.roundMode)
        writer.name("modeDetail")
        modeDetailAdapter.toJson(writer, value_.modeDetail)
        writer.name("translations")
        translationsAdapter.toJson(writer, value_.translations)
        writer.name("orderInCompetition")
        intAdapter.toJson(writer, value_.orderInCompetition)
        writer.name("active")
        booleanAdapter.toJson(writer, value_.active)
        writer.name("phase")
        nullableCompetitionPhaseModelAdapter.toJson(writer, value_.competitionPhase)
        writer.endObject()
    }

    /**
     * The capacity 33 equals the length of the appended text.
     */
    public override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(RoundTeaser)") }
}
