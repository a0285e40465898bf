/*
 * Converts Leaderboard objects to and from JSON objects for Moshi. fromJson reads keys in any
 * order, matches each one by index against options, and ignores unknown keys. It also records in a
 * bit mask which optional string fields appeared. If all three appeared, it calls the ordinary
 * constructor. Otherwise it calls the Kotlin defaults constructor through reflection and passes
 * the mask, so absent fields take their defaults. That constructor is looked up on first use and
 * kept in constructorRef, and toJson writes all eight keys in a fixed order.
 */
package com.bradara.hospitality.moreorless.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LeaderboardJsonAdapter(moshi: Moshi) : JsonAdapter<Leaderboard>() {
    /**
     * The position of each name here is the index that selectName returns, so the order must match
     * the when branches 0 to 7 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "user_uuid", "username", "points", "position", "venue", "away_team", "home_team")
    /**
     * One Int adapter serves id, points and position, and one String adapter serves both user_uuid
     * and username.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "userUuid")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "venue")

    /**
     * Volatile so a constructor cached by one thread is seen by others; if two threads race, both
     * do the same lookup and either result works.
     */
    @Volatile
    var constructorRef: Constructor<Leaderboard>? = null

    override fun fromJson(reader: JsonReader): Leaderboard {
        var id: Int? = null
        var userUuid: String? = null
        var username: String? = null
        var points: Int? = null
        var position: Int? = null
        var venue: String? = null
        var awayTeam: String? = null
        var homeTeam: String? = null
        // A set bit marks a parameter that was absent and takes its default value
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for a key not listed there, whose
            // name and value are then both skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null here throws unexpectedNull at once, while an absent key leaves id
                // null and is reported later as missingProperty.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> userUuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userUuid",
                        "user_uuid", reader)
                2 -> username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username",
                        "username", reader)
                3 -> points = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("points", "points",
                        reader)
                4 -> position = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position", "position",
                        reader)
                5 -> {
                    // The bit is cleared even when the value is an explicit JSON null, so the
                    // constructor uses the value read rather than the default.
                    venue = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    awayTeam = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    homeTeam = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
            }
        }
        reader.endObject()
        // Every optional property was present, so no defaults are needed
        if (mask0 == -225) {
            return Leaderboard(
                    id ?: throw Util.missingProperty("id", "id", reader),
                    userUuid ?: throw Util.missingProperty("userUuid", "user_uuid", reader),
                    username ?: throw Util.missingProperty("username", "username", reader),
                    points ?: throw Util.missingProperty("points", "points", reader),
                    position ?: throw Util.missingProperty("position", "position", reader),
                    venue,
                    awayTeam,
                    homeTeam)
        }
        var localConstructorRef = constructorRef
        if (localConstructorRef == null) {
            // The parameter list is the eight properties plus an Int mask and a marker type, which
            // matches Kotlin's defaults constructor for Leaderboard.
            localConstructorRef = Leaderboard::class.java.getDeclaredConstructor(Int::class.java,
                    String::class.java, String::class.java, Int::class.java, Int::class.java,
                    String::class.java, String::class.java, String::class.java,
                    Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructorRef
        }
        // Required fields are checked before the reflective call, so a missing one raises Moshi's
        // missingProperty error rather than a reflection error on a null Int.
        id ?: throw Util.missingProperty("id", "id", reader)
        userUuid ?: throw Util.missingProperty("userUuid", "user_uuid", reader)
        username ?: throw Util.missingProperty("username", "username", reader)
        points ?: throw Util.missingProperty("points", "points", reader)
        position ?: throw Util.missingProperty("position", "position", reader)
        // The mask selects which defaults apply, for example mask0 = -33 (only bit 0x20 set) means
        // venue was absent; the trailing null fills the marker parameter.
        return localConstructorRef!!.newInstance(id,
                userUuid,
                username,
                points,
                position,
                venue,
                awayTeam,
                homeTeam,
                mask0,
                null)
    }

    /**
     * Each optional property goes through nullableStringAdapter even when it is null; it is not
     * skipped here.
     */
    override fun toJson(writer: JsonWriter, value_: Leaderboard?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("user_uuid")
        stringAdapter.toJson(writer, value_.userUuid)
        writer.name("username")
        stringAdapter.toJson(writer, value_.username)
        writer.name("points")
        intAdapter.toJson(writer, value_.points)
        writer.name("position")
        intAdapter.toJson(writer, value_.position)
        writer.name("venue")
        nullableStringAdapter.toJson(writer, value_.venue)
        writer.name("away_team")
        nullableStringAdapter.toJson(writer, value_.awayTeam)
        writer.name("home_team")
        nullableStringAdapter.toJson(writer, value_.homeTeam)
        writer.endObject()
    }

    /**
     * The capacity 33 is the exact length of "GeneratedJsonAdapter(Leaderboard)".
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("Leaderboard").append(')')
    }
}
