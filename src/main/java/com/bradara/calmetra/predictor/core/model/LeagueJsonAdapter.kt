/*
 * Converts League objects to and from JSON with Moshi, using snake_case key names. fromJson walks
 * the object once and matches each name against options by index. It hands each value to a
 * per-type adapter held in a field. It then builds League directly or through a cached reflective
 * constructor, depending on whether id was seen, and sets leaderboardShort and playingMembers on
 * the result afterwards. toJson writes the same names in the same order.
 */
package com.bradara.calmetra.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LeagueJsonAdapter(
    moshi: Moshi
) : JsonAdapter<League>() {
    /**
     * The position of each name in this list is the index selectName returns, so the order must
     * stay in step with the when branches in fromJson; a new key means appending it here and
     * adding a matching branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "tracking_category",
        "name", "code", "status", "user_id", "users_number", "users_number_abbr",
        "waiting_rejoin_number", "medium_icon", "small_icon", "user_leaderboard",
        "leaderboard_short", "playing_members")

    /**
     * This is a non-null primitive adapter, so a JSON null for id makes fromJson throw rather than
     * yield null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
        "id")

    /**
     * Shared by type, tracking_category and name, all of which reject JSON null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "code")

    /**
     * Uses the boxed Int type so that JSON null decodes to null for user_id, users_number and
     * waiting_rejoin_number.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "userId")

    private val nullableLeaderboardItemAdapter: JsonAdapter<LeaderboardItem?> =
        moshi.adapter(LeaderboardItem::class.java, emptySet(), "userLeaderboard")

    private val listOfLeaderboardItemAdapter: JsonAdapter<List<LeaderboardItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, LeaderboardItem::class.java),
            emptySet(), "leaderboardShort")

    private val listOfPlayingMemberAdapter: JsonAdapter<List<PlayingMember>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PlayingMember::class.java),
            emptySet(), "playingMembers")

    override fun toString(): String = buildString(28) { append("GeneratedJsonAdapter(League)") }

    @Volatile
    private var constructorRef: Constructor<League>? = null

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): League {
        // Starts at 0 only to fill the constructor slot when id is absent; in that case the mask
        // tells the constructor to use League's default instead.
        var id: Int? = 0
        var type: String? = null
        var trackingCategory: String? = null
        var name: String? = null
        var code: String? = null
        var status: String? = null
        var userId: Int? = null
        var usersNumber: Int? = null
        var usersNumberAbbr: String? = null
        var waitingRejoinNumber: Int? = null
        var mediumIcon: String? = null
        var smallIcon: String? = null
        var userLeaderboard: LeaderboardItem? = null
        // These two are not constructor parameters; they are assigned on the built object after
        // construction.
        var leaderboardShort: List<LeaderboardItem>?
        var playingMembers: List<PlayingMember>?

        reader.beginObject()

        // Starts with every bit set, and bit 0 is cleared when id is read, so after the loop -2
        // means id was present and -1 means it was absent.
        var mask0 = -1
        leaderboardShort = null
        playingMembers = null
        while (reader.hasNext()) {
            // -1 means a name not in options; both the name and its value are skipped, so unknown
            // keys do not fail the parse.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A present but null id throws unexpectedNull; an absent id is not an error.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    // This field is required: JSON null throws here, and a missing key throws
                    // missingProperty when the object is built.
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                        reader)
                }
                2 -> {
                    trackingCategory = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("trackingCategory",
                        "tracking_category", reader)
                }
                3 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                }
                4 -> {
                    // Nullable fields accept JSON null and stay null when the key is absent.
                    code = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    status = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    userId = nullableIntAdapter.fromJson(reader)
                }
                7 -> {
                    usersNumber = nullableIntAdapter.fromJson(reader)
                }
                8 -> {
                    usersNumberAbbr = nullableStringAdapter.fromJson(reader)
                }
                9 -> {
                    waitingRejoinNumber = nullableIntAdapter.fromJson(reader)
                }
                10 -> {
                    mediumIcon = nullableStringAdapter.fromJson(reader)
                }
                11 -> {
                    smallIcon = nullableStringAdapter.fromJson(reader)
                }
                12 -> {
                    userLeaderboard = nullableLeaderboardItemAdapter.fromJson(reader)
                }
                13 -> {
                    // An explicit null throws, but an absent key is allowed and leaves League's
                    // own value in place.
                    leaderboardShort = listOfLeaderboardItemAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                        "leaderboardShort",
                        "leaderboard_short",
                        reader
                    )
                }
                14 -> {
                    playingMembers = listOfPlayingMemberAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                        "playingMembers",
                        "playing_members",
                        reader
                    )
                }
            }
        }
        reader.endObject()

        // Example: {"id":5,"type":"x","tracking_category":"c","name":"n"} clears bit 0, giving -2,
        // so the primary constructor is called directly with id 5.
        val node= if (mask0 == -2) {
            League(
                id = id ?: 0,
                type = type ?: throw Util.missingProperty("type", "type", reader),
                trackingCategory = trackingCategory ?: throw Util.missingProperty("trackingCategory",
                    "tracking_category", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                code = code,
                status = status,
                userId = userId,
                usersNumber = usersNumber,
                usersNumberAbbr = usersNumberAbbr,
                waitingRejoinNumber = waitingRejoinNumber,
                mediumIcon = mediumIcon,
                smallIcon = smallIcon,
                userLeaderboard = userLeaderboard
            )
        } else {
            // Reached only when id was absent. The constructor taking an extra Int mask and the
            // default-constructor marker lets League fill id from its own default. The parameter
            // types listed here must match League's constructor exactly, or the lookup throws
            // NoSuchMethodException.
            val constructorRef = constructorRef ?:
            League::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
                String::class.java, Int::class.javaObjectType, String::class.java,
                String::class.java, LeaderboardItem::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }

            // Passes mask0 (-1) and a null marker last; the 0 given for id is ignored because bit
            // 0 is set.
            constructorRef.newInstance(id ?: 0,
                type ?: throw Util.missingProperty("type", "type", reader),
                trackingCategory ?: throw Util.missingProperty("trackingCategory", "tracking_category", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                code,
                status,
                userId,
                usersNumber,
                usersNumberAbbr,
                waitingRejoinNumber,
                mediumIcon,
                smallIcon,
                userLeaderboard,
                mask0,
                null)
        }

        // Keeps League's initial value when the key was missing, since a present null would
        // already have thrown above.
        node.leaderboardShort = leaderboardShort ?: node.leaderboardShort
        node.playingMembers = playingMembers ?: node.playingMembers

        return node
    }

    /**
     * Rejects a null League outright; callers that need null support must wrap the adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, league: League?) {
        if (league == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Writes every property under the same names fromJson reads; whether null values appear in
        // the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, league.id)
        writer.name("type")
        stringAdapter.toJson(writer, league.type)
        writer.name("tracking_category")
        stringAdapter.toJson(writer, league.trackingCategory)
        writer.name("name")
        stringAdapter.toJson(writer, league.name)
        writer.name("code")
        nullableStringAdapter.toJson(writer, league.code)
        writer.name("status")
        nullableStringAdapter.toJson(writer, league.status)
        writer.name("user_id")
        nullableIntAdapter.toJson(writer, league.userId)
        writer.name("users_number")
        nullableIntAdapter.toJson(writer, league.usersNumber)
        writer.name("users_number_abbr")
        nullableStringAdapter.toJson(writer, league.usersNumberAbbr)
        writer.name("waiting_rejoin_number")
        nullableIntAdapter.toJson(writer, league.waitingRejoinNumber)
        writer.name("medium_icon")
        nullableStringAdapter.toJson(writer, league.mediumIcon)
        writer.name("small_icon")
        nullableStringAdapter.toJson(writer, league.smallIcon)
        writer.name("user_leaderboard")
        nullableLeaderboardItemAdapter.toJson(writer, league.userLeaderboard)
        writer.name("leaderboard_short")
        listOfLeaderboardItemAdapter.toJson(writer, league.leaderboardShort)
        writer.name("playing_members")
        listOfPlayingMemberAdapter.toJson(writer, league.playingMembers)
        writer.endObject()
    }

}
