/*
 * Backs the home overview screen. It holds the overview cards, kebab menu, team list,
 * pull-to-refresh flag and app bar state as flows, and reports league reactivation results as
 * one-shot LiveData events. On construction it starts coroutines in viewModelScope that collect
 * from use cases, the preference manager and the team cache, so every value starts at its empty
 * default and fills in later. The season-recap carousels are built on demand from the Store's
 * config, translations, user and recap, turning each configured card into a
 * FirstSeasonUserTutorialDomain. refreshGamerCard reruns the card fetch and cancels any fetch
 * still running.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.overview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager
import com.bradara.calmetra.uclfantasy.business.data.cache.TeamCacheDataSource
import com.bradara.calmetra.uclfantasy.business.data.repository.FeedRepository
import com.bradara.calmetra.uclfantasy.business.domain.Team
import com.bradara.calmetra.uclfantasy.business.domain.config.FirstSeasonUserTutorialDomain
import com.bradara.calmetra.uclfantasy.business.domain.config.getLeagueTeamLogoUrl
import com.bradara.calmetra.uclfantasy.business.domain.config.getTeamLogoUrl
import com.bradara.calmetra.uclfantasy.business.domain.feature_card.CardScenarioCode
import com.bradara.calmetra.uclfantasy.business.domain.overview.Card
import com.bradara.calmetra.uclfantasy.business.domain.stats.UserSeasonRecapInfo
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTraConstant
import com.bradara.calmetra.uclfantasy.business.interactor.GetKebabMenuDataUseCase
import com.bradara.calmetra.uclfantasy.business.interactor.league.ReActivateLeague
import com.bradara.calmetra.uclfantasy.business.interactor.overview.GetOverviewCardsUseCase
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import com.bradara.calmetra.uclfantasy.framework.Event
import com.bradara.calmetra.uclfantasy.framework.menu.MenuItemDataHelper
import com.bradara.calmetra.uclfantasy.framework.ui.home.KebabMenuData
import com.bradara.calmetra.uclfantasy.framework.ui.tutorial.NewLoginEnum

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Hilt supplies all seven constructor dependencies. Store fields are read each time a builder
 * method runs, so the lists it returns reflect the store's state at the moment of the call.
 */
