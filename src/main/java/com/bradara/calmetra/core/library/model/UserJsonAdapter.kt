/*
 * Converts the User model to and from JSON with Moshi, mapping snake_case keys onto User's
 * constructor parameters. fromJson reads keys through the options table into local variables and
 * rejects JSON nulls for non-null fields. It also records in a bit mask which defaulted properties
 * appeared, then builds User either through the primary constructor or, when any default is
 * needed, through Kotlin's synthetic defaults constructor, which it looks up once by reflection
 * and caches. toJson writes every property back under the same keys in a fixed order. The child
 * adapters come from the Moshi instance once, at construction, and are shared by every call.
 */
package com.bradara.calmetra.core.library.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

/**
 * The Moshi passed in must be able to supply adapters for Avatar, Achievement and the list types,
 * because all child adapters are requested eagerly in the field initialisers below and a lookup
 * failure throws while this adapter is being built.
 */
class UserJsonAdapter(
    moshi: Moshi
) : JsonAdapter<User>() {
    /**
     * Order matters: selectName returns the index into this list, and fromJson's when cases follow
     * it. Here each index also equals the User constructor parameter position and the mask bit, so
     * "user_played" is index 13 and clears bit 13. Inserting a name shifts every later case and
     * bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "ref_id", "username",
            "anonymous", "level", "level_name", "level_color", "avatar", "xp", "starting_xp",
            "current_level_xp", "next_level", "next_level_xp", "user_played", "ref_country_code",
            "ref_fav_club_name", "xp_average", "is_first_season", "next_rank_level",
            "next_rank_name", "not_collected_achievements_count", "not_collected_achievements",
            "top_latest_achievements", "top_latest_achievements_share_page",
            "top_latest_achievements_share_page_hash", "top_rarest_achievements",
            "top_rarest_achievements_share_page_hash", "top_rarest_achievements_share_page")

    /**
     * One adapter per declared type serves several properties; intAdapter reads id, xp,
     * starting_xp and every other non-null Int, so the name given here is only the first property
     * that uses it.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * Returns Kotlin null for a JSON null. It is used for nullable properties with no default
     * (ref_id, username) and for nullable defaulted ones such as the share page strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "refId")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "anonymous")

    /**
     * Same Java class as nullableStringAdapter but declared non-null; fromJson enforces that
     * itself by checking each result and throwing unexpectedNull.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "level")

    private val avatarAdapter: JsonAdapter<Avatar> =
            moshi.adapter(Avatar::class.java, emptySet(), "avatar")

    /**
     * Uses the boxed Integer type because next_rank_level is Int? and matches the boxed
     * constructor parameter; non-null ints use the primitive Int::class.java.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "nextRankLevel")

    /**
     * Built as a parameterized type so Moshi supplies an element adapter; the element must be the
     * boxed Integer because a generic list cannot hold primitives.
     */
    private val listOfIntAdapter: JsonAdapter<List<Int>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
                emptySet(), "notCollectedAchievements")

    private val listOfAchievementAdapter: JsonAdapter<List<Achievement>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Achievement::class.java),
                emptySet(), "topLatestAchievements")

    /**
     * Caches the synthetic defaults constructor after its first lookup. Volatile makes the stored
     * reference visible to other threads; concurrent first calls may each look it up and store an
     * equivalent instance.
     */
    @Volatile
    private var constructorRef: Constructor<User>? = null

    /**
     * Capacity 26 is exactly the length of the result "GeneratedJsonAdapter(User)": 20 + 1 + 4 + 1
     * characters.
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("User").append(')')
    }

    /**
     * Reads one JSON object into a User. A JSON null for a non-null property throws unexpectedNull
     * during the loop, while a required key that never appears throws missingProperty only after
     * the whole object is read.
     */
    override fun fromJson(reader: JsonReader): User {
        // Each cleared bit marks a defaulted property that was present in the JSON.
        var constructorMask = -1
        // Required properties start as null so an absent key is caught after the loop. Defaulted
        // ones start with placeholders (false, 0, null), which the synthetic constructor ignores
        // while their mask bit is still set.
        var id: Int? = null
        var refId: String? = null
        var username: String? = null
        var anonymous: Boolean? = null
        var level: String? = null
        var levelName: String? = null
        var levelColor: String? = null
        var avatar: Avatar? = null
        var xp: Int? = null
        var startingXp: Int? = null
        var currentLevelXp: Int? = null
        var nextLevel: Int? = null
        var nextLevelXp: Int? = null
        var userPlayed: Boolean? = false
        var refCountryCode: String? = null
        var refFavClubName: String? = null
        var xpAverage: Int? = 0
        var isFirstSeason: Int? = 0
        var nextRankLevel: Int? = null
        var nextRankName: String? = null
        var notCollectedAchievementsCount: Int? = 0
        var notCollectedAchievements: List<Int>? = null
        var topLatestAchievements: List<Achievement>? = null
        var topLatestAchievementsSharePage: String? = null
        var topLatestAchievementsSharePageHash: String? = null
        var topRarestAchievements: List<Achievement>? = null
        var topRarestAchievementsSharePageHash: String? = null
        var topRarestAchievementsSharePage: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key is simply read again and its later value overwrites the earlier one;
            // a mask bit, once cleared, stays cleared.
            when (reader.selectName(options)) {
                -1 -> {
                    // A -1 from selectName means the name is not in options and has not been
                    // consumed, so both the name and its whole value must be skipped to keep the
                    // reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null reaches here as null and fails at once, naming both the Kotlin
                    // property and the JSON key; an absent id is handled later by missingProperty.
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        throw unexpectedNull("id", "id", reader)
                    }
                }
                // ref_id may be null or absent; it has no mask bit, so a missing key just leaves
                // null.
                1 -> refId = nullableStringAdapter.fromJson(reader)
                2 -> username = nullableStringAdapter.fromJson(reader)
                3 -> {
                    anonymous = booleanAdapter.fromJson(reader)
                    if (anonymous == null) {
                        throw unexpectedNull("anonymous", "anonymous", reader)
                    }
                }
                4 -> {
                    level = stringAdapter.fromJson(reader)
                    if (level == null) {
                        throw unexpectedNull("level", "level", reader)
                    }
                }
                5 -> {
                    levelName = stringAdapter.fromJson(reader)
                    if (levelName == null) {
                        throw unexpectedNull("levelName", "level_name", reader)
                    }
                }
                6 -> {
                    levelColor = stringAdapter.fromJson(reader)
                    if (levelColor == null) {
                        throw unexpectedNull("levelColor", "level_color", reader)
                    }
                }
                7 -> {
                    avatar = avatarAdapter.fromJson(reader)
                    if (avatar == null) {
                        throw unexpectedNull("avatar", "avatar", reader)
                    }
                }
                8 -> {
                    xp = intAdapter.fromJson(reader)
                    if (xp == null) {
                        throw unexpectedNull("xp", "xp", reader)
                    }
                }
                9 -> {
                    startingXp = intAdapter.fromJson(reader)
                    if (startingXp == null) {
                        throw unexpectedNull("startingXp", "starting_xp", reader)
                    }
                }
                10 -> {
                    currentLevelXp = intAdapter.fromJson(reader)
                    if (currentLevelXp == null) {
                        throw unexpectedNull("currentLevelXp", "current_level_xp", reader)
                    }
                }
                11 -> {
                    nextLevel = intAdapter.fromJson(reader)
                    if (nextLevel == null) {
                        throw unexpectedNull("nextLevel", "next_level", reader)
                    }
                }
                12 -> {
                    nextLevelXp = intAdapter.fromJson(reader)
                    if (nextLevelXp == null) {
                        throw unexpectedNull("nextLevelXp", "next_level_xp", reader)
                    }
                }
                13 -> {
                    // The JSON key user_played fills the property named played, which is why the
                    // two names in the error differ.
                    userPlayed = booleanAdapter.fromJson(reader)
                    if (userPlayed == null) {
                        throw unexpectedNull("played", "user_played", reader)
                    }
                    // 0xffffdfff is every bit except 1 shl 13, so this marks parameter 13 as
                    // supplied and tells the synthetic constructor not to substitute its default.
                    constructorMask = constructorMask and 0xffffdfff.toInt()
                }
                14 -> refCountryCode = nullableStringAdapter.fromJson(reader)
                15 -> refFavClubName = nullableStringAdapter.fromJson(reader)
                16 -> {
                    // An explicit JSON null here throws rather than falling back to the default of
                    // 0; defaults apply only when the key is absent.
                    xpAverage = intAdapter.fromJson(reader)
                    if (xpAverage == null) {
                        throw unexpectedNull("xpAverage", "xp_average", reader)
                    }
                    constructorMask = constructorMask and 0xfffeffff.toInt()
                }
                17 -> {
                    isFirstSeason = intAdapter.fromJson(reader)
                    if (isFirstSeason == null) {
                        throw unexpectedNull("isFirstSeason", "is_first_season", reader)
                    }
                    constructorMask = constructorMask and 0xfffdffff.toInt()
                }
                18 -> {
                    // next_rank_level and next_rank_name clear no bit: a missing key leaves null.
                    // Bits 18 and 19 therefore stay set in every case, which is why the check
                    // value after the loop has 0x0c in that byte.
                    nextRankLevel = nullableIntAdapter.fromJson(reader)
                }
                19 -> {
                    nextRankName = nullableStringAdapter.fromJson(reader)
                }
                20 -> {
                    notCollectedAchievementsCount = intAdapter.fromJson(reader)
                    if (notCollectedAchievementsCount == null) {
                        throw unexpectedNull("notCollectedAchievementsCount", "not_collected_achievements_count", reader)
                    }
                    constructorMask = constructorMask and 0xffefffff.toInt()
                }
                21 -> {
                    notCollectedAchievements = listOfIntAdapter.fromJson(reader)
                    if (notCollectedAchievements == null) {
                        throw unexpectedNull("notCollectedAchievements", "not_collected_achievements", reader)
                    }
                    constructorMask = constructorMask and 0xffdfffff.toInt()
                }
                22 -> {
                    topLatestAchievements = listOfAchievementAdapter.fromJson(reader)
                    if (topLatestAchievements == null) {
                        throw unexpectedNull("topLatestAchievements", "top_latest_achievements", reader)
                    }
                    constructorMask = constructorMask and 0xffbfffff.toInt()
                }
                23 -> {
                    // A present JSON null is kept as null and the bit is still cleared, so an
                    // explicit null overrides the constructor's default for this property.
                    topLatestAchievementsSharePage = nullableStringAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0xff7fffff.toInt()
                }
                24 -> {
                    topLatestAchievementsSharePageHash = nullableStringAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0xfeffffff.toInt()
                }
                25 -> {
                    topRarestAchievements = listOfAchievementAdapter.fromJson(reader)
                    if (topRarestAchievements == null) {
                        throw unexpectedNull("topRarestAchievements", "top_rarest_achievements", reader)
                    }
                    constructorMask = constructorMask and 0xfdffffff.toInt()
                }
                26 -> {
                    topRarestAchievementsSharePageHash = nullableStringAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0xfbffffff.toInt()
                }
                27 -> {
                    topRarestAchievementsSharePage = nullableStringAdapter.fromJson(reader)
                    constructorMask = constructorMask and 0xf7ffffff.toInt()
                }
            }
        }
        reader.endObject()
        // All defaulted properties were present, so the primary constructor can be used directly.
        if (constructorMask == 0xf00cdfff.toInt()) {
            // The casts cannot fail on this path: each cast value either started non-null (false,
            // 0) or had its bit cleared, which happens only after a non-null read. Required
            // properties without defaults are still checked individually.
            return User(id ?: throw missingProperty("id", "id", reader), refId, username,
                anonymous ?: throw missingProperty("anonymous", "anonymous", reader),
                level ?: throw missingProperty("level", "level", reader),
                levelName ?: throw missingProperty("levelName", "level_name", reader),
                levelColor ?: throw missingProperty("levelColor", "level_color", reader),
                avatar ?: throw missingProperty("avatar", "avatar", reader),
                xp ?: throw missingProperty("xp", "xp", reader),
                startingXp ?: throw missingProperty("startingXp", "starting_xp", reader),
                currentLevelXp ?: throw missingProperty("currentLevelXp", "current_level_xp", reader),
                nextLevel ?: throw missingProperty("nextLevel", "next_level", reader),
                nextLevelXp ?: throw missingProperty("nextLevelXp", "next_level_xp", reader),
                userPlayed as Boolean, refCountryCode, refFavClubName, xpAverage
                    as Int, isFirstSeason as Int, nextRankLevel, nextRankName,
                notCollectedAchievementsCount as Int, notCollectedAchievements as List<Int>,
                topLatestAchievements as List<Achievement>, topLatestAchievementsSharePage,
                topLatestAchievementsSharePageHash, topRarestAchievements as
                List<Achievement>, topRarestAchievementsSharePageHash, topRarestAchievementsSharePage)
        } else {
            // The parameter types are the 28 constructor parameters in order, then the int mask
            // and the DefaultConstructorMarker that Kotlin adds to constructors with default
            // arguments. The list must match User's constructor exactly or getDeclaredConstructor
            // throws NoSuchMethodException.
            @Suppress("UNCHECKED_CAST") val localConstructor = this.constructorRef ?:
                    User::class.java.getDeclaredConstructor(Int::class.java, String::class.java,
                String::class.java, Boolean::class.java, String::class.java, String::class.java,
                String::class.java, Avatar::class.java, Int::class.java, Int::class.java,
                Int::class.java, Int::class.java, Int::class.java, Boolean::class.java,
                String::class.java, String::class.java, Int::class.java, Int::class.java,
                Int::class.javaObjectType, String::class.java, Int::class.java, List::class.java, List::class.java,
                String::class.java, String::class.java, List::class.java, String::class.java,
                String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // Passes the mask and null for the marker; for each bit still set, the constructor
            // ignores the placeholder given and uses its declared default. Required properties
            // still throw missingProperty before the reflective call is made.
            return localConstructor.newInstance(id ?: throw missingProperty("id", "id", reader),
                    refId, username, anonymous ?: throw missingProperty("anonymous", "anonymous",
                    reader), level ?: throw missingProperty("level", "level", reader), levelName ?:
            throw missingProperty("levelName", "level_name", reader), levelColor ?:
            throw missingProperty("levelColor", "level_color", reader), avatar ?:
            throw missingProperty("avatar", "avatar", reader), xp ?: throw
            missingProperty("xp", "xp", reader), startingXp ?: throw missingProperty("startingXp",
                    "starting_xp", reader), currentLevelXp ?: throw
            missingProperty("currentLevelXp", "current_level_xp", reader), nextLevel ?:
            throw missingProperty("nextLevel", "next_level", reader), nextLevelXp ?:
            throw missingProperty("nextLevelXp", "next_level_xp", reader), userPlayed,
                    refCountryCode, refFavClubName, xpAverage, isFirstSeason, nextRankLevel,
                    nextRankName, notCollectedAchievementsCount, notCollectedAchievements,
                    topLatestAchievements, topLatestAchievementsSharePage,
                    topLatestAchievementsSharePageHash, topRarestAchievements,
                    topRarestAchievementsSharePageHash, topRarestAchievementsSharePage, constructorMask, null)
        }
    }

    /**
     * Writes all 28 keys in a fixed order, each through the same shared adapter that reads it.
     */
    override fun toJson(writer: JsonWriter, value_: User?) {
        // Only non-null User values are accepted; to write a null User, callers must wrap this
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("ref_id")
        nullableStringAdapter.toJson(writer, value_.refId)
        writer.name("username")
        nullableStringAdapter.toJson(writer, value_.username)
        writer.name("anonymous")
        booleanAdapter.toJson(writer, value_.anonymous)
        writer.name("level")
        stringAdapter.toJson(writer, value_.level)
        writer.name("level_name")
        stringAdapter.toJson(writer, value_.levelName)
        writer.name("level_color")
        stringAdapter.toJson(writer, value_.levelColor)
        writer.name("avatar")
        avatarAdapter.toJson(writer, value_.avatar)
        writer.name("xp")
        intAdapter.toJson(writer, value_.xp)
        writer.name("starting_xp")
        intAdapter.toJson(writer, value_.startingXp)
        writer.name("current_level_xp")
        intAdapter.toJson(writer, value_.currentLevelXp)
        writer.name("next_level")
        intAdapter.toJson(writer, value_.nextLevel)
        writer.name("next_level_xp")
        intAdapter.toJson(writer, value_.nextLevelXp)
        writer.name("user_played")
        // The played property goes out under user_played, mirroring case 13 in fromJson.
        booleanAdapter.toJson(writer, value_.played)
        writer.name("ref_country_code")
        nullableStringAdapter.toJson(writer, value_.refCountryCode)
        writer.name("ref_fav_club_name")
        nullableStringAdapter.toJson(writer, value_.refFavClubName)
        writer.name("xp_average")
        intAdapter.toJson(writer, value_.xpAverage)
        writer.name("is_first_season")
        intAdapter.toJson(writer, value_.isFirstSeason)
        writer.name("next_rank_level")
        // Null values are handed to the nullable adapter, which writes a JSON null. By default a
        // Moshi JsonWriter then omits this name entirely unless serializeNulls is enabled.
        nullableIntAdapter.toJson(writer, value_.nextRankLevel)
        writer.name("next_rank_name")
        nullableStringAdapter.toJson(writer, value_.nextRankName)
        writer.name("not_collected_achievements_count")
        intAdapter.toJson(writer, value_.notCollectedAchievementsCount)
        writer.name("not_collected_achievements")
        listOfIntAdapter.toJson(writer, value_.notCollectedAchievements)
        writer.name("top_latest_achievements")
        listOfAchievementAdapter.toJson(writer, value_.topLatestAchievements)
        writer.name("top_latest_achievements_share_page")
        nullableStringAdapter.toJson(writer, value_.topLatestAchievementsSharePage)
        writer.name("top_latest_achievements_share_page_hash")
        nullableStringAdapter.toJson(writer, value_.topLatestAchievementsSharePageHash)
        writer.name("top_rarest_achievements")
        listOfAchievementAdapter.toJson(writer, value_.topRarestAchievements)
        writer.name("top_rarest_achievements_share_page_hash")
        nullableStringAdapter.toJson(writer, value_.topRarestAchievementsSharePageHash)
        writer.name("top_rarest_achievements_share_page")
        nullableStringAdapter.toJson(writer, value_.topRarestAchievementsSharePage)
        writer.endObject()
    }
}
