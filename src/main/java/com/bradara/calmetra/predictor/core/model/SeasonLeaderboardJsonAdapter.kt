/*
 * Converts a SeasonLeaderboard to and from a JSON object and handles currentUser, the one
 * constructor parameter with a default. fromJson records in a bit mask whether current_user
 * appeared. If it did, the plain constructor gets all six values. If not, the constructor overload
 * that takes the mask is looked up by reflection, cached in constructorRef, and left to supply the
 * default. position and points may be null, while id, position_difference and has_played are
 * required.
 */
package com.bradara.calmetra.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SeasonLeaderboardJsonAdapter(moshi: Moshi) : JsonAdapter<SeasonLeaderboard>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "position", "points", "position_difference",
        "has_played", "current_user")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    /**
     * javaObjectType gives the boxed type so a JSON null can be read as null; intAdapter and
     * booleanAdapter use primitive types and need a value.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "position")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "hasPlayed")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "currentUser")

    @Volatile
    private var constructorRef: Constructor<SeasonLeaderboard>? = null

    override fun toString(): String  = "GeneratedJsonAdapter(SeasonLeaderboard)".toString()

    override fun fromJson(reader: JsonReader): SeasonLeaderboard {
        var id: Int? = null
        var position: Int? = null
        var points: Int? = null
        var positionDifference: Int? = null
        var hasPlayed: Boolean? = null
        var currentUser: Boolean? = null

        // One bit per constructor parameter, where a set bit means "use the default". It starts at
        // -1 (all bits set), and only bit 5 (0x20, currentUser as the sixth parameter) is ever
        // cleared.
        var _mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    position = nullableIntAdapter.fromJson(reader)
                }
                2 -> {
                    points = nullableIntAdapter.fromJson(reader)
                }
                3 -> positionDifference = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("positionDifference", "position_difference", reader)
                4 -> {
                    hasPlayed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasPlayed", "has_played", reader)
                }
                5 -> {
                    // The bit is cleared even when the JSON value is null, so an explicit null
                    // overrides the default with null.
                    currentUser = nullableBooleanAdapter.fromJson(reader)
                    // currentUser has a default value; mark it as explicitly set
                    _mask0 = _mask0 and 0x20.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bit 5 cleared is 0xffffffdf, so equality here means current_user was present and
        // no default is needed.
        if (_mask0 == 0xffffffdf.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return SeasonLeaderboard(
                id ?: throw Util.missingProperty("id", "id", reader),
                position,
                points,
                positionDifference ?: throw Util.missingProperty("positionDifference", "position_difference", reader),
                hasPlayed ?: throw Util.missingProperty("hasPlayed", "has_played", reader),
                currentUser)
        } else {
            // Reached when current_user was absent and the mask is still -1. The lookup lists the
            // six parameter types, then an Int mask and Util.DEFAULT_CONSTRUCTOR_MARKER, the extra
            // slots Kotlin adds for default arguments; a failed lookup throws a reflection
            // exception.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                    SeasonLeaderboard::class.java.getDeclaredConstructor(Int::class.java,
                        Int::class.javaObjectType, Int::class.javaObjectType, Int::class.java,
                        Boolean::class.java, Boolean::class.javaObjectType, Int::class.java,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // currentUser is null here but ignored because its mask bit is set, and the trailing
            // null fills the marker slot. Required fields are checked before newInstance, so a
            // missing id throws first.
            val valueResult = localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                position,
                points,
                positionDifference ?: throw Util.missingProperty("positionDifference", "position_difference", reader),
                hasPlayed ?: throw Util.missingProperty("hasPlayed", "has_played", reader),
                currentUser,
                _mask0,
                null)
            return valueResult
        }
    }

    override fun toJson(writer: JsonWriter, value_: SeasonLeaderboard?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All six keys are written every time; a null position, points or currentUser follows the
        // writer's null handling.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("position")
        nullableIntAdapter.toJson(writer, value_.position)
        writer.name("points")
        nullableIntAdapter.toJson(writer, value_.points)
        writer.name("position_difference")
        intAdapter.toJson(writer, value_.positionDifference)
        writer.name("has_played")
        booleanAdapter.toJson(writer, value_.hasPlayed)
        writer.name("current_user")
        nullableBooleanAdapter.toJson(writer, value_.currentUser)
        writer.endObject()
    }
}
