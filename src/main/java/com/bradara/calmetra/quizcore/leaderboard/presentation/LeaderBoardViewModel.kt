/*
 * Holds the state of a leaderboard screen: an overview list loaded on creation, paged rankings for
 * one quiz and date range, the user's own placing, and a drop-down list. Ranking loads call the
 * ranking use case, write the result into the shared UI state, then copy selected state fields
 * into an in-memory cache keyed by quiz and dates. A repeat fetchRanking for the same key restores
 * that copy without a request. fetchRanking sets quizId and resets pageNo to 0, and
 * fetchNextRanking then builds on both. When a page lacks the user's own row, a separate fetch
 * fills rankingUserList and patches the cache entry.
 */
package com.bradara.calmetra.quizcore.leaderboard.presentation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.bradara.calmetra.quizcore.core.business.Store
import com.bradara.calmetra.uclfantasy.framework.Logger
import com.bradara.calmetra.quizcore.core.business.utils.Resource
import com.bradara.calmetra.quizcore.core.business.utils.UseCaseResult
import com.bradara.calmetra.quizcore.leaderboard.business.domain.model.UserRankLeaderBoardModel
import com.bradara.calmetra.quizcore.core.business.utils.buster.BusterData
import com.bradara.calmetra.quizcore.core.business.utils.buster.GetEndpointPath
import com.bradara.calmetra.quizcore.core.preference.SessionCache
import com.bradara.calmetra.quizcore.core.ui.base.BaseViewModel
import com.bradara.calmetra.quizcore.leaderboard.business.domain.model.LeaderBoardDropDownListInfoModel
import com.bradara.calmetra.quizcore.leaderboard.business.domain.model.LeaderBoardRankingV6Model
import com.bradara.calmetra.quizcore.leaderboard.business.domain.model.UserInfoRankingV6Model
import com.bradara.calmetra.quizcore.leaderboard.business.interactor.LeaderBoardRankingUseCase
import com.bradara.calmetra.quizcore.leaderboard.business.repository.LeaderBoardRepository
import com.bradara.calmetra.quizcore.leaderboard.presentation.LeaderBoardContactor.State
import com.bradara.calmetra.quizcore.overview.business.interactor.OverViewLeaderBoardUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class LeaderBoardViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val leaderBoardRepository: LeaderBoardRepository,
    private val overViewLeaderBoardUseCase: OverViewLeaderBoardUseCase,
    private val rankingLeaderBoardUseCase: LeaderBoardRankingUseCase,
    private val sessionCache: SessionCache,
    private val store: Store
) : BaseViewModel<LeaderBoardContactor.Event, LeaderBoardContactor.State, LeaderBoardContactor.Effect>(
    savedStateHandle
) {
    /**
     * Snapshots keyed by cacheKey(quizId, startDate, endDate). Nothing is removed except by
     * clearRankingCacheAndState, so the map gains one entry per distinct key fetched.
     * fetchNextRanking and fetchUserPlacedRanking overwrite the entry of the key they load.
     */
    private val rankingCache = LinkedHashMap<String, RankingCacheEntry>()

    /**
     * Both loads start as soon as the view model is created, each in its own coroutine, so either
     * may finish first; they set different State fields.
     */
    init {
        fetchOverviewLeaderboard()
        getUserGuid()
    }

    override fun handleEvent(event: LeaderBoardContactor.Event) {
    }

    override fun createInitialState(): LeaderBoardContactor.State {
        return LeaderBoardContactor.State()
    }

    /**
     * Called before the overview, first-page and next-page requests, always with the overview
     * endpoint path, whichever endpoint follows.
     */
    private fun burstLeaderBoardBuster() {
        BusterData.refreshBuster(GetEndpointPath.LEADERBOARD_OVERVIEW)
    }

    /**
     * The list is emptied at once, so an earlier quiz's entries are gone even when the load is
     * skipped for a guest or returns an error.
     */
    fun fetchLeaderBoardDropDownInfo(quizId: String?) {
        setState { dropDownResetState() }
        viewModelScope.launch {
            if (sessionCache.getIsGuestUser().first() == true) return@launch
            when (val response = leaderBoardRepository.loadLeaderboardInfo(quizId.toString())) {
                is Resource.Success -> {
                    setState { dropDownState(response.data) }
                }
                is Resource.Error -> {}
                null -> {}
            }
        }
    }

    /**
     * The dates must match those given to fetchRanking, or the merged list is cached under a
     * different key than the first page.
     */
    fun fetchNextRanking(startDate: String = "", endDate: String = "") {
            burstLeaderBoardBuster()

            // Moves to the next page before the request, for example from 0 to 1, so the call
            // below asks for page 1.
            setState { nextPageState(this@LeaderBoardViewModel) }

            viewModelScope.launch{
            when (val response = rankingLeaderBoardUseCase.invokeV6(uiState.quizId, uiState.pageNo, startDate, endDate)) {
                is UseCaseResult.Success -> {
                    val data = response.data
                    // Compares totalCount with the page just requested: with totalCount 3, page 2
                    // gives true and page 3 gives false.
                    val shouldShowLoadMore: Boolean = data.totalCount > uiState.pageNo
                    // New rows go after the current ones, so when a guid already appears, the row
                    // already on screen is kept.
                    val mergedList: List<UserInfoRankingV6Model> = distinctByGuid(uiState.rankingList + data.userInfo) // drop duplicate guids
                    setState { nextPageState(mergedList, shouldShowLoadMore, this@LeaderBoardViewModel) }
                    // The stored pageNo is the page just loaded, so a later restore from the cache
                    // resumes paging from it.
                    rankingCache[cacheKey(uiState.quizId, startDate, endDate)] = RankingCacheEntry(
                        pageNo = uiState.pageNo,
                        rankingList = uiState.rankingList,
                        rankingUserList = uiState.rankingUserList,
                        showLoadMore = uiState.showLoadMore,
                        gaTitle = uiState.gaTitle,
                        leaderboardtitle = uiState.leaderboardtitle,
                        gameType = uiState.gameType,
                        gaPageTitle = uiState.gaPageTitle,
                        gaPageName = uiState.gaPageName,
                        gaPageSubType = uiState.gaPageSubType
                    )


                    // the user's own rank is not on this page, load it separately
                    val hasUserPlacedRank: Boolean = data.userInfo.any { it.isSelfRank }
                    // Checks only the rows of this page, so the user's placing is fetched again on
                    // each page where the user does not appear.
                    if (!hasUserPlacedRank) {
                        fetchUserPlacedRanking(startDate, endDate)
                    }
                }
                is UseCaseResult.Failure -> {}
            }
            }
        }

    /**
     * Shows the loader, then either restores a cached snapshot and returns without a request, or
     * resets paging and loads page 0.
     */
    fun fetchRanking(quizId: String?, startDate: String = "", endDate: String = "") {

        setState { loadingRankingState() }
        burstLeaderBoardBuster()

        // A null quizId becomes the empty string, so it shares the cache key of any call made with
        // "".
        val quizIdVal = quizId ?: ""
         val cacheKey = cacheKey(quizIdVal, startDate, endDate)
        // The cached copy replaces ranking, paging and analytics fields and turns the loader off;
        // isGuestUser and the page size stay as they are in the current state.
        rankingCache[cacheKey]?.let { cached ->
            setState { cachedRankingState(cached,quizIdVal) }
            return
        }

        // pageNo 0 here is the page the request below asks for.
        setState { resetRankingState(quizIdVal) }

        viewModelScope.launch {

            val isGuestUser = sessionCache.getIsGuestUser().first() == true

            // The page size is taken from the store config, or 10 when the config or its value is
            // missing.
            setState { resultState(isGuestUser, this@LeaderBoardViewModel) }

            when (val response = rankingLeaderBoardUseCase.invokeV6(uiState.quizId, uiState.pageNo, startDate, endDate)) {
                is UseCaseResult.Success -> {
                    val data = response.data
                    // pageNo is 0 on this path, so any totalCount above 0 enables loading more.
                    val shouldShowLoadMore: Boolean = data.totalCount > uiState.pageNo

                    setState { resultState(data, shouldShowLoadMore) }
                    // Saved before the user-placed fetch, which later rewrites only
                    // rankingUserList in this entry.
                    rankingCache[cacheKey] = RankingCacheEntry(
                        pageNo = uiState.pageNo,
                        rankingList = uiState.rankingList,
                        rankingUserList = uiState.rankingUserList,
                        showLoadMore = uiState.showLoadMore,
                        gaTitle = uiState.gaTitle,
                        leaderboardtitle = uiState.leaderboardtitle,
                        gameType = uiState.gameType,
                        gaPageTitle = uiState.gaPageTitle,
                        gaPageName = uiState.gaPageName,
                        gaPageSubType = uiState.gaPageSubType
                    )



                    // the user's own rank is not on this page, load it separately
                    val hasUserPlacedRank: Boolean = data.userInfo.any { it.isSelfRank }
                    if (!hasUserPlacedRank) {
                        fetchUserPlacedRanking(startDate, endDate)
                    }
                    // The loader turns off on both branches; the user-placed fetch runs in its own
                    // coroutine and does not hold the loader.
                    setState { stopLoadingState() }
                }
                is UseCaseResult.Failure -> {
                    setState { stopLoadingState() }
                }
            }
        }
    }


    /**
     * Joins the three parts with "|", for example ("q1", "", "") gives "q1||".
     */
    private fun cacheKey(quizId: String, startDate: String, endDate: String): String {
        return listOf(quizId, startDate, endDate).joinToString("|")
    }

    /**
     * Every cached key is dropped, so the next fetchRanking for any quiz and dates sends a new
     * request.
     */
    fun clearRankingCacheAndState() {
        rankingCache.clear()
        setState { clearedCacheState(this@LeaderBoardViewModel) }
        Logger.d("LeaderBoardViewModel → cleared cache and reset state")
    }

    /**
     * Holds the State fields that fetchRanking restores on a cache hit. isGuestUser, userGuid and
     * the loader flag are not stored.
     */
    data class RankingCacheEntry(
        val pageNo: Int,
        val rankingList: List<UserInfoRankingV6Model>,
        val rankingUserList: List<UserInfoRankingV6Model>,
        val showLoadMore: Boolean,
        val gaTitle: String,
        val leaderboardtitle: String,
        val gameType: String,
        val gaPageTitle: String,
        val gaPageName: String,
        val gaPageSubType: String
    )


    /**
     * The guest flag and page size are set before the request, so they are in place even when the
     * use case fails, which leaves the overview list unchanged.
     */
    private fun fetchOverviewLeaderboard() {
        burstLeaderBoardBuster()

        viewModelScope.launch {
            val isGuestUser = sessionCache.getIsGuestUser().first() == true
            setState { resultState(isGuestUser, this@LeaderBoardViewModel) }
            when (val response = overViewLeaderBoardUseCase.invoke()) {
                is UseCaseResult.Success -> {
                    val overviewResponse = response.data
                    setState { overviewState(overviewResponse) }
                }
                is UseCaseResult.Failure -> {}
            }
        }

    }

    /**
     * Not run for guests. It reads isGuestUser from state, which resultState fills in, so when it
     * runs after a ranking load the flag has already been set.
     */
    private fun fetchUserPlacedRanking(startDate: String = "", endDate: String = "") {
        if (uiState.isGuestUser) return
        viewModelScope.launch {
            when (val response = leaderBoardRepository.fetchUserPlacedRankingList(
                uiState.quizId, startDate, endDate)) {
                is Resource.Success -> {
                    val userPlacedResponse = response.data
                    setState { userPlacedState(userPlacedResponse) }

                    // Uses the quizId in state when the response arrives, with the dates the call
                    // received.
                    val cacheKey = cacheKey(uiState.quizId, startDate, endDate)
                    val existingCashedEntry = rankingCache[cacheKey]
                    // Keeps every other field of an existing entry and replaces only
                    // rankingUserList. With no entry for the key, it takes those fields from the
                    // current state.
                    rankingCache[cacheKey] = RankingCacheEntry(
                        pageNo =  existingCashedEntry?.pageNo ?: uiState.pageNo,
                        rankingList =  existingCashedEntry?.rankingList ?: uiState.rankingList,
                        rankingUserList = userPlacedResponse,
                        showLoadMore = existingCashedEntry?.showLoadMore ?: uiState.showLoadMore,
                        gaTitle = existingCashedEntry?.gaTitle ?: uiState.gaTitle,
                        leaderboardtitle = existingCashedEntry?.leaderboardtitle ?: uiState.leaderboardtitle,
                        gameType = existingCashedEntry?.gameType ?: uiState.gameType,
                        gaPageTitle = existingCashedEntry?.gaPageTitle ?: uiState.gaPageTitle,
                        gaPageName = existingCashedEntry?.gaPageName ?: uiState.gaPageName,
                        gaPageSubType = existingCashedEntry?.gaPageSubType ?: uiState.gaPageSubType
                    )
                }
                is Resource.Error -> {}
                null -> {}
            }
        }
    }

    /**
     * Reads only the first value of userGuid, so later changes to it do not reach the state.
     */
    private fun getUserGuid() {
        viewModelScope.launch {
            sessionCache.userGuid.first().let { userGuid ->
                setState { guidState(userGuid) }
            }
        }
    }

    companion object {

        private fun State.dropDownResetState() = copy(leaderBoardInfoDropDownList = emptyList())

        private fun State.overviewState(overviewList: List<UserRankLeaderBoardModel> = emptyList()) =
            copy(leaderBoardModel = overviewList)

        private fun State.dropDownState(dropDownList: LeaderBoardDropDownListInfoModel) =
            copy(leaderBoardInfoDropDownList = dropDownList.leaderBoardListInfoModel)

        /**
         * Clears the ranking lists and analytics titles. leaderboardtitle, gameType and
         * showLoadMore keep their old values until the response replaces them.
         */
        private fun State.resetRankingState(quizId: String) =
            copy(
                rankingList = emptyList(),
                quizId = quizId,
                pageNo = 0,
                rankingUserList = emptyList(),
                gaTitle = "",
                gaPageTitle = "",
                gaPageName = "",
                gaPageSubType = ""
            )

        private fun State.loadingRankingState() =
            copy(showLoader = true)

        private fun State.stopLoadingState() =
            copy(showLoader = false)


        /**
         * The view model is passed in because the companion's extension functions cannot read its
         * store directly.
         */
        private fun State.resultState(isGuestUser: Boolean, viewModel: LeaderBoardViewModel) =
            copy(isGuestUser = isGuestUser, leaderboardLoadMoreCount = viewModel.store.getConfig()?.leaderBoardPagingPerPage ?: 10)

        /**
         * The first page is deduplicated by guid before it is stored.
         */
        private fun State.resultState(data: LeaderBoardRankingV6Model, showLoadMore: Boolean) =
            copy(
                rankingList = distinctByGuid(data.userInfo),
                showLoadMore = showLoadMore,
                leaderboardtitle = data.leaderboardtitle,
                gaTitle = data.gaTitle,
                gaPageTitle = data.gaPageTitle,
                gaPageName = data.gaPageName,
                gaPageSubType = data.gaPageSubType,
                gameType = data.gameType
            )


        /**
         * Keeps rankingUserList from the current state, so a placing loaded for an earlier page
         * stays on screen.
         */
        private fun State.nextPageState(
            rankingList: List<UserInfoRankingV6Model>,
            showLoadMore: Boolean,
            viewModel: LeaderBoardViewModel
        ) =
            copy(
                rankingList = rankingList,
                showLoadMore = showLoadMore,
                rankingUserList = viewModel.uiState.rankingUserList
            )

        /**
         * Reads the view model's current pageNo and adds one, for example 2 gives 3.
         */
        private fun State.nextPageState(viewModel: LeaderBoardViewModel) =
            copy(pageNo = viewModel.uiState.pageNo + 1)

        private fun State.userPlacedState(data: List<UserInfoRankingV6Model>) =
            copy(rankingUserList = data)

        /**
         * The quizId from the call is written in place of a cached one, and the loader turns off
         * because no request follows.
         */
        private fun State.cachedRankingState(cached: RankingCacheEntry,quizId: String) =
            copy(
                leaderboardtitle = cached.leaderboardtitle,
                rankingList = cached.rankingList,
                showLoadMore = cached.showLoadMore,
                pageNo = cached.pageNo,
                rankingUserList = cached.rankingUserList,
                gaTitle = cached.gaTitle,
                gaPageTitle = cached.gaPageTitle,
                gaPageName = cached.gaPageName,
                gaPageSubType = cached.gaPageSubType,
                gameType = cached.gameType,
                quizId = quizId,
                showLoader = false
            )


        private fun State.guidState(guid: String?) = copy(userGuid = guid)

        /**
         * Resets paging and ranking fields. rankingUserList survives only when pageNo is 0: if
         * pageNo is 0 the user's placing stays, and if it is 2 it is emptied.
         */
        private fun State.clearedCacheState(viewModel: LeaderBoardViewModel) =
            copy(
                rankingList = emptyList(),
                pageNo = 0,
                showLoadMore = false,
                rankingUserList = if (viewModel.uiState.pageNo == 0) viewModel.uiState.rankingUserList else emptyList(),
                leaderboardtitle = "",
                gaTitle = "",
                gaPageName = "",
                gaPageSubType = "",
                gameType = "",
                gaPageTitle = ""
            )

        /**
         * Keeps the first row for each guid in input order, for example guids a, b, a, c give a,
         * b, c. Since a HashSet accepts null, all rows with a null guid after the first are
         * dropped.
         */
        private fun distinctByGuid(list: List<UserInfoRankingV6Model>): ArrayList<UserInfoRankingV6Model> {
            val seenGuids = HashSet<Any?>()
            val filteredList = ArrayList<UserInfoRankingV6Model>()
            for (model in list) {
                val guid = model.guid
                // add returns false for a guid already in the set, which is what skips the
                // repeated row.
                if (seenGuids.add(guid)) {
                    filteredList.add(model)
                }
            }
            return filteredList
        }
    }
}
