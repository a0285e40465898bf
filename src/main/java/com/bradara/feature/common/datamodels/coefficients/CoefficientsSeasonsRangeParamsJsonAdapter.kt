/*
 * Converts CoefficientsSeasonsRangeParams to and from a JSON object holding three integers:
 * association, club and clubTenYears. One shared int adapter reads and writes all three values.
 * The options table lets fromJson match each key to an index. Values are gathered into nullable
 * locals, and the object is built only after endObject, once all three are present.
 */
package com.bradara.feature.common.datamodels.coefficients

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CoefficientsSeasonsRangeParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CoefficientsSeasonsRangeParams>() {
    /**
     * The index of each name here (0, 1, 2) must match the branches of the when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("association", "club", "clubTenYears")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "association"
    )
    override fun toString(): String = buildString(52) { append("GeneratedJsonAdapter(").append("CoefficientsSeasonsRangeParams").append(')') }
    override fun fromJson(reader: JsonReader): CoefficientsSeasonsRangeParams {
        reader.beginObject()
        var association: Int? = null
        var club: Int? = null
        var clubTenYears: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    association = this.intAdapter.fromJson(reader)
                    // A key that is present but holds null fails at once, apart from the
                    // missing-key check below.
                    if (association == null) {
                        throw Util.unexpectedNull("association", "association", reader)
                    }
                }
                1 -> {
                    club = this.intAdapter.fromJson(reader)
                    if (club == null) {
                        throw Util.unexpectedNull("club", "club", reader)
                    }
                }
                2 -> {
                    clubTenYears = this.intAdapter.fromJson(reader)
                    if (clubTenYears == null) {
                        throw Util.unexpectedNull("clubTenYears", "clubTenYears", reader)
                    }
                }
            }
        }
        reader.endObject()
        // A key that never appeared is reported as missing; for example,
        // {"association":1,"club":2} throws here for clubTenYears.
        if (association == null) {
            throw Util.missingProperty("association", "association", reader)
        }
        val intValue = association
        if (club == null) {
            throw Util.missingProperty("club", "club", reader)
        }
        val intValue2 = club
        if (clubTenYears == null) {
            throw Util.missingProperty("clubTenYears", "clubTenYears", reader)
        }
        // A repeated key keeps its last value, since each match overwrites the local.
        return CoefficientsSeasonsRangeParams(
            association = intValue,
            club = intValue2,
            clubTenYears = clubTenYears
        )
    }
    override fun toJson(writer: JsonWriter, value: CoefficientsSeasonsRangeParams?) {
        // A null value is rejected, so nullable fields must wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written in this fixed order, whatever order they were read in.
        writer.beginObject()
        writer.name("association")
        this.intAdapter.toJson(writer, value.association)
        writer.name("club")
        this.intAdapter.toJson(writer, value.club)
        writer.name("clubTenYears")
        this.intAdapter.toJson(writer, value.clubTenYears)
        writer.endObject()
    }
}
