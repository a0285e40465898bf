/*
 * Builds the player details page state. refresh runs loadPlayerDetailsState inside a child
 * coroutineScope: it loads the player, stores its competition and season in the shared
 * competitionId and season fields, then starts the video, season stats, related players, header
 * media and stories loads as async jobs that read those fields, waits for all of them and emits
 * one UIState.Success with the header, tabs, info rows, theme and header actions. An exception
 * from any step ends the load in UIState.Error. The public callbacks (story clicks, compare,
 * share, tab tracking) read that state or those fields and hand off to openersService, navigator
 * or GlobalTrackerHelper. Top-level helpers give the tab order, the tab titles and the info rows.
 */
package com.bradara.feature.playerpages.viewModel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.android.core.component.ui.compose.verticalmediacard.VerticalMediaCardModel
import com.bradara.android.core.component.ui.compose.verticalmediacard.VerticalMediaCardParams
import com.bradara.android.core.helper.contentprovider.season.SeasonProvider
import com.bradara.android.videoplayer.VideoAsset
import com.bradara.android.videoplayer.model.VideoParams
import com.bradara.euro2016.R
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.datamodels.competition.CompetitionType
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.general.RsTab
import com.bradara.feature.common.datamodels.player.PlayerFieldPosition
import com.bradara.feature.common.datamodels.stats.StatsPhaseDataModel
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.navigation.ArticleDetailParams
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.PlayerDetailParams
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarAction
import com.bradara.feature.core.tracking.ClickTrackingDefinition
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.core.tracking.ShareTrackingDefinition
import com.bradara.feature.core.tracking.card.TrackingConfig
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.core.utils.htmlToTrimmedText
import com.bradara.feature.core.utils.share.ShareHelper
import com.bradara.feature.header.detail.Fallback
import com.bradara.feature.header.detail.FallbackResId
import com.bradara.feature.header.detail.FallbackUrl
import com.bradara.feature.header.detail.HeaderDetailAction
import com.bradara.feature.header.detail.HeaderDetailButtonAction
import com.bradara.feature.header.detail.HeaderDetailShareAction
import com.bradara.feature.header.detail.HeaderMediaContent
import com.bradara.feature.header.detail.Video
import com.bradara.feature.header.detail.tabs.HeaderDetailsTabItem
import com.bradara.feature.playerpages.api.model.PlayerDetailsModel
import com.bradara.feature.playerpages.api.model.PlayerTeams
import com.bradara.feature.playerpages.api.repository.PlayerDetailRepository
import com.bradara.feature.playerpages.mapper.toTeamUIModel
import com.bradara.feature.playerpages.models.PlayerDetailTab
import com.bradara.feature.playerpages.models.PlayerDetailsHeaderUIModel
import com.bradara.feature.playerpages.models.PlayerDetailsStateModel
import com.bradara.feature.playerpages.models.PlayerSeasonStatsData
import com.bradara.feature.playerpages.ui.overview.model.PlayerDetailsPlayerInfoUiModel
import com.bradara.feature.playerpages.ui.overview.model.PlayerDetailsRelatedPlayersUiModel
import com.bradara.feature.playerpages.ui.overview.model.PlayerDetailsStoriesUiModel
import com.bradara.feature.playerpages.ui.overview.model.RelatedPlayer
import com.bradara.feature.playerpages.utils.isTabEnabled
import com.bradara.feature.playerpages.api.repository.localized
import com.bradara.feature.stats.common.models.Type
import com.bradara.feature.stats.comparison.presentation.screen.model.StatsComparisonArgs
import com.bradara.feature.stats.comparison.presentation.screen.model.StatsComparisonPlayerArg
import com.bradara.features.eidos.api.models.ContentType
import com.bradara.features.eidos.api.repository.EidosRepository
import com.bradara.features.eidos.api.source.loadPlayerDetailsStories
import com.bradara.features.eidos.api.source.loadPlayerHeaderVideo
import com.bradara.features.mas.model.Status
import com.bradara.features.mas.repository.MasRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The player details page: loads the player for the first of its params, then the season stats,
 * related players, header media and stories side by side, and emits one state with the tabs.
 */
