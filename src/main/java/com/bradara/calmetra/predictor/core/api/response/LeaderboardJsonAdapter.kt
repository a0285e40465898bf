/*
 * Converts Leaderboard to and from a JSON object with five keys: two required lists of
 * LeaderboardItem and three optional booleans. One list adapter is shared by "items" and
 * "leaderboard_nearby", and one nullable Boolean adapter serves all three flags. fromJson stores
 * each value in a local as it scans keys in any order, then checks the required lists before
 * constructing. toJson always writes all five keys in the order listed here.
 */
package com.bradara.calmetra.predictor.core.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.bradara.calmetra.predictor.core.model.LeaderboardItem

class LeaderboardJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Leaderboard>() {
    /**
     * Order matters: selectName returns the position in this list, and the when branches in
     * fromJson match on that number.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "items",
            "leaderboard_nearby",
            "leaderboard_active",
            "is_calculating_leaderboard",
            "disable_matchday_selector",
        )
    private val listOfLeaderboardItemAdapter: JsonAdapter<List<LeaderboardItem>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, LeaderboardItem::class.java),
            emptySet(),
            "items",
        )
    /**
     * Uses the boxed Boolean type, so a JSON null maps to null instead of failing.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "leaderboardActive")

    override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(Leaderboard)") }

    override fun fromJson(jsonReader: JsonReader): Leaderboard {
        var items: List<LeaderboardItem>? = null
        var leaderboardNearby: List<LeaderboardItem>? = null
        var leaderboardActive: Boolean? = null
        var isCalculatingLeaderboard: Boolean? = null
        var disableMatchDaySelector: Boolean? = null
        jsonReader.beginObject()
        while (jsonReader.hasNext()) {
            when (jsonReader.selectName(options)) {
                -1 -> {
                    jsonReader.skipName()
                    jsonReader.skipValue()
                }
                // An explicit null for either list is rejected at once, while an empty array is
                // accepted as an empty list.
                0 ->
                    items =
                        listOfLeaderboardItemAdapter.fromJson(jsonReader)
                            ?: throw Util.unexpectedNull("items", "items", jsonReader)

                1 ->
                    leaderboardNearby =
                        listOfLeaderboardItemAdapter.fromJson(jsonReader)
                            ?: throw Util.unexpectedNull("leaderboardNearby", "leaderboard_nearby", jsonReader)

                // The flags accept null and stay null when their keys are absent, so Leaderboard
                // receives null rather than false for a missing flag.
                2 -> leaderboardActive = nullableBooleanAdapter.fromJson(jsonReader)
                3 -> isCalculatingLeaderboard = nullableBooleanAdapter.fromJson(jsonReader)
                4 -> disableMatchDaySelector = nullableBooleanAdapter.fromJson(jsonReader)
            }
        }
        jsonReader.endObject()
        // items is checked before leaderboardNearby, so a payload missing both reports items.
        return if (items == null) {
            throw Util.missingProperty("items", "items", jsonReader)
        } else {
            if (leaderboardNearby != null) {
                Leaderboard(
                    items = items,
                    leaderboardNearby = leaderboardNearby,
                    leaderboardActive = leaderboardActive,
                    isCalculatingLeaderboard = isCalculatingLeaderboard,
                    disableMatchDaySelector = disableMatchDaySelector,
                )
            } else {
                throw Util.missingProperty("leaderboardNearby", "leaderboard_nearby", jsonReader)
            }
        }
    }

    override fun toJson(
        jsonWriter: JsonWriter,
        leaderboard: Leaderboard?,
    ) {
        if (leaderboard == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        jsonWriter.beginObject()
        jsonWriter.name("items")
        listOfLeaderboardItemAdapter.toJson(jsonWriter, leaderboard.items)
        jsonWriter.name("leaderboard_nearby")
        listOfLeaderboardItemAdapter.toJson(jsonWriter, leaderboard.leaderboardNearby)
        // Null flags are written as JSON null. Whether the key appears in the output depends on
        // the writer's serializeNulls setting.
        jsonWriter.name("leaderboard_active")
        nullableBooleanAdapter.toJson(jsonWriter, leaderboard.leaderboardActive)
        jsonWriter.name("is_calculating_leaderboard")
        nullableBooleanAdapter.toJson(jsonWriter, leaderboard.isCalculatingLeaderboard)
        jsonWriter.name("disable_matchday_selector")
        nullableBooleanAdapter.toJson(jsonWriter, leaderboard.disableMatchDaySelector)
        jsonWriter.endObject()
    }
}
