/*
 * Parses and writes the response wrapper, whose only known key, data, holds a JSON array of
 * bracket entries. The list adapter is built from a parameterized List<BracketApiDataModel> type,
 * so each element is decoded by the entry adapter that Moshi resolves. Other keys are skipped
 * along with their values, and the wrapper is constructed once the object closes.
 */
package com.bradara.feature.bracket.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class BracketApiWrapperJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BracketApiWrapper>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * The List type is built with Types.newParameterizedType because a plain class token would
     * lose the element type.
     */
    private val listOfBracketApiDataModelAdapter: JsonAdapter<List<BracketApiDataModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, BracketApiDataModel::class.java),
        emptySet(), "data")


    public override fun fromJson(reader: JsonReader): BracketApiWrapper {
        reader.beginObject()

        var data_: List<BracketApiDataModel>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                // A data key whose value is null fails here with unexpectedNull instead of
                // producing a null list.
                0 -> data_ = listOfBracketApiDataModelAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("data_", "data", reader)

                else -> { }
            }
        }
        reader.endObject()

        // A body such as {"items":[]} has no data key and fails here, while "data":[] gives an
        // empty list.
        return BracketApiWrapper(
            data = data_ ?: throw Util.missingProperty("data_", "data", reader),
        )
    }


    public override fun toJson(writer: JsonWriter, value_: BracketApiWrapper?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfBracketApiDataModelAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    public override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("BracketApiWrapper").append(')')
    }
}
