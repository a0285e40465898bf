/*
 * Converts WalletUrls to and from a JSON object with the single key androidUri. Any other key is
 * skipped, and an absent or null androidUri yields a WalletUrls whose value is null.
 */
package com.bradara.android.core.api.ticket.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class WalletUrlsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WalletUrls>() {
    /**
     * Index 0 is the only branch in fromJson besides -1 for unknown keys.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("androidUri")

    private val androidUriAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "androidUri")

    /**
     * Never returns null itself: even {} yields WalletUrls(androidUri = null).
     */
    override fun fromJson(reader: JsonReader): WalletUrls {
        var androidUri: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> androidUri = this.androidUriAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return WalletUrls(
            androidUri = androidUri,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: WalletUrls?
    ) {
        // Rejects a null WalletUrls; otherwise it writes one object with androidUri passed through
        // the string adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("androidUri")
        this.androidUriAdapter.toJson(writer, value.androidUri)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter").append('(').append("WalletUrls").append(')')
    }
}
