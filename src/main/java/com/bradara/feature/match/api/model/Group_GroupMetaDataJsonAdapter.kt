/*
 * Converts a Group.GroupMetaData to and from a JSON object with two required string fields,
 * groupName and groupShortName. fromJson walks the object's keys using the prebuilt options and
 * stores each known value in a local. It skips any other key and builds the object only after
 * endObject, once both values are present. toJson writes both keys in a fixed order through the
 * shared stringAdapter.
 */
package com.bradara.feature.match.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class Group_GroupMetaDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<Group.GroupMetaData>() {

    /**
     * The option order fixes the indices that selectName returns: 0 for groupName, 1 for
     * groupShortName and -1 for any other key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("groupName", "groupShortName")

    /**
     * One String adapter serves both fields, and its nullable type lets fromJson test each result
     * for null and raise an error that names the field.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(), "groupName"
        )

    override fun fromJson(reader: JsonReader): Group.GroupMetaData {
        var groupName: String? = null
        var groupShortName: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null is rejected here, while a repeated key overwrites the
                // earlier value, so the last occurrence wins.
                0 ->
                    groupName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "groupName",
                            "groupName", reader
                        )

                1 ->
                    groupShortName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "groupShortName",
                            "groupShortName", reader
                        )
            }
        }
        reader.endObject()
        // A key absent from the object leaves its local null and fails here, after the whole
        // object has already been consumed.
        return Group.GroupMetaData(
            groupName = groupName
                ?: throw Util.missingProperty("groupName",
                "groupName", reader),
            groupShortName = groupShortName
                ?: throw Util.missingProperty("groupShortName",
                "groupShortName", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: Group.GroupMetaData?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("groupName")
        stringAdapter.toJson(writer, value.groupName)
        writer.name("groupShortName")
        stringAdapter.toJson(
            writer,
            value.groupShortName
        )
        writer.endObject()
    }

    override fun toString(): String =
        buildString(41) { append("GeneratedJsonAdapter(Group.GroupMetaData)") }
}
