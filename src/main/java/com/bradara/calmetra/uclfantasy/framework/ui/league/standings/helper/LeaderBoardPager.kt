/*
 * Pages a league standings list, loading public or private leaderboard rows one chunk at a time
 * and publishing them as flows for the UI. The caller must first call initialize and then
 * fetchFirstPage with a FetchPagerParam; after that, loadMore bumps the page and asks for the next
 * chunk. Each fetch runs in the pager's own Main scope and switches to IO. It turns the response
 * into rows, appends them to the list built so far, and republishes that list with a loader item
 * at its head, whose end flag tells the UI whether more pages remain. The user's own row is kept
 * apart and surfaces through selfLeaderboardItems only while it is not among the loaded rows, and
 * dispose cancels every running fetch.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.standings.helper

import androidx.compose.ui.unit.Dp
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bradara.calmetra.uclfantasy.business.GameState
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.gamercard.toTrend
import com.bradara.calmetra.uclfantasy.business.domain.leagues.leaderboard.LeaderboardItem
import com.bradara.calmetra.uclfantasy.business.domain.leagues.leaderboard.PrivateLeaderboard
import com.bradara.calmetra.uclfantasy.business.domain.leagues.leaderboard.PrivateLeaderboardParam
import com.bradara.calmetra.uclfantasy.business.domain.leagues.leaderboard.PublicLeaderBoard
import com.bradara.calmetra.uclfantasy.business.domain.leagues.leaderboard.PublicLeaderBoardParams
import com.bradara.calmetra.uclfantasy.business.domain.leagues.leaderboard.PublicLeaderboardType
import com.bradara.calmetra.uclfantasy.business.interactor.league.GetPrivateLeaderboard
import com.bradara.calmetra.uclfantasy.business.interactor.league.GetPublicLeaderboard
import com.bradara.calmetra.uclfantasy.business.interactor.league.GetPublicRankLeaderboard
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import com.bradara.calmetra.uclfantasy.framework.Logger
import com.bradara.calmetra.uclfantasy.framework.ui.league.LBDropDownData
import com.bradara.calmetra.uclfantasy.framework.ui.league.LeagueInfoBundle
import com.bradara.calmetra.uclfantasy.framework.ui.league.isPrivateLeagueDashboardAvailable
import com.bradara.calmetra.uclfantasy.framework.ui.league.isTopManagerCrownVisibleInStanding
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.rowitem.LeaderboardBodyItemData
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.rowitem.ToggleableHeaderRowData
import com.bradara.calmetra.uclfantasy.framework.ui.otheruserteam.SharedPrivateLeaderboardDataProvider
import dagger.hilt.android.scopes.ViewModelScoped
import java.io.Serializable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds all paging state as mutable fields across calls, so one instance serves one standings
 * screen per ViewModel scope.
 */