class PlayerDetailsViewModel @AssistedInject constructor(
    @Assisted("playerId") val playerId: String,
    @Assisted("playerSlug") val playerSlug: String?,
    @Assisted val playerDetailParams: List<PlayerDetailParams>,
    @ApplicationContext val context: Context,
    val rsRepository: RSRepository,
    private val playerDetailStatsRepository: PlayerDetailRepository,
    private val eidosRepository: EidosRepository,
    private val masRepository: MasRepository,
    private val environment: Environment,
    private val competitionGetterHelper: CompetitionGetterHelper,
    val competitionSwitcher: CompetitionSwitcher,
    private val fallbackUiResourcesProvider: UefaUiResourcesProvider<CoreUiResources>,
    private val themeProvider: ThemeProvider,
    val openersService: PlayerDetailsOpenersService,
    val navigator: Navigator,
    private val trackingConfig: TrackingConfig,
) : ViewModel() {

    /**
     * Callers pass the id, slug and params, and Hilt injects the rest. The two String parameters
     * need the distinct "playerId" and "playerSlug" names so that Dagger can tell them apart.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            @Assisted("playerId") playerId: String,
            @Assisted("playerSlug") playerSlug: String?,
            playerDetailParams: List<PlayerDetailParams>,
        ): PlayerDetailsViewModel
    }

    /**
     * Starts as Loading, and each refresh emits Loading again before Success or Error. share and
     * trackTabView read its current value, so they only find data after a Success.
     */
    internal val state = MutableStateFlow<UIState<PlayerDetailsStateModel>>(UIState.Loading)

    // The competition the page was opened for; the switcher's competition when no params came.
    private val selectedCompetitionId: String =
        playerDetailParams.firstOrNull()?.competitionId
            ?: competitionSwitcher.getSelectedCompetition().competitionId.orEmpty()

    // Set from the loaded player.
    private var competitionId: String = selectedCompetitionId

    /**
     * Starts as the current season year of selectedCompetitionId. loadPlayerDetailsState replaces
     * it before the async jobs start, and those jobs read it, as does the tracking.
     */
    var season: String = SeasonProvider.getSeasonYear(selectedCompetitionId)
        private set

    /**
     * Loading starts as soon as the view model is created, so screens never have to trigger the
     * first load.
     */
    init {
        refresh()
    }

    fun refresh() {
        viewModelScope.launch {
            // Emitted first so that a retry from an Error state shows progress again.
            state.emit(UIState.Loading)
            try {
                // coroutineScope is the parent of every async job started in
                // loadPlayerDetailsState. It waits for all of them and rethrows the first failure
                // here, so a failing job lands in the catch below instead of escaping into
                // viewModelScope.
                coroutineScope { loadPlayerDetailsState(this) }
            } catch (e: Exception) {
                state.emit(UIState.Error())
            }
        }
    }

    /**
     * Before the first load finishes this is still selectedCompetitionId, and afterwards it is the
     * loaded player's competition.
     */
    fun getCompetitionId(): String = competitionId

    /**
     * Only CompetitionType.CLUB counts as a club competition.
     */
    fun isClubCompetition(competitionId: String): Boolean =
        competitionGetterHelper.getCompetitionById(competitionId).type == CompetitionType.CLUB

    /**
     * Every competition that is not CLUB counts as a national team competition.
     */
    fun isNationalTeamCompetition(competitionId: String): Boolean = !isClubCompetition(competitionId)

    /**
     * scope is the coroutineScope opened in refresh, so the jobs started here are covered by
     * refresh's try/catch.
     */
    private suspend fun loadPlayerDetailsState(scope: CoroutineScope) {
        // Details are loaded for every entry in playerDetailParams, but only the first result is
        // kept. An empty list, or a null first result, emits Error before any other load starts.
        val playerDetails = playerDetailParams.map {
            // map calls the suspending load once per param, in turn. For example, two params mean
            // two sequential loads, and the result of the first one is the one kept.
            playerDetailStatsRepository.loadPlayerDetails(
                competitionId = it.competitionId,
                seasonId = it.season,
                playerId = playerId
            )
        }.firstOrNull() ?: run {
            // Emitted here because returning normally would skip the catch in refresh, which would
            // leave the state at Loading.
            state.emit(UIState.Error())
            return
        }

        val competitionId = playerDetails.competitionId
        // Set before the async jobs below, since getSeasonStats, loadRelatedPlayers,
        // loadPlayerHeaderVideo, loadHeaderMediaContent and loadStories all read this field. The
        // local val shadows it for the rest of this method.
        this.competitionId = competitionId
        // The season comes from the param whose competitionId matches the loaded player. "current", or
        // no matching param, falls back to the current season of selectedCompetitionId.
        season = when (val season = playerDetailParams.find { it.competitionId == competitionId }?.season) {
            "current", null -> SeasonProvider.getSeasonYear(selectedCompetitionId)
            else -> season
        }

        // The header job awaits the video job, so the video job is started before it.
        val deferredVideoAsset = scope.async { loadPlayerHeaderVideo() }
        // Reads the competitionId and season values that were set just above.
        val deferredSeasonStats = scope.async { getSeasonStats() }
        // Yields null when the player has no field position or no rankings come back.
        val deferredRelatedPlayers = scope.async { loadRelatedPlayers(playerDetails) }
        val deferredHeaderDetails = scope.async {
            // Waits for the video job. A null video falls through to the background image based on
            // the country code.
            loadHeaderMediaContent(deferredVideoAsset.await(), playerDetails.nationalTeamId, playerDetails.countryCode)
        }
        // Runs on this coroutine while the jobs work. A missing national team id or colour gives
        // false.
        val isTeamLowContrast = playerDetails.nationalTeamId?.let { rsRepository.getNationalTeamColor(it) }?.isLowContrast ?: false
        val deferredStories = scope.async { loadStories() }

        // The results are awaited in a fixed order, but all the jobs are already running, so the
        // total wait is roughly that of the slowest job. A failed job rethrows at its await.
        val seasonStats = deferredSeasonStats.await()
        val relatedPlayers = deferredRelatedPlayers.await()
        val headerMediaContent = deferredHeaderDetails.await()
        val stories = deferredStories.await()
        // A null URL leaves out the share action below.
        val shareUrl = playerDetailStatsRepository.buildShareUrl(selectedCompetitionId, playerId)
        // Decided by the loaded player's competition, while isClubApp uses the selected one, so
        // the two can differ.
        val isClub = isClubCompetition(competitionId)
        val playerHeader = with(playerDetails) {
            PlayerDetailsHeaderUIModel(
                nationalTeamId = playerTeams?.nationalTeam?.id,
                clubId = playerTeams?.clubTeam?.id,
                firstName = firstName,
                lastName = lastName,
                displayName = displayName,
                internationalName = internationalName,
                shortName = shortName,
                gender = gender,
                headerMediaContent = headerMediaContent,
                isNationalTeam = isNationalTeam,
                playerTeams = playerTeams,
                firstTeam = if (isClub) playerTeams?.clubTeam?.toTeamUIModel() else playerTeams?.nationalTeam?.toTeamUIModel(),
                secondTeam = when {
                    // This also holds when both ids are null, so no second team is shown then.
                    playerTeams?.clubTeam?.id == playerTeams?.nationalTeam?.id -> null
                    // In a club competition the national team is the second team. Otherwise the
                    // club is.
                    isClub -> playerTeams?.nationalTeam?.toTeamUIModel()
                    else -> playerTeams?.clubTeam?.toTeamUIModel()
                },
                countryCode = countryCode,
                nationTeamLogoUrl = countryCode?.let { flagUrl(it) },
                fieldPosition = fieldPosition,
                clubPosition = clubPosition,
                shareUrl = shareUrl,
                isClubApp = isClubCompetition(selectedCompetitionId),
                avatarImageUrl = imageUrl,
                isLowContrast = isTeamLowContrast,
            )
        }

        // The match stats tab needs a slug and the PLAYER_DETAIL remote-settings flag for the
        // selected competition.
        val showMatchStatsTab = playerSlug != null && rsRepository.isTabEnabled(
            competitionGetterHelper.getCompetitionById(selectedCompetitionId),
            CoreContent.Type.PLAYER_DETAIL,
            RsTab.MATCH_STATS
        )
        // Each tab is paired with its title string. trackTabView later reads the tab from these
        // items by index.
        val tabItems = playerDetailTabs(showMatchStatsTab, hasStories = stories != null).map {
            HeaderDetailsTabItem(it, ComposeStringBuilder(it.titleRes()))
        }

        // Header resources use this content's allowedTheme for selectedCompetitionId; without
        // one, identifiers built from the competition id alone.
        val allowedTheme = rsRepository.getContent(CoreContent.Type.PLAYER_DETAIL, selectedCompetitionId)?.allowedTheme
        // The same identifiers feed the stats resources and the theme below, so the two always
        // match.
        val themeIds = themeProvider.identifierProvider.listThemeIdentifiers(allowedTheme ?: selectedCompetitionId, null, null)
        // These resources are the ones handed to the stats screens through statsResourceProvider.
        val statsResources = fallbackUiResourcesProvider.getResourcesForIds(themeIds)

        // Compare appears only when the player has season stats in a competition, share only when
        // a share URL can be built.
        val actions = listOfNotNull<HeaderDetailAction>(
            HeaderDetailButtonAction(
                ComposeStringBuilder(R.string.stats_comparison_button_title),
                null,
                HeaderDetailAction.ButtonType.PRIMARY,
                ToolbarAction.Icon.Group,
                { comparePlayer(playerHeader) },
            ).takeIf { seasonStats.seasonStatsForCompetitions.isNotEmpty() },
            shareUrl?.let { url -> HeaderDetailShareAction { share(url) } }
        )

        // selectedTabIndex 0 is MATCH_STATS when that tab is shown, and OVERVIEW otherwise.
        state.emit(
            UIState.Success(
                PlayerDetailsStateModel(
                    tabItems = tabItems,
                    selectedTabIndex = 0,
                    playerDetailsPlayerInfoUiModel = PlayerDetailsPlayerInfoUiModel(playerInfoItems(playerDetails, isClub)),
                    stories = stories,
                    relatedPlayersPlayersUiModel = relatedPlayers,
                    playerDetailsHeaderUIModel = playerHeader,
                    seasonStatsData = seasonStats,
                    playerFieldPosition = playerDetails.fieldPosition,
                    statsResourceProvider = statsResources,
                    theme = themeProvider.createTheme(themeIds),
                    actions = actions
                )
            )
        )
        // Called only after the emit, because trackTabView reads tabItems from state.value. Called
        // earlier, it would find no Success and track nothing. Index 0 may be the match stats tab.
        trackTabView(tab = 0, playerName = playerDetails.internationalName, season = season)
    }

    // The flag of the player's country, from its code.
    private fun flagUrl(countryCode: String) =
        "https://img.example/imgml/flags/70x70/{countryCode}.png".replace("{countryCode}", countryCode)

    /**
     * The season stats of each competition of the params (the loaded one first), for the phases
     * in which the player appeared.
     */
    private suspend fun getSeasonStats(): PlayerSeasonStatsData {
        // The loaded competition comes first, and duplicates are dropped. For example,
        // competitionId A with params for B and A gives [A, B].
        val competitionIds = (listOf(competitionId) + playerDetailParams.map { it.competitionId }).distinct()
        // Only the matches_appearance stat is asked for, across every phase listed in the
        // resources. filterValues drops competitions with no stats, so an empty map hides the
        // Compare action.
        val stats = playerDetailStatsRepository.loadPlayerSeasonStats(
            competitionIds,
            StatsPhaseDataModel.asList(context.resources),
            season,
            playerId,
            listOf(Type.matches_appearance)
        ).filterValues { it.isNotEmpty() }
        // The loaded competition is passed along as well, which tells the stats tab which entry of
        // the map belongs to the page's competition.
        return PlayerSeasonStatsData(competitionId, stats)
    }

    private suspend fun loadRelatedPlayers(playerDetails: PlayerDetailsModel): PlayerDetailsRelatedPlayersUiModel? {
        // Without a field position no ranking can be asked for, so the section is left out.
        val fieldPosition = playerDetails.fieldPosition?.name ?: return null
        // The page's own player is left in; the overview screen drops it.
        val rankings = playerDetailStatsRepository.loadRankingForPlayersWithSameClubAndPosition(
            limit = 4,
            competitionId = competitionId,
            seasonId = season,
            clubId = playerDetails.clubId,
            fieldPosition = fieldPosition
        ) ?: return null
        val players = rankings.map { ranking ->
            val player = ranking.player
            // Each ranked player keeps the page's competition, season and gender. The name prefers
            // the localized short name over the full name.
            RelatedPlayer(
                competitionId = competitionId,
                seasonYear = season,
                id = player.id,
                name = localized(player.shortNames) ?: localized(player.names),
                fieldPosition = player.localizedFieldPositionDisplayName,
                imageUrl = player.context.firstOrNull()?.images?.imageUrl,
                clubLogoUrl = player.team?.logos?.values?.firstOrNull(),
                teamLogoUrl = player.team?.logos?.values?.firstOrNull(),
                shouldOpenInBrowser = false,
                url = null,
                gender = playerDetails.gender
            )
        }
        // An empty ranking gives null, so the overview leaves the section out, as it does for a
        // null result.
        return players.takeIf { it.isNotEmpty() }?.let { PlayerDetailsRelatedPlayersUiModel(it) }
    }

    // The latest player profile video that may be played, or null.
    private suspend fun loadPlayerHeaderVideo(): VideoAsset? {
        // The current language is lowercased with the LanguageHelper locale before being used as a
        // request parameter.
        val language = LanguageHelper.getCurrentLanguageString().lowercase(LanguageHelper.locale)
        val video = eidosRepository.remoteDataSource
            .loadPlayerHeaderVideo(playerId, language, competitionId, season)
            ?.firstOrNull() ?: return null
        // Only the first video of the response is checked. Any status other than AVAILABLE, or no
        // access rights at all, means no header video.
        val accessRights = masRepository.loadAccessRightsById(video.id)
        if (accessRights?.status != Status.AVAILABLE) return null
        // The stream URL from the access rights replaces the video's own URL, and the asset is
        // built from that copy.
        val playable = video.copy(hlsStreamUrl = accessRights.hlsStreamUrl)
        return VideoAsset.Builder(playable.id).withTitle(playable.title)
            .withPhotoUrl(playable.pickPhotoUrl(environment))
            .withUrl(playable.hlsStreamUrl)
            .build()
    }

    /**
     * The header shows the player's video; without one, the national team's background image
     * (from the PLAYER_DETAIL background format and the country code), else the theme's
     * player header background.
     */
    private fun loadHeaderMediaContent(video: VideoAsset?, nationalTeamId: String?, countryCode: String?): HeaderMediaContent {
        if (video != null) return Video(video)
        // The format comes from the PLAYER_DETAIL content of the loaded competition.
        val bgUrlFormat = rsRepository.getContent(CoreContent.Type.PLAYER_DETAIL, competitionId)?.backgroundImageUrlFormat
        if (!bgUrlFormat.isNullOrEmpty() && !countryCode.isNullOrEmpty()) {
            // The national team colour, when found, is parsed into the colour of the image's
            // fading edge.
            val color = nationalTeamId?.let { rsRepository.getNationalTeamColor(it) }?.color
            // The country code is uppercased into the format. For example, a format containing
            // "{teamCode}" and the code "fra" give "FRA" in that place.
            return Fallback(
                FallbackUrl(bgUrlFormat.replace("{teamCode}", countryCode.uppercase())),
                faddingEdgeColor = color?.let { android.graphics.Color.parseColor(it) }
            )
        }
        // Used when there is no video, no format or no country code.
        return Fallback(FallbackResId(fallbackUiResourcesProvider.getUiResources().getPlayerDetailHeaderBackground()))
    }

    // The player's stories as media cards; null when none load, so no stories tab is shown.
    private suspend fun loadStories(): PlayerDetailsStoriesUiModel? {
        val language = LanguageHelper.getCurrentLanguageString().lowercase(LanguageHelper.locale)
        // A null or empty result gives null, which removes the stories tab in playerDetailTabs.
        val stories = eidosRepository.remoteDataSource.loadPlayerDetailsStories(playerId, language)
            ?.takeIf { it.isNotEmpty() } ?: return null
        // Each story becomes a card whose title has its HTML stripped and trimmed. A missing image
        // gives an empty URL.
        return PlayerDetailsStoriesUiModel(stories.map { content ->
            VerticalMediaCardModel(
                id = content.contentId,
                title = content.getDisplayTitle().htmlToTrimmedText(),
                // Videos carry no params, so a click plays them by the card id.
                params = if (content.contentType == ContentType.VIDEO) null else VerticalMediaCardParams(
                    competitionId = competitionId, articleId = content.contentId, trackingData = null
                ),
                backgroundImageUrl = content.getImageUrl(environment).orEmpty()
            )
        })
    }

    // An article card opens the article, any other card plays the video with the card's id.
    fun onStoryCardClicked(card: VerticalMediaCardModel?) {
        // A null card is ignored.
        card ?: return
        val params = card.params
        // Only story cards carry an articleId, because loadStories gives video cards null params.
        if (params?.articleId != null) {
            openersService.articleDetailOpener.open(
                ArticleDetailParams.Builder().apply {
                    articleId = params.articleId
                    competitionId = params.competitionId
                }.build()
            )
        } else if (card.id != null) {
            // Uses the loaded competition. A card with neither params nor an id does nothing.
            openersService.videosOpener.playVideo(VideoParams(competitionId = getCompetitionId(), videoId = card.id))
        }
    }

    /**
     * The header's Compare: tracked, then the player is compared within the match that the page
     * was opened for ([playerSlug]), else within the season.
     */
    fun comparePlayer(header: PlayerDetailsHeaderUIModel) {
        // Tracked before either path is taken, so both the match and the season comparison count
        // as a click.
        GlobalTrackerHelper.Click.track(ClickTrackingDefinition("player_page_compare", "Compare player", "player page"))
        // playerSlug serves as the match id here. Without one, the season comparison opens with no
        // second player.
        val matchId = playerSlug ?: return openStatsComparison(header, null)
        openersService.statsComparisonOpener.openPlayerComparison(
            header.comparisonArgs(StatsComparisonPlayerArg.Match(competitionId, competitionId, matchId)), null
        )
    }

    /**
     * Compares the player within the season with [other], a card of the Compare player carousel
     * (of the same club and position), or with a player still to pick.
     */
    internal fun openStatsComparison(header: PlayerDetailsHeaderUIModel, other: RelatedPlayer?) {
        // Both competition arguments of the season comparison are the loaded competitionId.
        val first = header.comparisonArgs(StatsComparisonPlayerArg.Season(competitionId, competitionId))
        // The second player copies the first player's args and replaces the player and team fields
        // with the card's values. A null other opens the comparison with a single player.
        openersService.statsComparisonOpener.openPlayerComparison(first, other?.let {
            first.copy(
                playerId = it.id, playerDisplayName = it.name.orEmpty(), playerImageUrl = it.imageUrl.orEmpty(),
                playerCountryCode = null, teamLogoUrl = it.teamLogoUrl.orEmpty()
            )
        })
    }

    // The player's side of a comparison: the name prefers the last name, the team follows isNationalTeam.
    private fun PlayerDetailsHeaderUIModel.comparisonArgs(data: StatsComparisonPlayerArg) =
        StatsComparisonArgs.StatsComparisonPlayerArgs(
            data, playerId, firstTeam?.id.orEmpty(), lastName ?: displayName.orEmpty(),
            (if (isNationalTeam) playerTeams?.nationalTeam?.name else playerTeams?.clubTeam?.name).orEmpty(),
            fieldPosition?.ordinal, avatarImageUrl.orEmpty(), countryCode,
            firstTeam?.logoData?.originalUrls?.small.orEmpty(), isNationalTeam, nationTeamLogoUrl
        )

    /**
     * Tracks the share (when the player's name is known) and opens the system share sheet.
     */
    fun share(shareUrl: String) {
        // The name exists only after a Success, so a share before that is opened without tracking.
        val internationalName = (state.value as? UIState.Success)?.data?.playerDetailsHeaderUIModel?.internationalName
        if (internationalName != null) {
            GlobalTrackerHelper.Share.track(
                ShareTrackingDefinition(
                    action = "Share player - [PLACEHOLDER_SCREEN_NAME]".replace("[PLACEHOLDER_SCREEN_NAME]", "players/$internationalName/"),
                    label = "player page",
                ),
            )
        }
        val chooserTitle = context.getString(R.string.core_lib_share_app_chooser)
        // The third argument of the share intent is an empty string.
        navigator.startExternalIntent(ShareHelper.createShareIntent(shareUrl, chooserTitle, ""))
    }

    /**
     * Tracks the view of the tab at [tab] of the current state; nothing when there is none.
     */
    fun trackTabView(tab: Int, playerName: String?, season: String?) {
        // An index outside tabItems, or no Success yet, returns without tracking.
        val tabItem = (state.value as? UIState.Success)?.data?.tabItems?.getOrNull(tab) ?: return
        // For example, MATCH_STATS becomes "match stats", and "match-stats" in the screen name
        // suffix.
        val tabName = tabItem.tab.name.lowercase().replace('_', ' ')
        // The suffix is "players/<id>--<name>/", then "<tab>/" for every tab except OVERVIEW, then
        // "<season>/" when a season is given. A null playerName appears as "null".
        GlobalTrackerHelper.trackScreen(
            ScreenTrackingDefinition(
                "player",
                "player page",
                "players",
                tabName,
                competition = competitionGetterHelper.getCompetitionById(competitionId),
                screenNameSuffix = "players/$playerId--$playerName/" +
                    (if (tabItem.tab == PlayerDetailTab.OVERVIEW) "" else "${tabName.replace(' ', '-')}/") +
                    (season?.let { "$it/" } ?: "")
            ),
            trackingConfig
        )
    }
}

