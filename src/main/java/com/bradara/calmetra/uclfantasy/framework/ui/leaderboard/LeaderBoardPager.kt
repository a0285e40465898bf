/*
 * Pages through a fantasy league leaderboard, fetching one chunk of ranked rows per request and
 * publishing the rows gathered so far through LiveData. initialize must run first to store the
 * user guid, the league bundle and the first-page callbacks; fetchFirstPage then records the
 * dropdown selection, clears state and requests page 1, and loadMore requests each later page.
 * Every request runs on a background coroutine that calls the public or private use case,
 * depending on whether the bundle has a public league type. It appends the returned rows and posts
 * the self-rank rows, then a loader row, then all rows gathered so far. The isFetchingData flag
 * and the page counter are shared by all these calls to keep one request in flight and to step the
 * page back after an error.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.leaderboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.leagues.leaderboard.PrivateLeaderboard
import com.bradara.calmetra.uclfantasy.business.domain.leagues.leaderboard.PrivateLeaderboardParam
import com.bradara.calmetra.uclfantasy.business.domain.leagues.leaderboard.PublicLeaderBoard
import com.bradara.calmetra.uclfantasy.business.domain.leagues.leaderboard.PublicLeaderBoardParams
import com.bradara.calmetra.uclfantasy.business.domain.leagues.leaderboard.PublicLeaderboardType
import com.bradara.calmetra.uclfantasy.business.interactor.league.GetPrivateLeaderboard
import com.bradara.calmetra.uclfantasy.business.interactor.league.GetPublicLeaderboard
import com.bradara.calmetra.uclfantasy.business.interactor.league.GetPublicRankLeaderboard
import com.bradara.calmetra.uclfantasy.framework.Logger

import dagger.hilt.android.scopes.ViewModelScoped

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Scoped to the ViewModel, so every injection point in that ViewModel shares this pager's page
 * counter and gathered rows.
 */
