/*
 * Converts the feed config's nested values to and from JSON text so Room can keep each one in a
 * single string column. Each pair of @TypeConverter methods covers one Kotlin type. The writer
 * passes the value to the injected DataSerializer. The reader passes the text back together with
 * either a Class or a TypeToken type that describes the target. Because of @ProvidedTypeConverter,
 * Room does not create this class itself, so an instance with its serializer has to be given to
 * the database builder before the database opens. The only state is the serializer and three
 * cached Type values.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.cache.converters

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.bradara.calmetra.uclfantasy.business.utils.DataSerializer
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.config.AndroidEntity
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.config.DismissibleCardE
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.config.EotSliderE
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.config.FilterToggleE
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.config.HomeCardsEntity
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.config.HowToScoreE
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.config.ImgVersionsEntity
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.config.MaintenanceAndroidE
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.config.MaintenanceE
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.config.PostErrorStatusEntity
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.config.PrivateLeagueLeaderboardE
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.config.SeasonRecapTutorial
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.config.SeasonStatsTrackingE
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.config.StandingColumnsE
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.config.TogglerValueEntity
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.config.TransferFilterColumnE
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.config.TutorialCarouselEntity
import java.lang.reflect.Type

/**
 * Room chooses among these methods by their declared parameter and return types, so the generic
 * arguments written on each signature decide which entity fields a method serves.
 */
@ProvidedTypeConverter
class ConfigTypeConverter(private val dataSerializer: DataSerializer) {

    /**
     * This is built once for each converter instance. The anonymous TypeToken subclass keeps the
     * element type FilterToggleE, which erasure would drop from a plain List class.
     */
    private val filterValueListType: Type = object : TypeToken<List<FilterToggleE>>() {}.type
    /**
     * Cached in the same way as filterValueListType. It describes a JSON object whose property
     * names become the keys and whose values are parsed as SeasonStatsTrackingE.
     */
    private val seasonStatsTrackingMapType: Type =
        object : TypeToken<Map<String, SeasonStatsTrackingE>>() {}.type
    /**
     * Used only by fromStringToSeasonPrivateLeagueLeaderboard. Each value of the map is parsed as
     * PrivateLeagueLeaderboardE.
     */
    private val privateLeagueLeaderboardFilter: Type =
        object : TypeToken<Map<String, PrivateLeagueLeaderboardE>>() {}.type

    @TypeConverter
    fun fromStringToFilterToggleList(json: String?): List<FilterToggleE>? {
        // The json argument is passed on as given, including null, because there is no blank or
        // null check at this level.
        return dataSerializer.fromJson<List<FilterToggleE>>(json, filterValueListType)
    }

    /**
     * The parameter is non-null, so a null list of this type never reaches this writer.
     */
    @TypeConverter
    fun fromFilterToggleListToString(map: List<FilterToggleE>): String =
        dataSerializer.toJson(map)

    @TypeConverter
    fun fromLSToString(arr: List<String>?): String = dataSerializer.toJson(arr)

    @TypeConverter
    fun fromStringToLS(json: String?): List<String>? {
        // A new TypeToken is built on every call here, unlike the cached fields above, but it
        // yields the same type each time.
        val listType = object : TypeToken<List<String>>() {}.type
        return dataSerializer.fromJson(json, listType)
    }

    /**
     * Unlike the other readers, this takes a non-null String and checks for blank text itself.
     */
    @TypeConverter
    fun fromStringToHowToScore(string: String): HowToScoreE? {
        // Blank means empty or whitespace only, for example "" or "   ". Both return null without
        // reaching the serializer.
        if (string.isBlank()) {
            return null
        }
        // A plain Class is enough here because HowToScoreE has no generic parameters.
        return dataSerializer.fromJson(string, HowToScoreE::class.java)
    }

    /**
     * A null HowToScoreE is still handed to the serializer, and whatever text it produces is what
     * fromStringToHowToScore later reads.
     */
    @TypeConverter
    fun fromHowToScoreToString(howToScore: HowToScoreE?): String = dataSerializer.toJson(howToScore)

    @TypeConverter
    fun fromStringToHomeCards(json: String?): HomeCardsEntity? {
        // This token names a single HomeCardsEntity object. For a non-generic class it gives the
        // same Type as the Class itself.
        val listType = object : TypeToken<HomeCardsEntity>() {}.type
        return dataSerializer.fromJson(json, listType)
    }

    @TypeConverter
    fun fromTutorialHomeCards(homecards: HomeCardsEntity?): String = dataSerializer.toJson(homecards)

    @TypeConverter
    fun fromDismissibleCardToString(arr: List<DismissibleCardE>?): String =
        dataSerializer.toJson(arr)

    @TypeConverter
    fun fromStringToDismissibleCard(json: String?): List<DismissibleCardE>? {
        // The token keeps DismissibleCardE as the element type so each entry is parsed into that
        // class.
        val listType = object : TypeToken<List<DismissibleCardE>>() {}.type
        return dataSerializer.fromJson(json, listType)
    }