/**
 * The page's tabs in order: match stats first when shown, then overview, stats, matches, and
 * stories when there are any.
 */
internal fun playerDetailTabs(showMatchStats: Boolean, hasStories: Boolean): List<PlayerDetailTab> =
    listOfNotNull(
        PlayerDetailTab.MATCH_STATS.takeIf { showMatchStats },
        PlayerDetailTab.OVERVIEW,
        PlayerDetailTab.STATS,
        PlayerDetailTab.MATCHES,
        PlayerDetailTab.STORIES.takeIf { hasStories },
    )

/**
 * Maps each tab to its title string. The when covers all five tabs, so adding a tab requires a
 * title here.
 */
private fun PlayerDetailTab.titleRes(): Int = when (this) {
    PlayerDetailTab.MATCH_STATS -> R.string.match_stats
    PlayerDetailTab.OVERVIEW -> R.string.core_lib_club_detail_tab_overview
    PlayerDetailTab.STATS -> R.string.core_lib_club_detail_tab_statistics
    PlayerDetailTab.MATCHES -> R.string.core_lib_club_detail_tab_matches
    PlayerDetailTab.STORIES -> R.string.core_lib_player_details_stories_tab
}

/**
 * The player info rows: the club's position and number first in a club competition, the
 * national team's first otherwise; equal club and national values give one row. Then country,
 * birth and death dates, height, weight and foot, each when known.
 */
