/*
 * Reads and writes a VarInfo whose six properties are all optional. fromJson fills one nullable
 * local per known key, skips unknown keys, and passes every local to the constructor whether or
 * not it is null, so an empty object yields a VarInfo with all fields null. toJson writes all six
 * keys in the order of the options list. Both Boolean flags go through one nullable Boolean
 * adapter.
 */
package com.bradara.feature.match.api.model.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.bradara.feature.match.api.model.event.VarInfo.Incident
import com.bradara.feature.match.api.model.event.VarInfo.Reason
import com.bradara.feature.match.api.model.event.VarInfo.Result
import com.bradara.feature.match.api.model.event.VarInfo.Status

class VarInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VarInfo>() {
    /**
     * The branch numbers in fromJson follow this order, from 0 for "incident" to 5 for "status".
     * Inserting a key here shifts every branch after it.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "incident",
            "isSilentCheck",
            "isTest",
            "reason",
            "result",
            "status",
        )

    private val incidentAdapter: JsonAdapter<Incident> = moshi.adapter(Incident::class.java, emptySet(), "incident")

    /**
     * Uses the boxed Boolean type, so a JSON null can come back as null. fromJson and toJson also
     * use this adapter for "isTest".
     */
    private val isSilentCheckAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isSilentCheck")

    private val reasonAdapter: JsonAdapter<Reason> = moshi.adapter(Reason::class.java, emptySet(), "reason")

    private val resultAdapter: JsonAdapter<Result> = moshi.adapter(Result::class.java, emptySet(), "result")

    private val statusAdapter: JsonAdapter<Status> = moshi.adapter(Status::class.java, emptySet(), "status")

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("VarInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): VarInfo {
        var incident: Incident? = null
        var isSilentCheck: Boolean? = null
        var isTest: Boolean? = null
        var reason: Reason? = null
        var result: Result? = null
        var status: Status? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // No branch throws. A key that is absent or explicitly null leaves its local null, and
            // a repeated key keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unknown name unconsumed, so the name is skipped first
                    // and then its value.
                    reader.skipName()
                    reader.skipValue()
                }

                0 ->
                    incident = incidentAdapter.fromJson(reader)

                1 ->
                    isSilentCheck = isSilentCheckAdapter.fromJson(reader)

                2 ->
                    isTest = isSilentCheckAdapter.fromJson(reader)

                3 ->
                    reason = reasonAdapter.fromJson(reader)

                4 ->
                    result = resultAdapter.fromJson(reader)

                5 ->
                    status = statusAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return VarInfo(
            incident = incident,
            isSilentCheck = isSilentCheck,
            isTest = isTest,
            reason = reason,
            result = result,
            status = status,
        )
    }

    override fun toJson(writer: JsonWriter, value: VarInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is named even when its property is null, so the output for a null field
        // depends on that field's adapter and on the writer.
        writer.beginObject()
        writer.name("incident")
        incidentAdapter.toJson(writer, value.incident)
        writer.name("isSilentCheck")
        isSilentCheckAdapter.toJson(writer, value.isSilentCheck)
        writer.name("isTest")
        isSilentCheckAdapter.toJson(writer, value.isTest)
        writer.name("reason")
        reasonAdapter.toJson(writer, value.reason)
        writer.name("result")
        resultAdapter.toJson(writer, value.result)
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.endObject()
    }
}
