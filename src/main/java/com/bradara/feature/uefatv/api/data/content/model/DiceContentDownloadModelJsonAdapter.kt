/*
 * Reads and writes DiceContentDownloadModel, an object with one required key, permission. fromJson
 * skips every other key and keeps the last permission value seen. After endObject it throws
 * missingProperty if none was read, while an explicit null throws unexpectedNull straight away.
 * toJson writes the single key back and refuses a null model.
 */
package com.bradara.feature.uefatv.api.data.content.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.bradara.feature.uefatv.api.data.content.enums.DiceContentDownloadPermission

class DiceContentDownloadModelJsonAdapter(moshi: Moshi) : JsonAdapter<DiceContentDownloadModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("permission")

    private val permissionAdapter: JsonAdapter<DiceContentDownloadPermission> = moshi.adapter(DiceContentDownloadPermission::class.java, emptySet(), "permission")

    override fun fromJson(reader: JsonReader): DiceContentDownloadModel {
        reader.beginObject()
        var permission: DiceContentDownloadPermission? = null
        while (reader.hasNext()) {
            val selectName = reader.selectName(options)
            // With one name in options, selectName can only return 0 or -1, so the inner check
            // matches only permission.
            if (selectName != -1) {
                if (selectName == 0) {
                    permission = permissionAdapter.fromJson(reader)
                    if (permission == null) {
                        throw Util.unexpectedNull("permission", "permission", reader)
                    }
                }
            } else {
                // The unmatched name has not been consumed, so both it and its value are skipped.
                reader.skipName()
                reader.skipValue()
            }
        }
        reader.endObject()
        return if (permission != null) {
            DiceContentDownloadModel(permission)
        } else {
            throw Util.missingProperty("permission", "permission", reader)
        }
    }

    override fun toJson(jsonWriter: JsonWriter, value_: DiceContentDownloadModel?) {
        if (value_ != null) {
            jsonWriter.beginObject()
            jsonWriter.name("permission")
            permissionAdapter.toJson(jsonWriter, value_.permission)
            jsonWriter.endObject()
            return
        }
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    override fun toString(): String {
        // 46 is the exact result length: 21 characters for the prefix, 24 for the class name and 1
        // for the parenthesis.
        return buildString(46) { append("GeneratedJsonAdapter(").append("DiceContentDownloadModel").append(')') }
    }
}