internal fun playerInfoItems(details: PlayerDetailsModel, isClubCompetition: Boolean) =
    ArrayList<PlayerDetailsPlayerInfoUiModel.PlayerInfoData>().apply {
        with(details) {
            // Read once into a local, so that every comparison below sees the same value.
            val nationalPosition = nationalFieldPositionName
            // The branches differ only in which team's values come first, so the order of the rows
            // follows the competition type.
            if (isClubCompetition) {
                // Equal club and national positions produce a single ClubPosition entry.
                if (clubPosition != null) add(PlayerDetailsPlayerInfoUiModel.ClubPosition(clubPosition))
                // Equal jersey numbers merge into one ShirtNumber.
                if (nationalJerseyNumber != null && nationalJerseyNumber == clubJerseyNumber) {
                    // Equal jersey numbers give one ShirtNumber row. For example, club 9 and
                    // national 9 give ShirtNumber(9) and no jersey rows below.
                    add(PlayerDetailsPlayerInfoUiModel.ShirtNumber(clubJerseyNumber))
                } else if (clubJerseyNumber != null) {
                    // For example, club 9 and national 10 give ClubJersey(9) here and
                    // NationalJersey(10) further down.
                    add(PlayerDetailsPlayerInfoUiModel.ClubJersey(clubJerseyNumber))
                }
                if (nationalPosition != null && nationalPosition != clubPosition) {
                    // Added only when it differs from the club position, which then stands for
                    // both.
                    add(PlayerDetailsPlayerInfoUiModel.NationalPosition(nationalPosition))
                }
                if (nationalJerseyNumber != null && nationalJerseyNumber != clubJerseyNumber) {
                    // A null club number with a set national number also lands here.
                    add(PlayerDetailsPlayerInfoUiModel.NationalJersey(nationalJerseyNumber))
                }
            } else {
                // A shared position is still emitted as ClubPosition.
                if (nationalPosition != null && nationalPosition == clubPosition) {
                    // In a national team competition, equal positions are listed first as
                    // ClubPosition.
                    add(PlayerDetailsPlayerInfoUiModel.ClubPosition(nationalPosition))
                } else if (nationalPosition != null) {
                    add(PlayerDetailsPlayerInfoUiModel.NationalPosition(nationalPosition))
                }
                if (nationalJerseyNumber != null && nationalJerseyNumber == clubJerseyNumber) {
                    // Equal numbers give one ShirtNumber row in this branch too.
                    add(PlayerDetailsPlayerInfoUiModel.ShirtNumber(nationalJerseyNumber))
                } else if (nationalJerseyNumber != null) {
                    // For example, national 10 and club 9 give NationalJersey(10) here and
                    // ClubJersey(9) below.
                    add(PlayerDetailsPlayerInfoUiModel.NationalJersey(nationalJerseyNumber))
                }
                if (clubPosition != null && clubPosition != nationalPosition) {
                    // Added after the national rows when it differs. A null national position with
                    // a set club position lands here.
                    add(PlayerDetailsPlayerInfoUiModel.ClubPosition(clubPosition))
                }
                if (clubJerseyNumber != null && clubJerseyNumber != nationalJerseyNumber) {
                    add(PlayerDetailsPlayerInfoUiModel.ClubJersey(clubJerseyNumber))
                }
            }
            // The rows from here on are the same for both kinds of competition and are appended
            // after the team rows.
            if (country != null) add(PlayerDetailsPlayerInfoUiModel.Country(country))
            // The birth date row also carries the age, and an empty birth date string leaves the
            // row out.
            if (!birthDate.isNullOrEmpty()) add(PlayerDetailsPlayerInfoUiModel.BirthDate(birthDate, age))
            if (!dateOfDeath.isNullOrEmpty()) add(PlayerDetailsPlayerInfoUiModel.DateOfDeath(dateOfDeath))
            // Height, weight and foot are each added only when non-null, in this fixed order.
            height?.let { add(PlayerDetailsPlayerInfoUiModel.Height(it)) }
            weight?.let { add(PlayerDetailsPlayerInfoUiModel.Weight(it)) }
            foot?.let { add(PlayerDetailsPlayerInfoUiModel.Foot(it)) }
        }
    }