@HiltViewModel
class OverviewViewModel
@Inject
constructor(
    private val reActivateLeague: ReActivateLeague,
    private val getOverviewCardsUseCase: GetOverviewCardsUseCase,
    private val getKebabMenuDataUseCase: GetKebabMenuDataUseCase,
    private val preferenceManager: PreferenceManager,
    private val store: Store,
    private val feedRepository: FeedRepository,
    private val teamCacheDataSource: TeamCacheDataSource

) : ViewModel() {

    companion object {
        private const val TAG = "OverviewViewModel"
    }

    // Set to true when a card fetch starts and to false after each result the use case emits,
    // whether it succeeds or fails. Views read it only through the loading getter.
    private val _loading = MutableLiveData<Boolean>()
    private val _overviewCards = MutableStateFlow<List<Card>>(emptyList())
    val overviewCards = _overviewCards.asStateFlow()
    private val _reActivateLeagueSuccessEvent = MutableLiveData<Event<String>>()
    private val _reActivateLeagueErrorEvent = MutableLiveData<Event<String>>()
    // Holds an empty item list until the kebab menu use case first emits. After that, each
    // emission replaces the whole value.
    private val _kebabMenuData = MutableStateFlow(KebabMenuData(false, emptyList()))
    val kebabMenuData = _kebabMenuData.asStateFlow()

    private val _isAppBarExpanded = MutableStateFlow(true) // Default to expanded
    val isAppBarExpanded = _isAppBarExpanded.asStateFlow()
    private val _pullToRefreshEnabled = MutableStateFlow(false)

    val pullToRefreshEnabled = _pullToRefreshEnabled.asStateFlow()
    private val _seasonRecapSuccessEvent = MutableStateFlow(UserSeasonRecapInfo())
    val seasonRecapSuccessEvent = _seasonRecapSuccessEvent.asStateFlow()

    private val _teamDataSource = MutableStateFlow<List<Team>>(emptyList())
    // Empty until the team cache first emits. Callers pass this list into
    // buildPlayedLastSeasonTutorial.
    val teamDataSource: StateFlow<List<Team>> = _teamDataSource

    // Keeps the running card fetch so that a refresh can cancel it first. Without this, two
    // collectors could write cards and the loading flag in an interleaved order.
    private var overviewFetchJob: Job? = null

    // A plain field, not an observable one. isPointCalculation returns the value from the last
    // successful card emission, or false before any success arrives.
    private var _isPointCalculation = false

    // Each call here only launches a coroutine and returns, so none of these steps waits for an
    // earlier one to finish.
    init {
        fetchOverviewCardData()
        fetchKebabMenu()
        updatePullToRefreshEnabled()
        getSeasonRecap()
        getTeamsList()
    }

    // Returns an empty list when config or its first-season tutorial is missing. On a non-GH host,
    // a card with its button enabled shows the reminder translation in place of its own
    // subheading. On a GH host, the card keeps its own subheading and also gets a button heading.
    // A card whose cardType is play_with_friends becomes a leaderboard card. Any other card takes
    // the enum whose name matches its type, and valueOf throws if no such name exists. Every card
    // gets isCloseRecapOrReminder 3.
    fun buildFirstOrMissedSeasonTutorial(): List<FirstSeasonUserTutorialDomain> {
        val tutorialData = store.config?.seasonRecapTutorial?.firstSeasonUserTutorial ?: return emptyList()
        return tutorialData.map {
            FirstSeasonUserTutorialDomain(
                heading1 = store.getTranslation(it.heading1 ?: ""),
                subHeading1 =
                    if (!FantasyCalmeTraConstant.isGHHost()) {
                        if (it.isBtnEnable == false) {
                            store.getTranslation(it.subHeading1 ?: "")
                        } else {
                            store.getTranslation("ucl_notification_reminder")
                        }
                    } else {
                        store.getTranslation(it.subHeading1 ?: "")
                    },
                image = it.image?.replace("{{lang}}", getLanguageCodeIfNeeded(it.image)),
                btnHeading1 =
                    if (it.isBtnEnable == true && FantasyCalmeTraConstant.isGHHost()) {
                        store.getTranslation(it.btnHeading1 ?: "")
                    } else {
                        ""
                    },
                isBtnEnable = it.isBtnEnable ?: false,
                type = if (it.cardType == "play_with_friends") SeasonRecapCardType.LEADERBOARD_CARD else SeasonRecapCardType.valueOf(it.type.name),
                isCloseRecapOrReminder = 3,
            )
        }
    }

    // Public entry point that passes the caller's team list to the private builder.
    fun buildPlayedLastSeasonTutorial(teams: List<Team>): List<FirstSeasonUserTutorialDomain> = buildSeasonRecapTutorial(teams)

    // Output follows the order of the configured key list. Keys this method does not know, and the
    // club card when there is no favourite club, are dropped by mapNotNull. For example, the keys
    // ["subs", "foo", "leaderboard"] yield two cards.
    private fun buildSeasonRecapTutorial(teams: List<Team> = emptyList()): List<FirstSeasonUserTutorialDomain> {
        val playedLastSeason = store.config?.seasonRecapTutorial?.playedLastSeasonUserTutorial ?: emptyList()
        val lsTrPointsText = store.user?.lsTrPoints.toString()
        val recap = store.seasonUserRecap

        recap?.favClub?.let {
            val favClubId = try {
                it.toInt()
            } catch (e: Exception) {
                0
            }
            teams.find { team -> team.id == favClubId }
        }

        return playedLastSeason.mapNotNull {
            when (it) {
                "clubLeaguePosition" -> {
                    // A null, empty or "0" favourite club counts as none, so this card becomes
                    // null and is removed.
                    if (recap?.favClub.isNullOrEmpty() || recap?.favClub == "0") {
                        null
                    } else {
                        FirstSeasonUserTutorialDomain(
                            heading1 =
                                store.getTranslation("clubLeaguePosition_heading1").replace(
                                    "{{clubName}}",
                                    (
                                        if (recap?.favClubName.isNullOrEmpty()) {
                                            // Used when the recap has no club name, so the heading
                                            // never shows an empty club.
                                            store.getTranslation(
                                                "teamNeutral",
                                            )
                                        } else {
                                            recap?.favClubName
                                        }
                                    ) ?: "",
                                ).replace("{{position}}", (recap?.favClubRank) ?: ""),
                            subHeading1 = "",
                            image =
                                if (!recap?.favClub.isNullOrEmpty() && recap?.favClub != "0") {
                                    store.config?.getTeamLogoUrl(recap?.favClub ?: "")
                                } else {
                                    store.config?.getLeagueTeamLogoUrl(recap?.favClub ?: "") ?: ""
                                },
                            btnHeading1 = "",
                            isBtnEnable = false,
                            type = SeasonRecapCardType.DEFAULT_URL,
                            clubLeaguePositionImageURL = true,
                        )
                    }
                }
                "subs" -> {
                    // A missing or non-numeric count becomes 0 and selects subHeading1. Only
                    // counts above 20 switch to subHeading2: 21 gives subHeading2, while 20 gives
                    // subHeading1. The heading still shows the raw string.
                    val subs = recap?.subsCnt?.toIntOrNull() ?: 0
                    FirstSeasonUserTutorialDomain(
                        heading1 = store.getTranslation("subs_heading1").replace("{{subs}}", recap?.subsCnt ?: ""),
                        subHeading1 =
                            if (subs > 20) {
                                store.getTranslation("subs_subHeading2")
                            } else {
                                store.getTranslation("subs_subHeading1")
                            },
                        subHeading2 = if (FantasyCalmeTraConstant.isGHHost()) store.getTranslation("subs_notification_reminder") else store.getTranslation("ucl_notification_reminder"),
                        image = "",
                        btnHeading1 = if (FantasyCalmeTraConstant.isGHHost()) store.getTranslation("notification_reminder") else "",
                        type = SeasonRecapCardType.USER_POINT_CARD,
                        subTransferPoint = recap?.subsCnt ?: "",
                        subTransferTitle = store.getTranslation("playedLastSeasonSubs"),
                        isCloseRecapOrReminder = 2,
                        isPtsRequired = false,
                    )
                }
                "transfer" -> {
                    // Same rule as the substitutions card. A transfer count of 25 gives
                    // transfer_subHeading2, and "abc" or a missing count is treated as 0, which
                    // gives transfer_subHeading1.
                    val transfer = recap?.transferCnt?.toIntOrNull() ?: 0
                    FirstSeasonUserTutorialDomain(
                        heading1 = store.getTranslation("transfer_heading1").replace("{{transfer}}", recap?.transferCnt ?: ""),
                        subHeading1 =
                            if (transfer > 20) {
                                store.getTranslation("transfer_subHeading2")
                            } else {
                                store.getTranslation("transfer_subHeading1")
                            },
                        subHeading2 = if (FantasyCalmeTraConstant.isGHHost()) store.getTranslation("transfer_notification_reminder") else store.getTranslation("ucl_notification_reminder"),
                        image = "",
                        btnHeading1 = if (FantasyCalmeTraConstant.isGHHost()) store.getTranslation("notification_reminder") else "",
                        type = SeasonRecapCardType.USER_POINT_CARD,
                        subTransferPoint = recap?.transferCnt ?: "",
                        subTransferTitle = store.getTranslation("playedLastSeasonTransfer"),
                        isCloseRecapOrReminder = 2,
                        isPtsRequired = false,
                    )
                }
                "uclFantasySeason" -> {
                    // The only card in this builder with its button enabled. It carries
                    // isCloseRecapOrReminder 1, while the substitutions and transfer cards carry
                    // 2.
                    FirstSeasonUserTutorialDomain(
                        heading1 = store.getTranslation("uclFantasySeason_heading1"),
                        subHeading1 = "",
                        image = store.config?.seasonRecapTutorial?.uclFantasySeasonTrophyImage ?: "",
                        btnHeading1 = store.getTranslation("closeRecap"),
                        isBtnEnable = true,
                        type = SeasonRecapCardType.DEFAULT_URL,
                        isCloseRecapOrReminder = 1,
                    )
                }

                "notification" -> {
                    // The text is fixed English, not taken from translations, so it does not
                    // change with the language.
                    FirstSeasonUserTutorialDomain(
                        heading1 = "Never miss a deadline",
                        subHeading1 =
                            "Get a reminder every matchday – plus a notification to celebrate when you’ve scored well!",
                        image = "",
                        btnHeading1 = "",
                        isBtnEnable = false,
                        type = SeasonRecapCardType.NOTIFICATION_CARD,
                    )
                }

                "topScoredPlayer" -> {
                    // The image URL joins the popup endpoint, the player id, ".jpg?v=" and the
                    // players image version. For example, endpoint "E/", id "42" and version 3
                    // give "E/42.jpg?v=3".
                    FirstSeasonUserTutorialDomain(
                        heading1 =
                            store.getTranslation("topScoredPlayer_heading1").replace(
                                "{{playerName}}",
                                recap?.tpName ?: "",
                            ).replace("{{teamName}}", recap?.tpTeamName ?: ""),
                        subHeading1 = "",
                        image = (store.config?.ENDPOINTPLAYERPOPUPIMAGE ?: "") + (recap?.tpId ?: "") + ".jpg?v=" + store.config?.imgVersions?.players,
                        btnHeading1 = "",
                        isBtnEnable = false,
                        type = SeasonRecapCardType.PLAYER_CARD,
                        subTransferPoint = recap?.tpPoints ?: "",
                        playerCardName = recap?.tpName?.trim() ?: "",
                    )
                }

                "highestMatchdayScore" -> {
                    val highestMatchdayPoints = recap?.mdHighestPts ?: ""
                    // A missing or non-numeric score becomes 0. Only scores strictly above 70 use
                    // heading1: 71 gives heading1, while 70 gives heading2. Both headings show the
                    // original string.
                    val mdPtsThreshold = try {
                        highestMatchdayPoints.toInt()
                    } catch (e: Exception) {
                        0
                    }

                    val title = if (mdPtsThreshold > 70) {
                        store.getTranslation("highestMatchdayScore_heading1").replace("{{points}}", highestMatchdayPoints)
                    } else {
                        store.getTranslation("highestMatchdayScore_heading2").replace("{{points}}", highestMatchdayPoints)
                    }

                    FirstSeasonUserTutorialDomain(
                        heading1 = title,
                        subHeading1 = "",
                        image = "",
                        btnHeading1 = "",
                        isBtnEnable = false,
                        type = SeasonRecapCardType.USER_POINT_CARD,
                        subTransferPoint = highestMatchdayPoints,
                        subTransferTitle = store.getTranslation("md_${recap?.mdIdHighestPts ?: ""}"),
                        isPtsRequired = true,
                    )
                }
                "userEarnBadge" -> {
                    // A missing percentage becomes 0, which falls outside 1..20 and so shows the
                    // points heading. For example, 15 gives heading1 with "15" and 35 gives
                    // heading2.
                    val percentage = store.user?.lsTrTpPercent ?: 0L
                    val tutorialCarousel = store.config?.tutorialCarousel
                    // The badge image is looked up by the percentage as text, such as "15". A
                    // percentage with no entry gives a null image.
                    val imageUrl = tutorialCarousel?.userEarnBadges?.get(percentage.toString())
                    val title =
                        if (percentage in 1L..20L) {
                            val raw = store.getTranslation("userEarnBadge_heading1")
                            raw.replace("{{percentage}}", percentage.toString())
                        } else {
                            val raw = store.getTranslation("userEarnBadge_heading2")
                            raw.replace("{{points}}", lsTrPointsText)
                        }
                    FirstSeasonUserTutorialDomain(
                        heading1 = title,
                        subHeading1 = "",
                        image = imageUrl,
                        btnHeading1 = "",
                        isBtnEnable = false,
                        type = SeasonRecapCardType.DEFAULT_URL,
                    )
                }

                "leaderboard" -> {
                    // Fixed English text, not translated, in the same way as the notification
                    // card.
                    FirstSeasonUserTutorialDomain(
                        heading1 = "Play with friends",
                        subHeading1 =
                            "Make UCL nights more interesting! Create a league to battle for bragging rights with friends & colleagues.",
                        image = "",
                        btnHeading1 = "",
                        isBtnEnable = false,
                        type = SeasonRecapCardType.LEADERBOARD_CARD,
                    )
                }
                else -> {
                    // Unknown keys map to null so that mapNotNull leaves them out.
                    null
                }
            }
        }
    }

    private fun fetchKebabMenu() {
        viewModelScope.launch {
            // Collects for the ViewModel's whole lifetime, since viewModelScope is cancelled only
            // when the ViewModel is cleared.
            getKebabMenuDataUseCase(screen = MenuItemDataHelper.Screens.Overview).collect { data ->
                _kebabMenuData.value = data
            }
        }
    }

    // Cancelling first and then launching keeps at most one collector writing cards and the
    // loading flag.
    private fun fetchOverviewCardData() {
        // Cancel the previous job if it exists
        overviewFetchJob?.cancel()

        // Start a new job
        overviewFetchJob =
            viewModelScope.launch {
                _loading.value = true
                // Handle different use case results
                getOverviewCardsUseCase().collect { userCase ->
                    when (userCase) {
                        is GetOverviewCardsUseCase.UseCaseResult.Success -> {
                            // Recomputed on every success by comparing the gamer card's trCode
                            // with the points-being-calculated scenario value.
                            _isPointCalculation = userCase.gamerCard.trCode == CardScenarioCode.POINTS_BEING_CALCULATED.value
                            _overviewCards.value = userCase.cards
                        }

                        // On failure the previously shown cards stay in place.
                        GetOverviewCardsUseCase.UseCaseResult.Failed -> {
                            // Nothing to update on failure
                        }
                    }
                    // Runs after every emission, so loading turns false on the first result. If
                    // the flow emits nothing, loading stays true.
                    _loading.value = false
                }
            }
    }

    val loading: LiveData<Boolean>
        get() = _loading

    // Returns the language code only when the URL contains "_{{lang}}". Otherwise it returns "",
    // which removes the placeholder. For example, "card_{{lang}}.png" with code "en" becomes
    // "card_en.png", and "card{{lang}}.png" becomes "card.png".
    private fun getLanguageCodeIfNeeded(mediaUrl: String?): String =
        if (mediaUrl?.contains("_{{lang}}") == true) {
            FantasyCalmeTraConstant.languageCode
        } else {
            ""
        }

    private fun getSeasonRecap() {
        viewModelScope.launch {
            // Reads only the current stored value, not later changes. A null value counts as not
            // shown, because only true stops here.
            val isPageViewed = preferenceManager.seasonRecapCardShown.first()
            if (isPageViewed == true) return@launch

            val loginState = getOverviewCardsUseCase.determineUserLoginState(store)
            // The recap is requested only for users judged to have played last season. If there is
            // no logged-in user, the request uses an empty user id.
            if (loginState == NewLoginEnum.PLAYED_LAST_SEASON) {
                feedRepository.getSeasonRecap(
                    userId = store.user?.socialId ?: ""
                )
            }
        }
    }

    private fun getTeamsList() {
        viewModelScope.launch {
            teamCacheDataSource.getTeams().collect { teamState ->
                _teamDataSource.value = teamState
            }
        }
    }

    private fun updatePullToRefreshEnabled() {
        viewModelScope.launch {
            // Because of distinctUntilChangedBy on key, user updates that keep the same key do not
            // re-emit. A null user, or one with an empty key, disables pull to refresh.
            preferenceManager.user.distinctUntilChangedBy { it?.key }.collect { user ->
                // Only enable pull to refresh for logged-in users (those with a key)
                _pullToRefreshEnabled.value = !user?.key.isNullOrEmpty()
            }
        }
    }

    val reActivateLeagueErrorEvent: LiveData<Event<String>>
        get() = _reActivateLeagueErrorEvent

    val reActivateLeagueSuccessEvent: LiveData<Event<String>>
        get() = _reActivateLeagueSuccessEvent

    val isPointCalculation: Boolean
        get() = _isPointCalculation

    fun reActivateLeague(
        leagueId: String,
        leagueCode: String,
    ) {
        viewModelScope.launch {
            // Any result other than Resource.Success, including non-success states that are not
            // errors, is reported as an error. A missing message is sent as an empty string.
            when (val result = reActivateLeague.invoke(leagueId, leagueCode)) {
                is Resource.Success -> {
                    _reActivateLeagueSuccessEvent.value = Event(result.message.orEmpty())
                }
                else -> {
                    _reActivateLeagueErrorEvent.value = Event(result.error?.message.orEmpty())
                }
            }
        }
    }

    // Public alias so the screen can re-run the card fetch, which cancels one already in progress.
    fun refreshGamerCard() {
        fetchOverviewCardData()
    }

    /**
     * Updates the app bar expanded state
     */
    fun setAppBarExpanded(expanded: Boolean) {
        _isAppBarExpanded.value = expanded
    }
}
