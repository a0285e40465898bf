/*
 * Renders one page of the vertical clip pager. It works out whether the page is the live one, runs
 * AutoPlayEffect when the clip, activity or play flag changes, and draws the clip through
 * ClipContent keyed by clip id. The class holds the callbacks and state shared by every page, and
 * the pager calls invoke with each page index, which must be a valid index into feed.clips.
 * Playback is gated by the pager position and selection and, when an embedded state is given, by
 * that state's play flag.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.torsano.cliprefactoring.domain.model.ads.BottomBannerAdState
import com.torsano.cliprefactoring.domain.model.clip.ClipFeedModel
import com.torsano.cliprefactoring.domain.model.followcategory.FollowCategoryStatusModel
import com.torsano.cliprefactoring.presentation.clip.single.ClipContent
import com.torsano.cliprefactoring.presentation.clip.tabs.ActionClickHandler
import com.torsano.cliprefactoring.presentation.clip.tabs.ClipPagerCallbacks
import com.torsano.cliprefactoring.presentation.clip.tabs.LaunchSwipeActionLambda
import com.torsano.cliprefactoring.presentation.model.ClipScreenState
import com.torsano.cliprefactoring.presentation.model.FollowCategoryLimitsModel
import com.torsano.cliprefactoring.presentation.model.from
import com.torsano.ui.compose.embedded.StorytellerEmbeddedClipsState
import com.torsano.ui.search.SearchInput

import kotlinx.coroutines.flow.MutableStateFlow

internal class VerticalPagerContent(
    private val pagerState: PagerState,
    private val isSelected: Boolean,
    private val embeddedState: StorytellerEmbeddedClipsState?,
    private val feed: ClipFeedModel,
    private val onClipPlay: (ClipModel) -> Unit,
    private val bannerAds: Map<String, BottomBannerAdState>,
    private val stateHolder: ClickHandler,
    private val followStatus: FollowCategoryStatusModel,
    private val uiModel: ClipScreenState,
    private val actions: ClipCacheEntry,
    private val tabCallbacks: LaunchSwipeActionLambda,
    private val menuCallbacks: ArticleHeaderRecomposeBlock,
    private val shareCallbacks: LeagueEffectFactory,
    private val reportCallbacks: ActionClickHandler,
    private val searchState: SearchInput,
    private val playbackHelper: SwipeLauncher,
    private val onAdClick: AdClickListener,
    private val analytics: ContentState,
    private val onLike: LikeActionCallback,
    private val tabState: ClipPagerCallbacks,
    private val onDismiss: (String, String) -> Unit,
) {
    @Composable
    operator fun PagerScope.invoke(page: Int) {
        // A page is active only when it is the pager's current page and this pager is selected;
        // for example, currentPage 2 and page 2 with isSelected false gives inactive.
        val isActive = pagerState.currentPage == page && isSelected
        // With no embedded state, the flow holds true, so only page activity decides playback.
        val playingStateFlow = embeddedState?.shouldPlayState ?: MutableStateFlow(true)
        // Reading this state during composition makes changes to the play flag recompose the page.
        val playingState = playingStateFlow.collectAsStateWithLifecycle()
        // Direct indexing, so page must be below the size of feed.clips.
        val clip = feed.clips[page]

        // The keys rerun the effect whenever the clip, its activity or the play flag changes; a
        // rerun after the page turns inactive does nothing, because AutoPlayEffect only ever
        // starts playback.
        LaunchedEffect(clip.id, isActive, playingState.value) {
            AutoPlayEffect(
                isActive = isActive,
                onPlay = onClipPlay,
                clip = clip,
                playingState = playingState,
            ).invoke(this)
        }

        Box(modifier = Modifier.fillMaxSize()) {
            // This is null when no banner ad state is stored under this clip's id.
            val bottomBannerAdState = bannerAds[clip.id]
            // Keying by clip id ties ClipContent's remembered state to the clip, so a different
            // clip at this index starts with fresh state instead of reusing the old one.
            key(clip.id) {
                // isActive here combines page activity with the play flag, the same condition
                // AutoPlayEffect checks, and category picks reach onDismiss as (categoryId,
                // clip.id) through CategoryClickHandler.
                ClipContent(
                    clip = clip,
                    clipKey = stateHolder.clipKey,
                    isActive = isActive && playingState.value,
                    allowCache = stateHolder.isEnabled,
                    theme = stateHolder.theme,
                    storytellerSettingsTheme = stateHolder.settings.settingsTheme,
                    embeddedState = embeddedState,
                    followCategoryLimitsModel = FollowCategoryLimitsModel.from(followStatus, feed),
                    bottomBannerAdState = bottomBannerAdState,
                    feedModel = uiModel.extras,
                    onCategorySelected = CategoryClickHandler(onDismiss, clip),
                    actions = actions,
                    onLaunchSwipeAction = tabCallbacks,
                    onArticleHeaderRecompose = menuCallbacks,
                    onLeagueEffect = shareCallbacks,
                    onAction = reportCallbacks,
                    searchModel = searchState,
                    totalClips = feed.total,
                    showBottomBannerAd = feed.showBottomBannerAd,
                    onSwipeLauncher = playbackHelper,
                    onAdClick = onAdClick,
                    onContentState = analytics,
                    onLikeState = onLike,
                    onClipPagerCallbacks = tabState,
                )
            }
        }
    }
}
