/*
 * Converts GroupInfo to and from JSON. Only id goes into the constructor as a required value;
 * detailsLink is passed as nullable. The three list fields are assigned as properties after
 * construction, but only when their keys appeared. An absent list key therefore keeps the class's
 * own initial value, while an explicit JSON null overwrites it with null. List elements are
 * decoded by the adapters Moshi supplies for MostPopularPrediction and GroupInfoItem.
 */
package com.bradara.calmetra.bracket.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GroupInfoJsonAdapter(moshi: Moshi) : JsonAdapter<GroupInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "details_link", "most_popular_prediction",
        "overall_teams_ranking", "actual_outcome")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet<Annotation>(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet<Annotation>(),
        "detailsLink")
    private val nullableListOfMostPopularPredictionAdapter: JsonAdapter<List<MostPopularPrediction>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MostPopularPrediction::class.java), emptySet<Annotation>(),
        "mostPopularPrediction")
    /**
     * One list adapter handles both overall_teams_ranking and actual_outcome, since both hold
     * List<GroupInfoItem>.
     */
    private val nullableListOfGroupInfoItemAdapter: JsonAdapter<List<GroupInfoItem>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, GroupInfoItem::class.java), emptySet<Annotation>(),
        "overallTeamsRanking")

    override fun toString(): String = buildString(31) {
            append("GeneratedJsonAdapter(")
            append("GroupInfo")
            append(')')
        }

    override fun fromJson(reader: JsonReader): GroupInfo {
        var id: Int? = null
        var detailsLink: String? = null
        var mostPopularPrediction: List<MostPopularPrediction>? = null
        var overallTeamsRanking: List<GroupInfoItem>? = null
        var actualOutcome: List<GroupInfoItem>? = null
        reader.beginObject()
        // A flag is needed alongside each value because null alone cannot tell "key absent" apart
        // from "key present with null".
        var set2 = false
        var set3 = false
        var set4 = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                // For detailsLink, an absent key and a JSON null both give null.
                1 -> detailsLink = nullableStringAdapter.fromJson(reader)
                2 -> {
                    mostPopularPrediction = nullableListOfMostPopularPredictionAdapter.fromJson(reader)
                    set2 = true
                }
                3 -> {
                    overallTeamsRanking = nullableListOfGroupInfoItemAdapter.fromJson(reader)
                    set3 = true
                }
                4 -> {
                    actualOutcome = nullableListOfGroupInfoItemAdapter.fromJson(reader)
                    set4 = true
                }
            }
        }
        reader.endObject()
        // id is the only field whose absence throws.
        return GroupInfo(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            detailsLink = detailsLink,
        ).apply {
            // Example: {"id":1,"actual_outcome":null} sets only set4, so actualOutcome becomes
            // null and the other two lists keep their initial values.
            if (set2) {
                this.mostPopularPrediction = mostPopularPrediction
            }
            if (set3) {
                this.overallTeamsRanking = overallTeamsRanking
            }
            if (set4) {
                this.actualOutcome = actualOutcome
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: GroupInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("details_link")
        nullableStringAdapter.toJson(writer, value_.detailsLink)
        writer.name("most_popular_prediction")
        nullableListOfMostPopularPredictionAdapter.toJson(writer, value_.mostPopularPrediction)
        writer.name("overall_teams_ranking")
        nullableListOfGroupInfoItemAdapter.toJson(writer, value_.overallTeamsRanking)
        writer.name("actual_outcome")
        nullableListOfGroupInfoItemAdapter.toJson(writer, value_.actualOutcome)
        writer.endObject()
    }
}
