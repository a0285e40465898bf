/*
 * Reads and writes InAppReview as a JSON object with enabled and feedbackUrl, both of which are
 * required. fromJson gathers each key into a nullable local, skips unknown keys, and builds the
 * object after the closing brace. toJson writes both keys in a fixed order.
 */
package com.bradara.feature.core.remotesettings.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InAppReviewJsonAdapter(moshi: Moshi) : JsonAdapter<InAppReview>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("enabled", "feedbackUrl")

    /**
     * javaPrimitiveType is non-null for Boolean, so the double-bang here cannot fail.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "enabled")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "feedbackUrl")

    override fun toString(): String = "GeneratedJsonAdapter(InAppReview)"

    override fun fromJson(reader: JsonReader): InAppReview {
        var enabled: Boolean? = null
        var feedbackUrl: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val resolvedEnabled = booleanAdapter.fromJson(reader)
                    // A JSON null for either key throws unexpectedNull immediately instead of
                    // leaving the local unset.
                    enabled = resolvedEnabled ?: throw Util.unexpectedNull("enabled", "enabled", reader)
                }
                1 -> {
                    val resolvedFeedbackUrl = stringAdapter.fromJson(reader)
                    feedbackUrl = resolvedFeedbackUrl ?: throw Util.unexpectedNull("feedbackUrl", "feedbackUrl", reader)
                }
            }
        }
        reader.endObject()
        // A key absent from the object leaves its local null, and that is reported here as
        // missingProperty. For example, {"enabled":true} fails on feedbackUrl.
        val resolvedEnabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader)
        val resolvedFeedbackUrl = feedbackUrl ?: throw Util.missingProperty("feedbackUrl", "feedbackUrl", reader)
        return InAppReview(resolvedEnabled, resolvedFeedbackUrl)
    }

    override fun toJson(writer: JsonWriter, value: InAppReview?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enabled")
        // Values are written as they are held: the URL is not checked, and isValid is not
        // consulted.
        booleanAdapter.toJson(writer, value.enabled)
        writer.name("feedbackUrl")
        stringAdapter.toJson(writer, value.feedbackUrl)
        writer.endObject()
    }
}
