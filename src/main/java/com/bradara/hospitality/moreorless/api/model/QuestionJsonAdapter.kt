/*
 * Converts Question objects to and from JSON objects for Moshi. fromJson matches keys by index
 * against options, skips unknown keys, and rejects a JSON null for any field. After the object
 * ends, any field that never appeared raises a missing-property error. Question has no default
 * values, so its constructor is called directly with no mask or reflection. toJson writes all six
 * keys in a fixed order.
 */
package com.bradara.hospitality.moreorless.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class QuestionJsonAdapter(moshi: Moshi) : JsonAdapter<Question>() {
    /**
     * The index of each name here must match the when branches 0 to 5 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uuid", "name", "answer_1",
            "answer_2", "result", "order")
    /**
     * This single String adapter reads and writes uuid, name, answer_1, answer_2 and result.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "uuid")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "order")

    override fun fromJson(reader: JsonReader): Question {
        var uuid: String? = null
        var name: String? = null
        var answer1: String? = null
        var answer2: String? = null
        var result: String? = null
        var order: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key returns -1 and is skipped along with its value, so extra server
            // fields don't break parsing.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A key present with a null value fails here, while a key absent altogether leaves
                // the local null until the constructor call below.
                0 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> answer1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("answer1", "answer_1",
                        reader)
                3 -> answer2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("answer2", "answer_2",
                        reader)
                4 -> result = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result", "result", reader)
                5 -> order = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "order", reader)
            }
        }
        reader.endObject()
        // Each elvis check runs only after the whole object has been consumed, so a missing field
        // is reported at the reader's position after the object.
        return Question(
                uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                answer1 ?: throw Util.missingProperty("answer1", "answer_1", reader),
                answer2 ?: throw Util.missingProperty("answer2", "answer_2", reader),
                result ?: throw Util.missingProperty("result", "result", reader),
                order ?: throw Util.missingProperty("order", "order", reader))
    }

    override fun toJson(writer: JsonWriter, value_: Question?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("answer_1")
        stringAdapter.toJson(writer, value_.answer1)
        writer.name("answer_2")
        stringAdapter.toJson(writer, value_.answer2)
        writer.name("result")
        stringAdapter.toJson(writer, value_.result)
        writer.name("order")
        intAdapter.toJson(writer, value_.order)
        writer.endObject()
    }

    /**
     * The capacity 30 is the exact length of "GeneratedJsonAdapter(Question)".
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Question").append(')')
    }
}
