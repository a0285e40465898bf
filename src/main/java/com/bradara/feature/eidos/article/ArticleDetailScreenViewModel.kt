/*
 * Loads one article for a detail screen and turns it into a list of UI items held in a state flow,
 * together with the theme used to draw them. loadArticleData collects the article from the
 * repository on the IO dispatcher. For each article it emits, it loads the related match, gallery
 * photos and player statistics, then builds header, media, body, match and ad items. From those it
 * derives the anchor menu and sponsor bar, emits a success state and then sends tracking. Later
 * calls change that success state: match updates, anchor selection, login unlocking video previews
 * and poll votes each copy the current list and emit a new state. Loading writes the fields
 * params, competitionId, sponsor and article, and sendTracking reads them, so tracking must run
 * after loading sets them.
 */
package com.bradara.feature.eidos.article

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.android.core.component.ui.compose.sponsorbar.SponsorBarComponentData
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.general.Validator
import com.bradara.feature.core.ads.models.AdBannerModel
import com.bradara.feature.core.ads.models.AppAdSize
import com.bradara.feature.core.ads.models.Sponsor
import com.bradara.feature.core.ads.service.SponsorsService
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.navigation.ArticleDetailParams
import com.bradara.feature.core.navigation.MatchDetailOpener
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.core.utils.date.DateTimeHelper
import com.bradara.feature.core.utils.htmlToSpannable
import com.bradara.feature.core.utils.whenSuccess
import com.bradara.feature.core.tracking.card.ImpresssionTrackerManager
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.eidos.ui.EidosSettings
import com.bradara.feature.eidos.ui.components.poll.PollCardUiModel
import com.bradara.feature.eidos.ui.data.AdItem
import com.bradara.feature.eidos.ui.data.ArticleAnchor
import com.bradara.feature.eidos.ui.data.ArticleData
import com.bradara.feature.eidos.ui.data.ArticleDetailConfig
import com.bradara.feature.eidos.ui.data.ArticleItem
import com.bradara.feature.eidos.ui.data.ArticleMediaContent
import com.bradara.feature.eidos.ui.data.CTAButtonItem
import com.bradara.feature.eidos.ui.data.HeaderItem
import com.bradara.feature.eidos.ui.data.HeaderMediaContentItem
import com.bradara.feature.eidos.ui.data.ParagraphItem
import com.bradara.feature.eidos.ui.data.PhotoGalleryContent
import com.bradara.feature.eidos.ui.data.PhotoMediaContent
import com.bradara.feature.eidos.ui.data.PollItem
import com.bradara.feature.eidos.ui.data.RelatedMatchItem
import com.bradara.feature.eidos.ui.data.TopTipItem
import com.bradara.feature.eidos.ui.data.VideoMediaContent
import com.bradara.feature.eidos.ui.data.VideoPreviewItem
import com.bradara.feature.eidos.ui.utils.ArticleTrackingHelper
import com.bradara.feature.eidos.ui.utils.ArticleUiBuilder
import com.bradara.features.eidos.api.models.gallery.GalleryPhotoItem
import com.bradara.features.eidos.api.models.legacy.Article
import com.bradara.features.eidos.api.repository.ArticlesRepository
import com.bradara.features.eidos.api.repository.EidosRepository
import com.bradara.features.eidos.api.repository.PlayerToWatchRepository
import com.bradara.features.eidos.api.repository.polls.PollService
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Hilt injects every collaborator. themeProvider, matchDetailOpener and navigationListener are
 * internal, so the screen can reach them directly. The mutable state flows are private, so only
 * this class writes them.
 */
