/*
 * Converts a MatchScoresSummary to and from a JSON object with five keys. fromJson reads each key
 * into a local and then picks a constructor: when match_id was present it calls the Kotlin
 * constructor directly, and otherwise it calls, through reflection, the constructor that also
 * takes a bitmask and a marker, so that the class supplies its default for matchId. That
 * reflective constructor is looked up once and kept in a volatile field shared by later calls.
 */
package com.bradara.calmetra.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class MatchScoresSummaryJsonAdapter(moshi: Moshi) : JsonAdapter<MatchScoresSummary>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "match_id", "joker", "points",
        "points_with_joker", "is_final"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "matchId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(),
        "joker"
    )

    @Volatile
    private var constructorRef: Constructor<MatchScoresSummary>? = null

    override fun fromJson(reader: JsonReader): MatchScoresSummary {
        reader.beginObject()
        // Starts at 0 rather than null so newInstance below always receives an int for this slot;
        // while bit 0 of the mask stays set the constructor works out matchId from its default.
        var matchId: Int? = 0
        var joker: Boolean? = null
        var points: Int? = null
        var pointsWithJoker: Int? = null
        var isFinal: Boolean? = null
        // A cleared bit marks a defaulted parameter that was read from the JSON
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    matchId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "matchId",
                        "match_id",
                        reader
                    )
                    // Clears bit 0 to record that match_id was read: -1 (all bits set) becomes -2
                    // (all bits but the lowest).
                    mask0 = mask0 and 1.inv()
                }
                1 -> joker =
                    booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("joker", "joker", reader)
                2 -> points =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("points", "points", reader)
                3 -> pointsWithJoker = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "pointsWithJoker",
                    "points_with_joker",
                    reader
                )
                4 -> isFinal = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isFinal",
                    "is_final",
                    reader
                )
            }
        }
        reader.endObject()
        // -2 means the only defaulted parameter was supplied, so the plain constructor can be used
        // and matchId!! cannot fail. With match_id absent, mask0 stays -1 and the reflective path
        // runs.
        return if (mask0 == -2) {
            MatchScoresSummary(
                matchId = matchId!!,
                joker = joker ?: throw Util.missingProperty("joker", "joker", reader),
                points = points ?: throw Util.missingProperty("points", "points", reader),
                pointsWithJoker = pointsWithJoker ?: throw Util.missingProperty(
                    "pointsWithJoker",
                    "points_with_joker",
                    reader
                ),
                isFinal = isFinal ?: throw Util.missingProperty("isFinal", "is_final", reader)
            )
        } else {
            // The signature lists the five property types as primitives, then an Int for the mask,
            // then the marker class; it must match the parameter order exactly or the lookup
            // throws.
            val localConstructor = constructorRef
                ?: MatchScoresSummary::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // The mask is passed as it stands and null fills the marker slot; the four keys
            // without defaults still throw missingProperty when absent.
            localConstructor.newInstance(
                matchId,
                joker ?: throw Util.missingProperty("joker", "joker", reader),
                points ?: throw Util.missingProperty("points", "points", reader),
                pointsWithJoker ?: throw Util.missingProperty(
                    "pointsWithJoker",
                    "points_with_joker",
                    reader
                ),
                isFinal ?: throw Util.missingProperty("isFinal", "is_final", reader),
                mask0,
                null
            )
        }
    }

    /**
     * Throws on a null value and otherwise writes all five keys in the fixed order of options,
     * including match_id even when it came from the default.
     */
    override fun toJson(writer: JsonWriter, value_: MatchScoresSummary?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("match_id")
        intAdapter.toJson(writer, value_.matchId)
        writer.name("joker")
        booleanAdapter.toJson(writer, value_.joker)
        writer.name("points")
        intAdapter.toJson(writer, value_.points)
        writer.name("points_with_joker")
        intAdapter.toJson(writer, value_.pointsWithJoker)
        writer.name("is_final")
        booleanAdapter.toJson(writer, value_.isFinal)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(MatchScoresSummary)") }
}
