/*
 * Loads the Performance Zone screen for one competition and exposes it as a single `state` flow.
 * On creation it builds article and video cards from the Eidos data source, merges them newest
 * first and publishes them with a header, which is either a square intro video or a fallback
 * image. A second coroutine watches the first visible index and rewrites the loaded state so that
 * at most the video card at that index is flagged as playing. Visibility callbacks queue card
 * impressions, each index at most once. Click and back handlers send tracking events and then open
 * an article or video, or go home.
 */
package com.bradara.feature.inthezone.presentation

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.android.core.component.ui.compose.formatTime
import com.bradara.android.videoplayer.VideoAsset
import com.bradara.android.videoplayer.VideoPlayerManager
import com.bradara.android.videoplayer.model.FallbackImage
import com.bradara.android.videoplayer.model.HeaderMediaContent
import com.bradara.android.videoplayer.model.Video
import com.bradara.android.videoplayer.model.VideoParams
import com.bradara.android.videoplayer.ui.compose.VideoTitleUiModel
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.ads.models.Sponsor
import com.bradara.feature.core.ads.service.SponsorsService
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.navigation.ArticleDetailOpener
import com.bradara.feature.core.navigation.ArticleDetailParams
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.core.tracking.TrackingUtil
import com.bradara.feature.core.tracking.card.CardClickTracker
import com.bradara.feature.core.tracking.card.CardTrackingModel
import com.bradara.feature.core.tracking.card.ImpresssionTrackerManager
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.tracking.global.trackScreenWithConfig
import com.bradara.feature.core.tracking.sponsor.SponsorImpressionDefinition
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.core.utils.htmlToTrimmedText
import com.bradara.feature.eidos.ui.components.card.ArticleCardUiModel
import com.bradara.feature.eidos.ui.data.VideoCardUiModel
import com.bradara.feature.eidos.video.VideosOpener
import com.bradara.feature.eidos.video.data.toVideoAssetFromData
import com.bradara.features.eidos.api.repository.EidosRepository
import com.bradara.features.eidos.api.source.loadPlayerRankingArticles
import com.bradara.features.eidos.api.source.loadPlayerRankingVideos
import com.bradara.features.mas.model.Status
import com.bradara.features.mas.repository.MasRepository
import dagger.Lazy
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * View model created through the assisted `Factory`. Both init coroutines read `competition`,
 * `sponsor` and `storytellerOffset`, so those are all set during construction.
 */
