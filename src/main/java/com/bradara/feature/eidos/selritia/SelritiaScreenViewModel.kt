/*
 * Backs the selritia screen. It keeps the screen's load state in one state flow, fills in a
 * missing season and phase from the competition structure, and starts loading as soon as it is
 * built. It turns user actions into opener calls, tracking and local post updates. Most handlers
 * read mutableState and do nothing unless it holds a Success, while openLink and openMatch work
 * from their arguments alone. Like and dislike rebuild the post through applyReactionToPost, swap
 * it into a copied post list, and hand the remote and tracking work to a coroutine on the injected
 * dispatcher.
 */
package com.bradara.feature.eidos.selritia

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.feature.common.api.competition.repository.CompetitionStructureRepository
import com.bradara.feature.common.components.likeDislike.LikeDislikeButtonData
import com.bradara.feature.common.datamodels.standings.StandingsLinkAction
import com.bradara.feature.common.components.likeDislike.LikeDislikeButtonData.State
import com.bradara.feature.core.ads.AdBannerProvider
import com.bradara.feature.core.hilt.CompetitionTheme
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.navigation.ArticleDetailOpener
import com.bradara.feature.core.navigation.ArticleDetailParams
import com.bradara.feature.core.navigation.GalleryOpener
import com.bradara.feature.core.navigation.LoginManagerProvider
import com.bradara.feature.core.navigation.MatchDetailOpener
import com.bradara.feature.core.navigation.MatchDetailOpenerData
import com.bradara.feature.core.navigation.OpenerGalleryPhotoItem
import com.bradara.feature.core.navigation.PlayerDetailOpener
import com.bradara.feature.core.navigation.PlayerDetailParams
import com.bradara.feature.core.navigation.RegCampaignConstants
import com.bradara.feature.core.navigation.StandingsOpener
import com.bradara.feature.core.navigation.TeamDetailOpener
import com.bradara.feature.core.navigation.links.LinkNavigationHandler
import com.bradara.feature.core.navigation.links.TrackingParams
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.eidos.tracking.SelritiaPostsTracking
import com.bradara.feature.eidos.ui.components.photogallery.UiGalleryPhotoItem
import com.bradara.feature.eidos.ui.components.photogallery.UiGallerySponsorData
import com.bradara.feature.eidos.ui.selritia.SelritiaAdUiModel
import com.bradara.feature.eidos.ui.selritia.SelritiaCommentContainerUiModel
import com.bradara.feature.eidos.ui.selritia.SelritiaMatchEventUiModel
import com.bradara.feature.eidos.ui.selritia.SelritiaPlayersToWatchUiModel
import com.bradara.feature.eidos.ui.selritia.SelritiaPostUiModel
import com.bradara.feature.eidos.video.VideosOpener
import com.bradara.feature.standings.compose.all.model.GroupStandingUIModel
import com.bradara.features.eidos.api.repository.polls.PollService
import dagger.Lazy
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Built by the assisted factory named here, so screenArgs comes from the caller while every other
 * dependency comes from Hilt.
 */