@ViewModelScoped
class LeaderBoardPager @Inject constructor(
    private val store: Store,
    private val getPublicLeaderboard: GetPublicLeaderboard,
    private val getPrivateLeaderBoard: GetPrivateLeaderboard,
    private val getPublicRankLeaderboard: GetPublicRankLeaderboard
) {

    companion object {
        private const val TAG = "LeaderBoardPager"
    }

    //Config
    private var totalLeaderboardItemCount = 0
    /**
     * Set in initialize from whether the bundle has a public league type, and picks which use case
     * serves every page.
     */
    private var isPublicLeaderboard: Boolean = false

    //Request params
    private var lBDropDownData: LBDropDownData? = null
    private var userGuid: String? = null
    /**
     * Supplies the league id, team id and public league type for requests, and the member count
     * used when a response gives no total.
     */
    private var leaderBoardBundleNonLive: LeaderBoardBundle? = null

    //State
    private var isFetchingData = false
    /**
     * Only cancelled when a new fetch starts while the busy flag is clear, which in practice means
     * right after reset.
     */
    private var leaderBoardItemCollectionJob: Job? = null
    /**
     * Starts at 1 in fetchFirstPage, is raised by loadMore before each request and is lowered
     * after a failed one, so the next loadMore asks for the same page again.
     */
    private var _page = 0
    val page: Int
        get() { return _page }

    //Items
    private var leaderBoardItems: MutableList<BaseLBItemRow.LBItemRow> = mutableListOf()
    /**
     * Rows for the user's own rank, posted ahead of everything else; emptied once the user shows
     * up among the page rows, so they are not listed twice.
     */
    private var selfRankLeaderboardItems: List<BaseLBItemRow.LBItemRow> = listOf()
    /**
     * Footer row; loadMore swaps in a loading copy, and each finished fetch posts a copy with
     * loading off and hide set from the load-more check.
     */
    private var loaderItem = BaseLBItemRow.LoaderItemRow()

    //LiveData
    private val _leaderboardItems = MutableLiveData<List<BaseLBItemRow>>()
    val leaderboard:LiveData<List<BaseLBItemRow>>
        get() = _leaderboardItems

    private val _showLoader = MutableLiveData<Boolean>()
    val showLoader:LiveData<Boolean>
        get() = _showLoader

    /**
     * Both callbacks run on the main thread, only after page 1 comes back without an error.
     */
    private var firstPagePublicLeaderboardFetchCallback: (PublicLeaderBoard?) -> Unit = {}

    private var firstPagePrivateLeaderboardFetchCallback: (PrivateLeaderboard?) -> Unit = {}

    private fun fetchLeaderboardItems(lbDropDownData: LBDropDownData, pageNumber: Int) {
        if (isFetchingData) return
        leaderBoardItemCollectionJob?.cancel()
        // The busy flag is set before launching, so a second call made before this job reaches
        // its IO block cannot cancel and replace it.
        isFetchingData = true
        leaderBoardItemCollectionJob = CoroutineScope(Dispatchers.Default).launch {
            val vMdId = lbDropDownData.mdId
            val vPhId = lbDropDownData.phId
            val vOptType = lbDropDownData.optType
            // Page 1 asks for page1loadMoreCount rows and later pages ask for page2loadMoreCount;
            // either one falls back to 50 when the store has no config.
            val vPageChunk = if (pageNumber == 1) {
                store.config?.page1loadMoreCount ?: 50
            } else {
                store.config?.page2loadMoreCount ?: 50
            }
            Logger.i("Fetching Page no:$pageNumber")
            // The page-one chunk size is sent with every request, next to the current page's
            // chunk.
            val vPageOneChunk = store.config?.page1loadMoreCount ?: 50
            if (isPublicLeaderboard) {
                fetchPublicLeaderboardItems(vMdId, vPhId, vOptType, pageNumber, vPageChunk, vPageOneChunk)
            } else {
                fetchPrivateLeaderboardItems(vMdId, vPhId, vOptType, pageNumber, vPageChunk, vPageOneChunk)
            }
        }
    }

    private suspend fun fetchPrivateLeaderboardItems(
        vMdId: Int,
        vPhId: Int,
        vOptType: Int,
        pageNumber: Int,
        vPageChunk: Int,
        vPageOneChunk: Int
    ) = withContext(Dispatchers.IO) {
        isFetchingData = true
        // The full-screen loader is shown only for page 1; later pages rely on the loader row set
        // in loadMore.
        _showLoader.postValue(pageNumber == 1)
        val response = getPrivateLeaderBoard.invoke(
            PrivateLeaderboardParam(
                leagueId = leaderBoardBundleNonLive?.leagueId ?: "",
                phId = vPhId,
                mdId = vMdId,
                optType = vOptType,
                page = pageNumber,
                vPageTwoChunk = vPageChunk,
                vPageOneChunk = vPageOneChunk
            )
        )
        // Throws if this job was cancelled while the request ran, so rows from a stale request are
        // never appended or posted.
        ensureActive()
        val isError = response.error != null
        val _privateLeaderboard = response.data
        // Reads the shared page counter, not pageNumber; the total is taken on page 1 or while
        // still unknown, and falls back to the bundle's member count and then to 0.
        if (page == 1 || totalLeaderboardItemCount == 0) totalLeaderboardItemCount =
            _privateLeaderboard?.totalMembers ?: (leaderBoardBundleNonLive?.members ?: 0)
        val privateiteams: MutableList<BaseLBItemRow.LBItemRow> = (_privateLeaderboard?.rest ?: listOf()).map { BaseLBItemRow.LBItemRow(it,lBDropDownData,userGuid,false) }.toMutableList()
        leaderBoardItems.addAll(privateiteams)
        // Self rows come only from the page 1 response; later pages keep whatever page 1 set.
        selfRankLeaderboardItems = if (pageNumber == 1) (_privateLeaderboard?.self ?: listOf()).map { BaseLBItemRow.LBItemRow(it,lBDropDownData,userGuid,false) } else selfRankLeaderboardItems
        if (privateiteams.isNotEmpty()) {
            if (privateiteams.any { it.leaderboardItem.guid == userGuid }) {
                selfRankLeaderboardItems = listOf()
            }
        }
        // Example: with a total of 120, pages of 50, 50 and 20 reach 120 rows and the loader is
        // hidden. An error on page 1 always hides it, while an error on a later page with rows
        // already shown keeps it, so the user can try again. A total of 0 with no rows also hides
        // it.
        val isLoadMoreDisabled  = isError && pageNumber == 1
                || ((!isError || leaderBoardItems.isEmpty()) && leaderBoardItems.size >= totalLeaderboardItemCount)
        // The posted list is ordered as self rows, then the loader row, then every gathered row.
        val items:MutableList<BaseLBItemRow> = mutableListOf(loaderItem.copy(loading = false, hide = isLoadMoreDisabled))
        items.addAll(leaderBoardItems)
        _leaderboardItems.postValue(selfRankLeaderboardItems + items)
        _showLoader.postValue(false)
        if (isError) { _page -= 1 }
        // Cleared before the callback runs, so the callback may start another fetch.
        isFetchingData = false

        if (pageNumber == 1 && !isError) {
            withContext(Dispatchers.Main) {
                firstPagePrivateLeaderboardFetchCallback(_privateLeaderboard)
            }
        }
    }

    private suspend fun fetchPublicLeaderboardItems(
        vMdId: Int,
        vPhId: Int,
        vOptType: Int,
        pageNumber: Int,
        vPageChunk: Int,
        vPageOneChunk: Int
    ) = withContext(Dispatchers.IO) {
        isFetchingData = true
        _showLoader.postValue(pageNumber == 1)
        // The same params, with both userNew and teamId taken from the bundle's team id, also
        // serve the self-rank request below.
        val paramsNoUserId = PublicLeaderBoardParams(
            leagueType = leaderBoardBundleNonLive?.publicLeagueType ?: PublicLeaderboardType.OVERALL,
            phId = vPhId,
            mdId = vMdId,
            optType = vOptType,
            userNew = leaderBoardBundleNonLive?.teamId ?: "",
            teamId = leaderBoardBundleNonLive?.teamId ?: "",
            page = pageNumber,
            vPageTwoChunk = vPageChunk,
            vPageOneChunk = vPageOneChunk
        )
        // Awaited at once, so the two requests in this method run one after the other, not in
        // parallel.
        val job = async {
            return@async getPublicLeaderboard.invoke(params = paramsNoUserId)
        }
        val response = job.await()
        ensureActive()
        if (page == 1 || totalLeaderboardItemCount == 0) totalLeaderboardItemCount =
            response.data?.totUserNew ?: (leaderBoardBundleNonLive?.members ?: 0)

        var isError = response.error != null
        // The self-rank request runs whenever no self rows are held, so it is sent again on a
        // later page after the user's rows were cleared.
        if (selfRankLeaderboardItems.isEmpty()) {
            val selfRankjob = async {
                return@async getPublicRankLeaderboard.invoke(userGuid ?: "", paramsNoUserId)
            }
            val selfResponse = selfRankjob.await()
            ensureActive()
            selfRankLeaderboardItems = (selfResponse?.data ?: listOf()).map { BaseLBItemRow.LBItemRow(it,lBDropDownData,userGuid,true) }
            // A failed self-rank request marks the whole fetch as failed, which steps the page
            // back even when the main request succeeded.
            if (!isError && selfResponse?.error != null) isError = true
        }
        val _publicLeaderboard = response.data
        val currentItems = (_publicLeaderboard?.userInfo ?: listOf()).map { BaseLBItemRow.LBItemRow(it,lBDropDownData,userGuid,true) }
        leaderBoardItems.addAll(currentItems)
        val isLoadMoreDisabled  = isError && pageNumber == 1
                || ((!isError || leaderBoardItems.isEmpty()) && leaderBoardItems.size >= totalLeaderboardItemCount)
        val items:MutableList<BaseLBItemRow> = mutableListOf(loaderItem.copy(hide = isLoadMoreDisabled, loading = false))
        // Drops the self rows when the user appears in this page's rows, so the user is not listed
        // twice.
        selfRankLeaderboardItems = if (currentItems.isNotEmpty()) {
            if (currentItems.any { it.leaderboardItem.guid == userGuid }) { listOf() } else selfRankLeaderboardItems
        } else { selfRankLeaderboardItems }
        items.addAll(leaderBoardItems)
        _leaderboardItems.postValue(selfRankLeaderboardItems + items)
        _showLoader.postValue(false)
        if (isError) { _page -= 1 }
        isFetchingData = false

        if (pageNumber == 1 && !isError) {
            withContext(Dispatchers.Main) {
                firstPagePublicLeaderboardFetchCallback(_publicLeaderboard)
            }
        }
    }

    /**
     * Repeats the data check so nothing is cleared when initialize or the dropdown selection is
     * missing. It does not cancel a running job.
     */
    private fun reset() {
        if (!isAllDataRequiredPresent()) {
            Logger.i("fetchFirstPage: Some data is missing!!")
            return
        }
        _page = 1
        // Uses setValue, so this must be called on the main thread.
        _leaderboardItems.value = listOf()
        leaderBoardItems = mutableListOf()
        selfRankLeaderboardItems = listOf()
        loaderItem = BaseLBItemRow.LoaderItemRow()
        // Clearing the flag lets the next fetch cancel and replace a request that is still in
        // flight.
        isFetchingData = false
    }

    fun fetchFirstPage(lBDropDownData: LBDropDownData) {
        this.lBDropDownData = lBDropDownData
        if (!isAllDataRequiredPresent()) {
            Logger.i("fetchFirstPage: Some data is missing!!")
            return
        }
        // Because reset clears the busy flag, a new first-page request replaces any fetch still
        // running instead of being dropped.
        reset()
        _page = 1
        fetchLeaderboardItems(lBDropDownData, page)
    }

    fun initialize(
        userGuid: String,
        leaderBoardBundle: LeaderBoardBundle,
        firstPagePublicLeaderboardFetchCallback: (PublicLeaderBoard?) -> Unit = {},
        firstPagePrivateLeaderboardFetchCallback: (PrivateLeaderboard?) -> Unit = {}
    ) {
        this.leaderBoardBundleNonLive = leaderBoardBundle
        // A bundle with any public league type is served by the public use case; one without is
        // served by the private use case.
        isPublicLeaderboard = leaderBoardBundle.publicLeagueType != null
        this.userGuid = userGuid
        this.firstPagePublicLeaderboardFetchCallback = firstPagePublicLeaderboardFetchCallback
        this.firstPagePrivateLeaderboardFetchCallback = firstPagePrivateLeaderboardFetchCallback
    }

    fun loadMore() {
        Logger.i("loadMore: $totalLeaderboardItemCount")
        if (!isAllDataRequiredPresent()) {
            Logger.i("fetchFirstPage: Some data is missing!!")
            return
        }
        // Further loadMore calls are ignored while a request is running; they are not queued.
        if (isFetchingData) {
            Logger.i("loadMoreLeaderboardItem: already fetching data")
            return
        }
        lBDropDownData?.let {
            // Raised before the fetch starts and lowered again in the fetch methods if the request
            // fails.
            _page += 1
            val previousItems:MutableList<BaseLBItemRow> = _leaderboardItems.value.orEmpty().toMutableList()
            // Swaps the current loader row for a loading one so the footer shows progress at once;
            // if the list has no loader row, it is left unchanged.
            val loaderIndex = previousItems.indexOfFirst {
                it is BaseLBItemRow.LoaderItemRow
            }
            loaderItem = BaseLBItemRow.LoaderItemRow(loading = true)
            if (loaderIndex >= 0) {
                previousItems[loaderIndex] = loaderItem
                _leaderboardItems.value = previousItems
            }
            fetchLeaderboardItems(it, page)
        }
    }

    /**
     * Guards every entry point; fetching needs all of initialize's data and a dropdown selection
     * from fetchFirstPage.
     */
    private fun isAllDataRequiredPresent():Boolean {
        if (leaderBoardBundleNonLive == null) return false
        if (userGuid == null) return false
        if (lBDropDownData == null) return false
        return true
    }
}
