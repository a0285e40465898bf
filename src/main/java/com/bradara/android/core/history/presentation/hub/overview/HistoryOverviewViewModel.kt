/*
 * Loads the history hub's overview tab from the history service and publishes each emission as
 * screen data and a Success state. It also queues impression tracking for the popular matches and
 * the editors pick, and a sponsor impression when a sponsor bar comes first. Collection starts in
 * init on viewModelScope, so it runs from construction until the view model is cleared. The click
 * handlers send taps to the video, article, season hub and share openers, and video and article
 * opens take the competition id from CardTrackingModelFactory.competition.
 */
package com.bradara.android.core.history.presentation.hub.overview

import android.content.Context
import androidx.core.util.Pair
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.android.core.history.service.HistoryService
import com.bradara.android.core.history.ui.component.view.viewmodel.HistorySeasonsPickerItemViewModel
import com.bradara.android.videoplayer.model.VideoParams
import com.bradara.euro2016.R
import com.bradara.feature.core.navigation.ArticleDetailParams
import com.bradara.feature.core.tracking.ClickTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.utils.share.ShareHelper
import com.bradara.feature.eidos.ui.data.VideoCardUiModel
import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryEditorsPickViewModel
import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryMatchViewModel
import com.bradara.android.core.history.ui.component.view.viewmodel.HistoryPopularMatchesViewModel
import com.bradara.android.core.ui.view.sponsor.LegacySponsorBarViewModel
import com.bradara.android.core.util.CardTrackingModelFactory
import com.bradara.feature.common.datamodels.general.FeedItemTeaser
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.navigation.ArticleDetailOpener
import com.bradara.feature.core.navigation.HistorySeasonHubOpener
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.tracking.card.CardTrackingModel
import com.bradara.feature.core.tracking.card.ImpresssionTrackerManager
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.eidos.video.VideosOpener
import com.bradara.feature.homefeed.data.legacy.teasers.PhotoGalleryTeaser
import com.bradara.features.eidos.api.models.ContentTeaser
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Hilt injects the application context, so loading and the share chooser string do not hold on to
 * an activity.
 */
