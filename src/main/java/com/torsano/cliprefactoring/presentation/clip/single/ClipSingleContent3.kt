/*
 * Lays out the clip player's vertical action rail from a ClipState snapshot and callback objects
 * given at construction. A weighted box fills the left of a full-size row so that a 48 dp column
 * sits at the right edge, with its buttons stacked from the bottom. Each button appears only under
 * its own condition, and most are hidden for ads. Each shown button except the captions button is
 * followed by a spacer. Share, sound and captions callbacks are wrapped in small invokable objects
 * kept across recompositions by remember keyed on the handler.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torsano.cliprefactoring.presentation.clip.components.CaptionsButton
import com.torsano.cliprefactoring.presentation.clip.components.CategoryFollowButton
import com.torsano.cliprefactoring.presentation.clip.components.ClipControlsOverlay
import com.torsano.cliprefactoring.presentation.clip.components.ShareButton
import com.torsano.cliprefactoring.presentation.clip.components.SoundButton
import com.torsano.cliprefactoring.presentation.clip.tabs.LaunchSwipeActionLambda

/**
 * Content reads only these fields and their properties, so what is drawn follows the state and
 * handlers this instance was built with.
 */
class ClipSingleContent3(
    private val uiState: ClipState,
    private val tabSelector: LaunchSwipeActionLambda,
    private val clickHandler: FollowCategoryClick,
    private val actions: RefreshClipClick,
    private val layoutFlags: Int,
    private val onCategoryClick: OnRetryClicked,
    private val showHeader: Boolean,
    private val onCloseHandler: ClickCallbackLambda,
    private val onRetryHandler: OnRefreshClicked,
    private val onItemClick: OnAudioToggle
) {
    /**
     * Must be called from a composable context. It emits the whole rail inside one Box padded 16
     * dp on every side.
     */
    @Composable
    fun Content() {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The weighted box takes all width left after the fixed 48 dp column. For example,
                // 360 dp of screen minus 32 dp of padding leaves 328 dp, and 328 minus 48 gives it
                // 280 dp.
                Box(modifier = Modifier.fillMaxHeight().weight(1f))
                // Arrangement.Bottom packs the children against the bottom edge, so the last
                // declared button, captions, sits lowest.
                Column(
                    modifier = Modifier
                        .width(48.dp)
                        .fillMaxHeight(),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.End
                ) {
                    // The follow button needs a category on the clip and is never shown for an ad.
                    if (uiState.clip.hasClipCategory() && !uiState.clip.isAd) {
                        CategoryFollowButton(
                            logoUrl = uiState.clip.firstClipCategory?.thumbnailUrl,
                            isFollowed = uiState.actions.isFollowed,
                            enabled = uiState.followableCategoriesLimitsHolder.isFollowAllowed(
                                uiState.clip.firstClipCategory?.type,
                                uiState.actions.isFollowed,
                                FollowableCheck(uiState)
                            ),
                            theme = uiState.theme,
                            settingsTheme = uiState.settingsTheme,
                            launchSwipeAction = tabSelector,
                            onItemClick = clickHandler,
                            actions = actions
                        )
                        Spacer(modifier = Modifier.height(12.dp))
                    }
                    if (uiState.theme.player.showLikeButton && !uiState.clip.isAd) {
                        ClipControlsOverlay(
                            clipIsLiked = uiState.actions.isLiked,
                            likeCount = uiState.clip.likeCount + if (uiState.actions.isLiked) 1 else 0,
                            theme = uiState.theme,
                            secondaryElementsAllowed = uiState.settingsTheme?.behavior?.player?.clips?.likeEnabled ?: true,
                            onItemClick = ScrubbingToggleAction(
                                onToggle = onItemClick,
                                uiState = uiState
                            )
                        )
                        Spacer(modifier = Modifier.height(12.dp))
                    }
                    if (uiState.theme.player.showShareButton && !uiState.clip.isAd) {
                        ShareButton(
                            shareCount = uiState.clip.shareCount + uiState.actions.sharedCount,
                            theme = uiState.theme,
                            settingsTheme = uiState.settingsTheme?.behavior?.player?.clips?.shareEnabled ?: true,
                            onShareClicked = remember(onCategoryClick) { InvokeHandlerLambda(onCategoryClick) }
                        )
                        Spacer(modifier = Modifier.height(12.dp))
                    }
                    // The sound button depends only on showHeader, with no ad check, so it can
                    // also appear for ads.
                    if (showHeader) {
                        SoundButton(
                            isMuted = uiState.isMuted,
                            onMuteSoundButton = remember(onCloseHandler) { InvokeCallbackLambda(onCloseHandler) }
                        )
                        // The gap is 12 dp when the captions button follows, using the same
                        // condition as the block below, and 6 dp otherwise.
                        Spacer(modifier = Modifier.height(if (uiState.actions.canShowSubtitles && !uiState.clip.isAd) 12.dp else 6.dp))
                    }
                    // Captions show only when subtitles are available and the clip is not an ad.
                    if (uiState.actions.canShowSubtitles && !uiState.clip.isAd) {
                        CaptionsButton(
                            areSubtitlesOn = uiState.actions.areSubtitlesOn,
                            onClick = remember(onRetryHandler) { InvokeActionLambda(onRetryHandler) }
                        )
                    }
                }
            }
        }
    }
}
