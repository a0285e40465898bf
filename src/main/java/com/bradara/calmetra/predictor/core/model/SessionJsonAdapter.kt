/*
 * Converts a Session to and from JSON with nine snake_case keys. Six keys feed the constructor and
 * three feed mutable body properties that are assigned after construction. fromJson records in the
 * bit mask mask0 which of the constructor's defaulted parameters were actually read. If all of
 * them were read, it calls the constructor directly; otherwise it calls Kotlin's synthetic
 * defaults constructor by reflection. That constructor is looked up once and then cached in
 * constructorRef. toJson always writes all nine keys in the order of the options table.
 */
package com.bradara.calmetra.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.bradara.calmetra.predictor.core.model.Session.NotificationsCardStatus
import java.lang.reflect.Constructor

class SessionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Session>() {
    /**
     * This holds the reflective defaults constructor after its first lookup. It is volatile so
     * that a value stored by one thread is seen by other threads that use the same adapter.
     */
    @Volatile
    private var constructorRef: Constructor<Session>? = null

    /**
     * selectName returns the index of a name in this list, so the order here must match the case
     * numbers in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "user", "season_leaderboard",
            "end_of_season", "current_match_day_id", "notifications_card_status", "match_days_leaderboard",
            "message_cards", "season")

    /**
     * This one Int adapter reads both id and current_match_day_id.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
        emptySet(), "id")

    private val notificationsCardStatusAdapter: JsonAdapter<NotificationsCardStatus> = moshi.adapter<NotificationsCardStatus>(NotificationsCardStatus::class.java,
        emptySet(), "notificationsCardStatus")

    private val nullableUserAdapter: JsonAdapter<User?> = moshi.adapter<User?>(User::class.java,
        emptySet(), "user")

    private val nullableSeasonLeaderboardAdapter: JsonAdapter<SeasonLeaderboard?> = moshi.adapter<SeasonLeaderboard?>(SeasonLeaderboard::class.java,
        emptySet(), "seasonLeaderboard")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType,
        emptySet(), "endOfSeason")

    private val listOfMatchDaysLeaderboardAdapter: JsonAdapter<List<MatchDaysLeaderboard>> = moshi.adapter<List<MatchDaysLeaderboard>>(Types.newParameterizedType(List::class.java,
            MatchDaysLeaderboard::class.java), emptySet(), "matchDaysLeaderboard")

    private val listOfMessageCardAdapter: JsonAdapter<List<MessageCard>> = moshi.adapter<List<MessageCard>>(Types.newParameterizedType(List::class.java,
            MessageCard::class.java), emptySet(), "messageCards")

    private val nullableSeasonAdapter: JsonAdapter<Season?> = moshi.adapter<Season?>(Season::class.java,
        emptySet(), "season")

    public override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Session").append(')')
    }

    public override fun fromJson(reader: JsonReader): Session {
        // id and currentMatchDayId start at 0, not null, so they can still be cast to Int and
        // passed to a primitive slot when the JSON leaves them out.
        var id: Int? = 0
        var user: User? = null
        var seasonLeaderboard: SeasonLeaderboard? = null
        var endOfSeason: Boolean? = null
        var currentMatchDayId: Int? = 0
        var notificationsCardStatus: NotificationsCardStatus? = null
        var matchDaysLeaderboard: List<MatchDaysLeaderboard>? = null
        var messageCards: List<MessageCard>? = null
        var season: Season? = null
        // This flag separates an explicit "season": null from an absent key, because the season
        // local is null in both cases.
        var seasonSet: Boolean = false
        // All 32 bits start set. Each bit stands for the constructor parameter at the same index,
        // and reading a defaulted parameter clears its bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Bit 0 is id, the first constructor parameter.
                0 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                    // $mask = $mask and inv($value)
                    mask0 = mask0 and 0x1.inv()
                }
                // user and season_leaderboard accept null and have no default, so an absent or
                // null value leaves them null.
                1 -> user = nullableUserAdapter.fromJson(reader)
                2 -> seasonLeaderboard = nullableSeasonLeaderboardAdapter.fromJson(reader)
                // end_of_season has no default. A null value throws here, and an absent key throws
                // when the constructor arguments are built.
                3 -> endOfSeason = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endOfSeason", "end_of_season", reader)
                4 -> {
                    // Clearing 0x10 marks parameter index 4, currentMatchDayId.
                    currentMatchDayId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentMatchDayId", "current_match_day_id", reader)
                    // $mask = $mask and inv($value)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    // Clearing 0x20 marks parameter index 5, notificationsCardStatus.
                    notificationsCardStatus = notificationsCardStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("notificationsCardStatus", "notifications_card_status", reader)
                    // $mask = $mask and inv($value)
                    mask0 = mask0 and 0x20.inv()
                }
                // A null list throws. An absent list leaves its local null, so the value that
                // Session assigns at construction is kept.
                6 -> matchDaysLeaderboard = listOfMatchDaysLeaderboardAdapter.fromJson(reader) ?: throw Util.unexpectedNull("matchDaysLeaderboard", "match_days_leaderboard", reader)
                7 -> messageCards = listOfMessageCardAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageCards", "message_cards", reader)
                8 -> {
                    season = nullableSeasonAdapter.fromJson(reader)
                    seasonSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffce is the starting mask with bits 0x1, 0x10 and 0x20 cleared. For example, JSON
        // that has id and current_match_day_id but no notifications_card_status leaves mask0 at
        // 0xffffffee. That value does not match, so the code takes the reflective path and
        // Session's default applies.
        if (mask0 == 0xffffffce.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly

            @Suppress("UNCHECKED_CAST")
            return Session(id as Int, user, seasonLeaderboard,
                    endOfSeason ?: throw Util.missingProperty("endOfSeason", "end_of_season", reader),
                    currentMatchDayId as Int, notificationsCardStatus as NotificationsCardStatus).apply {
                 // The body properties are set after construction. A null local keeps the value
                 // the constructor assigned, while season is overwritten whenever its key was
                 // present.
                 this.matchDaysLeaderboard = matchDaysLeaderboard ?: this.matchDaysLeaderboard
                 this.messageCards = messageCards ?: this.messageCards
                 this.season = if (seasonSet) season else this.season
            }
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Session> = this.constructorRef
                    ?: Session::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    User::class.java, SeasonLeaderboard::class.java, Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, NotificationsCardStatus::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // mask0 goes in the int mask slot and null goes in the marker slot. A bit that is
            // still set makes the constructor use its own default for that parameter.
            return localConstructor.newInstance(id,
                    user, seasonLeaderboard,
                    endOfSeason ?: throw Util.missingProperty("endOfSeason", "end_of_season", reader),
                    currentMatchDayId, notificationsCardStatus, mask0, null).apply {
                        this.matchDaysLeaderboard = matchDaysLeaderboard ?: this.matchDaysLeaderboard
                        this.messageCards = messageCards ?: this.messageCards
                        this.season = if (seasonSet) season else this.season
                    }
        }
    }

    /**
     * Nullable properties are handed to the nullable adapters, so a null user, season_leaderboard
     * or season is written through them instead of throwing.
     */
    public override fun toJson(writer: JsonWriter, value_: Session?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("user")
        nullableUserAdapter.toJson(writer, value_.user)
        writer.name("season_leaderboard")
        nullableSeasonLeaderboardAdapter.toJson(writer, value_.seasonLeaderboard)
        writer.name("end_of_season")
        booleanAdapter.toJson(writer, value_.endOfSeason)
        writer.name("current_match_day_id")
        intAdapter.toJson(writer, value_.currentMatchDayId)
        writer.name("notifications_card_status")
        notificationsCardStatusAdapter.toJson(writer, value_.notificationsCardStatus)
        writer.name("match_days_leaderboard")
        listOfMatchDaysLeaderboardAdapter.toJson(writer, value_.matchDaysLeaderboard)
        writer.name("message_cards")
        listOfMessageCardAdapter.toJson(writer, value_.messageCards)
        writer.name("season")
        nullableSeasonAdapter.toJson(writer, value_.season)
        writer.endObject()
    }
}
