/*
 * Keeps the app's preferences in one Jetpack DataStore file and some session-only state in memory,
 * and exposes both as Flows through four manager interfaces. Simple values are stored under typed
 * keys. Objects are turned into JSON strings by DataSerializer when written and parsed again on
 * every read. Compositions, inset, live points, total points and the current game day live only in
 * LiveData or a MutableStateFlow, so they are lost when the process ends. Reads map
 * dataStore.data, which emits a new snapshot whenever any key changes. Writes go through
 * dataStore.edit, and read-modify-write updates happen inside a single edit block.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.cache.pref

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import com.google.gson.reflect.TypeToken
import com.bradara.calmetra.uclfantasy.business.data.DismissibleCardPrefManager
import com.bradara.calmetra.uclfantasy.business.data.NotificationMessageCardPrefManager
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager
import com.bradara.calmetra.uclfantasy.business.data.ShareTeamPrefManager
import com.bradara.calmetra.uclfantasy.business.domain.FantasyInset
import com.bradara.calmetra.uclfantasy.business.domain.User
import com.bradara.calmetra.uclfantasy.business.domain.composition.Composition
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.GameDay
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.UserTeamInfo
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.isLive
import com.bradara.calmetra.uclfantasy.business.domain.live.player_points.LivePlayerPoints
import com.bradara.calmetra.uclfantasy.business.domain.sponsors.Sponsor
import com.bradara.calmetra.uclfantasy.business.utils.DataSerializer
import com.bradara.calmetra.uclfantasy.business.utils.fromJson
import com.bradara.calmetra.uclfantasy.framework.datasource.model.PlayingPlayerTotPoints
import com.bradara.calmetra.uclfantasy.framework.ui.team.CreateTeamPageNameEnum
import dagger.hilt.android.qualifiers.ApplicationContext
import java.lang.reflect.Type
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * As a singleton, every injector shares the same in-memory holders below. A second instance would
 * share the DataStore file but start with its own empty LiveData and StateFlow.
 */
