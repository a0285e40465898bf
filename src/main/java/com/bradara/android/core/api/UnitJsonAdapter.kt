package com.bradara.android.core.api

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

/**
 * Reads any body as Unit, for calls whose answer carries nothing the app uses, and writes null.
 */
object UnitJsonAdapter {
    @FromJson
    fun fromJson(reader: JsonReader): Unit? {
        reader.skipValue()
        return Unit
    }

    @ToJson
    fun toJson(writer: JsonWriter, value: Unit?) {
        writer.nullValue()
    }
}
