/*
 * Converts StandingItem to and from JSON with Moshi, using one adapter per distinct property type,
 * each shared by every property of that type. fromJson reads the object once and matches each key
 * by its index in options. It keeps every value in a nullable local, then builds the item. When
 * both qualificationLabelId and tieBreakerRuleId were read, it uses the plain constructor;
 * otherwise it uses a default-argument constructor found by reflection and cached in
 * constructorRef. toJson emits the properties in one fixed order, and team is the only property
 * this code checks for absence or JSON null.
 */
package com.bradara.feature.standings.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StandingItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StandingItem>() {
    /**
     * The index of each name here is the branch number in fromJson's when, so inserting, removing
     * or reordering a name must be matched there. Indexes 0 through 30 cover all 31 properties, in
     * the same order as the constructor parameter types looked up below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("team", "teamId",
            "formGuide", "rank", "rankTrend", "played", "won", "wonAway", "wonHome", "drawn", "lost",
            "lostAway", "lostHome", "goalsFor", "goalsForAway", "goalsForHome", "goalsAgainst",
            "goalDifference", "points", "compensationPoints", "totalPoints", "opponentsPoints",
            "opponentsGoalDifference", "opponentsGoalScored", "groupFairPlayCoefficient",
            "rankingCoefficient", "isLive", "qualificationLabelId", "tieBreakerRuleId", "isTied",
            "isBanned")

    private val teamAdapter: JsonAdapter<StandingsTeam> = moshi.adapter(StandingsTeam::class.java,
            emptySet(), "team")

    /**
     * Serves both String properties, teamId and qualificationLabelId.
     */
    private val teamIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "teamId")

    /**
     * The declared element type is nullable, so the resulting list is typed to allow null entries.
     */
    private val formGuideAdapter: JsonAdapter<List<StandingsFormGuide?>> = moshi.adapter(Types.newParameterizedType(List::class.java, StandingsFormGuide::class.java), emptySet(), "formGuide")

    /**
     * This boxed Int adapter is reused for every Int property, from rank through tieBreakerRuleId,
     * matching the nullable Int locals in fromJson.
     */
    private val rankAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "rank")

    private val rankTrendAdapter: JsonAdapter<StandingsRankTrend> =
            moshi.adapter(StandingsRankTrend::class.java, emptySet(), "rankTrend")

    /**
     * Reused for both Float properties, compensationPoints and totalPoints.
     */
    private val compensationPointsAdapter: JsonAdapter<Float> =
            moshi.adapter(Float::class.javaObjectType, emptySet(), "compensationPoints")

    private val rankingCoefficientAdapter: JsonAdapter<Double> =
            moshi.adapter(Double::class.javaObjectType, emptySet(), "rankingCoefficient")

    /**
     * Reused for all three Boolean properties: isLive, isTied and isBanned.
     */
    private val isLiveAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isLive")

    // Cached synthetic constructor used when some defaulted parameters are absent.
    @Volatile
    private var constructorRef: Constructor<StandingItem>? = null

    /**
     * Keys may arrive in any order and unknown keys are skipped. A key that appears twice keeps
     * its last value, because each branch simply reassigns its local.
     */
    override fun fromJson(reader: JsonReader): StandingItem {
        // Bit i stands for constructor parameter i, and a set bit tells the default-argument
        // constructor to use that parameter's declared default. Starting at -1 sets all 32 bits,
        // and only bits 27 and 28 are ever cleared.
        var mask0 = -1
        // An absent key leaves its local null, and that null is what StandingItem receives, except
        // for parameters 27 and 28 on the reflective path.
        var team: StandingsTeam? = null
        var teamId: String? = null
        var formGuide: List<StandingsFormGuide?>? = null
        var rank: Int? = null
        var rankTrend: StandingsRankTrend? = null
        var played: Int? = null
        var won: Int? = null
        var wonAway: Int? = null
        var wonHome: Int? = null
        var drawn: Int? = null
        var lost: Int? = null
        var lostAway: Int? = null
        var lostHome: Int? = null
        var goalsFor: Int? = null
        var goalsForAway: Int? = null
        var goalsForHome: Int? = null
        var goalsAgainst: Int? = null
        var goalDifference: Int? = null
        var points: Int? = null
        var compensationPoints: Float? = null
        var totalPoints: Float? = null
        var opponentsPoints: Int? = null
        var opponentsGoalDifference: Int? = null
        var opponentsGoalScored: Int? = null
        var groupFairPlayCoefficient: Int? = null
        var rankingCoefficient: Double? = null
        var isLive: Boolean? = null
        var qualificationLabelId: String? = null
        var tieBreakerRuleId: Int? = null
        var isTied: Boolean? = null
        var isBanned: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()){
            // selectName returns the key's index in options, or -1 without consuming the name when
            // the key is unknown; that is why the -1 branch skips both the name and the value.
            when (reader.selectName(options)) {
                (0) -> {
                    // A JSON null for team fails here with the key named, before any construction
                    // is attempted.
                    team = teamAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("team", "team", reader)
                }
                1 -> teamId = teamIdAdapter.fromJson(reader)
                2 -> formGuide = formGuideAdapter.fromJson(reader)
                3 -> rank = rankAdapter.fromJson(reader)
                4 -> rankTrend = rankTrendAdapter.fromJson(reader)
                5 -> played = rankAdapter.fromJson(reader)
                6 -> won = rankAdapter.fromJson(reader)
                7 -> wonAway = rankAdapter.fromJson(reader)
                8 -> wonHome = rankAdapter.fromJson(reader)
                9 -> drawn = rankAdapter.fromJson(reader)
                10 -> lost = rankAdapter.fromJson(reader)
                11 -> lostAway = rankAdapter.fromJson(reader)
                12 -> lostHome = rankAdapter.fromJson(reader)
                13 -> goalsFor = rankAdapter.fromJson(reader)
                14 -> goalsForAway = rankAdapter.fromJson(reader)
                15 -> goalsForHome = rankAdapter.fromJson(reader)
                16 -> goalsAgainst = rankAdapter.fromJson(reader)
                17 -> goalDifference = rankAdapter.fromJson(reader)
                18 -> points = rankAdapter.fromJson(reader)
                19 -> compensationPoints = compensationPointsAdapter.fromJson(reader)
                20 -> totalPoints = compensationPointsAdapter.fromJson(reader)
                21 -> opponentsPoints = rankAdapter.fromJson(reader)
                22 -> opponentsGoalDifference = rankAdapter.fromJson(reader)
                23 -> opponentsGoalScored = rankAdapter.fromJson(reader)
                24 -> groupFairPlayCoefficient = rankAdapter.fromJson(reader)
                25 -> rankingCoefficient = rankingCoefficientAdapter.fromJson(reader)
                26 -> isLive = isLiveAdapter.fromJson(reader)
                // Worked: -1 and 0xf7ffffff clears only bit 27 (0x08000000). The bit is cleared
                // even when the value read is null, so an explicit JSON null replaces the declared
                // default.
                27 -> {
                    qualificationLabelId = teamIdAdapter.fromJson(reader)
                    // Mark the defaulted parameter 27 as present.
                    mask0 = mask0 and 0xf7ffffff.toInt()
                }
                // Clears bit 28 (0x10000000); if bit 27 was also cleared, the mask is now
                // 0xe7ffffff.
                28 -> {
                    tieBreakerRuleId = rankAdapter.fromJson(reader)
                    // Mark the defaulted parameter 28 as present.
                    mask0 = mask0 and 0xefffffff.toInt()
                }
                29 -> isTied = isLiveAdapter.fromJson(reader)
                30 -> isBanned = isLiveAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, leaving the reader positioned after this object for the
        // caller.
        reader.endObject()
        // 0xe7ffffff is -1 with bits 27 and 28 cleared, meaning both qualificationLabelId and
        // tieBreakerRuleId were present, so no default is needed and no reflection is used.
        // Example: with only qualificationLabelId present the mask is 0xf7ffffff, which takes the
        // else branch.
        if (mask0 == 0xe7ffffff.toInt()) {
            // An absent team key still leaves team null here, so this check throws a
            // missing-property error naming team.
            return StandingItem(
                    team = team ?: throw Util.missingProperty("team", "team", reader),
                    teamId = teamId,
                    formGuide = formGuide,
                    rank = rank,
                    rankTrend = rankTrend,
                    played = played,
                    won = won,
                    wonAway = wonAway,
                    wonHome = wonHome,
                    drawn = drawn,
                    lost = lost,
                    lostAway = lostAway,
                    lostHome = lostHome,
                    goalsFor = goalsFor,
                    goalsForAway = goalsForAway,
                    goalsForHome = goalsForHome,
                    goalsAgainst = goalsAgainst,
                    goalDifference = goalDifference,
                    points = points,
                    compensationPoints = compensationPoints,
                    totalPoints = totalPoints,
                    opponentsPoints = opponentsPoints,
                    opponentsGoalDifference = opponentsGoalDifference,
                    opponentsGoalScored = opponentsGoalScored,
                    groupFairPlayCoefficient = groupFairPlayCoefficient,
                    rankingCoefficient = rankingCoefficient,
                    isLive = isLive,
                    qualificationLabelId = qualificationLabelId,
                    tieBreakerRuleId = tieBreakerRuleId,
                    isTied = isTied,
                    isBanned = isBanned
            )
        } else {
            // The constructor is looked up on first use and then stored. Its parameter types must
            // match StandingItem's constructor in order, followed by the int mask and the marker
            // type Kotlin appends to default-argument constructors. Any change to StandingItem's
            // parameters must be mirrored here, or getDeclaredConstructor throws
            // NoSuchMethodException.
            val localConstructor: Constructor<StandingItem> = this.constructorRef
                    ?: StandingItem::class.java.getDeclaredConstructor(StandingsTeam::class.java,
                            String::class.java, List::class.java, Int::class.javaObjectType,
                            StandingsRankTrend::class.java, Int::class.javaObjectType,
                            Int::class.javaObjectType, Int::class.javaObjectType,
                            Int::class.javaObjectType, Int::class.javaObjectType,
                            Int::class.javaObjectType, Int::class.javaObjectType,
                            Int::class.javaObjectType, Int::class.javaObjectType,
                            Int::class.javaObjectType, Int::class.javaObjectType,
                            Int::class.javaObjectType, Int::class.javaObjectType,
                            Int::class.javaObjectType, Float::class.javaObjectType,
                            Float::class.javaObjectType, Int::class.javaObjectType,
                            Int::class.javaObjectType, Int::class.javaObjectType,
                            Int::class.javaObjectType, Double::class.javaObjectType,
                            Boolean::class.javaObjectType, String::class.java,
                            Int::class.javaObjectType, Boolean::class.javaObjectType,
                            Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // mask0 follows the 31 values, and null fills the marker slot. Parameters whose bit is
            // still set (27, 28 or both here) get StandingItem's declared defaults instead of the
            // null passed for them.
            return localConstructor.newInstance(
                    team ?: throw Util.missingProperty("team", "team", reader),
                    teamId,
                    formGuide,
                    rank,
                    rankTrend,
                    played,
                    won,
                    wonAway,
                    wonHome,
                    drawn,
                    lost,
                    lostAway,
                    lostHome,
                    goalsFor,
                    goalsForAway,
                    goalsForHome,
                    goalsAgainst,
                    goalDifference,
                    points,
                    compensationPoints,
                    totalPoints,
                    opponentsPoints,
                    opponentsGoalDifference,
                    opponentsGoalScored,
                    groupFairPlayCoefficient,
                    rankingCoefficient,
                    isLive,
                    qualificationLabelId,
                    tieBreakerRuleId,
                    isTied,
                    isBanned,
                    mask0,
                    null
            )
        }
    }

    /**
     * Calls name for every property in the same order as options, whatever its value. Each value
     * goes through the same shared adapter that fromJson uses for that property.
     */
    override fun toJson(writer: JsonWriter, value: StandingItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // run makes writer the receiver, so the bare beginObject, name and endObject calls below
        // go to the same writer passed to each adapter.
        writer.run {
            beginObject()
            name("team")
            teamAdapter.toJson(writer, value.team)
            name("teamId")
            teamIdAdapter.toJson(writer, value.teamId)
            name("formGuide")
            formGuideAdapter.toJson(writer, value.formGuide)
            name("rank")
            rankAdapter.toJson(writer, value.rank)
            name("rankTrend")
            rankTrendAdapter.toJson(writer, value.rankTrend)
            name("played")
            rankAdapter.toJson(writer, value.played)
            name("won")
            rankAdapter.toJson(writer, value.won)
            name("wonAway")
            rankAdapter.toJson(writer, value.wonAway)
            name("wonHome")
            rankAdapter.toJson(writer, value.wonHome)
            name("drawn")
            rankAdapter.toJson(writer, value.drawn)
            name("lost")
            rankAdapter.toJson(writer, value.lost)
            name("lostAway")
            rankAdapter.toJson(writer, value.lostAway)
            name("lostHome")
            rankAdapter.toJson(writer, value.lostHome)
            name("goalsFor")
            rankAdapter.toJson(writer, value.goalsFor)
            name("goalsForAway")
            rankAdapter.toJson(writer, value.goalsForAway)
            name("goalsForHome")
            rankAdapter.toJson(writer, value.goalsForHome)
            name("goalsAgainst")
            rankAdapter.toJson(writer, value.goalsAgainst)
            name("goalDifference")
            rankAdapter.toJson(writer, value.goalDifference)
            name("points")
            rankAdapter.toJson(writer, value.points)
            name("compensationPoints")
            compensationPointsAdapter.toJson(writer, value.compensationPoints)
            name("totalPoints")
            compensationPointsAdapter.toJson(writer, value.totalPoints)
            name("opponentsPoints")
            rankAdapter.toJson(writer, value.opponentsPoints)
            name("opponentsGoalDifference")
            rankAdapter.toJson(writer, value.opponentsGoalDifference)
            name("opponentsGoalScored")
            rankAdapter.toJson(writer, value.opponentsGoalScored)
            name("groupFairPlayCoefficient")
            rankAdapter.toJson(writer, value.groupFairPlayCoefficient)
            name("rankingCoefficient")
            rankingCoefficientAdapter.toJson(writer, value.rankingCoefficient)
            name("isLive")
            isLiveAdapter.toJson(writer, value.isLive)
            name("qualificationLabelId")
            teamIdAdapter.toJson(writer, value.qualificationLabelId)
            name("tieBreakerRuleId")
            rankAdapter.toJson(writer, value.tieBreakerRuleId)
            name("isTied")
            isLiveAdapter.toJson(writer, value.isTied)
            name("isBanned")
            isLiveAdapter.toJson(writer, value.isBanned)
            endObject()
        }
    }

    /**
     * 34 is the exact length of GeneratedJsonAdapter(StandingItem), that is 21 + 12 + 1
     * characters, so the builder never grows.
     */
    override fun toString(): String = buildString (capacity = 34) {
            append("GeneratedJsonAdapter(").append("StandingItem").append(')')
        }
}