internal class InTheZoneScreenViewModel @AssistedInject constructor(
    @Assisted private val competitionId: String?,
    @ApplicationContext private val context: Context,
    competitionSwitcher: CompetitionSwitcher,
    private val environment: Environment,
    private val uiResources: UefaUiResourcesProvider<CoreUiResources>,
    private val rsRepository: RSRepository,
    private val sponsorsService: SponsorsService,
    private val eidosRepository: EidosRepository,
    private val masRepository: MasRepository,
    private val videosOpener: VideosOpener,
    private val articleDetailOpener: ArticleDetailOpener,
    private val navigator: Navigator,
    private val videoPlayerManager: VideoPlayerManager,
    private val sponsorService: Lazy<SponsorsService>
) : ViewModel(), IInTheZoneScreenViewModel {
    /**
     * Content type values passed to `loadPlayerRankingVideos`: `TYPE_VIDEO` fetches the card
     * videos and `TYPE_INTRO` fetches the header candidates.
     */
    companion object {
        private const val TYPE_VIDEO = "Video"
        private const val TYPE_INTRO = "Intro"
    }

    /**
     * The competition id is supplied at creation rather than injected; null means the switcher's
     * selected competition is used.
     */
    @AssistedFactory
    interface Factory {
        fun create(competitionId: String?): InTheZoneScreenViewModel
    }

    /**
     * Resolved once at construction. Every later request, tracking call and navigation uses this
     * competition's `competitionId`.
     */
    private val competition: Competition = if (competitionId == null) {
        competitionSwitcher.getSelectedCompetition()
    } else {
        rsRepository.getCompetitionByCode(competitionId)
    }

    /**
     * Starts as `Loading` and is set once to `Success` or `Error` by the loading coroutine in
     * init; the playing-flag collector only rewrites a `Success` value.
     */
    override val state = MutableStateFlow<UIState<InTheZoneScreenState>>(UIState.Loading)
    /**
     * Indexes already handled by `onVisibleItemsIndexesChange`. It only grows, so scrolling back
     * to an index never queues a second impression.
     */
    private val selectedIndexes = MutableStateFlow<Set<Int>>(emptySet())
    /**
     * The value -1 means no card, since list indexes start at 0 and no card can match it.
     */
    private val firstVisibleIndex = MutableStateFlow(-1)
    /**
     * Looked up once and reused for the card sponsor names, the header sponsor fields and
     * back-press tracking.
     */
    private val sponsor = sponsorsService.getSponsor(Sponsor.Tag.PERFORMANCE_ZONE, competition)

    // Shift of the card indexes when the storyteller row is shown above the cards
    private val storytellerOffset: Int

    init {
        // This collector runs for the lifetime of `viewModelScope`. The player check happens when
        // each index arrives, not when the card list is built.
        viewModelScope.launch {
            // No video card is marked as playing while the player is playing
            firstVisibleIndex.map { first ->
                if (videoPlayerManager.isPlaying()) -1 else first
            }.collect { first ->
                val currentState = state.value
                // An index that arrives while the state is still `Loading` or `Error` changes
                // nothing, and it is not re-applied once loading ends.
                if (currentState is UIState.Success) {
                    val updatedState = currentState.data?.let { data ->
                        data.copy(
                            cardsList = data.cardsList.mapIndexed { index, item ->
                                if (item is VideoCardUiModel) {
                                    // For example, if first is 2, the video card at list index 2
                                    // gets `isPlaying = true` and every other video card gets
                                    // false; if first is -1, all get false.
                                    item.copy(isPlaying = index == first)
                                } else item
                            }
                        )
                    }
                    if (updatedState != null) {
                        // `MutableStateFlow` skips a value equal to the current one, so an
                        // unchanged card list causes no new emission downstream.
                        state.emit(UIState.Success(updatedState))
                    }
                }
            }
        }

        // Remote-settings content for IN_THE_ZONE. Whether its storyteller categories are present
        // decides the index offset, and the categories are also passed into the screen state.
        val storytellerCategories = rsRepository.getContent2(
            CoreContent.Type.IN_THE_ZONE,
            competition.competitionId
        )?.storytellerCategories
        // For example, when categories exist the offset is 1, so visible index 1 corresponds to
        // card 0 in `cardsList`.
        storytellerOffset = if (storytellerCategories != null) 1 else 0

        // Videos, UI resources and articles are loaded one after another in this order. The header
        // is only requested if there is something to show.
        viewModelScope.launch {
            val videos = videoCards(sponsor)
            val resources = uiResources.getUiResources()
            val articles = articleCards(sponsor, resources)
            val cardsList = appendArticleCardsAtBeginning(articles, videos)
            state.emit(
                if (videos.isEmpty() && articles.isEmpty()) {
                    UIState.Error()
                } else {
                    val headerModel = loadHeaderData()
                    UIState.Success(
                        InTheZoneScreenState(
                            headerModel,
                            storytellerCategories,
                            cardsList
                        )
                    )
                }
            )
        }
    }

    /**
     * Despite its name, this interleaves both lists by publication date, newest first.
     * `sortedByDescending` is stable, so an article and a video with the same date keep the
     * article first.
     */
    private fun appendArticleCardsAtBeginning(
        articles: List<Pair<Date, ArticleCardUiModel>>,
        videos: List<Pair<Date, VideoCardUiModel>>
    ) = (articles + videos).sortedByDescending { it.first }.map { it.second }

    /**
     * Returns each article card paired with its publication date so it can be merged with the
     * videos.
     */
    private suspend fun articleCards(
        sponsor: Sponsor?,
        resources: CoreUiResources
    ): List<Pair<Date, ArticleCardUiModel>> {
        // A null result from the data source yields no article cards rather than an error.
        // The competition's Performance Zone articles.
        val articles = eidosRepository.remoteDataSource.loadPlayerRankingArticles(
            competition.competitionId.orEmpty(),
            LanguageHelper.getCurrentLanguageString()
        ) ?: return emptyList()

        // A missing landscape image becomes an empty URL, and the resource fallback image is shown
        // instead.
        return articles.map { article ->
            val imageUrl = article.getLandscapeImageUrl(environment)

            // The sponsor logo is found through the lazily injected `SponsorsService` by sponsor
            // name and competition; a null sponsor passes a null name.
            val card: Pair<Date, ArticleCardUiModel> =
                article.publicationDate to ArticleCardUiModel(
                    id = article.contentId,
                    title = article.getDisplayTitle().htmlToTrimmedText(),
                    backgroundImageUrl = imageUrl ?: "",
                    fallbackImageRes = resources.getArticlesFallbackComponentBackground(),
                    sponsorLogoUrl = sponsorService.get().findSponsor(
                        sponsor?.name,
                        competition.competitionId
                    )?.logoUrl,
                    sponsorName = sponsor?.name
                )
            card
        }
    }

    /**
     * Builds the header from the intro media, a title split from a formatted string, and sponsor
     * and share data.
     */
    private suspend fun loadHeaderData(): HeaderUIModel {
        val headerData = loadPerformanceZoneHeaderVideo()

        val format = context.getString(R.string.player_ranking_title)
        // This local sponsor only fills the title format; the returned sponsor fields read the
        // class property through `this.sponsor`.
        val sponsor = sponsorsService.getSponsor(
            Sponsor.Tag.PERFORMANCE_ZONE,
            competition
        )
        // For example, if the formatted text is "A B C", the subtitle becomes "A" and the title "B
        // C". A single word gives that word as the subtitle and an empty title.
        val trimmed = String.format(format, sponsor?.name ?: "").trim()
        val textSplit = trimmed.split(" ")
        // The title takes every word after the first, not just two.
        val lastTwoWords = textSplit.drop(1).joinToString(separator = " ")
        val firstWord = textSplit.first()

        return HeaderUIModel(
            headerMediaContent = headerData,
            title = lastTwoWords,
            subtitle = firstWord,
            sponsorName = this.sponsor?.name,
            sponsorLogoUrl = this.sponsor?.logoUrl,
            shareUrl = rsRepository.getContent2(
                CoreContent.Type.IN_THE_ZONE,
                competition.competitionId
            )?.shareUrlFormat
        )
    }

    /**
     * Builds the video cards paired with their publication dates, using access rights to choose
     * each stream URL.
     */
    private suspend fun videoCards(sponsor: Sponsor?): List<Pair<Date, VideoCardUiModel>> {
        // The competition's Performance Zone video stories.
        val videos = eidosRepository.remoteDataSource.loadPlayerRankingVideos(
            TYPE_VIDEO,
            LanguageHelper.getCurrentLanguageString(),
            competition.competitionId.orEmpty()
        ) ?: return emptyList()

        val contentIds = videos.map { it.contentId }.toSet()
        // Access rights are fetched in one batch, and skipped when the list has no ids.
        val accessRights = if (contentIds.isEmpty()) {
            emptyMap()
        } else {
            masRepository.loadAccessRightsByIds(contentIds)
        }

        return videos.map { data ->
            val id = data.contentId
            val date = data.publicationDate
            val accessRight = accessRights[id]
            // The HLS URL from access rights is used first; a video without an entry there falls
            // back to the media URL from the content data.
            val streamUrl: String? = accessRight?.hlsStreamUrl ?: data.mediaUrl
            // A video counts as locked when `videosOpener` reports it is not available for its
            // `mainTitle` and date; this sets both `isLocked` and the login button on the title.
            val isLocked = !videosOpener.isAvailableOn(data.mainTitle, date)

            // Duration is shown only for positive values, as minutes:seconds (formatTime). A null
            // or non-positive duration gives an empty string.
            val card: Pair<Date, VideoCardUiModel> =
                date to VideoCardUiModel(
                    id = id,
                    videoTitleModel = VideoTitleUiModel(
                        title = data.getDisplayTitle().htmlToTrimmedText(),
                        titleMaxLines = 2,
                        showLoginButton = isLocked,
                        loginButtonIcon = R.drawable.ic_play_small
                    ),
                    isPlaying = false,
                    videoAsset = data.toVideoAssetFromData(
                        url = streamUrl,
                        imageUrl = data.getImageUrl(environment)
                    ),
                    isLocked = isLocked,
                    subType = data.mainTitle,
                    videoDuration = data.mediaDuration?.let { formatTime(it) } ?: "",
                    sponsorName = sponsor?.name
                )
            card
        }
    }

    /**
     * Picks the header media from the intro videos, falling back to the competition's header
     * background image when there is no result, no square video, or no playable stream.
     */
    private suspend fun loadPerformanceZoneHeaderVideo(): HeaderMediaContent {
        val resources = uiResources.getResourcesForCompetition(competition.competitionId.orEmpty())
        val fallbackVideo = FallbackImage(resources.getInTheZoneHeaderBackground())

        val contents = eidosRepository.remoteDataSource.loadPlayerRankingVideos(
            TYPE_INTRO,
            LanguageHelper.getCurrentLanguageString(),
            competition.competitionId.orEmpty()
        ) ?: return fallbackVideo

        return contents.firstOrNull {
            // Only a square video is accepted. If both `mediaInfo` values are null, null == null
            // also matches.
            it.attributes.mediaInfo?.width == it.attributes.mediaInfo?.height
        }?.let { content ->
            val contentId = content.contentId
            masRepository.loadAccessRightsById(contentId).let { data ->
                when (data?.status) {
                    Status.AVAILABLE -> {
                        // An `AVAILABLE` status without an HLS URL still yields the fallback
                        // image.
                        data.hlsStreamUrl?.let { streamUrl ->
                            Video(
                                videoAsset = VideoAsset.Builder(contentId)
                                    .withPhotoUrl(content.getImageUrl(environment))
                                    .withPublicationDate(content.publicationDate)
                                    .withUrl(streamUrl)
                                    .withTitle(content.mainTitle)
                                    .withWidth(content.attributes.mediaInfo?.width?.toDoubleOrNull())
                                    .withHeight(content.attributes.mediaInfo?.height?.toDoubleOrNull())
                                    .build()
                            )
                        } ?: fallbackVideo
                    }

                    else -> fallbackVideo
                }
            }
        } ?: fallbackVideo
    }

    /**
     * Queues one impression for each newly visible card. Indexes are visible positions, so they
     * include the storyteller row.
     */
    override fun onVisibleItemsIndexesChange(indexes: Set<Int>) {
        viewModelScope.launch {
            // Only indexes not seen before are processed. They are marked as seen before the state
            // is checked.
            val processedIndexes = indexes.subtract(selectedIndexes.value)
            if (processedIndexes.isEmpty()) return@launch
            selectedIndexes.value = selectedIndexes.value + processedIndexes
            val currentState = state.value
            if (currentState is UIState.Success) {
                // The card's list index is shifted by `storytellerOffset` to match visible
                // positions, but the unshifted index is what gets tracked. For example, with
                // offset 1, visible index 1 tracks card 0 with index 0.
                currentState.data?.cardsList?.forEachIndexed { index, item ->
                    if (processedIndexes.contains(
                            storytellerOffset + index
                        )
                    ) {
                        if (item is VideoCardUiModel) {
                            ImpresssionTrackerManager.Card.enqueue(
                                CardTrackingModel.Builder(
                                    item.videoTitleModel.title,
                                    "video",
                                    competition.competitionId.orEmpty()
                                ).apply { itemId = item.id; variant = "video"; this.index = index }.build(),
                                false
                            )
                        } else if (item is ArticleCardUiModel) {
                            ImpresssionTrackerManager.Card.enqueue(
                                CardTrackingModel.Builder(
                                    item.title,
                                    "article card",
                                    competition.competitionId.orEmpty()
                                ).apply { itemId = item.id; variant = "article"; this.index = index }.build(),
                                false
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Reports true only when the content has loaded and the header holds a `Video` rather than a
     * fallback image.
     */
    override fun isLoading(): Boolean {
        val currentState = state.value
        return currentState is UIState.Success && currentState.data?.headerUIModel?.headerMediaContent is Video
    }

    /**
     * Refresh does not reload this screen; it navigates home.
     */
    override fun onRefresh() {
        navigator.goHome()
    }

    /**
     * Sends any impressions still queued when the screen goes away.
     */
    override fun onScreenDisposed() {
        ImpresssionTrackerManager.flushAll()
    }

    /**
     * Sends the screen-view tracking event and a header sponsor impression.
     */
    override fun onBackPressed() {
        // A partners bundle is attached only when the sponsor has a non-null id; otherwise no
        // extra parameters are sent.
        val bundle = sponsor?.let {
            val sponsorId = it.id
            if (sponsorId != null) {
                Bundle().also { bundle ->
                    TrackingUtil.putPartners(bundle, sponsorId)
                }
            } else null
        }
        // `contentSection1` uses the raw assisted `competitionId`, so it is null when the
        // competition came from the switcher.
        GlobalTrackerHelper.trackScreenWithConfig(
            ScreenTrackingDefinition(
                pageType = "hub",
                innerPageSubType = "news & video",
                contentSection2 = "performancezone",
                contentSection1 = competitionId,
                competition = competition,
                screenNameSuffix = "performancezone/",
                extraParameters = bundle
            )
        )
        // The sponsor impression is queued only when the sponsor has an id.
        sponsor?.id?.let {
            ImpresssionTrackerManager.Sponsor.enqueue(
                SponsorImpressionDefinition.Builder(it, "exclusive-section", "header").build()
            )
        }
    }

    /**
     * The click is tracked before the article opens, using the same title, type and variant as the
     * impression event.
     */
    override fun onArticleClick(model: ArticleCardUiModel) {
        CardClickTracker.trackCardClick(
            CardTrackingModel.Builder(
                model.title,
                "article card",
                competition.competitionId.orEmpty()
            ).apply { itemId = model.id; variant = "article" }.build()
        )

        articleDetailOpener.open(
            ArticleDetailParams.Builder().apply {
                this.competitionId = competition.competitionId
                this.articleId = model.id
            }.build()
        )
    }

    /**
     * The click is tracked before the video opens in the player through `videosOpener`.
     */
    override fun onVideoClick(model: VideoCardUiModel) {
        CardClickTracker.trackCardClick(
            CardTrackingModel.Builder(
                model.videoTitleModel.title,
                "video",
                competition.competitionId.orEmpty()
            ).apply { itemId = model.id; variant = "video" }.build()
        )

        videosOpener.playVideo(
            VideoParams(
                competitionId = competition.competitionId,
                videoId = model.id
            )
        )
    }

    /**
     * Feeds the collector started in init, which updates the playing flag of the video cards.
     */
    override fun onFirstVisibleItemIndexChanged(index: Int) {
        viewModelScope.launch {
            firstVisibleIndex.emit(index)
        }
    }
}