@HiltViewModel
class ArticleDetailScreenViewModel @Inject constructor(
    private val application: Application,
    private val articlesRepository: ArticlesRepository,
    private val eidosRepository: EidosRepository,
    private val ptwRepository: PlayerToWatchRepository,
    private val sponsorsService: SponsorsService,
    private val eidosConfiguration: EidosSettings,
    private val competitionGetterHelper: CompetitionGetterHelper,
    private val competitionSwitcher: CompetitionSwitcher,
    private val rsRepository: RSRepository,
    internal val themeProvider: ThemeProvider,
    private val articleTrackingHelper: ArticleTrackingHelper,
    private val pollService: PollService,
    private val resourcesProvider: UefaUiResourcesProvider<CoreUiResources>,
    internal val matchDetailOpener: MatchDetailOpener,
    internal val navigationListener: ArticleNavigationListener,
) : AndroidViewModel(application) {


    /**
     * Starts as Loading before any load call. Every later change emits a new value built from
     * copies of the held data.
     */
    private val _uiState: MutableStateFlow<UIState<ArticleDetailUIState>> =
        MutableStateFlow(UIState.Loading)
    val uiState: StateFlow<UIState<ArticleDetailUIState>>
        get() = _uiState
    /**
     * Starts with the provider's current theme. It is replaced by the theme built from the
     * article's theme identifiers once an article loads.
     */
    private val _themeState = MutableStateFlow(themeProvider.theme)
    val themeState: StateFlow<Theme>
        get() = _themeState
    /**
     * Set at the start of each load. sendTracking and the anchor lookup read it, the latter
     * through this@ArticleDetailScreenViewModel rather than the method parameter of the same name.
     */
    private var params: ArticleDetailParams? = null
    /**
     * Keeps screen and sponsor impressions to one send, even if the article flow emits again or
     * loadArticleData is called again.
     */
    private var trackingSent: Boolean = false
    /**
     * Set during loading from the related match's competition, then the article's, then the
     * selected competition. It is used for tracking and for the polls background colour.
     */
    private var competitionId: String? = null
    private var sponsor: Sponsor? = null
    /**
     * Written before the null check, so it holds null after an empty emission.
     */
    private var article: Article? = null
    /**
     * Holds the current match-updates subscription so the next loaded article can cancel it.
     */
    private var matchUpdatesJob: Job? = null
    /**
     * Holds the pending wait for login, so a second tap cancels the first one.
     */
    private var loginJob: Job? = null


    fun loadArticleData(
        context: Context,
        params: ArticleDetailParams,
        themeIdentifiers: List<String>?
    ) {
        // Stored before launching, so tracking and the anchor lookup inside the coroutine see
        // these params.
        this.params = params
        viewModelScope.launch {
            // Each call resets the screen to Loading before the new article arrives.
            _uiState.emit(UIState.Loading)
            // An exception thrown by the repository flow or by any building step ends in an Error
            // state instead of a partial success.
            try {
                // All loading and item building run on the IO dispatcher. The state flows are
                // emitted to from here as well.
                withContext(Dispatchers.IO) {
                    // Load main article
                    articlesRepository.loadArticle(params).collectLatest { loadedArticle ->
                        article = loadedArticle
                        // A null article emits a plain Error and skips only this emission, so a
                        // later non-null emission can still reach Success.
                        if (loadedArticle == null) {
                            _uiState.emit(UIState.Error())
                            return@collectLatest
                        }
                        // Load related match
                        val relatedMatchAdapterModel = withContext(Dispatchers.IO) {
                            // May return null. In that case no match item is added and no match
                            // updates are subscribed below.
                            eidosConfiguration.matchConfiguration.loadRelatedMatch(loadedArticle)
                        }

                        // Starts with no gallery and an empty map. The gallery and statistics
                        // steps below replace them in copies.
                        var articleData = ArticleData(loadedArticle, relatedMatchAdapterModel, null, emptyMap<String, Any>())

                        // Identifiers passed by the caller are used as they are. Otherwise the
                        // competition id comes from looking up the article's competition, or from
                        // the selected competition when the article has none. It is then combined
                        // with the article's season and phase.
                        val themeIdsList = themeIdentifiers ?:
                        themeProvider.identifierProvider.listThemeIdentifiers(
                            (loadedArticle.competitionId?.let { id -> competitionGetterHelper.getCompetitionById(id).competitionId }
                                ?: competitionSwitcher.getSelectedCompetition().competitionId).orEmpty(),
                            loadedArticle.season,
                            ThemeCompetitionPhase.fromName(loadedArticle.phase)
                        )
                        // Built once. It supplies text styles while the items are built, then is
                        // emitted to themeState further down.
                        val themeState = themeProvider.createTheme(themeIdsList)

                        // Photo galleries shown as main media need their photos loaded separately
                        val mainMedia = articleData.article.mainMedia
                        if (mainMedia?.type == Article.MainMediaType.PHOTO_GALLERY && mainMedia != null) {
                            // Only a gallery whose url is present is loaded, and the url serves as
                            // the gallery id.
                            mainMedia.url?.let { galleryId ->
                                val photoGallery = withContext(Dispatchers.IO) {
                                    eidosRepository.loadGalleryById(galleryId)
                                }
                                articleData = articleData.copy(photoGallery = photoGallery)
                            }
                        }

                        // The statistics map produced here is passed to every body item built
                        // below.
                        articleData = withContext(Dispatchers.IO) {
                            ArticleUiBuilder.loadPlayersStatistics(articleData, ptwRepository)
                        }

                        // The precedence here differs from compeId below. The related match's
                        // competition wins over the article's, and params are not consulted.
                        competitionId = articleData.relatedMatch?.competitionId
                            ?: articleData.article.competitionId
                            ?: competitionSwitcher.getSelectedCompetition().competitionId.orEmpty()
                        // Called on every emission, so each newly loaded article replaces the
                        // previous match subscription.
                        subscribeMatchUpdates(articleData)

                        // Title and summary go through the HTML converter and are flattened with
                        // toString, so the header holds plain text. A missing summary becomes an
                        // empty string.
                        val headerMediaItem = articleData.article.let { item ->
                            HeaderItem(
                                content = item.title.htmlToSpannable(
                                    context,
                                    themeState.typography.urlStyle
                                ).toString(),
                                date = DateTimeHelper.formatRelativeDate(context, item.publicationDate),
                                summary = item.summary?.htmlToSpannable(
                                    context,
                                    themeState.typography.urlStyle
                                )?.toString().orEmpty(),
                                webReference = item.webReference,
                                competitionId = item.competitionId
                                    ?: competitionSwitcher.getSelectedCompetition().competitionId.orEmpty()
                            )
                        }

                        val appContext = getApplication<Application>()
                        val processedArticle = articleData.article
                        // The competition from params wins over the article's. hideBanner and the
                        // banner model come only from params.
                        val articleConfig = ArticleDetailConfig(
                            params.competitionId ?: processedArticle.competitionId,
                            params.hideBanner,
                            params.adBannerModel
                        )
                        // Used for body items and the ad. The precedence is params, then the
                        // article, then the selected competition. For example, params with no
                        // competition and an article of competition X give X.
                        val compeId = params.competitionId
                            ?: loadedArticle.competitionId
                            ?: competitionSwitcher.getSelectedCompetition().competitionId.orEmpty()

                        // Uses the same theme ids as the theme. The cast throws if the provider
                        // returns another type, and the catch below turns that into Error.
                        val resources = (resourcesProvider.getResourcesForIds(themeIdsList) as CoreUiResources)
                        val phase = processedArticle.phase

                        val articleItems = mutableListOf<ArticleItem>().apply {
                            // Only an explicit false adds the header media item. The item is added
                            // even when no media content could be built, and then it carries null
                            // content.
                            if (processedArticle.hideMainMedia == false) {
                                val media = processedArticle.mainMedia
                                // A media type other than photo, video or gallery, or no media at
                                // all, yields null content.
                                val mediaContent: ArticleMediaContent? = when (media?.type) {
                                    Article.MainMediaType.PHOTO -> {
                                        val url = media?.url
                                        // A photo needs a url, otherwise there is no content. The
                                        // main media carries no image id.
                                        if (media != null && url != null) {
                                            PhotoMediaContent(url, null, media.title, media.description)
                                        } else {
                                            null
                                        }
                                    }
                                    Article.MainMediaType.VIDEO -> {
                                        val url = media?.url
                                        if (media != null && url != null) {
                                            // The play icon is used only when the video can be played
                                            // The main media carries no subtype or date of its own:
                                            // the video's id (its url) and the article's date.
                                            val icon = if (eidosConfiguration.videosOpener.isEnabledAt(url, processedArticle.publicationDate)) {
                                                R.drawable.ic_play
                                            } else {
                                                2131231946
                                            }
                                            VideoMediaContent(
                                                url,
                                                media.title,
                                                icon,
                                                null,
                                                processedArticle.publicationDate,
                                                processedArticle.partners,
                                                media.description,
                                                url,
                                                media.width?.toDouble(),
                                                media.height?.toDouble()
                                            )
                                        } else {
                                            null
                                        }
                                    }
                                    Article.MainMediaType.PHOTO_GALLERY -> {
                                        // Keeps one url per photo, in gallery order. With no
                                        // loaded gallery, or when the validator returns null, the
                                        // gallery content gets an empty list.
                                        val photos = ArrayList<String>()
                                        articleData.photoGallery?.let { gallery ->
                                            Validator.buildValidList(gallery.photos)?.forEach { photo ->
                                                photos.add(photo.url)
                                            }
                                        }
                                        PhotoGalleryContent(photos)
                                    }
                                    else -> null
                                }
                                // The competition falls back to the selected one when the article
                                // has none.
                                add(
                                    HeaderMediaContentItem(
                                        mediaContent,
                                        processedArticle.competitionId
                                            ?: competitionSwitcher.getSelectedCompetition().competitionId.orEmpty()
                                    )
                                )
                            }

                            // Each body element becomes at most one UI item. Elements the builder
                            // returns null for are dropped, so the list can be shorter than the
                            // article's items.
                            processedArticle.items.forEach { item ->
                                ArticleUiBuilder.createArticleItem(
                                    appContext, item, compeId, processedArticle,
                                    articleData.playersStatisticsMapComparisonMap, eidosConfiguration, themeState,
                                    rsRepository, resources, phase
                                )?.let { add(it) }
                            }

                            // The related match item goes after all body items.
                            articleData.relatedMatch?.let { add(it) }

                            // When params do not hide the banner, the competition's remote
                            // settings supply the ad values. Each missing setting becomes an empty
                            // string.
                            if (!articleConfig.hideAdBanner) {
                                val competition = competitionGetterHelper.getCompetitionById(compeId)
                                // Only the first article banner config and its first sponsor key
                                // are read. That key then selects the sponsor's ad unit and
                                // targeting position.
                                val sponsorKey = rsRepository.getSettings(competition).advertisement
                                    ?.bannerConfig?.articleConfig?.firstOrNull()
                                    ?.banner?.sponsors?.firstOrNull() ?: ""
                                val adUnitId = rsRepository.getSettings(competition).advertisement
                                    ?.sponsors?.get(sponsorKey)?.banner?.adUnitId ?: ""
                                val firstBannerTargetingPos = rsRepository.getSettings(competition).advertisement
                                    ?.sponsors?.get(sponsorKey)?.banner?.firstBannerTargetingPos ?: ""
                                // The template's {language} and {adUnitId} placeholders are
                                // replaced case-sensitively. A missing template gives an empty
                                // path.
                                val adUnitPath = rsRepository.getAdUnitId(competition.competitionId.orEmpty(), processedArticle.phase)
                                    ?.replace("{language}", LanguageHelper.bannerLanguage, false)
                                    ?.replace("{adUnitId}", adUnitId, false) ?: ""
                                val contentUrl = rsRepository.getContextValue(
                                    CoreContent.Type.ARTICLE_DETAIL,
                                    competition.competitionId.orEmpty()
                                )
                                // A banner passed in the params is used unless it has no ad unit
                                val adModel = articleConfig.adBannerModel?.takeUnless { it.adUnitId.isBlank() }
                                    ?: AdBannerModel(
                                        AppAdSize.BANNER,
                                        adUnitPath,
                                        firstBannerTargetingPos,
                                        competition.competitionCode,
                                        processedArticle.id,
                                        null,
                                        contentUrl
                                    )
                                Timber.d("ARTICLE_DETAIL ADView $adModel")
                                // The article's own hideAds still stops insertion after the banner
                                // model is built. With three or more items the ad goes at index 2,
                                // otherwise at index 1. For example, [header, p1, p2] becomes
                                // [header, p1, ad, p2], and [header, p1] becomes [header, ad, p1].
                                if (!processedArticle.hideAds) {
                                    if (size > 2) add(2, AdItem(adModel, compeId)) else add(
                                        1,
                                        AdItem(adModel, compeId)
                                    )
                                }
                            }
                        }

                        // Only paragraphs flagged as anchors become menu entries. Each records its
                        // position in the full item list, found with indexOf after the ad
                        // insertion. The first anchor starts active.
                        val anchorFilter = articleItems.filterIsInstance<ParagraphItem>()
                            .filter { it.isAnchor }
                            .mapIndexed { index, item ->
                                ArticleAnchor(
                                    anchoredItemIndex = articleItems.indexOf(item),
                                    title = item.content.htmlToSpannable(
                                        appContext,
                                        themeState.typography.urlStyle
                                    ).toString(),
                                    content = item.content,
                                    isActive = index == 0
                                )
                            }

                        // A blank anchor in params counts as no anchor.
                        val inComingAnchorPath = this@ArticleDetailScreenViewModel.params?.anchorToOpen
                            ?.takeUnless { it.isBlank() }
                        var selectedAnchor = 0
                        if (inComingAnchorPath != null) {
                            // Compares case-insensitively with each anchor's plain-text title, and
                            // no match falls back to the first anchor. For example, titles Intro
                            // and Lineups with anchorToOpen set to lineups select index 1.
                            selectedAnchor = anchorFilter
                                .indexOfFirst { it.title.equals(inComingAnchorPath, ignoreCase = true) }
                                .takeIf { it != -1 } ?: 0
                        }

                        // The article's partner code finds its sponsor for the competition and phase;
                        // an article without one has none.
                        sponsor = sponsorsService.findSponsor(
                            loadedArticle.partners,
                            loadedArticle.competitionId,
                            loadedArticle.phase
                        )

                        // No sponsor, or a sponsor without config, gives no sponsor bar.
                        val sponsorBar = sponsor?.config?.let {
                            SponsorBarComponentData(it.logoUrl, it.darkLogoUrl, it.backgroundColor, it.darkBackgroundColor)
                        }

                        // The theme flow is updated before the success state that uses it.
                        _themeState.emit(themeState)

                        // Recomputes every active flag from selectedAnchor, replacing the
                        // first-is-active default set when the anchors were built.
                        val anchorsMenu = anchorFilter.mapIndexed { index, anchor ->
                            anchor.copy(isActive = index == selectedAnchor)
                        }
                        val currentCompetitionId = competitionId
                        // The polls background follows competitionId, while the theme colour
                        // follows the theme ids, so the two can come from different competitions.
                        val competitionColor =
                            (resourcesProvider.getResourcesForCompetition(currentCompetitionId.orEmpty()) as CoreUiResources).getPollsComponentBackground()
                        val themeColor = eidosConfiguration.getThemeColor(themeIdsList)

                        // The scroll flag is true only when params named an anchor. Paragraphs,
                        // top tips and CTA buttons are also passed as separate lists filtered from
                        // the same items.
                        _uiState.emit(
                            UIState.Success(
                                ArticleDetailUIState(
                                    headerMediaItem,
                                    articleItems,
                                    anchorsMenu,
                                    inComingAnchorPath != null,
                                    sponsorBar,
                                    currentCompetitionId,
                                    themeColor,
                                    competitionColor,
                                    articleItems.filterIsInstance<ParagraphItem>(),
                                    articleItems.filterIsInstance<TopTipItem>(),
                                    articleItems.filterIsInstance<CTAButtonItem>()
                                )
                            )
                        )

                        // Runs after competitionId, sponsor and article are set for this emission.
                        // Only the first run in the view model's life sends anything.
                        sendTracking()
                    }
                }
            } catch (e: Exception) {
                // The caught exception is kept in the Error state.
                _uiState.emit(UIState.Error(e))
            }
        }
    }

    /**
     * This runs only when the related match has an id. It is launched on viewModelScope, and each
     * call cancels the subscription started by the previous one.
     */
    private fun subscribeMatchUpdates(articleData: ArticleData) {
        // Cancelled even when the new data has no match, so an earlier subscription never outlives
        // its article.
        matchUpdatesJob?.cancel()
        articleData.relatedMatch?.matchItem?.id?.let { matchId ->
            val matchConfiguration = eidosConfiguration.matchConfiguration
            matchUpdatesJob = viewModelScope.launch {
                // Each update replaces every RelatedMatchItem in the list. Updates of another
                // type, or ones arriving while the state is not Success, leave the state
                // unchanged.
                matchConfiguration.subscribeToMatchUpdates(matchId).collectLatest { updatedMatch ->
                    _uiState.update { currentState ->
                        if (currentState is UIState.Success && updatedMatch is RelatedMatchItem) {
                            val state = currentState.data
                            // The matching entry is swapped in a copy of the list, and the copy
                            // is emitted as a new success state.
                            val items = state.articleData.map { item ->
                                if (item is RelatedMatchItem) updatedMatch else item
                            }.toMutableList()
                            UIState.Success(state.copy(articleData = items))
                        } else {
                            currentState
                        }
                    }
                }
            }
        }
    }

    // Screen and sponsor impressions are tracked only once per view model
    private fun sendTracking() {
        // trackingSent is set even when params or article are missing, so a later call does not
        // retry the screen event.
        if (!trackingSent) {
            val currentParams = params
            if (currentParams != null) {
                val currentCompetitionId = competitionId
                val currentArticle = article
                if (currentArticle != null) {
                    // Null when the competition is missing or child screen tracking is skipped.
                    articleTrackingHelper.screen.buildScreenTracking(
                        currentParams,
                        currentCompetitionId,
                        sponsor?.id,
                        currentArticle
                    )?.let { GlobalTrackerHelper.trackScreen(it, articleTrackingHelper.trackingConfig) }
                }
            }
            // The sponsor impression is sent whether or not a screen event was built.
            sponsor?.id?.let { ImpresssionTrackerManager.Sponsor.trackSponsor(it) }
            trackingSent = true
        }
    }

    /**
     * Only the anchor at index stays active (an index out of range leaves none), and active asks
     * the screen to scroll to it. Nothing happens unless the state is a success.
     */
    fun setAnchorActive(index: Int, active: Boolean) {
        // The new anchors are built from the data read at call time, and the result is emitted
        // from a launched coroutine.
        _uiState.value.whenSuccess { success ->
            val data = success.data
            val anchors = data.anchorChips.mapIndexed { anchorIndex, anchor ->
                anchor.copy(isActive = anchorIndex == index)
            }
            viewModelScope.launch {
                _uiState.emit(UIState.Success(data.copy(anchorChips = anchors, scrollToActive = active)))
            }
        }
    }

    /**
     * The login screen opens first. After that, the first logged-in status marks all video previews
     * as logged in and opens the clicked video. Nothing happens while the state is not a
     * success.
     */
    fun onLoginClick(item: VideoPreviewItem) {
        // A second tap cancels the earlier wait, so only the most recently tapped preview opens
        // after login.
        loginJob?.cancel()
        loginJob = viewModelScope.launch {
            navigationListener.openLoginScreen()
            // Suspends until the status flow emits true. False values are skipped.
            navigationListener.getLoginStatus().first { isLoggedIn -> isLoggedIn }
            run {
                val state = (_uiState.value as? UIState.Success<ArticleDetailUIState>)?.data
                    ?: return@launch
                // Logged in, the video previews open.
                val items = state.articleData.map { articleItem ->
                    if (articleItem is VideoPreviewItem) articleItem.copy(videoIsUnlocked = true) else articleItem
                }.toMutableList()
                _uiState.emit(UIState.Success(state.copy(articleData = items)))
                // As the article's video click listeners pass a preview: its image as thumbnail,
                // its caption, and its video id.
                navigationListener.onClickVideo(
                    item.width,
                    item.height,
                    null,
                    item.contentSubType,
                    item.publicationDate,
                    item.content,
                    item.footer,
                    item.resourceId,
                    application.applicationContext
                )
            }
        }
    }

    /**
     * index must be the poll's position in the current list. The element there is removed and the
     * updated copy of item is inserted at the same index, so the list size stays the same; for
     * example, index 3 replaces element 3.
     */
    fun onPollVote(pollId: String, questionId: String, answerId: String, index: Int, item: PollItem) {
        // Voting starts only from a success state. The new list is built from the state current
        // when the vote returns, so changes made while it runs are kept.
        if (_uiState.value !is UIState.Success) return
        viewModelScope.launch {
            // A null result from the vote leaves the state unchanged.
            val pollData = pollService.vote(pollId, questionId, answerId)
            if (pollData != null) {
                _uiState.update { current ->
                    if (current is UIState.Success) {
                        val items = current.data.articleData.toMutableList()
                        items.removeAt(index)
                        items.add(index, item.copy(pollDetail = PollCardUiModel.fromStoredPoll(pollData, emptyList())))
                        UIState.Success(current.data.copy(articleData = items))
                    } else {
                        current
                    }
                }
            }
        }
    }
}