@HiltViewModel(assistedFactory = SelritiaScreenViewModelFactory::class)
internal class SelritiaScreenViewModel
@AssistedInject
constructor(
    application: Application,
    val config: SelritiaVMConfig,
    private val competitionThemeFactory: CompetitionTheme.Factory,
    val pollService: Lazy<PollService>,
    val dispatcher: CoroutineDispatcher,
    private val playerDetailOpener: PlayerDetailOpener,
    val videosOpener: VideosOpener,
    val galleryOpener: GalleryOpener,
    private val teamDetailOpener: TeamDetailOpener,
    private val articleDetailOpener: ArticleDetailOpener,
    private val linkNavigationHandler: LinkNavigationHandler,
    private val matchDetailOpener: MatchDetailOpener,
    val standingsOpener: StandingsOpener,
    val selritiaTracking: SelritiaPostsTracking,
    adBannerProvider: AdBannerProvider,
    val loginManagerProvider: LoginManagerProvider,
    competitionStructureRepository: CompetitionStructureRepository,
    coreUiResourcesProvider: UefaUiResourcesProvider<CoreUiResources>,
    @Assisted val screenArgs: SelritiaScreenArgs,
) : ViewModel() {

    // The single source of the screen state. It starts as Loading, and most handlers below act
    // only once it holds a Success.
    val mutableState = MutableStateFlow<UIState<SelritiaUiState>>(UIState.Loading)
    val competitionId: String = screenArgs.competitionId
    // The theme is built for the competition id at most once, and the theme property below reads
    // it during construction, so the factory runs then.
    val competitionThemeLazy = lazy { competitionThemeFactory.create(competitionId) }

    var loadJob: Job? = null

    /** Ids of the posts whose impressions were sent; viewAtPositionSeen sends each post's once. */
    val uniquePostIds: MutableSet<String?> = mutableSetOf()

    // A read-only view of mutableState for the UI; all writes go through mutableState.
    val uiState: StateFlow<UIState<SelritiaUiState>> = mutableState
    val theme: Theme = competitionThemeLazy.value.theme
    val uiResources: CoreUiResources = coreUiResourcesProvider.getResourcesForCompetition(competitionId)

    /** Whether the loaded posts hold a players-to-watch post; the loads then fetch player ratings. */
    val hasPlayersToWatch: Boolean
        get() = hasPlayersToWatch(this)

    init {
        // Values given by the caller win; only a null season or phase is taken from the
        // competition structure, which is fetched separately for each missing value.
        screenArgs.seasonYear = screenArgs.seasonYear
            ?: competitionStructureRepository.getStructureModel(screenArgs.competitionId).seasonYear
        screenArgs.phaseName = screenArgs.phaseName
            ?: competitionStructureRepository.getStructureModel(screenArgs.competitionId).phase
        // Loading starts after the season and phase are filled in above, and runs on another
        // dispatcher, so it reads the args once they are set.
        viewModelScope.launch(dispatcher) { loadMoreData(application) }
    }

    /** Polls the live blog for new posts until no delay for the next poll is known. */
    suspend fun startPolling(
        args: SelritiaScreenArgs,
        context: Context,
        competitionTheme: CompetitionTheme,
    ) = StartPollingAction(this, args, context, competitionTheme)()

    fun openImage(
        parentPostId: String,
        photoUrl: String,
        photoId: String,
        imageAltText: String?,
    ) {
        // Runs on the injected dispatcher. If nothing has loaded, or no post has parentPostId, no
        // gallery opens.
        viewModelScope.launch(dispatcher) {
            (mutableState.value as? UIState.Success)?.data
                ?.posts
                ?.indexOfFirst { it.id == parentPostId }
                ?.takeIf { it >= 0 }
                ?.let { interval ->
                    (mutableState.value as? UIState.Success)?.data?.posts?.subList(0, interval)?.let {
                        // The gallery index counts only the non-ad posts before the parent. For
                        // posts [A, Ad, B, C] with parent C, interval is 3 and one ad comes before
                        // it, so index 2 is used.
                        val count = it.count(::isAdRelatedPost)
                        val adjustedIndex = interval - count
                        // The gallery gets just the tapped photo, with no sponsor data.
                        openGallery(
                            adjustedIndex,
                            listOf(
                                UiGalleryPhotoItem(
                                    url = photoUrl,
                                    photoId = photoId,
                                    text = imageAltText,
                                ),
                            ),
                            null,
                        )
                    }
                }
        }
    }

    /** Forgets the posts seen, so that their impressions are sent again when the page shows anew. */
    fun resetImpressions() {
        uniquePostIds.clear()
    }

    /** Hides the button that tells of new posts (the top of the list is in view). */
    fun resetNewsButton() {
        // There is nothing to hide before data has loaded.
        val state = mutableState.value as? UIState.Success ?: return
        // The state is written only when the button is shown, so an already hidden button leaves
        // the state as it is.
        if (state.data.displayNewsButton) {
            mutableState.value = UIState.Success(state.data.copy(displayNewsButton = false))
        }
    }

    /**
     * The link under a standings table: all standings of its competition, or its group's table;
     * the open is tracked first.
     */
    fun onStandingsLinkClicked(standing: GroupStandingUIModel) {
        // The league format goes only to tracking; it does not change which opener runs.
        val isLeague = standing.config.isStandingsLeagueFormat
        when (standing.config.linkAction) {
            StandingsLinkAction.NO_ACTION -> Unit
            StandingsLinkAction.ALL_STANDINGS -> {
                // Tracking gets true then false here, and false then true for group details below,
                // which tells the two kinds of link apart.
                selritiaTracking.trackStandingsOpen(
                    standing.roundId,
                    standing.groupInternationalName,
                    isLeague,
                    true,
                    false,
                    standing.groupCompetitionId,
                )
                // Opens all standings of the group's competition, with no further filter values.
                standingsOpener.openStandingsWithFilter(standing.groupCompetitionId, null, null)
            }
            StandingsLinkAction.GROUP_DETAILS -> {
                selritiaTracking.trackStandingsOpen(
                    standing.roundId,
                    standing.groupInternationalName,
                    isLeague,
                    false,
                    true,
                    standing.groupCompetitionId,
                )
                // Opens one group's table by its id and name, within the group's competition and
                // phase.
                standingsOpener.openStandings(
                    groupId = standing.groupId,
                    groupInternationalName = standing.groupInternationalName,
                    competitionId = standing.groupCompetitionId,
                    phaseName = standing.competitionPhase,
                )
            }
        }
    }

    fun openLink(
        url: String,
        clickableText: String?,
    ) {
        // The url and the clicked text go along with the navigation as tracking data.
        val trackingData = TrackingParams(url, clickableText)
        linkNavigationHandler.navigateToLink(url, trackingData)
    }

    fun openMatch(
        matchId: String,
        seasonYear: Int?,
        competitionId: String,
        phase: String?,
    ) {
        // The season and phase may be null, and the match detail always opens with bottom
        // navigation.
        val matchDetailOpenerData =
            MatchDetailOpenerData(
                matchId = matchId,
                competitionId = competitionId,
                seasonYear = seasonYear,
                hasBottomNavigation = true,
                phase = phase,
            )
        matchDetailOpener.openMatchDetail(matchDetailOpenerData)
    }

    // The player detail gets no team id and one params entry: competition and season come from the
    // loaded state, and the phase comes from the caller.
    fun openPlayer(
        playerId: String,
        phase: String?,
    ) {
        // A player opens only once loaded and only for a match selritia, because the opener needs
        // a match id.
        when (val currentState = mutableState.value) {
            is UIState.Success -> {
                ((screenArgs as? MatchSelritiaScreenArgs)?.matchId)?.let { matchId ->
                    playerDetailOpener.openPlayerDetail(
                        playerId = playerId,
                        matchId = matchId,
                        teamId = null,
                        playerDetailParams =
                            arrayListOf(
                                PlayerDetailParams(
                                    competitionId = currentState.data.competitionId,
                                    phase = phase,
                                    season = currentState.data.seasonYear,
                                ),
                            ),
                    )
                }
            }
            else -> Unit
        }
    }

    fun openTeam(
        teamId: String,
        isNationalTeam: Boolean,
    ) {
        when (val currentState = mutableState.value) {
            is UIState.Success -> {
                // The team opens in the competition of the loaded state, not one taken from the
                // arguments.
                teamDetailOpener.openTeamDetail(
                    teamId = teamId,
                    competitionId = currentState.data.competitionId,
                )
            }
            else -> Unit
        }
    }

    // This does the same as likePost; both apply whatever newState is given.
    fun dislikePost(
        postId: String,
        newState: State,
    ) {
        // applyReactionToPost returns null when the post is missing or has no like/dislike footer;
        // in that case nothing is tracked and the state is unchanged.
        when (val originalData = mutableState.value) {
            is UIState.Success -> {
                applyReactionToPost(
                    originalData.data.posts,
                    postId,
                    newState,
                )?.let { post ->
                    viewModelScope.launch(dispatcher) {
                        // Tracking and the repository call run off the caller's thread, while the
                        // state update below happens synchronously.
                        onPostDislike(newState, post, postId)
                    }
                    // The rebuilt post replaces the old one at the same index in a copy of the
                    // list, so the list held by the previous state is not changed in place.
                    originalData.data.posts
                        .indexOfFirst { it.id == postId }
                        .takeIf { it >= 0 }
                        ?.let { index ->
                            val mutablePosts = originalData.data.posts.toMutableList()
                            mutablePosts[index] = post
                            mutableState.value = UIState.Success(originalData.data.copy(posts = mutablePosts.toList()))
                        }
                }
            }
            else -> Unit
        }
    }

    // Rebuilds the reacted post, passes it to onPostLike on the dispatcher, then swaps it into a
    // copied post list. A missing post, or one without a footer, changes nothing.
    fun likePost(
        postId: String,
        newState: State,
    ) {
        when (val originalData = mutableState.value) {
            is UIState.Success -> {
                applyReactionToPost(
                    originalData.data.posts,
                    postId,
                    newState,
                )?.let { post ->
                    viewModelScope.launch(dispatcher) {
                        onPostLike(newState, post, postId)
                    }
                    originalData.data.posts
                        .indexOfFirst { it.id == postId }
                        .takeIf { it >= 0 }
                        ?.let { index ->
                            val mutablePosts = originalData.data.posts.toMutableList()
                            mutablePosts[index] = post
                            mutableState.value = UIState.Success(originalData.data.copy(posts = mutablePosts.toList()))
                        }
                }
            }
            else -> Unit
        }
    }

    fun onVideoCardClicked(
        videoId: String,
        requireLogin: Boolean,
    ) {
        // Clicks are ignored until the selritia has loaded.
        val dataState = mutableState.value as? UIState.Success ?: return

        // Posts that need a login start the login flow. The video open below runs right after,
        // whether or not a login was started.
        if (requireLogin) {
            loginManagerProvider.startLoginFlow(
                LoginManagerProvider.LoginPageType.LOGIN,
                RegCampaignConstants.HIGHLIGHTS,
            )
        }

        // No title or subtype is given, so the video is opened by its id within the loaded
        // competition.
        videosOpener.openVideo(
            competitionId = dataState.data.competitionId,
            videoId = videoId,
            videoTitle = null,
            subType = null,
        )
    }

    fun openArticle(
        articleId: String,
        showSharingIcon: Boolean,
    ) {
        val currentState = mutableState.value as? UIState.Success ?: return

        // The builder's fields are set in place: the article id, the sharing icon flag and the
        // competition id from the loaded state.
        val params =
            ArticleDetailParams
                .Builder()
                .apply {
                    this.articleId = articleId
                    this.showSharingIcon = showSharingIcon
                    competitionId = currentState.data.competitionId
                }.build()

        articleDetailOpener.open(params)
    }

    fun openGallery(
        index: Int,
        listPhotos: List<UiGalleryPhotoItem>,
        data: UiGallerySponsorData?,
    ) {
        // A gallery opens only with loaded data and a match selritia, whose match id is passed to
        // the opener.
        val dataState = mutableState.value as? UIState.Success ?: return
        (screenArgs as? MatchSelritiaScreenArgs)?.matchId?.let { matchId ->
            galleryOpener.openGallery(
                dataState.data.competitionId,
                ArrayList(
                    listPhotos.map {
                        // Each UI photo becomes an opener item in the order photo id, url, text.
                        // The sponsor code is null when no sponsor data is given.
                        OpenerGalleryPhotoItem(
                            it.photoId,
                            it.url,
                            it.text,
                        )
                    },
                ),
                index,
                data?.code,
                matchId,
            )
        }
    }

    // Returns a copy of the post with its like/dislike state set to newState and its count
    // adjusted. It returns null when the state is not loaded, the id is not found or the post
    // carries no like/dislike data.
    private fun applyReactionToPost(
        originalPosts: List<SelritiaPostUiModel>,
        postId: String,
        newState: State,
    ): SelritiaPostUiModel? {
        val originalData = mutableState.value
        if (originalData is UIState.Success) {
            // indexOfFirst gives -1 when the id is absent, and getOrNull turns that into an early
            // null.
            val index = originalPosts.indexOfFirst { postId == it.id }
            val post = originalPosts.getOrNull(index) ?: return null
            // Only comment containers and match events carry reaction data, each inside its
            // optional footer.
            val likeDislikeData =
                when (post) {
                    is SelritiaCommentContainerUiModel -> {
                        post.commentaryData.footerData?.likeDislikeData
                    }
                    is SelritiaMatchEventUiModel -> {
                        post.matchEventData.footerData?.likeDislikeData
                    }
                    else -> null
                } ?: return null
            // Change of the like count caused by the new reaction
            val whatToDo =
                when {
                    // For example, a liked post with count 10 moving to NONE or DISLIKE drops to
                    // 9. NONE to LIKE turns 10 into 11, and DISLIKE to NONE keeps the count.
                    likeDislikeData.state == State.LIKE &&
                        (
                            newState == State.DISLIKE ||
                                newState == State.NONE
                        )
                    -> -1
                    newState == State.LIKE -> 1
                    else -> 0
                }

            val updatedFooter =
                likeDislikeData.copy(
                    count = likeDislikeData.count + whatToDo,
                    state = newState,
                )

            // A null footer would have returned early above, so the copies below always carry the
            // updated like/dislike data.
            return when (post) {
                is SelritiaCommentContainerUiModel -> {
                    post.copy(
                        commentaryData =
                            post.commentaryData.copy(
                                footerData = post.commentaryData.footerData?.copy(likeDislikeData = updatedFooter),
                            ),
                    )
                }
                is SelritiaMatchEventUiModel -> {
                    // The match event is built again from its id, its sponsor code and the updated
                    // event data.
                    SelritiaMatchEventUiModel(
                        post.id,
                        post.sponsorCode,
                        post.matchEventData.copy(
                            footerData = post.matchEventData.footerData?.copy(likeDislikeData = updatedFooter),
                        ),
                    )
                }
                else -> {
                    null
                }
            }
        }
        return null
    }

    companion object {
        /**
         * JvmStatic lets Java callers reach hasPlayersToWatch on the class itself. The property
         * above forwards here with this model.
         */
        @JvmStatic
        fun hasPlayersToWatch(model: SelritiaScreenViewModel): Boolean =
            (model.uiState.value as? UIState.Success)
                ?.data
                ?.posts
                ?.any {
                    // A single players-to-watch post is enough; when no data has loaded, the
                    // result is false.
                    it is SelritiaPlayersToWatchUiModel
                }
                ?: false
    }
}

// Ad posts take a place in the list but not in the gallery of the post's photos.
private fun isAdRelatedPost(post: SelritiaPostUiModel): Boolean = post is SelritiaAdUiModel
