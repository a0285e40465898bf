/*
 * Reads a JSON object into a DrawAPIModel.Status and writes it back out. The Moshi adapters are
 * looked up once at construction and reused on every call. fromJson matches each key against
 * options and hands the value to either the enum adapter or the boolean adapter. After the object
 * closes, it checks that all five fields were present and then builds the model. toJson writes the
 * same five keys in a fixed order, whatever order they arrived in.
 */
package com.bradara.feature.draw.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DrawAPIModel_StatusJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DrawAPIModel.Status>() {
    /**
     * selectName returns a key's position in this list, so the when branches 0 to 4 depend on this
     * order; reordering these names without changing the branches would put values into the wrong
     * fields.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of(
            "commentaryStatus",
            "eventStatus",
            "potsAvailable",
            "resultsAvailable",
            "videoStreamAvailable",
        )

    /**
     * A single enum adapter serves both commentaryStatus and eventStatus.
     */
    val statusEnumAdapter: JsonAdapter<DrawAPIModel.Status.StatusEnum> =
        moshi.adapter(
            DrawAPIModel.Status.StatusEnum::class.java,
            emptySet(),
            "commentaryStatus",
        )

    /**
     * Boolean.TYPE is the primitive boolean type, so JSON null is not a valid value; this adapter
     * is shared by all three availability flags.
     */
    val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            java.lang.Boolean.TYPE,
            emptySet(),
            "potsAvailable",
        )

    override fun fromJson(reader: JsonReader): DrawAPIModel.Status {
        // Each local starts as null, which here means the key has not been seen yet; an explicit
        // JSON null is rejected as soon as it is read.
        var commentaryStatus: DrawAPIModel.Status.StatusEnum? = null
        var eventStatus: DrawAPIModel.Status.StatusEnum? = null
        var potsAvailable: Boolean? = null
        var resultsAvailable: Boolean? = null
        var videoStreamAvailable: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped along with its value, so extra fields in the
                    // payload do not cause a failure.
                    reader.skipName()
                    reader.skipValue()
                }

                // A key that appears twice keeps the last value read, since each match simply
                // overwrites the local.
                0 ->
                    commentaryStatus =
                        statusEnumAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("commentaryStatus", "commentaryStatus", reader)

                1 ->
                    eventStatus =
                        statusEnumAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("eventStatus", "eventStatus", reader)

                2 -> potsAvailable = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("potsAvailable", "potsAvailable", reader)
                3 -> resultsAvailable = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("resultsAvailable", "resultsAvailable", reader)
                4 -> videoStreamAvailable = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("videoStreamAvailable", "videoStreamAvailable", reader)
            }
        }
        reader.endObject()
        // A required key that is missing fails only here, after the whole object has been
        // consumed; for example, {"commentaryStatus": ...} on its own passes this check and then
        // fails on eventStatus.
        if (commentaryStatus == null) {
            throw Util.missingProperty("commentaryStatus", "commentaryStatus", reader)
        }
        if (eventStatus == null) {
            throw Util.missingProperty("eventStatus", "eventStatus", reader)
        }
        if (potsAvailable == null) {
            throw Util.missingProperty("potsAvailable", "potsAvailable", reader)
        }
        if (resultsAvailable == null) {
            throw Util.missingProperty("resultsAvailable", "resultsAvailable", reader)
        }
        if (videoStreamAvailable == null) {
            throw Util.missingProperty(
                "videoStreamAvailable",
                "videoStreamAvailable",
                reader,
            )
        }
        return DrawAPIModel.Status(
            commentaryStatus,
            eventStatus,
            potsAvailable,
            resultsAvailable,
            videoStreamAvailable,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: DrawAPIModel.Status?,
    ) {
        // A null value is refused here; nullable values need a nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("commentaryStatus")
        statusEnumAdapter.toJson(writer, value.commentaryStatus)
        writer.name("eventStatus")
        statusEnumAdapter.toJson(writer, value.eventStatus)
        writer.name("potsAvailable")
        booleanAdapter.toJson(writer, value.potsAvailable)
        writer.name("resultsAvailable")
        booleanAdapter.toJson(writer, value.resultsAvailable)
        writer.name("videoStreamAvailable")
        booleanAdapter.toJson(writer, value.videoStreamAvailable)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DrawAPIModel.Status)"
}
