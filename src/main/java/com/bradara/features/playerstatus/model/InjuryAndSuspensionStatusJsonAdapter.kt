/*
 * Converts InjuryAndSuspensionStatus to and from JSON with the streaming reader, using an enum
 * adapter for healthStatus and a primitive boolean adapter for isSuspended. Keys are matched by
 * their index in options and values are gathered into locals. The model is built only after the
 * object closes. Unlike the other adapters here, one of its two fields is optional: healthStatus
 * may be null or absent, while isSuspended is required.
 */
package com.bradara.features.playerstatus.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [InjuryAndSuspensionStatus].
 */
class InjuryAndSuspensionStatusJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<InjuryAndSuspensionStatus>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("healthStatus", "isSuspended")

    /**
     * Declared nullable, so a JSON null for healthStatus simply leaves the field null instead of
     * failing.
     */
    private val healthStatusAdapter: JsonAdapter<InjuryAndSuspensionStatus.Type?> =
        moshi.adapter(
            InjuryAndSuspensionStatus.Type::class.java,
            emptySet(),
            "healthStatus",
        )

    private val isSuspendedAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isSuspended")

    override fun fromJson(reader: JsonReader): InjuryAndSuspensionStatus {
        var healthStatus: InjuryAndSuspensionStatus.Type? = null
        var isSuspended: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // No null check here, so {"isSuspended":false} yields a status with healthStatus
                // null.
                0 -> healthStatus = healthStatusAdapter.fromJson(reader)
                // isSuspended must be a non-null boolean. {"isSuspended":null} throws here, and a
                // missing isSuspended throws after the loop.
                1 -> isSuspended = isSuspendedAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isSuspended", "isSuspended", reader)
                -1 -> {
                    reader.skipName()
                    // Skipping the value as well as the name keeps unknown keys, even nested
                    // objects, from breaking the parse.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return InjuryAndSuspensionStatus(
            healthStatus = healthStatus,
            isSuspended = isSuspended ?: throw Util.missingProperty("isSuspended", "isSuspended", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: InjuryAndSuspensionStatus?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("healthStatus")
        // healthStatus may be null, so it is passed to its adapter without a check.
        healthStatusAdapter.toJson(writer, value.healthStatus)
        writer.name("isSuspended")
        isSuspendedAdapter.toJson(writer, value.isSuspended)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(InjuryAndSuspensionStatus)"
}