    /**
     * Reads the same List<String> shape as fromStringToLS, but returns null for null or "" text
     * before any parsing.
     */
    @TypeConverter
    fun fromStringToSortByArr(json: String?): List<String>? {
        // isNullOrEmpty does not trim, so text such as "  " still goes on to the serializer.
        return if (json.isNullOrEmpty()) {
            null
        } else {
            val listType = object : TypeToken<List<String>>() {}.type
            dataSerializer.fromJson<List<String>>(json, listType)
        }
    }

    @TypeConverter
    fun fromSortByArrToString(out: List<String>?): String = dataSerializer.toJson(out)

    /**
     * Stores two levels, for example {"a": {"b": "c"}}, as one JSON object nested one level deep.
     */
    @TypeConverter
    fun fromMapOfMapToString(map: Map<String, Map<String, String>>): String = dataSerializer.toJson(map)

    @TypeConverter
    fun fromStringToMapOfMap(json: String?): Map<String, Map<String, String>>? {
        // Both levels' type arguments are captured, so the inner objects come back typed as
        // Map<String, String>.
        val mapType = object : TypeToken<Map<String, Map<String, String>>>() {}.type
        return dataSerializer.fromJson(json, mapType)
    }

    @TypeConverter
    fun fromMapToString(arr: Map<String, String>?): String = dataSerializer.toJson(arr)

    @TypeConverter
    fun fromStringToMap(json: String?): Map<String, String>? {
        val mapType = object : TypeToken<Map<String, String>>() {}.type
        return dataSerializer.fromJson(json, mapType)
    }

    //Eot slider
    @TypeConverter
    fun fromEotSliderToString(map: List<EotSliderE>): String = dataSerializer.toJson(input = map)

    @TypeConverter
    fun fromStringToEotSlider(json: String?): List<EotSliderE>? {
        // The element type EotSliderE is kept so each slider entry is parsed into that class.
        val mapType = object : TypeToken<List<EotSliderE>>() {}.type
        return dataSerializer.fromJson(json, mapType)
    }

    //Season page recap tutorial
    @TypeConverter
    fun fromSeasonRecapTutorialToString(data: SeasonRecapTutorial?): String =
        dataSerializer.toJson(input = data)

    /**
     * The return type is non-null and the text is not checked for null or empty, unlike
     * fromStringToHowToScore.
     */
    @TypeConverter
    fun fromStringToSeasonRecapTutorialColumns(json: String?): SeasonRecapTutorial =
        dataSerializer.fromJson(json = json, classOf = SeasonRecapTutorial::class.java)

    //Season stats tracking
    @TypeConverter
    fun fromSeasonStatsTrackingToString(data: Map<String, SeasonStatsTrackingE>?): String =
        dataSerializer.toJson(input = data)

    /**
     * Reuses the cached seasonStatsTrackingMapType instead of building a token on each call.
     */
    @TypeConverter
    fun fromStringToSeasonStatsTracking(json: String?): Map<String, SeasonStatsTrackingE>? = dataSerializer.fromJson(json = json, type = seasonStatsTrackingMapType)

    @TypeConverter
    fun fromOtherUserCompareStatsToString(data: Map<String, List<String>>?): String =
        dataSerializer.toJson(data)

    @TypeConverter
    fun fromStringToOtherUserCompareStats(json: String?): Map<String, List<String>>? {
        // Null or "" text gives null. Any other text is parsed as keys mapped to string lists, for
        // example {"k": ["a", "b"]}.
        return if (json.isNullOrEmpty()) {
            null
        } else {
            val type = object : TypeToken<Map<String, List<String>>>() {}.type
            dataSerializer.fromJson(json, type)
        }
    }

    /**
     * Reads the same Map<String, List<String>> shape as fromStringToOtherUserCompareStats, but
     * skips the null-or-empty check and passes arr through as given.
     */
    @TypeConverter
    fun fromStringToMapL(arr: String?): Map<String, List<String>>? {
        val mapType = object : TypeToken<Map<String, List<String>>>() {}.type
        return dataSerializer.fromJson(arr, mapType)
    }

    @TypeConverter
    fun fromMapLToString(map: Map<String, List<String>>): String  = dataSerializer.toJson(map)

    /**
     * This is the only writer here that passes an explicit type to toJson, so the serializer gets
     * the declared Map<String, Boolean> type along with the value.
     */
    @TypeConverter
    fun fromBooleanMapToString(map: Map<String, Boolean>?): String {
        val mapType = object : TypeToken<Map<String, Boolean>>() {}.type
        return dataSerializer.toJson(input = map, type = mapType)
    }

    @TypeConverter
    fun fromStringToBooleanMap(json: String?): Map<String, Boolean>? {
        val mapType = object : TypeToken<Map<String, Boolean>>() {}.type
        return dataSerializer.fromJson(json = json, type = mapType)
    }

