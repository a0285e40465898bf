/*
 * Maps a Phase to and from a JSON object of nine keys, turning snake_case names such as
 * is_finished and start_at into the model's camelCase properties. fromJson reads keys in any order
 * into locals, skips unknown ones, and insists on all eight scalar fields before building the
 * Phase. slots is read through a Slot list adapter from the same Moshi instance and assigned after
 * construction. toJson emits all nine keys in the declared order.
 */
package com.bradara.calmetra.bracket.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PhaseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Phase>() {
    /**
     * These indexes are the branch numbers in fromJson: slots is 8, so any added key needs the
     * branches renumbered.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "type",
            "name",
            "order",
            "is_finished",
            "start_at",
            "end_at",
            "is_in_progress",
            "slots",
        )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")
    /**
     * Used for type, name, start_at and end_at alike; the two timestamps are kept as raw strings
     * with no date parsing here.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isFinished")
    private val listOfSlotAdapter: JsonAdapter<List<Slot>> = moshi.adapter(Types.newParameterizedType(List::class.java, Slot::class.java), emptySet(), "slots")

    override fun toString(): String = buildString(27) { append("GeneratedJsonAdapter(Phase)") }

    override fun fromJson(reader: JsonReader): Phase {
        reader.beginObject()
        var id: Int? = null
        var type: String? = null
        var name: String? = null
        var order: Int? = null
        var isFinished: Boolean? = null
        var startAt: String? = null
        var endAt: String? = null
        var isInProgress: Boolean? = null
        var slots: List<Slot>? = null

        // A repeated key overwrites the earlier value, and an unknown key has its name and value
        // skipped so the reader moves to the next key.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                3 -> order = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "order", reader)
                // An explicit "is_finished": null throws unexpectedNull, naming both isFinished
                // and is_finished.
                4 -> isFinished = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFinished", "is_finished", reader)
                5 -> startAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startAt", "start_at", reader)
                6 -> endAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endAt", "end_at", reader)
                7 -> isInProgress = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isInProgress", "is_in_progress", reader)
                8 -> slots = listOfSlotAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slots", "slots", reader)
            }
        }
        reader.endObject()

        // Every scalar is required, so an object missing only end_at fails here with
        // missingProperty even if all the others are present. Each check also smart-casts its
        // local for the constructor.
        id ?: throw Util.missingProperty("id", "id", reader)
        type ?: throw Util.missingProperty("type", "type", reader)
        name ?: throw Util.missingProperty("name", "name", reader)
        order ?: throw Util.missingProperty("order", "order", reader)
        isFinished ?: throw Util.missingProperty("isFinished", "is_finished", reader)
        startAt ?: throw Util.missingProperty("startAt", "start_at", reader)
        endAt ?: throw Util.missingProperty("endAt", "end_at", reader)
        isInProgress ?: throw Util.missingProperty("isInProgress", "is_in_progress", reader)

        val phase = Phase(id, type, name, order, isFinished, startAt, endAt, isInProgress)
        // Absent slots keep the list Phase sets up itself, while an explicit null for slots
        // already threw above.
        phase.slots = slots ?: phase.slots
        return phase
    }

    override fun toJson(
        writer: JsonWriter,
        value: Phase?,
    ) {
        // A null Phase cannot be written; callers that need null output wrap this adapter with
        // nullSafe().
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("order")
        intAdapter.toJson(writer, value.order)
        writer.name("is_finished")
        booleanAdapter.toJson(writer, value.isFinished)
        writer.name("start_at")
        stringAdapter.toJson(writer, value.startAt)
        writer.name("end_at")
        stringAdapter.toJson(writer, value.endAt)
        writer.name("is_in_progress")
        booleanAdapter.toJson(writer, value.isInProgress)
        writer.name("slots")
        listOfSlotAdapter.toJson(writer, value.slots)
        writer.endObject()
    }
}
