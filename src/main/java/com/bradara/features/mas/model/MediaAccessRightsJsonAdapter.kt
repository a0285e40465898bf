/*
 * Moshi adapter that reads and writes MediaAccessRights as a JSON object with four named fields.
 * fromJson records which of the three defaulted fields were present in a bit mask. When all three
 * appear, it calls the constructor directly; otherwise it uses the Kotlin default-argument
 * constructor, looked up once by reflection and cached. toJson writes all four fields in a fixed
 * order through the per-type adapters.
 */
package com.bradara.features.mas.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class MediaAccessRightsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MediaAccessRights>() {
    /**
     * The order fixes the indices that selectName returns: 0 availableAt, 1 hlsStreamUrl, 2
     * mediaAssetId, 3 status.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "availableAt",
        "hlsStreamUrl",
        "mediaAssetId",
        "status",
    )

    private val availableAtAdapter: JsonAdapter<Date?> =
        moshi.adapter(
            Date::class.java,
            emptySet(),
            "availableAt",
        )

    /**
     * Also used for mediaAssetId, since both are nullable strings.
     */
    private val hlsStreamUrlAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "hlsStreamUrl",
        )

    private val statusAdapter: JsonAdapter<Status> =
        moshi.adapter(
            Status::class.java,
            emptySet(),
            "status",
        )

    /**
     * Caches the reflective constructor; Volatile makes a value stored by one thread visible to
     * others.
     */
    @Volatile
    private var constructorRef: Constructor<MediaAccessRights>? =
        null

    override fun fromJson(reader: JsonReader): MediaAccessRights {
        var availableAt: Date? = null
        var hlsStreamUrl: String? = null
        var mediaAssetId: String? = null
        var status: Status? = null
        // Starts with all bits set; bits 0, 1 and 2 are cleared as availableAt, hlsStreamUrl and
        // mediaAssetId are read, and a set bit tells the default constructor to use that
        // parameter's default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    availableAt = availableAtAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    hlsStreamUrl = hlsStreamUrlAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    mediaAssetId = hlsStreamUrlAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    // Status has no default and so no mask bit; an explicit JSON null fails
                    // immediately.
                    status = statusAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "status",
                            "status",
                            reader,
                        )
                }
                -1 -> {
                    // Unknown names are skipped together with their values, so extra fields do not
                    // stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xfffffff8 means bits 0–2 are all cleared, i.e. all three defaulted fields appeared.
        // With only mediaAssetId and status in the JSON, the mask is -1 and ~4 = 0xfffffffb, so
        // the reflective path runs instead.
        if (mask0 == 0xfffffff8.toInt()) {
            return MediaAccessRights(
                availableAt = availableAt,
                hlsStreamUrl = hlsStreamUrl,
                mediaAssetId = mediaAssetId,
                status = status ?: throw Util.missingProperty(
                    "status",
                    "status",
                    reader,
                ),
            )
        }

        // The signature matches the synthetic default-argument constructor: the four properties,
        // then the int mask and the marker, which is passed as null below.
        val localConstructor =
            constructorRef
                ?: MediaAccessRights::class
                    .java
                    .getDeclaredConstructor(
                        Date::class.java,
                        String::class.java,
                        String::class.java,
                        Status::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    )
                    .also { constructorRef = it }

        // Parameters whose bit is still set receive their declared default (null), not the local
        // variable passed here.
        return localConstructor.newInstance(
            availableAt,
            hlsStreamUrl,
            mediaAssetId,
            status ?: throw Util.missingProperty("status", "status", reader),
            mask0,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: MediaAccessRights?,
    ) {
        // A null value is rejected outright; writing null requires wrapping this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("availableAt")
        availableAtAdapter.toJson(writer, value.availableAt)
        writer.name("hlsStreamUrl")
        hlsStreamUrlAdapter.toJson(writer, value.hlsStreamUrl)
        writer.name("mediaAssetId")
        hlsStreamUrlAdapter.toJson(writer, value.mediaAssetId)
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(")
        append("MediaAccessRights")
        append(')')
    }
}
