/*
 * Converts between a JSON object and a Round by reading and writing each key by hand through Moshi
 * sub-adapters. fromJson matches each key against a fixed options table and decodes the value with
 * a per-type adapter into a local variable. It builds Round only after the object closes, checking
 * that the required fields are present. toJson writes the same fourteen keys back in table order.
 * The sub-adapters are fetched once from the Moshi instance given to the constructor and are
 * shared by both directions.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

/**
 * The moshi argument is used only by the property initializers at the bottom. They run at
 * construction, so every sub-adapter is resolved before fromJson or toJson can be called.
 */
class RoundJsonAdapter(moshi: Moshi) : JsonAdapter<Round>() {

    // These field names must match the keys in our JSON map
    private val options = JsonReader.Options
        .of("id", "active", "mode", "modeDetail", "orderInCompetition", "phase", "translations",
            "status", "dateFrom", "dateTo", "metaData", "competitionId", "seasonYear", "groupCount"
        )

    /**
     * Each case just reassigns its local variable, so a key that appears twice keeps its last
     * value. For example, in {"id":"a","id":"b"} the id ends up as "b". A key such as "foo"
     * returns -1 from selectName and is dropped.
     */
    override fun fromJson(reader: JsonReader): Round {

        // beginObject throws if the next token is not an object, so a JSON null in place of a
        // whole Round fails here unless the adapter is wrapped with nullSafe().
        reader.beginObject()

        // These vars will hold the extracted values
        var id: String? = null
        // A null local doubles as a "not seen yet" marker. For required fields, the checks in the
        // Round constructor call turn a value that is still null into a missing-property error.
        var active: Boolean? = null
        var mode: Round.Mode? = null
        var modeDetail: Round.ModeDetail? = null
        var orderInCompetition: Int? = null
        var phase: Round.Phase? = null
        var translations: Round.Translations? = null
        var status: Round.Status? = null
        var fromDate: Date? = null
        var toDate: Date? = null
        var metaData: Round.MetaData? = null
        var competitionId: String? = null
        var seasonYear: String? = null
        var groupCount: Int? = null

        // Walk the properties of the JSON object
        while (reader.hasNext()) {

            // Fetch the properties
            when (reader.selectName(options)) {

                // We found that current reader token matches the options token at 0 (which is "id")
                0 -> {

                    // Extract the datapoint
                    id = stringAdapter.fromJson(reader)

                    // id isn't nullable so throw an exception if it's turned out to be null
                    if (id == null) {
                        // unexpectedNull reports a key that is present with JSON null. A key that
                        // is absent altogether is reported separately by missingProperty when
                        // Round is built.
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }

                1 -> {
                    active = booleanAdapter.fromJson(reader)
                    if (active == null) {
                        throw Util.unexpectedNull("active", "active", reader)
                    }
                }
                2 -> {
                    mode = modeAdapter.fromJson(reader)
                    if (mode == null) {
                        throw Util.unexpectedNull("mode", "mode", reader)
                    }
                }
                3 -> {
                    // modeDetail, phase, dateFrom, dateTo, metaData, seasonYear and groupCount
                    // have no null check, so either JSON null or an absent key leaves them null in
                    // Round.
                    modeDetail = nullableModeDetailAdapter.fromJson(reader)
                }
                4 -> {
                    orderInCompetition = intAdapter.fromJson(reader)
                    if (orderInCompetition == null) {
                        throw Util.unexpectedNull("orderInCompetition", "orderInCompetition", reader)
                    }
                }
                5 -> {
                    phase = nullablePhaseAdapter.fromJson(reader)
                }
                6 -> {
                    translations = translationsAdapter.fromJson(reader)
                    if (translations == null) {
                        throw Util.unexpectedNull("translations", "translations", reader)
                    }
                }
                7 -> {
                    status = statusAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                }
                8 -> {
                    // The JSON key is "dateFrom" but the value fills fromDate. Renaming either
                    // side means keeping the options entry, this index and the toJson name in
                    // step.
                    fromDate = nullableDateAdapter.fromJson(reader)
                }
                9 -> {
                    toDate = nullableDateAdapter.fromJson(reader)
                }
                10 -> {
                    metaData = nullableMetaDataAdapter.fromJson(reader)
                }
                11 -> {
                    competitionId = stringAdapter.fromJson(reader)
                    if (competitionId == null) {
                        throw Util.unexpectedNull("competitionId", "competitionId", reader)
                    }
                }
                12 -> {
                    seasonYear = nullableStringAdapter.fromJson(reader)
                }
                13 -> {
                    groupCount = nullableIntAdapter.fromJson(reader)
                }

                // Unknown name: skip it together with its value
                -1 -> {
                    // selectName leaves an unmatched name unconsumed. skipName and then skipValue
                    // must both run, in that order, to move past the whole pair.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // We'll exit the while loop when we hit the end of the JSON object
        reader.endObject()

        // Required properties throw if they were missing
        return Round(
            id ?: throw Util.missingProperty("id", "id", reader),
            active ?: throw Util.missingProperty("active", "active", reader),
            mode ?: throw Util.missingProperty("mode", "mode", reader),
            modeDetail,
            orderInCompetition ?: throw Util.missingProperty("orderInCompetition", "orderInCompetition", reader),
            phase,
            translations ?: throw Util.missingProperty("translations", "translations", reader),
            status ?: throw Util.missingProperty("status", "status", reader),
            fromDate,
            toDate,
            metaData,
            competitionId ?: throw Util.missingProperty("competitionId", "competitionId", reader),
            seasonYear,
            groupCount
        )
    }

    /**
     * Every key is written even when its value is null. Whether a null entry actually appears in
     * the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, round: Round?) {
        // A null Round is rejected with an exception rather than written as JSON null. Callers
        // wanting null output must use nullSafe().
        if (round == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("id")
        stringAdapter.toJson(writer, round.id)

        writer.name("active")
        booleanAdapter.toJson(writer, round.active)

        writer.name("mode")
        modeAdapter.toJson(writer, round.mode)

        writer.name("modeDetail")
        nullableModeDetailAdapter.toJson(writer, round.modeDetail)

        writer.name("orderInCompetition")
        intAdapter.toJson(writer, round.orderInCompetition)

        writer.name("phase")
        nullablePhaseAdapter.toJson(writer, round.phase)

        writer.name("translations")
        translationsAdapter.toJson(writer, round.translations)

        writer.name("status")
        statusAdapter.toJson(writer, round.status)

        // Writes fromDate under "dateFrom", mirroring the read side so fromJson can read this
        // output back.
        writer.name("dateFrom")
        nullableDateAdapter.toJson(writer, round.fromDate)

        writer.name("dateTo")
        nullableDateAdapter.toJson(writer, round.toDate)

        writer.name("metaData")
        nullableMetaDataAdapter.toJson(writer, round.metaData)

        writer.name("competitionId")
        stringAdapter.toJson(writer, round.competitionId)

        writer.name("seasonYear")
        nullableStringAdapter.toJson(writer, round.seasonYear)

        writer.name("groupCount")
        nullableIntAdapter.toJson(writer, round.groupCount)

        writer.endObject()
    }

    /**
     * The capacity of 27 is the exact length of "GeneratedJsonAdapter(Round)": 20 + 1 + 5 + 1
     * characters.
     */
    override fun toString(): String = buildString(27) { append("GeneratedJsonAdapter(").append("Round").append(')') }

    /**
     * One String adapter serves both id and competitionId. The third argument only labels this
     * lookup in Moshi's error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "active")
    private val modeAdapter: JsonAdapter<Round.Mode> = moshi.adapter(Round.Mode::class.java, emptySet(), "mode")
    private val nullableModeDetailAdapter: JsonAdapter<Round.ModeDetail> = moshi.adapter(Round.ModeDetail::class.java, emptySet(), "modeDetail")
    /**
     * Int::class.java is the primitive int type, used for the required orderInCompetition.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "orderInCompetition")
    private val nullablePhaseAdapter: JsonAdapter<Round.Phase> = moshi.adapter(Round.Phase::class.java, emptySet(), "phase")
    private val translationsAdapter: JsonAdapter<Round.Translations> = moshi.adapter(Round.Translations::class.java, emptySet(), "translations")
    private val statusAdapter: JsonAdapter<Round.Status> = moshi.adapter(Round.Status::class.java, emptySet(), "status")
    /**
     * The same Date adapter decodes and encodes both dateFrom and dateTo.
     */
    private val nullableDateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "fromDate")
    private val nullableMetaDataAdapter: JsonAdapter<Round.MetaData> = moshi.adapter(Round.MetaData::class.java, emptySet(), "metaData")
    /**
     * This is resolved for the same String type as stringAdapter. It differs only in use:
     * seasonYear's reads skip the null check.
     */
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "seasonYear")
    /**
     * javaObjectType requests java.lang.Integer rather than primitive int, so a JSON null
     * groupCount can decode to null.
     */
    private val nullableIntAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType, emptySet(), "groupCount")
}
