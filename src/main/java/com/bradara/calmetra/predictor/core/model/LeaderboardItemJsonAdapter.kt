/*
 * Converts LeaderboardItem to and from a JSON object, mapping snake_case keys such as
 * position_difference and gh_user_data to the model's properties. fromJson collects each value
 * into a nullable local and tracks four of them, position, points, position_difference and
 * has_played, in the bitmask mask0. When all four were present, it calls the primary constructor.
 * Otherwise it calls Kotlin's synthetic default-argument constructor through reflection and passes
 * the mask, so that the class's own defaults fill in the missing ones. id and user are required in
 * both paths.
 */
package com.bradara.calmetra.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LeaderboardItemJsonAdapter(moshi: Moshi) : JsonAdapter<LeaderboardItem>() {
    /**
     * Each key's index in this list is the when-branch number in fromJson, so the two must stay in
     * the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "position", "status",
        "points", "position_difference", "has_played", "group_owner", "current_user", "user",
        "gh_user_data")

    /**
     * Reads and writes non-null integers, here both id and position_difference.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "position")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "status")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "hasPlayed")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "groupOwner")

    private val userAdapter: JsonAdapter<User> = moshi.adapter(User::class.java, emptySet(), "user")

    private val nullableUserDataAdapter: JsonAdapter<UserData?> = moshi.adapter(UserData::class.java,
        emptySet(), "ghUserData")

    /**
     * The reflective constructor is looked up on first need and then reused by later calls; the
     * field is volatile so that other threads see the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<LeaderboardItem>? = null

    public override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(LeaderboardItem)")
    }

    public override fun fromJson(reader: JsonReader): LeaderboardItem {
        var id: Int? = null
        var position: Int? = null
        var status: String? = null
        var points: Int? = null
        var positionDifference: Int? = 0
        var hasPlayed: Boolean? = false
        var groupOwner: Boolean? = null
        var currentUser: Boolean? = null
        var user: User? = null
        var ghUserData: UserData? = null
        // Starting at -1 sets every bit. Reading one of the four tracked properties clears the bit
        // at that property's constructor-parameter index, for example bit 1, 0x02, for position.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                // The bit is cleared even when the value is JSON null, because an explicit null
                // counts as present.
                1 -> {
                    position = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0002.inv()
                }
                // status, group_owner, current_user and gh_user_data have no mask bit, so an
                // absent key simply leaves them null.
                2 -> status = nullableStringAdapter.fromJson(reader)
                3 -> {
                    points = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0008.inv()
                }
                4 -> {
                    // position_difference may be absent, but an explicit null is rejected.
                    positionDifference = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("positionDifference", "position_difference", reader)
                    mask0 = mask0 and 0x0010.inv()
                }
                5 -> {
                    hasPlayed = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("hasPlayed", "has_played", reader)
                    mask0 = mask0 and 0x0020.inv()
                }
                6 -> groupOwner = nullableBooleanAdapter.fromJson(reader)
                7 -> currentUser = nullableBooleanAdapter.fromJson(reader)
                // user must be present and non-null, and it has no mask bit.
                8 -> user = userAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("user", "user", reader)
                9 -> ghUserData = nullableUserDataAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Every defaulted property was present, so the primary constructor can be used directly
        if (mask0 == 0xFFFFFFC5.toInt()) {
            if (id == null) {
                throw Util.missingProperty("id", "id", reader)
            }
            if (user == null) {
                throw Util.missingProperty("user", "user", reader)
            }
            // The casts hold because positionDifference and hasPlayed only had their bits cleared
            // after a non-null read.
            @Suppress("UNCHECKED_CAST")
            return LeaderboardItem(id, position, status, points, positionDifference as Int,
                    hasPlayed as Boolean, groupOwner, currentUser, user, ghUserData)
        } else {
            // The parameter list is the ten property types plus the Int mask and the marker that
            // Kotlin appends to a default-argument constructor.
            val localConstructor: Constructor<LeaderboardItem>? = this.constructorRef
                    ?: LeaderboardItem::class.java.getDeclaredConstructor(Int::class.java,
                    Int::class.javaObjectType, String::class.java, Int::class.javaObjectType,
                    Int::class.java, Boolean::class.java, Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType, User::class.java, UserData::class.java,
                    Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            val localId = id
            if (localId == null) {
                throw Util.missingProperty("id", "id", reader)
            }
            val localUser = user
            if (localUser == null) {
                throw Util.missingProperty("user", "user", reader)
            }
            // Example: for JSON without points, mask0 ends as 0xFFFFFFCD, so bit 0x08 stays set
            // and the constructor applies its default for points instead of the null passed here.
            @Suppress("UNCHECKED_CAST")
            return localConstructor!!.newInstance(localId, position, status, points,
                    positionDifference, hasPlayed, groupOwner, currentUser, localUser, ghUserData,
                     mask0,null)
        }
    }

    /**
     * Writes all ten keys in options order. Whether a null value appears as a JSON null entry
     * depends on the writer's serializeNulls setting.
     */
    public override fun toJson(writer: JsonWriter, value_: LeaderboardItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)

        writer.name("position")
        nullableIntAdapter.toJson(writer, value_.position)

        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)

        writer.name("points")
        nullableIntAdapter.toJson(writer, value_.points)

        writer.name("position_difference")
        intAdapter.toJson(writer, value_.positionDifference)

        writer.name("has_played")
        booleanAdapter.toJson(writer, value_.hasPlayed)

        writer.name("group_owner")
        nullableBooleanAdapter.toJson(writer, value_.groupOwner)

        writer.name("current_user")
        nullableBooleanAdapter.toJson(writer, value_.currentUser)

        writer.name("user")
        userAdapter.toJson(writer, value_.user)

        writer.name("gh_user_data")
        nullableUserDataAdapter.toJson(writer, value_.ghUserData)
        writer.endObject()
    }
}