    //Maintenance
    @TypeConverter
    fun fromMaintenanceToString(map: List<MaintenanceE>): String =
        dataSerializer.toJson(map)

    @TypeConverter
    fun fromStringToMaintenance(json: String?): List<MaintenanceE>? {
        // The element type MaintenanceE is kept so each maintenance entry is parsed into that
        // class.
        val mapType = object : TypeToken<List<MaintenanceE>>() {}.type
        return dataSerializer.fromJson(json, mapType)
    }

    @TypeConverter
    fun fromImgVersionsToString(img: ImgVersionsEntity?): String = dataSerializer.toJson(img)

    @TypeConverter
    fun fromStringToImgVersions(json: String?): ImgVersionsEntity? {
        val listType = object : TypeToken<ImgVersionsEntity>() {}.type
        // This token names the single ImgVersionsEntity object, not a list.
        return dataSerializer.fromJson(json, listType)
    }

    @TypeConverter
    fun fromAndroidToString(arr: List<AndroidEntity>?): String =
        dataSerializer.toJson(arr)

    @TypeConverter
    fun fromStringToAndroid(json: String?): List<AndroidEntity>? {
        val listType = object : TypeToken<List<AndroidEntity>>() {}.type
        return dataSerializer.fromJson(json, listType)
    }

    /**
     * The return type is non-null and a plain Class is passed, the same as the season-recap and
     * standing-column readers.
     */
    @TypeConverter
    fun fromStringToMaintenanceAndroid(json: String?): MaintenanceAndroidE =
        dataSerializer.fromJson(json, MaintenanceAndroidE::class.java)

    @TypeConverter
    fun fromMaintenanceAndroidToString(android: MaintenanceAndroidE?): String =
        dataSerializer.toJson(android)

    //Error status
    @TypeConverter
    fun fromPostErrorStatusListToString(postErrorStatusList: PostErrorStatusEntity?): String =
        dataSerializer.toJson(postErrorStatusList)

    /**
     * TypeToken.get on a plain Class yields that class's Type, so this reads one
     * PostErrorStatusEntity object, not a list.
     */
    @TypeConverter
    fun fromStringToPostErrorStatusList(json: String?): PostErrorStatusEntity? =
        dataSerializer.fromJson(json, TypeToken.get(PostErrorStatusEntity::class.java).type)

    //Season private league leaderboard
    @TypeConverter
    fun fromSeasonPrivateLeagueLeaderboardToString(column: Map<String, PrivateLeagueLeaderboardE>?): String =
        dataSerializer.toJson(input = column)

    @TypeConverter
    fun fromStringToSeasonPrivateLeagueLeaderboard(json: String?): Map<String, PrivateLeagueLeaderboardE>? =
        dataSerializer.fromJson(json = json, type = privateLeagueLeaderboardFilter)

    // Transfer filter Column list
    @TypeConverter
    fun fromStringToTransferFilterColList(map: List<TransferFilterColumnE>): String =
        dataSerializer.toJson(map)

    /**
     * Reads JSON text into List<TransferFilterColumnE>. Its counterpart is the method above, which
     * takes that list and returns text.
     */
    @TypeConverter
    fun fromTransferFilterColListToString(json: String?): List<TransferFilterColumnE>? {
        val mapType = object : TypeToken<List<TransferFilterColumnE>>() {}.type
        return dataSerializer.fromJson(json, mapType)
    }

    //Toggler values
    @TypeConverter
    fun fromTogglerValueToString(arr: List<TogglerValueEntity>?): String =
        dataSerializer.toJson(arr)

    @TypeConverter
    fun fromStringToTogglerValue(json: String?): List<TogglerValueEntity>? {
        // The element type TogglerValueEntity is kept so each toggler entry is parsed into that
        // class.
        val listType = object : TypeToken<List<TogglerValueEntity>>() {}.type
        return dataSerializer.fromJson(json, listType)
    }

    //Standing column name
    @TypeConverter
    fun fromStandingColumnsToString(data: StandingColumnsE?): String = dataSerializer.toJson(data)

    /**
     * The return type is non-null and there is no check on the incoming text before parsing.
     */
    @TypeConverter
    fun fromStringToStandingColumns(json: String?): StandingColumnsE =
        dataSerializer.fromJson(json, StandingColumnsE::class.java)

    // Season tutorial carousel
    @TypeConverter
    fun fromTutorialCarouselToString(carousels: TutorialCarouselEntity?): String =
        dataSerializer.toJson(input = carousels)

    @TypeConverter
    fun fromStringToTutorialCarousel(json: String?): TutorialCarouselEntity? {
        // This token names a single TutorialCarouselEntity object. For a non-generic class it is
        // equivalent to passing the Class.
        val listType = object : TypeToken<TutorialCarouselEntity>() {}.type
        return dataSerializer.fromJson(json, listType)
    }
}
