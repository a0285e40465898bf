/*
 * Converts a MatchDay to and from JSON with Moshi. Adapters are shared by type: one String adapter
 * serves id, roundId and sequenceNumber, one Date adapter serves dateFrom and dateTo, and status,
 * type and translations each have their own. fromJson collects values in local variables and
 * builds the MatchDay only after the whole object is read; id, roundId and sequenceNumber are
 * required, while the other five may be null. toJson writes all eight names in the options order.
 */
package com.bradara.feature.match.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

/**
 * Moshi JSON adapter for [MatchDay].
 */
internal class MatchDayJsonAdapter(
        moshi: Moshi
) : JsonAdapter<MatchDay>() {

    /**
     * Indices 0 to 7 follow this order and select the branches in fromJson, so inserting a name
     * here means renumbering those branches.
     */
    private val options = JsonReader.Options.of(
            "id",
            "dateFrom",
            "dateTo",
            "roundId",
            "sequenceNumber",
            "status",
            "type",
            "translations"
    )

    /**
     * Serves id, roundId and sequenceNumber alike, so sequenceNumber is held as a String.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java,
            emptySet(), "id")

    /**
     * Shared by dateFrom and dateTo.
     */
    private val dateAdapter = moshi.adapter<Date>(Date::class.java,
            emptySet(), "dateFrom")

    private val statusAdapter = moshi.adapter<MatchDay.Status>(MatchDay.Status::class.java,
            emptySet(), "status")

    private val typeAdapter = moshi.adapter<MatchDay.Type>(MatchDay.Type::class.java,
            emptySet(), "type")

    private val translationsAdapter = moshi.adapter<MatchDay.Translations>(MatchDay.Translations::class.java,
            emptySet(), "translations")

    override fun fromJson(reader: JsonReader): MatchDay? {

        // All locals start null; a key repeated in the input keeps its last value.
        var id: String? = null
        var dateFrom: Date? = null
        var dateTo: Date? = null
        var roundId: String? = null
        var sequenceNumber: String? = null
        var status: MatchDay.Status? = null
        var type: MatchDay.Type? = null
        var translations: MatchDay.Translations? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // id, roundId and sequenceNumber throw on an explicit null; for {"id":null}
                // unexpectedNull fires at this branch.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                // Dates and the remaining properties accept null from their delegate and stay null
                // when absent.
                1 -> dateFrom = dateAdapter.fromJson(reader)
                2 -> dateTo = dateAdapter.fromJson(reader)
                3 -> roundId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roundId", "roundId", reader)
                4 -> sequenceNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sequenceNumber", "sequenceNumber", reader)
                5 -> status = statusAdapter.fromJson(reader)
                6 -> type = typeAdapter.fromJson(reader)
                7 -> translations = translationsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown names and their values are skipped as a pair, so extra keys are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Required keys absent from the object, such as roundId in
        // {"id":"7","sequenceNumber":"1"}, throw missingProperty here, after endObject.
        val result = MatchDay(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                dateFrom = dateFrom,
                dateTo = dateTo,
                roundId = roundId ?: throw Util.missingProperty("roundId", "roundId", reader),
                sequenceNumber = sequenceNumber ?: throw Util.missingProperty("sequenceNumber", "sequenceNumber", reader),
                status = status,
                type = type,
                translations = translations
        )

        return result
    }

    override fun toJson(writer: JsonWriter, value_: MatchDay?) {
        // Null input throws rather than writing JSON null; use nullSafe for nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all eight names, optional ones included, in the order of the options table.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("dateFrom")
        dateAdapter.toJson(writer, value_.dateFrom)
        writer.name("dateTo")
        dateAdapter.toJson(writer, value_.dateTo)
        writer.name("roundId")
        stringAdapter.toJson(writer, value_.roundId)
        writer.name("sequenceNumber")
        stringAdapter.toJson(writer, value_.sequenceNumber)
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("translations")
        translationsAdapter.toJson(writer, value_.translations)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "MatchDay" + ")"
    }

}
