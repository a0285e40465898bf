/*
 * Converts one bracket group between JSON and the Group model. fromJson walks the object key by
 * key and matches each name to an index in the options table. It hands the value to the adapter
 * for that field's type and skips unknown keys. groupId and order are required; the other four
 * fields may be absent or null. toJson writes all six keys through the same delegate adapters,
 * which are created once per adapter instance.
 */
package com.bradara.feature.bracket.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes a Group. The JSON key "order" maps to the order property, so renaming
 * either side breaks the mapping.
 */
class BracketServiceApiModel_Round_GroupJsonAdapter(moshi: Moshi) : JsonAdapter<BracketServiceApiModel.Round.Group>() {
    /**
     * selectName returns these indices, and they must stay in step with the when branches below: 0
     * is groupId and 5 is matches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("groupId", "nextGroupId", "order", "source", "slots", "matches")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "groupId")
    /**
     * Shared by nextGroupId and source. The "nextGroupId" argument only labels the lookup.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "nextGroupId")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "order")
    /**
     * Slot elements are decoded by whatever adapter Moshi supplies for the Slot type.
     */
    private val nullableListOfSlotAdapter: JsonAdapter<List<BracketServiceApiModel.Round.Group.Slot>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, BracketServiceApiModel.Round.Group.Slot::class.java),
        emptySet(),
        "slots",
    )
    private val listOfMatchIdAdapter: JsonAdapter<List<BracketServiceApiModel.Round.Group.MatchId>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, BracketServiceApiModel.Round.Group.MatchId::class.java),
        emptySet(),
        "matches",
    )
    override fun fromJson(reader: JsonReader): BracketServiceApiModel.Round.Group {
        // Every field starts as null. After the loop, a required field that is still null means
        // its key never appeared. A repeated key overwrites the earlier value.
        var groupId: String? = null
        var nextGroupId: String? = null
        var order: Int? = null
        var source: String? = null
        var slots: List<BracketServiceApiModel.Round.Group.Slot>? = null
        var matches: List<BracketServiceApiModel.Round.Group.MatchId>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // No name matched, so the name and its value are both consumed, including any
                    // nested object or array. This lets the loop move on to the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null fails here, and the error names the key and the reader
                    // path. A missing key is caught only after the loop.
                    groupId = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("groupId", "groupId", reader)
                }

                1 -> {
                    nextGroupId = this.nullableStringAdapter.fromJson(reader)
                }

                2 -> {
                    order = this.intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("order", "order", reader)
                }

                3 -> {
                    source = this.nullableStringAdapter.fromJson(reader)
                }

                4 -> {
                    slots = this.nullableListOfSlotAdapter.fromJson(reader)
                }

                5 -> {
                    matches = this.listOfMatchIdAdapter.fromJson(reader)
                }

                else -> {}
            }
        }
        reader.endObject()
        // Example: {"groupId":"g1","order":2,"x":1} gives indices 0, 2 and -1 and builds
        // Group(groupId="g1", order=2) with the other four fields null. Without "order",
        // missingProperty throws.
        return BracketServiceApiModel.Round.Group(
            groupId = groupId ?: throw Util.missingProperty("groupId", "groupId", reader),
            nextGroupId = nextGroupId,
            order = order ?: throw Util.missingProperty("order", "order", reader),
            source = source,
            slots = slots,
            matches = matches,
        )
    }

    override fun toJson(writer: JsonWriter, value_: BracketServiceApiModel.Round.Group?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All six keys are written in options order on every call, and the nullable fields go to
        // their adapters unchanged.
        writer.name("groupId")
        this.stringAdapter.toJson(writer, value_.groupId)
        writer.name("nextGroupId")
        this.nullableStringAdapter.toJson(writer, value_.nextGroupId)
        writer.name("order")
        this.intAdapter.toJson(writer, value_.order)
        writer.name("source")
        this.nullableStringAdapter.toJson(writer, value_.source)
        writer.name("slots")
        this.nullableListOfSlotAdapter.toJson(writer, value_.slots)
        writer.name("matches")
        this.listOfMatchIdAdapter.toJson(writer, value_.matches)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BracketServiceApiModel.Round.Group)"
}