@Singleton
class DataStoreManagerImpl @Inject constructor(
    @ApplicationContext appContext: Context,
    val dataSerializer: DataSerializer
) :
    PreferenceManager, ShareTeamPrefManager, DismissibleCardPrefManager, NotificationMessageCardPrefManager {

    companion object {
        /**
         * The preferencesDataStore delegate creates the store lazily, once per process, for this
         * file name. Every access through appContext.dataStore therefore returns the same
         * DataStore.
         */
        val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "fantasy_data_store")

        val TAG = DataStoreManagerImpl::class.java.simpleName
    }


    /**
     * Taken from the application context, so the store does not depend on any activity's lifetime.
     */
    private val dataStore: DataStore<Preferences> = appContext.dataStore

    /**
     * The string names of these keys are the identifiers saved on disk. Renaming one leaves values
     * saved under the old name unreachable through the new key.
     */
    private val sponsorKey = stringPreferencesKey("sponsor")
    private val tourIdKey = intPreferencesKey("fantasy_tour_id")
    private val mixedKey = intPreferencesKey("mixed")
    private val cookiesKey = stringSetPreferencesKey("cookies")
    private val userTeamInfoKey = stringPreferencesKey("user_team_info_new")

    private val usersKey = stringPreferencesKey("user")
    private val recommendedInfoShownKey = booleanPreferencesKey("recommended_info_shown")
    private val notificationPopupShownKey = booleanPreferencesKey("notification_popup_shown")
    private val toolTipShownKey = booleanPreferencesKey("tool_tip_shown")
    private val createTeamPageNameEnumKey =
        stringPreferencesKey("create_team_page_name_enum_new")

    private val playerListMdId = intPreferencesKey("last_fetched_players_md_id")
    private val shareTeamChangedGameDayId = stringPreferencesKey("share_team_changed_gameday_id")
    private val notificationMessageCardData = stringPreferencesKey("notification_message_card_data")
    private val myTeamFilterPopupShown = booleanPreferencesKey("my_team_filter_popup_shown")
    private val appVersionStringKey = stringPreferencesKey("app_version")
    private val showKitsMessagePopupKey = booleanPreferencesKey("show_kits_message_popup_new")
    private val dismissibleCardVisibility = stringPreferencesKey("dismissible_card")
    private val homeScreenVisited = booleanPreferencesKey("home_screen_visited")
    private val notificationPopupShownUseDataKey =
        stringPreferencesKey("notification_popup_user_data_shown")
    private val isMatchDetailTipShownKey = booleanPreferencesKey("is_match_detail_tip_shown")
    private val compareTeamTipShownKey = booleanPreferencesKey("compare_team_tip_shown")
    private val transferPoTipShownKey = booleanPreferencesKey("transfer_po_tip_shown_key")
    private val leagueShareAchievementsKey = stringPreferencesKey("league_share_achievements")


    /**
     * Starts as an empty map rather than null, and removeCompositions resets it to an empty map,
     * so composition emits an empty map after clearing.
     */
    private val compositionLiveData = MutableLiveData<Map<String, Composition>>(mapOf())
    /**
     * Like the two holders below, this starts at null and is never persisted.
     */
    private val fantasyInsetLiveData = MutableLiveData<FantasyInset>(null)

    private val livePlayerPointsLiveData = MutableLiveData<LivePlayerPoints>(null)

    private val playingPlayerTotPointsLiveData =
        MutableLiveData<PlayingPlayerTotPoints>(null)

    /**
     * Holds the latest game day in memory only. gameDaysData exposes it directly and isLive
     * derives its value from it.
     */
    private val gameDaysLiveData = MutableStateFlow<GameDay?>(null)
    /**
     * Persisted boolean key, used by seasonRecapCardShown, setSeasonRecapShown and
     * removeSeasonRecap.
     */
    private val seasonRecapCardData = booleanPreferencesKey("season_recap_card_data")

    /**
     * Gson TypeToken that keeps the Map<String, String> generic type after erasure, so the
     * dismissible-card JSON can be parsed back into a string map.
     */
    private val stringMapType = object : TypeToken<Map<String, String>>() {}.type

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * asFlow observes the LiveData on the main thread, so collectors see its current value and
     * then each later assignment.
     */
    override val composition: Flow<Map<String, Composition>?>
        get() = compositionLiveData.asFlow()

    override val inset: Flow<FantasyInset?>
        get() = fantasyInsetLiveData.asFlow()

    /**
     * Emits null when the flag was never set or after removeToolTipShown, which is distinct from
     * false.
     */
    override fun getIsToolTipShown(): Flow<Boolean?> {
        return dataStore.data.map {
            it[toolTipShownKey]
        }
    }

    override val livePlayerPoint: Flow<LivePlayerPoints?>
        get() = livePlayerPointsLiveData.asFlow()

    /**
     * The JSON is parsed again on each snapshot, including snapshots caused by changes to
     * unrelated keys.
     */
    override val notificationShownUserData: Flow<PreferenceManager.NotificationPopupUserData?>
        get() = dataStore.data.map {
            it[notificationPopupShownUseDataKey]?.let { data ->
                dataSerializer.fromJson(data)
            }
        }

    /**
     * Emits null when no matchday id has been saved or after removePlayerListMdId.
     */
    override fun getPlayerListMdId(): Flow<Int?> {
        return dataStore.data.map {
            it[playerListMdId]
        }
    }

    override val playingPlayerTotPoints: Flow<PlayingPlayerTotPoints?>
        get() = playingPlayerTotPointsLiveData.asFlow()

    /**
     * Emits null until setSponsor has stored a sponsor.
     */
    override val sponsor: Flow<Sponsor?>
        get() = dataStore.data.map {
            it[sponsorKey]?.let { sponsor ->
                dataSerializer.fromJson(sponsor)
            }
        }

    /**
     * first() suspends until DataStore has loaded and then returns a single snapshot. The result
     * falls back to 50 when no tour id has been stored.
     */
    override suspend fun getTourId(): Int {
        return dataStore.data.map {
            it[tourIdKey]
        }.first() ?: 50
    }

    /**
     * distinctUntilChanged suppresses the repeats that dataStore.data would otherwise produce
     * whenever some other key changes.
     */
    override val mixedPreferences: Flow<Int?>
        get() = dataStore.data.map {
            it[mixedKey]
        }.distinctUntilChanged()

    /**
     * Emits null after removeUser or before setUser has been called.
     */
    override val user: Flow<User?>
        get() = dataStore.data.map {
            it[usersKey]?.let { user ->
                dataSerializer.fromJson(user)
            }
        }

    /**
     * catch handles any upstream failure, whether a read error or a parse error, by emitting null.
     * After that the flow completes, so collectors receive no further updates.
     */
    override val messageCardData: Flow<NotificationMessageCardPrefManager.MessageCardData?>
        get() = dataStore.data.map {
            it[notificationMessageCardData]?.let { data ->
                dataSerializer.fromJson<NotificationMessageCardPrefManager.MessageCardData>(data)
            }
        }.catch {
            emit(null)
        }

    override val changedShareTeamIds: Flow<Set<String>?>
        get() = dataStore.data.map { it.changedShareTeamIdSet() }

    /**
     * Shared by the read flow and by the edit blocks in addChangedShareTeamIds and
     * removeChangedShareTeamIds, so all of them parse the stored JSON set the same way.
     */
    private fun Preferences.changedShareTeamIdSet(): Set<String>? =
        this[shareTeamChangedGameDayId]?.let {
            dataSerializer.fromJson(it, object : TypeToken<Set<String>>() {}.type)
        }

    /**
     * Reads one snapshot and treats a missing key as false.
     */
    override suspend fun isMyTeamFilterPopupShown(): Boolean {
        return dataStore.data.map {
            it[myTeamFilterPopupShown]
        }.first() ?: false
    }


    /**
     * The string set is stored natively, without JSON, and is copied into a HashSet to match the
     * declared type.
     */
    override val cookies: Flow<HashSet<String>?>
        get() = dataStore.data.map {
            it[cookiesKey]?.let {
                HashSet(it)
            }
        }


    /**
     * Cleared by removeUserTeamInfo and by removeCreateFlowData.
     */
    override val userTeamInfo: Flow<UserTeamInfo?>
        get() = dataStore.data.map {
            it[userTeamInfoKey]?.let { userTeamInfo ->
                dataSerializer.fromJson(userTeamInfo)
            }
        }

    /**
     * Returns the StateFlow itself, so collectors get the current game day at once and no repeats
     * of an equal value.
     */
    override val gameDaysData: Flow<GameDay?>
        get() = gameDaysLiveData

    override fun getIsNotificationPopupShown(): Flow<Boolean?> {
        return dataStore.data.map {
            it[notificationPopupShownKey]
        }
    }

    /**
     * Emits false while no game day is set, for example after removeGameDaysData.
     */
    override fun isLive(): Flow<Boolean> {
        return gameDaysLiveData.map { gameDay ->
            gameDay?.isLive() == true
        }
    }


    override val recommendedInfoPopupShown: Flow<Boolean?>
        get() = dataStore.data.map {
            it[recommendedInfoShownKey]
        }

    /**
     * A missing key counts as false here, unlike the nullable flags such as
     * getIsNotificationPopupShown.
     */
    override fun getHomeScreenVisited(): Flow<Boolean> {
        return dataStore.data.map {
            it[homeScreenVisited] == true
        }
    }

    override val seasonRecapCardShown: Flow<Boolean?>
        get() = dataStore.data.map {
            it[seasonRecapCardData]
        }

    override val isKitsMessagePopupShown: Flow<Boolean>
        get() = dataStore.data.map {
            it[showKitsMessagePopupKey] == true
        }

    override val isMatchDetailTipShown: Flow<Boolean>
        get() = dataStore.data.map {
            it[isMatchDetailTipShownKey] == true
        }

    /**
     * The stored string is the enum constant's name, written by setCreateTeamPageEnum. valueOf
     * throws if that name no longer matches a constant.
     */
    override val createTeamPageEnum: Flow<CreateTeamPageNameEnum?>
        get() {
            return dataStore.data.map {
                it[createTeamPageNameEnumKey]?.let { pagenum ->
                    CreateTeamPageNameEnum.valueOf(pagenum)
                }
            }
        }

    /**
     * A stored false and a missing key both map to false.
     */
    override fun isTransferPoTipShown(): Flow<Boolean> {
        return dataStore.data.map {
            it[transferPoTipShownKey] == true
        }
    }

    override suspend fun markTransferPoTipShown() {
        withContext(Dispatchers.Default) {
            dataStore.edit {
                it[transferPoTipShownKey] = true
            }
        }
    }

    /**
     * Writes false rather than removing the key. isTransferPoTipShown reads either case as false.
     */
    override suspend fun removeMarkTransferPoTipShown() {
        withContext(Dispatchers.IO) {
            dataStore.edit {
                it[transferPoTipShownKey] = false
            }
        }
    }

    /**
     * The user is turned into JSON before the edit starts, so only the string write happens inside
     * the transaction.
     */
    override suspend fun setUser(user: User) {
        dataSerializer.toJson(user).let { usersDetails ->
            dataStore.edit { preferences ->
                preferences[usersKey] = usersDetails
            }
        }
    }

    /**
     * Assigning value on LiveData must happen on the main thread, so callers of this suspend
     * function have to be on the main dispatcher.
     */
    override suspend fun setInset(inset: FantasyInset) {
        fantasyInsetLiveData.value = inset
    }

    override suspend fun setToolTipShown(shown: Boolean) {
        dataStore.edit {
            it[toolTipShownKey] = shown
        }
    }

    override suspend fun setSponsor(sponsor: Sponsor) {
        dataStore.edit { preferences ->
            preferences[sponsorKey] = dataSerializer.toJson(sponsor)
        }
    }

    override suspend fun setTourId(tourId: Int) {
        dataStore.edit {
            it[tourIdKey] = tourId
        }
    }

    override suspend fun setMixedPreferences(mixedType: Int) {
        dataStore.edit {
            it[mixedKey] = mixedType
        }
    }

    /**
     * postValue may be called from any thread. It delivers on the main thread later, and several
     * rapid posts are merged so only the last one is delivered.
     */
    override suspend fun setLivePlayerPoint(points: LivePlayerPoints?) {
        livePlayerPointsLiveData.postValue(points)
    }

    /**
     * Uses value, so like setInset it requires the main thread.
     */
    override suspend fun setPlayingPlayerTotPoints(totPoints: PlayingPlayerTotPoints?) {
        playingPlayerTotPointsLiveData.value = totPoints
    }

    /**
     * shouldPostValue selects postValue, which works from any thread but is delivered later, or a
     * direct assignment, which takes effect immediately but only on the main thread.
     */
    override suspend fun removeLivePlayerPoint(shouldPostValue: Boolean) {
        if (shouldPostValue) {
            livePlayerPointsLiveData.postValue(null)
        } else
            livePlayerPointsLiveData.value = null
    }

    /**
     * Always posts, so the null arrives asynchronously after this call returns.
     */
    override suspend fun removePlayingPlayerTotPoints() {
        playingPlayerTotPointsLiveData.postValue(null)
    }

    override suspend fun removeUser() {
        dataStore.edit {
            it.remove(usersKey)
        }
    }

    override suspend fun removeToolTipShown() {
        dataStore.edit {
            it.remove(toolTipShownKey)
        }
    }

    /**
     * Like setUser, this serializes outside the edit block.
     */
    override suspend fun setUserTeamInfo(userTeamInfo: UserTeamInfo) {
        dataSerializer.toJson(userTeamInfo).let { userTeamInfoJson ->
            dataStore.edit {
                it[userTeamInfoKey] = userTeamInfoJson
            }
        }
    }

    override suspend fun removeUserTeamInfo() {
        dataStore.edit {
            it.remove(userTeamInfoKey)
        }
    }

    override suspend fun setRecommendedInfoPopupShown(shown: Boolean) {
        dataStore.edit {
            it[recommendedInfoShownKey] = shown
        }
    }

    override suspend fun setIsNotificationPopupShown(shown: Boolean) {
        dataStore.edit {
            it[notificationPopupShownKey] = shown
        }
    }

    /**
     * Replaces the whole stored object; nothing is merged with the previous value.
     */
    override suspend fun setNotificationPopupShown(notificationData: PreferenceManager.NotificationPopupUserData) {
        dataStore.edit { preferences ->
            preferences[notificationPopupShownUseDataKey] = dataSerializer.toJson(notificationData)
        }
    }

    override suspend fun removeRecommendedInfoPopupShown() {
        dataStore.edit {
            it.remove(recommendedInfoShownKey)
        }
    }

    override suspend fun setHomeScreenVisited(isVisited: Boolean) {
        dataStore.edit { it[homeScreenVisited] = isVisited }
    }

    override suspend fun removeHomeScreenVisited() {
        dataStore.edit {
            it.remove(homeScreenVisited)
        }
    }

    override suspend fun setKitsMessagePopupShown(isShown: Boolean) {
        dataStore.edit {
            it[showKitsMessagePopupKey] = isShown
        }
    }

    override suspend fun removeKitsMessagePopupShown() {
        dataStore.edit {
            it.remove(showKitsMessagePopupKey)
        }
    }

    override suspend fun setIsMatchDetailTipShown() {
        dataStore.edit {
            it[isMatchDetailTipShownKey] = true
        }
    }

    override fun isCompareTeamTipShown(): Flow<Boolean> {
        return dataStore.data.map {
            it[compareTeamTipShownKey] == true
        }
    }

    override suspend fun markCompareTeamTipShown() {
        dataStore.edit {
            it[compareTeamTipShownKey] = true
        }
    }

    /**
     * A StateFlow's value can be set from any thread. Setting a GameDay equal to the current one
     * emits nothing.
     */
    override suspend fun setGameDaysData(gameDayData: GameDay) {
        gameDaysLiveData.value = gameDayData
    }

    override suspend fun removeGameDaysData() {
        gameDaysLiveData.value = null
    }

    override suspend fun setPlayerListMdId(mdId: Int) {
        dataStore.edit {
            it[playerListMdId] = mdId
        }
    }

    override suspend fun removePlayerListMdId() {
        dataStore.edit {
            it.remove(playerListMdId)
        }
    }

    /**
     * Replaces the whole map and, like setInset, must run on the main thread.
     */
    override suspend fun setCompositions(compositions: Map<String, Composition>) {
        compositionLiveData.value = compositions
    }

    override suspend fun removeCompositions() {
        compositionLiveData.value = mapOf()
    }

    override suspend fun setCreateTeamPageEnum(pageNameEnum: CreateTeamPageNameEnum) {
        dataStore.edit {
            it[createTeamPageNameEnumKey] = pageNameEnum.name
        }
    }

    override suspend fun removeCreateTeamPageEnum() {
        dataStore.edit {
            it.remove(createTeamPageNameEnumKey)
        }
    }

    /**
     * Runs two separate edits, so a reader can observe the page enum already removed while the
     * team info is still stored.
     */
    override suspend fun removeCreateFlowData() {
        removeCreateTeamPageEnum()
        removeUserTeamInfo()
    }

    /**
     * Overwrites the stored set entirely rather than adding to it.
     */
    override suspend fun setCookiesPreferences(cookies: HashSet<String>) {
        dataStore.edit {
            it[cookiesKey] = cookies
        }
    }

    override suspend fun removeCookie() {
        dataStore.edit {
            it.remove(cookiesKey)
        }
    }

    override suspend fun setMessageCardData(data: NotificationMessageCardPrefManager.MessageCardData) {
        dataStore.edit {
            it[notificationMessageCardData] = dataSerializer.toJson(data)
        }
    }

    override suspend fun removeMessageCardData() {
        dataStore.edit {
            it.remove(notificationMessageCardData)
        }
    }

    override suspend fun setMyTeamFilterPopupShown(shown: Boolean) {
        dataStore.edit {
            it[myTeamFilterPopupShown] = shown
        }
    }

    override suspend fun removeMyTeamFilterPopupShown() {
        dataStore.edit {
            it.remove(myTeamFilterPopupShown)
        }
    }

    override suspend fun setSeasonRecapShown(shown: Boolean) {
        dataStore.edit {
            it[seasonRecapCardData] = shown
        }
    }

    override suspend fun removeSeasonRecap() {
        dataStore.edit {
            it.remove(seasonRecapCardData)
        }
    }

    /**
     * Compares against the stored version. It emits true when nothing is stored, because null
     * never equals gameVersion, and it never emits null despite the nullable type.
     */
    override fun isAppVersionChanged(gameVersion: String): Flow<Boolean?> =
        dataStore.data.map {
            val storedVersion = it[appVersionStringKey]
            storedVersion != gameVersion
        }

    /**
     * Falls back to a default LeagueShareAchievement() when nothing is stored, so this flow never
     * emits null.
     */
    override fun getLeagueShareAchievement(): Flow<PreferenceManager.LeagueShareAchievement> =
        dataStore.data.map {
            it[leagueShareAchievementsKey]?.let { achievement ->
                dataSerializer.fromJson(achievement)
            } ?: PreferenceManager.LeagueShareAchievement()
        }

    override suspend fun setLeagueShareAchievement(leagueShareAchievement: PreferenceManager.LeagueShareAchievement) {
        dataStore.edit { shareAchievement ->
            shareAchievement[leagueShareAchievementsKey] = dataSerializer.toJson(leagueShareAchievement)
        }
    }

    override suspend fun removeLeagueShareAchievement() {
        dataStore.edit {
            it.remove(leagueShareAchievementsKey)
        }
    }

    /**
     * The read, merge and write all happen inside one edit, so concurrent calls cannot overwrite
     * each other's additions. For example, stored {"a"} plus {"a","b"} becomes {"a","b"}, because
     * set semantics drop the duplicate.
     */
    override suspend fun addChangedShareTeamIds(changedIds: Set<String>) {
        dataStore.edit {
            val mutableSet = it.changedShareTeamIdSet()?.toMutableSet() ?: mutableSetOf()
            mutableSet.addAll(changedIds)
            it[shareTeamChangedGameDayId] = dataSerializer.toJson(mutableSet)
        }

    }

    /**
     * Removing from a missing or already-empty set still writes an empty set. After that,
     * changedShareTeamIds emits an empty set instead of null.
     */
    override suspend fun removeChangedShareTeamIds(changedId: String) {
        dataStore.edit {
            val changeSet = it.changedShareTeamIdSet()?.toMutableSet() ?: mutableSetOf()
            changeSet.remove(changedId)
            it[shareTeamChangedGameDayId] = dataSerializer.toJson(changeSet)
        }
    }

    /**
     * Deletes the key itself, so changedShareTeamIds emits null afterwards.
     */
    override suspend fun removeAllChangedShareTeamIds() {
       dataStore.edit {
           it.remove(shareTeamChangedGameDayId)
       }
    }

    /**
     * All card versions are stored as one JSON map. This emits null when no map has been stored or
     * when the map has no entry for key.
     */
    override fun getDismissCardVersion(key: String): Flow<String?> {
        return dataStore.data.map {
            it[dismissibleCardVisibility]?.let { map ->
                val temp = dataSerializer.fromJson(map, stringMapType) as Map<String, String>
                temp[key]
            }
        }
    }

    /**
     * Merges into the existing map inside one edit. For example, stored {"promo":"1"} with key
     * "news" and version "3" becomes {"promo":"1","news":"3"}, and reusing "promo" overwrites its
     * version.
     */
    override suspend fun setDismissCardVersion(
        key: String,
        version: String
    ) {
        dataStore.edit {
            // The parsed map is copied into a HashMap so it can be changed. A missing key starts
            // an empty map instead.
            val temp =
                it[dismissibleCardVisibility]?.let { map ->
                    HashMap(
                        dataSerializer.fromJson<Map<String, String>>(
                            map,
                            stringMapType
                        )
                    )
                } ?: HashMap()
            temp[key] = version
            it[dismissibleCardVisibility] = dataSerializer.toJson(temp)
        }
    }

    /**
     * Removes the whole map, so every card's stored version is forgotten at once and
     * getDismissCardVersion emits null for all keys.
     */
    override suspend fun clearDismissibleCard() {
        dataStore.edit {
            it.remove(dismissibleCardVisibility)
        }
    }
}