@HiltViewModel
internal class HistoryOverviewViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val navigator: Navigator,
    private val uiResources: UefaUiResourcesProvider<CoreUiResources>,
    private val historyService: HistoryService,
    private val historySeasonHubOpener: HistorySeasonHubOpener,
    private val videosOpener: VideosOpener,
    private val articleOpener: ArticleDetailOpener
) : ViewModel() {

    /**
     * The screen reads this flow. In this class it goes from Loading to Success on the first
     * emission and gets a fresh Success on each later one; nothing here sets Error.
     */
    val uiStateFlow: MutableStateFlow<UIState<HistoryOverviewScreenDataModel>> =
        MutableStateFlow(UIState.Loading)

    /** The overview items the screen renders: empty until the service's first emission. */
    val screenDataModel = MutableStateFlow(HistoryOverviewScreenDataModel(emptyList(), 0))

    init {
        viewModelScope.launch {
            // The whole block runs again on every emission, so impressions are enqueued each time
            // the service emits, not once per screen.
            historyService.loadHubOverviewTab(context)
                .collectLatest {
                    // notify ui about success state
                    screenDataModel.value = HistoryOverviewScreenDataModel(
                        data = it,
                        articleFallbackBackground = (uiResources.getUiResources() as CoreUiResources).getArticlesFallbackComponentBackground()
                    )
                    // Success wraps the model just stored, so after this line both flows hold the
                    // same data.
                    uiStateFlow.value = UIState.Success(screenDataModel.value)

                    // track analytics
                    var popularMatches: List<HistoryMatchViewModel> = emptyList()
                    // -1 only marks that no pick has been seen yet; it is read only when judgePick
                    // is set.
                    var judgePickIndex: Int = -1
                    var judgePick: HistoryEditorsPickViewModel? = null
                    // The scan stops at the first editors pick, so only entries up to it count. A
                    // popular matches entry after the pick is not tracked, and if several come
                    // before it, the last one wins.
                    for ((i, value) in it.withIndex()) {
                        if (value is HistoryPopularMatchesViewModel) {
                            popularMatches = value.matches
                        } else if (value is HistoryEditorsPickViewModel) {
                            judgePick = value
                            judgePickIndex = i
                        }
                        if (judgePick != null) {
                            break
                        }
                    }

                    val cardsAnalytics = mutableListOf<CardTrackingModel>()
                    if (popularMatches.isNotEmpty()) {
                        // Each match gets its index within the matches list, not within the feed:
                        // three matches give indices 0, 1 and 2 wherever the entry sits.
                        val array = Array(popularMatches.size) { index ->
                            val match = popularMatches[index]
                            val builder = CardTrackingModel.Builder(
                                "popular match",
                                "history",
                                CardTrackingModelFactory.competition.competitionId.orEmpty()
                            )
                            builder.itemId = match.match.matchData.id
                            builder.index = index
                            builder.build()
                        }
                        cardsAnalytics.addAll(array)
                    }
                    // The pick is tracked with its position in the whole feed, for example 4 when
                    // it is the fifth entry. The teaser type and the teaser's class must both
                    // match a branch, otherwise no model is made.
                    if (judgePick != null) {
                        val feedTeaser = judgePick.teaser
                        val index = judgePickIndex
                        val teaser = feedTeaser.teaser

                        val tracking = when {
                            // Articles report the content id and title, with "article" as the
                            // second category.
                            feedTeaser.type == FeedItemTeaser.Type.ARTICLE && teaser is ContentTeaser -> {
                                val builder = CardTrackingModel.Builder(
                                    "editors pick",
                                    "history",
                                    CardTrackingModelFactory.competition.competitionId.orEmpty()
                                )
                                builder.itemId = teaser.id
                                builder.itemCategory2 = "article"
                                builder.extra = Pair("article_title", teaser.title)
                                builder.index = index
                                builder.build()
                            }

                            feedTeaser.type == FeedItemTeaser.Type.GALLERY && teaser is PhotoGalleryTeaser -> {
                                // A gallery with no id yields null here, so it adds no impression.
                                teaser.id?.let { id ->
                                    val titleParameter = Pair("photogallery_title", teaser.title)
                                    val builder = CardTrackingModel.Builder(
                                        "editors pick",
                                        "history",
                                        CardTrackingModelFactory.competition.competitionId.orEmpty()
                                    )
                                    builder.itemId = id
                                    builder.itemCategory2 = "photogallery"
                                    builder.extra = titleParameter
                                    builder.index = index
                                    builder.build()
                                }
                            }

                            // Videos use the same ContentTeaser fields as articles; only the
                            // category and the extra key differ.
                            feedTeaser.type == FeedItemTeaser.Type.VIDEO && teaser is ContentTeaser -> {
                                val builder = CardTrackingModel.Builder(
                                    "editors pick",
                                    "history",
                                    CardTrackingModelFactory.competition.competitionId.orEmpty()
                                )
                                builder.itemId = teaser.id
                                builder.itemCategory2 = "video"
                                builder.extra = Pair("video_title", teaser.title)
                                builder.index = index
                                builder.build()
                            }

                            else -> null
                        }
                        // Null comes from an unmatched type or a gallery with no id, and is
                        // skipped.
                        if (tracking != null) {
                            cardsAnalytics.add(tracking)
                        }
                    }
                    // Popular match cards are enqueued first, in list order, and then the editors
                    // pick.
                    for (item in cardsAnalytics) {
                        ImpresssionTrackerManager.Card.enqueue(item, false)
                    }
                    // end track analytics

                    if (it.isNotEmpty()) {
                        // Only the first entry is checked, so a sponsor bar anywhere else in the
                        // list is not tracked; an empty list skips this step.
                        val item = it[0]
                        if (item is LegacySponsorBarViewModel) {
                            val sponsorName = item.trackingName
                            ImpresssionTrackerManager.Sponsor.trackSponsor(sponsorName)
                        }
                    }
                }
        }
    }

    /** A carousel card plays its own video. */
    fun onVideoClick(params: VideoParams) {
        videosOpener.playVideo(params)
    }

    /** An editors pick video plays in the competition of the hub. */
    fun onVideoClick(video: VideoCardUiModel) {
        // The competition id goes in as it is, possibly null, while the tracking builders above
        // turn null into an empty string.
        videosOpener.playVideo(
            VideoParams(
                competitionId = CardTrackingModelFactory.competition.competitionId,
                videoId = video.id
            )
        )
    }

    fun onArticleClick(articleId: String) {
        // Articles open in the hub's competition, like editors pick videos.
        articleOpener.open(
            ArticleDetailParams.Builder().apply {
                this.competitionId = CardTrackingModelFactory.competition.competitionId
                this.articleId = articleId
            }.build()
        )
    }

    /** Opens the system share sheet with the article's link. */
    fun onArticleShareClick(articleId: String, shareLink: String) {
        // The chooser title comes from the app's string resources, read through the application
        // context.
        navigator.startExternalIntent(
            ShareHelper.createShareIntent(shareLink, context.getString(R.string.core_lib_share_app_chooser), "")
        )
    }

    /**
     * allSeasons is passed along with the picked season, so the season hub receives the full list
     * as well as the picked competition, start and year.
     */
    fun onSeasonClick(season: HistorySeasonsPickerItemViewModel, allSeasons: List<HistorySeasonsPickerItemViewModel>) {
        historySeasonHubOpener.openHistorySeasonHub(
            season.competitionId,
            season.seasonStart,
            season.seasonYear(),
            allSeasons
        )
    }

    /** The picker has already switched to the seasons tab; the tap is tracked. */
    fun onAllSeasonsClicked() {
        // The map repeats the action label under "history_interaction", so the interaction is
        // reported alongside the click.
        val map = hashMapOf("history_interaction" to "Tap all seasons")
        GlobalTrackerHelper.Click.track(
            ClickTrackingDefinition("history_click", "Tap all seasons", "history", "history", map)
        )
    }
}