@ViewModelScoped
class LeaderBoardPager @Inject constructor(
    private val store: Store,
    private val getPublicLeaderboard: GetPublicLeaderboard,
    private val getPrivateLeaderBoard: GetPrivateLeaderboard,
    private val getPublicRankLeaderboard: GetPublicRankLeaderboard,
    private val standingStatsColumnDataProvider: StandingStatsColumnDataProvider,
    private val gameState: GameState,
) {
    companion object {
        private const val TAG = "LeaderBoardPager"
    }

    /**
     * Trend arrows are mapped only while this is at least 1, so a value of 0 hides every row's
     * trend.
     */
    private var latestLeaderboardMd: Int = 1
    internal var userGuid : String? = null
    private var leagueInfoBundleNonLive: LeagueInfoBundle? = null
    private var isPublicLeaderboard = false
    /**
     * Guards against overlapping fetches: it is set before a fetch is launched and cleared when
     * that fetch finishes, or by reset.
     */
    private var isFetchingData = false
    private var lBDropDownData : FetchPagerParam? = null
    /**
     * Page numbers start at 1 after fetchFirstPage. loadMore raises the page before fetching, and
     * a failed fetch lowers it again, so the next loadMore asks for the same page.
     */
    private var _page = 0
    val page : Int
        get() = _page
    private val _showLoader: MutableLiveData<Boolean> = MutableLiveData()
    val showLoader: LiveData<Boolean> get() = _showLoader
    /**
     * A Main-thread scope with its own Job, so dispose can cancel the fetches started here without
     * touching any other scope.
     */
    private val pagerCoroutineScope = CoroutineScope(Dispatchers.Main + Job())
    /**
     * The expected total row count, read from the first response, is compared with the rows loaded
     * so far to decide whether the list has ended.
     */
    private var totalLeaderboardItemCount = 0
    /**
     * Collects rows from every page in load order, and reset swaps in a fresh list.
     */
    private var leaderBoardItems = mutableListOf<LeaderboardBodyItemData.LeaderboardItem>()
    private var selfRankLeaderboardItems = listOf<LeaderboardBodyItemData.LeaderboardItem>()
    /**
     * The loader item always sits at index 0 of the published list. loadMore switches it to its
     * loading state before the next request.
     */
    private var loaderItem = LeaderboardBodyItemData.LoaderItem()
    private var leaderBoardItemCollectionJob: Job? = null
    private var showTopPerformerIndication = false

    private val _leaderboardItems : MutableStateFlow<List<LeaderboardBodyItemData>> = MutableStateFlow(emptyList())
    /**
     * Rows are deduplicated by guid and loader items by isLoading, and the first one found is
     * kept. For example, if guid "x" arrives on both page 2 and page 3, only the page-2 row is
     * shown.
     */
    val leaderboard: Flow<List<LeaderboardBodyItemData>>
        get() = _leaderboardItems.map { list ->
            list.distinctBy { responseData ->
                when (responseData) {
                    is LeaderboardBodyItemData.LeaderboardItem -> responseData.guid
                    is LeaderboardBodyItemData.LoaderItem -> responseData.isLoading
                }
            }
        }

    private val _privateLeagueNameAndMemberCount = MutableStateFlow<PrivateLeagueNameAndMemberCount?>(null)
    val privateLeagueNameAndMemberCount: StateFlow<PrivateLeagueNameAndMemberCount?> get() = _privateLeagueNameAndMemberCount

    private val _leagueShareLoadUrl = MutableStateFlow<String?>(null)
    val leagueShareLoadUrl: StateFlow<String?> get() = _leagueShareLoadUrl

    private val _selfLeaderboardItems : MutableStateFlow<List<LeaderboardBodyItemData>>  = MutableStateFlow(emptyList())
    /**
     * Emits the user's pinned row only when none of the self rows already appears in the main
     * list. Once the user's own row has been paged in, this emits null. Otherwise it picks the
     * first self row whose guid matches userGuid.
     */
    val selfLeaderboardItems: Flow<LeaderboardBodyItemData?>
        get() = _selfLeaderboardItems.combine(_leaderboardItems) { list1, list2 ->
            // Check if list2 contains an item with the same guid as list1
            val containsItemWithGuid = list2.any { item2 ->
                list1.any { item1 ->
                    item2 is LeaderboardBodyItemData.LeaderboardItem &&
                            item1 is LeaderboardBodyItemData.LeaderboardItem &&
                            item2.guid == item1.guid
                }
            }

            // Return the corresponding lists based on the condition
            if (containsItemWithGuid) {
                emptyList()
            } else {
                list1
            }
        }.map { selfItems ->
            selfItems.firstOrNull { it is LeaderboardBodyItemData.LeaderboardItem && it.guid == userGuid }
        }

    private var headers = emptyList<ToggleableHeaderRowData>()
    private var columnWidth = emptyMap<String, Dp>()

    /**
     * These are invoked on the Main dispatcher after a first page loads without error, with the
     * raw response object.
     */
    private var firstPagePublicLeaderboardFetchCallback : (PublicLeaderBoard) -> Unit = {}
    private var firstPagePrivateLeaderboardFetchCallback : (PrivateLeaderboard) -> Unit = {}

    /**
     * Only stores configuration and starts no fetch. A non-null publicLeagueType sends every later
     * fetch down the public path. It must run before fetchFirstPage, because the required-data
     * check needs the bundle, the guid, and non-empty headers and widths.
     */
    fun initialize(
        userGuid: String,
        leagueInfoBundle: LeagueInfoBundle,
        latestLeaderboardMd: Int,
        firstPagePublicLeaderboardFetchCallback: (PublicLeaderBoard) -> Unit = {},
        firstPagePrivateLeaderboardFetchCallback: (PrivateLeaderboard) -> Unit = {},
        headers: List<ToggleableHeaderRowData>,
        columnWidth: Map<String, Dp>,
    ) {
        leagueInfoBundleNonLive = leagueInfoBundle
        isPublicLeaderboard = leagueInfoBundle.publicLeagueType != null
        this.userGuid = userGuid
        this.firstPagePublicLeaderboardFetchCallback = firstPagePublicLeaderboardFetchCallback
        this.firstPagePrivateLeaderboardFetchCallback = firstPagePrivateLeaderboardFetchCallback
        this.columnWidth = columnWidth
        this.headers = headers
        this.latestLeaderboardMd = latestLeaderboardMd
    }

    /**
     * Requests the next page. It is ignored while setup is incomplete or while a fetch is still
     * running.
     */
    fun loadMore() {
        Logger.i("loadMore: ${totalLeaderboardItemCount}")
        if(!isAllDataRequiredPresent()) {
            Logger.i("fetchFirstPage: Some data is missing!!")
            return
        }
        if(isFetchingData) {
            Logger.i("loadMoreLeaderboardItem: already fetching data")
            return
        }
        lBDropDownData?.let {
            _page++
            val currentList = _leaderboardItems.value.toMutableList()
            // The index is -1 when no loader item has been published yet. In that case only the
            // page number advances and the list is left as it is.
            val position = currentList.indexOfFirst { it is LeaderboardBodyItemData.LoaderItem }
            loaderItem = LeaderboardBodyItemData.LoaderItem(true)
            if (position >= 0) {
                // Replace the item at the found position
                currentList[position] = loaderItem
                _leaderboardItems.value = currentList
            }
            // Passes the page after the increment, so if page is 1, page 2 is requested.
            fetchLeaderboardItems(it, page)
        }
    }

    private fun fetchLeaderboardItems(
        param: FetchPagerParam,
        pageNo : Int,
    ) {
        if(isFetchingData) {
            return
        }
        // Because the isFetchingData check above returns early, this only cancels a job whose flag
        // was already cleared, for example by reset during a new fetchFirstPage.
        leaderBoardItemCollectionJob?.cancel()
        isFetchingData = true
        leaderBoardItemCollectionJob = pagerCoroutineScope.launch {
            // The crown flag is worked out again on every fetch from the matchday and the current
            // game days, and findTopPerformer reads it.
            showTopPerformerIndication = isTopManagerCrownVisibleInStanding(param.mdId, day = gameState.gameDays.value)
            val mdId = param.mdId
            val phId = param.phId
            val optType = param.optType
            // Page 1 requests page1loadMoreCount rows and later pages request page2loadMoreCount,
            // each defaulting to 50 when config is missing. The page-one count is also sent on
            // every request.
            val vPageTwoChunk = if(pageNo == 1) {
                store.config?.page1loadMoreCount ?: 50
            } else {
                store.config?.page2loadMoreCount ?: 50
            }
            Logger.i("Fetching Page no:" + pageNo)
            val vPageOneChunk = store.config?.page1loadMoreCount ?: 50

            if(isPublicLeaderboard) {
                fetchPublicLeaderboardItems(mdId, phId, optType, pageNo, vPageTwoChunk, vPageOneChunk)
            } else {
                fetchPrivateLeaderboardItems(mdId, phId, optType, pageNo, vPageTwoChunk, vPageOneChunk)
            }
        }
    }

    /**
     * Loads one page of a private league, appends the mapped rows, and republishes both flows.
     * Runs on IO, so the loader LiveData is set with postValue.
     */
    private suspend fun fetchPrivateLeaderboardItems(
        mdId: Int,
        phaseId: Int,
        optType: Int,
        pageNo: Int,
        vPageChunk: Int,
        vPageOneChunk: Int
    ) {
        withContext(Dispatchers.IO) {
            isFetchingData = true
            // The full-screen loader is shown only for page 1. Later pages rely on the inline
            // loader item.
            _showLoader.postValue(pageNo == 1)
            val privateLeaderboardParam = PrivateLeaderboardParam(
                leagueId = leagueInfoBundleNonLive?.leagueId.orEmpty(),
                phId = phaseId,
                mdId = mdId,
                optType = optType,
                page = pageNo,
                vPageTwoChunk = vPageChunk,
                vPageOneChunk = vPageOneChunk
            )
            // Reuse the already loaded leaderboard of the same league for the overall view
            val privateLeaderboardResponse = if (
                leagueInfoBundleNonLive?.members?.let { isPrivateLeagueDashboardAvailable(it, store) } == true &&
                SharedPrivateLeaderboardDataProvider.privateLeaderboard != null &&
                SharedPrivateLeaderboardDataProvider.privateLeaderboard?.leagueId?.toString() == leagueInfoBundleNonLive?.leagueId &&
                lBDropDownData?.isOverall == true
            ) {
                // The shared cached leaderboard is used only when the dashboard is available for
                // this member count, the cache is filled, its leagueId turned into a string
                // matches the bundle's leagueId, and the view is overall.
                Resource.Success(SharedPrivateLeaderboardDataProvider.privateLeaderboard)
            } else {
                getPrivateLeaderBoard(param = privateLeaderboardParam)
            }
            // If this job was cancelled during the request, by a newer first-page fetch or by
            // dispose, it stops here before touching the shared lists.
            ensureActive()
            val isError = privateLeaderboardResponse.error != null
            val data = privateLeaderboardResponse.data
            // The total and header data are taken from page 1, or whenever the total is still 0.
            // The total falls back from totalMembers to the bundle's member count and then to 0.
            if(page == 1 || totalLeaderboardItemCount == 0) {
                totalLeaderboardItemCount = data?.totalMembers ?: leagueInfoBundleNonLive?.members ?: 0
                _leagueShareLoadUrl.value = data?.shareLoad
                _privateLeagueNameAndMemberCount.value = PrivateLeagueNameAndMemberCount(leagueName = data?.leagueName, memberCount = data?.totalMembers, memberNotation = data?.totalMembersNotation)
            }
            // find top performer in the current md
            val topPerformerCandidate = if(
                leagueInfoBundleNonLive?.members?.let { isPrivateLeagueDashboardAvailable(it, store) } == true) {
                // Only this page's rows are searched, so the crown goes to the best performer
                // within the current chunk.
                findTopPerformer(data?.rest.orEmpty())
            } else {
                null
            }
            // Entries without a guid are dropped, and a missing rank, team or name shows as "-". A
            // trend of "-1" sets its own flag, and the public flag passed here is false.
            leaderBoardItems.addAll(data?.rest.orEmpty().mapNotNull { item ->
                item.guid?.let { guid ->
                    val isTopPerformerItem = topPerformerCandidate?.guid == guid
                    LeaderboardBodyItemData.LeaderboardItem(
                        guid,
                        item.rank ?: "-",
                        if (latestLeaderboardMd >= 1) item.trend?.toTrend() else null,
                        item.teamName ?: "-",
                        item.fullName ?: "-",
                        item.avatarImageUrl,
                        standingStatsColumnDataProvider.getStatsColumn(
                            isPublicLeaderboard, lBDropDownData?.toLBDropDown(), item, headers, columnWidth, isTopPerformerItem
                        ),
                        false,
                        userGuid == guid,
                        item.trend == "-1",
                        isTopPerformerItem
                    )
                }
            })

            // Self rows come only with page 1 and are kept unchanged while later pages load.
            if(pageNo == 1) {
                val self = data?.self.orEmpty().mapNotNull { item ->
                    item.guid?.let { guid ->
                        val isTopPerformerItem = topPerformerCandidate?.guid == guid
                        LeaderboardBodyItemData.LeaderboardItem(
                            guid,
                            item.rank ?: "-",
                            if (latestLeaderboardMd >= 1) item.trend?.toTrend() else null,
                            item.teamName ?: "-",
                            item.fullName ?: "-",
                            item.avatarImageUrl,
                            standingStatsColumnDataProvider.getStatsColumn(
                                isPublicLeaderboard, lBDropDownData?.toLBDropDown(), item, headers, columnWidth, isTopPerformerItem
                            ),
                            false,
                            userGuid == guid,
                            item.trend == "-1",
                            isTopPerformerItem
                        )
                    }
                }
                selfRankLeaderboardItems = self
            }
            // With a total of 120 and 50-row chunks, page 3 brings the size to 120, so the list
            // ends. An error on page 1 always ends it. An error on a later page with rows already
            // loaded leaves isEnd false, so the loader stays and a retry is possible.
            val isEnd = (isError && pageNo == 1) || ((!isError || leaderBoardItems.isEmpty()) && leaderBoardItems.size >= totalLeaderboardItemCount)
            val myTeam = selfRankLeaderboardItems
            // A new list is built each time so the StateFlow sees a changed value. The loader is
            // copied with loading off and isEnd as its second argument.
            val leaderboardItems = listOf<LeaderboardBodyItemData>(
                loaderItem.copy(false, isEnd)
            ) + leaderBoardItems
            _leaderboardItems.value = leaderboardItems
            _selfLeaderboardItems.value = myTeam
            _showLoader.postValue(false)
            if(isError) {
                // Undoes the page bump from loadMore, so the failed page is requested again.
                _page--
            }
            isFetchingData = false
            // Switches back to Main so the first-page callback runs on the UI thread, and only
            // when data is present.
            if (pageNo == 1 && !isError) { withContext(Dispatchers.Main) { data?.let(firstPagePrivateLeaderboardFetchCallback) } }
        }
    }

    /**
     * Loads one page of a public league, and the user's rank row while none is stored, then
     * republishes as in the private path.
     */
    private suspend fun fetchPublicLeaderboardItems(
        mdId: Int,
        phaseId: Int,
        optType: Int,
        pageNo: Int,
        vPageChunk: Int,
        vPageOneChunk: Int
    ) {
        withContext(Dispatchers.IO) {
            isFetchingData = true
            _showLoader.postValue(pageNo == 1)
            val params = PublicLeaderBoardParams(
                leagueType = leagueInfoBundleNonLive?.publicLeagueType ?: PublicLeaderboardType.OVERALL,
                phId = phaseId, mdId = mdId,
                optType = optType,
                userNew = leagueInfoBundleNonLive?.teamId.orEmpty(),
                teamId = leagueInfoBundleNonLive?.teamId.orEmpty(),
                page = pageNo,
                vPageTwoChunk = vPageChunk,
                vPageOneChunk = vPageOneChunk
            )
            // Starts the request and awaits it straight away, so the calls in this block run one
            // after another.
            val publicAsync = async { getPublicLeaderboard(params) }
            val publicLeagueResponse = publicAsync.await()
            ensureActive()

            if(page == 1 || totalLeaderboardItemCount == 0) {
                // The total falls back from totUserNew to the bundle's member count and then to 0.
                totalLeaderboardItemCount = publicLeagueResponse.data?.totUserNew
                    ?: leagueInfoBundleNonLive?.members ?: 0
            }
            var isError = publicLeagueResponse.error != null
            // The user's rank is requested only while no self row is stored. If the response comes
            // back empty, it is requested again on the next page.
            if(selfRankLeaderboardItems.isEmpty()) {
                val currentUserRankItem = async { getPublicRankLeaderboard(userGuid.orEmpty(), params) }
                val currentUserRankItemResponse = currentUserRankItem.await()
                ensureActive()
                // A failed rank request also counts as a failed page, so the page number is rolled
                // back.
                isError = isError || currentUserRankItemResponse?.error != null
                // Unlike the main rows, missing fields here become empty strings instead of "-",
                // and a missing guid is kept as an empty string.
                selfRankLeaderboardItems =
                    currentUserRankItemResponse?.data.orEmpty().map { item ->
                        LeaderboardBodyItemData.LeaderboardItem(
                            item.guid.orEmpty(),
                            item.rank ?: "-",
                            if (latestLeaderboardMd >= 1) item.trend?.toTrend() else null,
                            item.teamName.orEmpty(),
                            item.fullName.orEmpty(),
                            item.avatarImageUrl,
                            standingStatsColumnDataProvider.getStatsColumn(
                                isPublicLeaderboard, lBDropDownData?.toLBDropDown(), item, headers, columnWidth, false
                            ),
                            false,
                            userGuid == item.guid,
                            item.trend == "-1",
                            false
                        )
                    }
            }

            // Public rows pass true in the flag position where private rows pass false, and the
            // top-performer flag is always false.
            leaderBoardItems.addAll(publicLeagueResponse.data?.userInfo.orEmpty().mapNotNull { item ->
                item.guid?.let { guid ->
                    LeaderboardBodyItemData.LeaderboardItem(
                        guid,
                        item.rank ?: "-",
                        if (latestLeaderboardMd >= 1) item.trend?.toTrend() else null,
                        item.teamName ?: "-",
                        item.fullName ?: "-",
                        item.avatarImageUrl,
                        standingStatsColumnDataProvider.getStatsColumn(
                            isPublicLeaderboard, lBDropDownData?.toLBDropDown(), item, headers, columnWidth, false
                        ),
                        true,
                        userGuid == guid,
                        item.trend == "-1",
                        false
                    )
                }
            })
            // The same end rule as the private path, applied to the totUserNew-based total.
            val isEnd = (isError && pageNo == 1) || ((!isError || leaderBoardItems.isEmpty()) && leaderBoardItems.size >= totalLeaderboardItemCount)
            val myTeam = selfRankLeaderboardItems
            val leaderboardItems = listOf<LeaderboardBodyItemData>(
                loaderItem.copy(false, isEnd)
            ) + leaderBoardItems
            _leaderboardItems.value = leaderboardItems
            _selfLeaderboardItems.value = myTeam
            _showLoader.postValue(false)
            if(isError) {
                _page--
            }
            isFetchingData = false
            if (pageNo == 1 && !isError) { withContext(Dispatchers.Main) { publicLeagueResponse.data?.let(firstPagePublicLeaderboardFetchCallback) } }
        }
    }

    /**
     * All five values must be present. Empty headers or column widths count as missing, just like
     * nulls.
     */
    private fun isAllDataRequiredPresent(): Boolean {
        return when {
            leagueInfoBundleNonLive == null -> false
            userGuid == null -> false
            lBDropDownData == null -> false
            columnWidth.isEmpty() -> false
            headers.isEmpty() -> false
            else -> true
        }
    }

    /**
     * Clears the rows, the self rows and the loader. Clearing isFetchingData lets a new first page
     * start even while an older job is still running.
     */
    private fun reset() {
        if(!isAllDataRequiredPresent()) {
            Logger.i("fetchFirstPage: Some data is missing!!")
            return
        }
        _page = 1
        _leaderboardItems.value = emptyList()
        _selfLeaderboardItems.value = emptyList()
        leaderBoardItems = mutableListOf()
        selfRankLeaderboardItems = emptyList()
        loaderItem = LeaderboardBodyItemData.LoaderItem()
        isFetchingData = false
    }

    /**
     * The params are stored before the check, so they count toward it and remain available to a
     * later loadMore.
     */
    fun fetchFirstPage(
        params: FetchPagerParam,
    ) { // md, phase, optType
        lBDropDownData = params
        if(!isAllDataRequiredPresent()) {
            Logger.i("fetchFirstPage: Some data is missing!!")
            return
        }
        reset()
        _page = 1
        fetchLeaderboardItems(params, page)
    }

    /**
     * Cancelling the scope's Job stops any running fetch at its next suspension point or
     * ensureActive check.
     */
    fun dispose() {
        pagerCoroutineScope.coroutineContext.cancel()
    }

    /**
     * Builds the dropdown shape that the stats-column provider expects, with blank text fields and
     * false and null for the last two arguments.
     */
    fun FetchPagerParam.toLBDropDown(): LBDropDownData = LBDropDownData(
        "",
        "",
        this.mdId,
        this.phId,
        "",
        this.optType,
        this.isPhase,
        this.isMd,
        this.isOverall,
        false,
        null
    )

    /**
     * Keeps only rows that have points for the view: current-gameday points when overall, gameday
     * points otherwise. It then sorts by numeric rank and takes the highest points, which are
     * parsed as doubles with 0.0 for unparsable values. On a tie, the better-ranked row wins: with
     * rank 3 and rank 1 both on 80 points, rank 1 is chosen.
     */
    private fun findTopPerformer(list: List<LeaderboardItem>?) : LeaderboardItem? {
        if(!showTopPerformerIndication) return null
        return list?.filter {
            if (lBDropDownData?.isOverall == true) {
                !it.currentGamedayPoints.isNullOrEmpty()
            } else {
                !it.gamedayPoints.isNullOrEmpty()
            }
        }?.sortedBy { it.rank?.toIntOrNull() }?.maxByOrNull {
            if (lBDropDownData?.isOverall == true) {
                it.currentGamedayPoints?.toDoubleOrNull() ?: 0.0
            } else {
                it.gamedayPoints?.toDoubleOrNull() ?: 0.0
            }
        }
    }

    /**
     * Holds matchday, phase, option type and the view kind. isOverall decides which points field
     * findTopPerformer uses and whether the private cache may be reused.
     */
    data class FetchPagerParam(
        val mdId: Int,
        val phId : Int,
        val optType : Int,
        val isPhase: Boolean = false,
        val isMd: Boolean = false,
        val isOverall: Boolean = false,
    ) : Serializable

}
