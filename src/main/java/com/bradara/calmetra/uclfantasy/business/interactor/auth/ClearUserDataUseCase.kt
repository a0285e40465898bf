/*
 * Wipes the data stored for the current user: preference entries such as the user, cookie and
 * cached points, the changed share-team ids, the share-team store, buster data and the my-team
 * cache. The calls run one after another on the IO dispatcher, in the order listed, and invoke
 * returns only after the last one finishes. If any call throws, the calls after it do not run.
 */
package com.bradara.calmetra.uclfantasy.business.interactor.auth

import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager
import com.bradara.calmetra.uclfantasy.business.data.ShareTeamPrefManager
import com.bradara.calmetra.uclfantasy.business.data.ShareTeamStore
import com.bradara.calmetra.uclfantasy.business.data.cache.BusterDataSource
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.datasource.MyTeamCacheDataSource
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ClearUserDataUseCase @Inject constructor(
    private val dataStoreManager: PreferenceManager,
    private val shareTeamPrefManager: ShareTeamPrefManager,
    private val shareTeamStore: ShareTeamStore,
    private val busterDataSource: BusterDataSource,
    private val myTeamCacheDataSource: MyTeamCacheDataSource
) {
    suspend operator fun invoke() {
        // Running on IO keeps the preference and cache deletes off the caller's thread.
        withContext(Dispatchers.IO) {
            dataStoreManager.removeUser()
            dataStoreManager.removeCookie()
            dataStoreManager.removePlayingPlayerTotPoints()
            dataStoreManager.removeRecommendedInfoPopupShown()
            dataStoreManager.removeGameDaysData()
            dataStoreManager.removePlayerListMdId()
            dataStoreManager.removeLivePlayerPoint(true)
            shareTeamPrefManager.removeAllChangedShareTeamIds()
            shareTeamStore.clear()
            busterDataSource.clearAllBuster()
            myTeamCacheDataSource.deleteAll()
            dataStoreManager.removeLeagueShareAchievement()
            dataStoreManager.removeSeasonRecap()
        }
    }
}
