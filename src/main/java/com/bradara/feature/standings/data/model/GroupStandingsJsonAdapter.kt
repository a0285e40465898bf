/*
 * Converts GroupStandings to and from JSON with Moshi. The constructor builds one adapter per
 * field from the Moshi instance. fromJson reads each key into a nullable local through its field
 * adapter, then builds GroupStandings. It fails if status, group, round or items is null or
 * absent. qualificationLabels may be absent or null, and toJson writes all five keys in a fixed
 * order.
 */
package com.bradara.feature.standings.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.bradara.feature.match.api.model.Group

class GroupStandingsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GroupStandings>() {
    /**
     * The index of each name here is what selectName returns: 0 status, 1 group, 2 round, 3 items,
     * 4 qualificationLabels. Reordering these names without changing the when branches assigns
     * values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "group", "round",
            "items", "qualificationLabels")

    private val statusAdapter: JsonAdapter<GroupStandings.Status> =
            moshi.adapter<GroupStandings.Status>(GroupStandings.Status::class.java, emptySet(),
            "status")

    private val groupAdapter: JsonAdapter<Group> = moshi.adapter<Group>(Group::class.java,
            emptySet(), "group")

    private val roundAdapter: JsonAdapter<StandingsRound> =
            moshi.adapter<StandingsRound>(StandingsRound::class.java, emptySet(), "round")

    private
            /**
             * A parameterized List type keeps StandingItem as the element type, which Moshi needs
             * to pick the adapter for each entry. List::class.java alone loses it.
             */
            val itemsAdapter: JsonAdapter<List<StandingItem>> = moshi.adapter<List<StandingItem>>(Types.newParameterizedType(List::class.java,
            StandingItem::class.java), emptySet(), "items")

    private
            val
            qualificationLabelsAdapter: JsonAdapter<List<GroupStandings.QualificationLabel>> = moshi.adapter<List<GroupStandings.QualificationLabel>>(Types.newParameterizedType(List::class.java,
            GroupStandings.QualificationLabel::class.java), emptySet(), "qualificationLabels")

    override fun fromJson(reader: JsonReader): GroupStandings {
        reader.beginObject()
        var status: GroupStandings.Status? = null
        var group: Group? = null
        var round: StandingsRound? = null
        var items: List<StandingItem>? = null
        var qualificationLabels: List<GroupStandings.QualificationLabel>? = null
        // A key that appears twice overwrites the earlier value, so the last one wins.
        while (reader.hasNext()) {
            // selectName doesn't consume an unknown name and returns -1. skipName must therefore
            // run before skipValue, so a key such as "extra" is passed over and parsing goes on.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a required field throws unexpectedNull at once.
                    // This differs from missingProperty, which is thrown after the loop when the
                    // key never appears.
                    status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                }
                1 -> {
                    group = groupAdapter.fromJson(reader) ?: throw Util.unexpectedNull("group", "group", reader)
                }
                2 -> {
                    round = roundAdapter.fromJson(reader) ?: throw Util.unexpectedNull("round", "round", reader)
                }
                3 -> {
                    items = itemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items", reader)
                }
                4 -> {
                    // There is no null check here, so a JSON null leaves qualificationLabels null
                    // without error.
                    qualificationLabels = qualificationLabelsAdapter.fromJson(reader)
                }
            }
        }
        // endObject leaves the reader just after this object. The next element of a
        // List<GroupStandings> response can then be read.
        reader.endObject()
        // Example: {"status":…,"group":…,"items":[]} with no "round" key reaches this point with
        // round null, so missingProperty is thrown for round.
        return GroupStandings(
                status = status ?: throw Util.missingProperty("status", "status", reader),
                group = group ?: throw Util.missingProperty("group", "group", reader),
                round = round ?: throw Util.missingProperty("round", "round", reader),
                items = items ?: throw Util.missingProperty("items", "items", reader),
                qualificationLabels = qualificationLabels
        )
    }

    /**
     * Writing a null GroupStandings directly throws. A caller that needs to write null must wrap
     * the adapter with nullSafe(), which writes JSON null.
     */
    override fun toJson(writer: JsonWriter, `value`: GroupStandings?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the order status, group, round, items, qualificationLabels, each
        // through its field adapter.
        writer.beginObject()
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.name("group")
        groupAdapter.toJson(writer, value.group)
        writer.name("round")
        roundAdapter.toJson(writer, value.round)
        writer.name("items")
        itemsAdapter.toJson(writer, value.items)
        writer.name("qualificationLabels")
        qualificationLabelsAdapter.toJson(writer, value.qualificationLabels)
        writer.endObject()
    }

    /**
     * The capacity 36 is exactly the result's length: "GeneratedJsonAdapter(" is 21 characters,
     * "GroupStandings" is 14 and ")" is 1.
     */
    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("GroupStandings").append(')')
        }
}
