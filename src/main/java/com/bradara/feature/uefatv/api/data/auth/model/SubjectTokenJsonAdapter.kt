/*
 * Converts SubjectToken to and from a JSON object with two required string fields, idToken and
 * accessToken. Reading matches each key by its position in options, passes the value to one shared
 * String adapter, skips unknown keys, and checks that both fields were present once the object
 * closes; writing always emits both fields in the same order.
 */
package com.bradara.feature.uefatv.api.data.auth.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubjectTokenJsonAdapter(moshi: Moshi) : JsonAdapter<SubjectToken>() {
    /**
     * fromJson's when branches depend on this index order: 0 selects idToken, 1 selects
     * accessToken, and any other key gives -1.
     */
    val options: JsonReader.Options = JsonReader.Options.of("idToken", "accessToken")
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "idToken")

    override fun fromJson(reader: JsonReader): SubjectToken {
        reader.beginObject()
        var idToken: String? = null
        var accessToken: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws at once instead of leaving the field unset, and a
                // repeated key overwrites the earlier value.
                0 -> idToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("idToken", "idToken", reader)
                1 -> accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessToken", "accessToken", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence can only be known after the whole object is read, so an omitted key is reported
        // here as missingProperty.
        if (idToken == null) throw Util.missingProperty("idToken", "idToken", reader)
        if (accessToken == null) throw Util.missingProperty("accessToken", "accessToken", reader)
        return SubjectToken(idToken, accessToken)
    }

    override fun toJson(writer: JsonWriter, value: SubjectToken?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("idToken")
        stringAdapter.toJson(writer, value.idToken)
        writer.name("accessToken")
        stringAdapter.toJson(writer, value.accessToken)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(").append("SubjectToken").append(')') }
}
