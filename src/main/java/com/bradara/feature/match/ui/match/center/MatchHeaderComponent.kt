/*
 * Builds the collapsing match header: a background image, a toolbar, an optional sticky video
 * pager and an expanded block with match info, the match unit, key events and a broadcasters
 * footer. MatchHeaderComponent gets the model and callbacks and passes them down into
 * CollapsibleVideoHeader's toolbar, videoPlayer and content slots. The video pager reports whether
 * its controls are shown into a local state, and the toolbar reads that state as its live flag.
 * The expanded block measures its parts in pixels and reports a collapsed height and a bottom
 * inset back to the header, which uses them to lay out the collapse.
 */
package com.bradara.feature.match.ui.match.center

import androidx.compose.foundation.Image
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.torsano.ui.compose.components.lists.row.rememberStorytellerRowState
import com.bradara.android.core.component.ui.compose.collapsible.CollapsibleVideoHeader
import com.bradara.android.core.component.ui.compose.divider.Divider
import com.bradara.android.core.component.ui.compose.drawable.loadPainter
import com.bradara.android.videoplayer.VideoFormat
import com.bradara.android.videoplayer.VideoPlayerManager
import com.bradara.euro2016.R
import com.bradara.feature.common.components.paneka.toolbar.GlobalToolbar
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarAction
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarActionType
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarType
import com.bradara.feature.core.navigation.PlayerDetailParams
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.presentation.center.BooleanToggleHandler
import com.bradara.feature.match.ui.data.LineupsFooterData
import com.bradara.feature.match.ui.data.LiveFooterData
import com.bradara.feature.match.ui.data.UpcomingFooterData
import com.bradara.feature.match.ui.match.center.models.KeyEventsUiModel
import com.bradara.feature.match.ui.match.center.models.MatchHeaderUiModel
import com.bradara.feature.match.ui.match.center.models.UefaVideoUiModel
import com.bradara.feature.match.ui.match.center.models.YoutubeStreamUiModel
import com.bradara.feature.match.ui.match.matchunit.horizontal.BroadcasterLinksRow
import com.bradara.feature.match.ui.match.matchunit.vertical.MatchUnit
import me.onebone.toolbar.CollapsingToolbarScaffoldState
import me.onebone.toolbar.CollapsingToolbarScope

@Composable
internal fun MatchHeaderToolbar(
    uefaTheme: Theme,
    isLive: Boolean,
    isVideoPagerVisible: Boolean,
    stickyVideoPlayerVisible: Boolean,
    competitionId: Int?,
    shareUrl: String?,
    bellIconResId: Int?,
    bellIconDescription: String?,
    toggleVideoPagerVisibility: () -> Unit,
    onBackPressed: () -> Unit,
    onBellIconPressed: () -> Unit,
    onSharePressed: (String) -> Unit,
) {
    // Read once here so the semantics block below can use it, since stringResource can only be
    // called from a composable scope.
    val parentContentDescription = stringResource(id = R.string.accessibility_match_screen_title)
    rememberStorytellerRowState()
    // The list stays the same across recompositions and is changed in place, so GlobalToolbar sees
    // each rebuild as a state change.
    val actions = remember { mutableStateListOf<ToolbarAction>() }

    // The actions are rebuilt whenever competitionId, isVideoPagerVisible, shareUrl or isLive
    // changes.
    LaunchedEffect(competitionId, isVideoPagerVisible, shareUrl, isLive) {
        // Clearing first keeps the list free of duplicates across reruns. The order added is bell,
        // share, then video toggle; for example, competition 4, a share link and a visible live
        // pager give [Notifications, Share, HideVideo].
        actions.clear()

        // A competition id that is not numeric reaches here as null from toIntOrNull, so no bell
        // is shown.
        if (competitionId != null) {
            actions.add(ToolbarAction.Custom.Notifications)
        }
        if (shareUrl != null) {
            actions.add(ToolbarAction.Icon.Share)
        }
        // The toggle shows only while isLive is true, and its icon is the opposite of the pager's
        // current visibility.
        if (isLive) {
            when (isVideoPagerVisible) {
                true -> actions.add(ToolbarAction.Icon.HideVideo)
                false -> actions.add(ToolbarAction.Icon.ShowVideo)
            }
        }
    }

    // The bell is the one custom action: the match's notification icon, high contrast while a live
    // match shows its video. Back, share and the video toggle go to their callbacks.
    GlobalToolbar(
        modifier =
        Modifier
            .padding(end = if (stickyVideoPlayerVisible) 100.dp else 0.dp)
            .semantics(mergeDescendants = false) {
                contentDescription = parentContentDescription
            },
        type =
        if (!isLive || !isVideoPagerVisible) {
            ToolbarType.REGULAR_TOOLBAR
        } else {
            ToolbarType.HIGH_CONTRAST_TOOLBAR
        },
        list = actions,
        customActionContent = { key, _ ->
            ToolbarActionContent(
                badgeCount = bellIconResId,
                contentLabel = bellIconDescription.orEmpty(),
                highContrast = isVideoPagerVisible,
                forceContrast = isLive,
                onClick = onBellIconPressed,
            )(ToolbarActionType.valueOf(key), true)
        },
        onActionTap = { action ->
            when (action.actionType) {
                ToolbarActionType.BACK -> onBackPressed()
                // Share fires only with a non-null URL, which the action list above also requires.
                ToolbarActionType.SHARE -> shareUrl?.let(onSharePressed)
                ToolbarActionType.SHOW_VIDEO, ToolbarActionType.HIDE_VIDEO -> toggleVideoPagerVisibility()
                else -> Unit
            }
        },
    )
}

@Composable
internal fun MatchHeaderFooter(modifier: Modifier, headerModel: MatchHeaderUiModel) {
    // Keyed on the whole header model, so the footer data is read again whenever a new model
    // arrives.
    val footerData = remember(headerModel) { headerModel.matchUnitDataModel.footerData }
    val broadcasters =
        remember(footerData) {
            // Only these three footer kinds carry broadcasters. Any other kind gives an empty
            // list, and the Column then draws nothing.
            when (footerData) {
                is UpcomingFooterData -> footerData.broadcasters
                is LineupsFooterData -> footerData.broadcasters
                is LiveFooterData -> footerData.broadcasters
                else -> emptyList()
            }
        }

    Column(modifier) {
        if (broadcasters.isNotEmpty()) {
            // The extra spacer separates the row from key events shown above it. With no key
            // events, the divider sits directly under the match unit.
            if (headerModel.matchKeyEvents.isNotEmpty()) {
                Spacer(modifier = Modifier.size(UefaTheme.sizes.spacing.m))
            }
            Divider()
            Spacer(modifier = Modifier.size(UefaTheme.sizes.spacing.m))
            BroadcasterLinksRow(
                modifier = Modifier,
                text = stringResource(id = R.string.core_lib_match_broadcasters_watch_on),
                broadcasters = broadcasters,
                textStyle = UefaTheme.typography.xs_130_SystemSemi,
                linkTextStyle = UefaTheme.typography.xs_130_SystemSemi,
            )
        }
    }
}

@Composable
fun CollapsingToolbarScope.MatchHeaderBackground(
    modifier: Modifier,
    matchHeaderBackgroundRes: Int?,
) {
    // The parallax ratio of 0.2 makes the background move at a fraction of the toolbar's scroll,
    // while fillMaxSize and matchParentSize make the image fill the header.
    Box(
        modifier =
        modifier
            .fillMaxSize()
            .parallax(ratio = 0.2f),
    ) {
        // With no resource, the box stays empty and only takes up space.
        matchHeaderBackgroundRes?.let {
            Image(
                painter = loadPainter(matchHeaderBackgroundRes),
                contentDescription = null,
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.Crop,
            )
        }
    }
}

@Composable
internal fun CollapsingToolbarScope.MatchHeaderComponent(
    theme: Theme,
    scaffoldState: CollapsingToolbarScaffoldState,
    pagerIndex: Int,
    collapseFraction: Float,
    backgroundImage: Int,
    matchHeaderModel: MatchHeaderUiModel,
    videoPlayerManager: VideoPlayerManager,
    onToggleVideoPagerVisibility: () -> Unit,
    isLoading: Boolean,
    onPlayerClicked: (playerId: String, params: PlayerDetailParams) -> Unit,
    onBackPressed: () -> Unit,
    removeMiniPlayer: () -> Unit,
    onBellIconPressed: () -> Unit,
    onSharePressed: (String) -> Unit,
    onLoginButtonClicked: () -> Unit,
    onCollapsedHeightMeasured: (headerHeight: Float) -> Unit,
    onVideoPositionChanged: (Float) -> Unit,
    onPagerPageChanged: (Int) -> Unit,
    onLiveStreamStateChanged: (PlayerState) -> Unit,
    onFullScreenClicked: BooleanToggleHandler,
    onTryAgain: (Boolean) -> Unit,
) {
    val toolbarState = scaffoldState.toolbarState
    val streamingUiModel = matchHeaderModel.streamingUiModel
    // The sticky player needs both the visibility flag and a stream. A visible flag with a null
    // stream still counts as hidden, so the toolbar gets no extra padding.
    val isStickyVideoPlayerVisible = matchHeaderModel.isVideoPagerVisible && streamingUiModel != null
    // Written by the video's controls, read by the toolbar.
    val isLiveOrPostForm =
        remember {
            // Starts as true, so the toolbar treats the match as live and shows the video toggle
            // until the pager first reports hidden controls. The state is not saved, so it goes
            // back to true when this leaves composition.
            mutableStateOf(true)
        }
    val smallestScreenWidthDp =
        LocalConfiguration.current.smallestScreenWidthDp
    // only the first video of the stream decides the player format
    val videoFormat =
        if (isStickyVideoPlayerVisible) {
            val firstVideo = streamingUiModel?.videos?.get(0)
            if (firstVideo is UefaVideoUiModel) {
                firstVideo.videoHeaderModel.videoAsset.format
            } else {
                null
            }
        } else {
            null
        }
    // Only the portrait format counts as full screen. A landscape first video, a non-UEFA first
    // video or a hidden player all give false.
    val isPlayerFullScreen = videoFormat == VideoFormat.Portrait
    Box(
        modifier = Modifier,
    ) {
        MatchHeaderBackground(modifier = Modifier.matchParentSize(), backgroundImage)
        CollapsibleVideoHeader(
            modifier = Modifier.wrapContentSize(),
            toolbarState = toolbarState,
            gap = 0f,
            isPortrait = isPlayerFullScreen,
            visible = isStickyVideoPlayerVisible,
            onMinHeightMeasured = { onCollapsedHeightMeasured(it.value) },
            toolbar = {
                MatchHeaderToolbar(
                    uefaTheme = theme,
                    isLive = isLiveOrPostForm.value,
                    isVideoPagerVisible = matchHeaderModel.isVideoPagerVisible,
                    stickyVideoPlayerVisible = isStickyVideoPlayerVisible,
                    competitionId = matchHeaderModel.matchUnitDataModel.generalInfo.matchCompetitionId.toIntOrNull(),
                    shareUrl = matchHeaderModel.shareUrl,
                    bellIconResId = matchHeaderModel.bellIconResId,
                    bellIconDescription = matchHeaderModel.bellIconDescription,
                    toggleVideoPagerVisibility = onToggleVideoPagerVisibility,
                    onBackPressed = onBackPressed,
                    onBellIconPressed = onBellIconPressed,
                    onSharePressed = onSharePressed,
                )
            },
            videoPlayer = {
                // With no stream the pager is not drawn at all.
                streamingUiModel?.let {
                    MatchHeaderVideoPager(
                        streamingUiModel = it,
                        videoPlayerManager = videoPlayerManager,
                        isExpanded = isPlayerFullScreen,
                        initialPageIndex = pagerIndex,
                        pageHeight = smallestScreenWidthDp.dp,
                        expandFraction = collapseFraction,
                        heightFraction = 1f / videoAspectRatio(collapseFraction),
                        removeMiniPlayer = removeMiniPlayer,
                        onStartFromTheBeginning = false,
                        onDisplayControlsChanged = { visible -> isLiveOrPostForm.value = visible },
                        onLoginButtonClicked = onLoginButtonClicked,
                        onVideoPositionChanged = onVideoPositionChanged,
                        onPagerPageChanged = onPagerPageChanged,
                        onLiveStreamStateChanged = onLiveStreamStateChanged,
                        onFullScreenClicked = onFullScreenClicked,
                        onTryAgain = onTryAgain,
                    )
                }
            },
            content = { progress, updateContentBottomInset, updateCollapseDistance ->
                MatchHeaderExpandedComponent(
                    collapseFraction = progress,
                    matchHeaderModel = matchHeaderModel,
                    onPlayerClicked = onPlayerClicked,
                    onFullHeightMeasured = updateContentBottomInset,
                    onCollapsedHeightMeasured = updateCollapseDistance,
                )
            },
        )
    }
}

@Suppress("UnusedPrivateMember")
@Composable
internal fun MatchHeaderExpandedComponent(
    collapseFraction: Float,
    matchHeaderModel: MatchHeaderUiModel,
    onPlayerClicked: (playerId: String, params: PlayerDetailParams) -> Unit,
    onFullHeightMeasured: (headerFooterHeight: Float) -> Unit,
    onCollapsedHeightMeasured: (headerHeight: Float) -> Unit,
) {
    // rememberSaveable keeps these pixel heights across configuration changes, so the header can
    // report them before the first new measurement.
    val headerHeight = rememberSaveable { mutableFloatStateOf(0f) }
    val footerHeight = rememberSaveable { mutableFloatStateOf(0f) }
    val keyEventHeight = rememberSaveable { mutableFloatStateOf(0f) }
    val defaultHeight = rememberSaveable { mutableFloatStateOf(0f) }

    // All heights are in pixels, as the collapsible header lays them out.
    LaunchedEffect(headerHeight.floatValue, footerHeight.floatValue, keyEventHeight.floatValue, defaultHeight.floatValue) {
        // The collapsed height adds MatchInfo, the match unit and one more pixel; for example, 120
        // plus 200 plus 1 gives 321. The divider between them is not measured.
        onCollapsedHeightMeasured(defaultHeight.floatValue + headerHeight.floatValue + 1)
        // The bottom inset is key events plus footer, for example 80 plus 48 gives 128. The
        // footer's value is not reset when the footer is left out, so it keeps its last
        // measurement.
        onFullHeightMeasured(keyEventHeight.floatValue + footerHeight.floatValue)
    }
    Column(
        modifier =
        Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
    ) {
        MatchInfo(
            modifier =
            Modifier
                .fillMaxWidth()
                .alpha(collapseFraction)
                .onGloballyPositioned(onGloballyPositioned = { coordinates ->
                    defaultHeight.floatValue = coordinates.size.height.toFloat()
                }),
            model = matchHeaderModel.matchInfoModel,
        )
        Divider(modifier = Modifier.alpha(collapseFraction))
        // The match itself: teams, score and the unit's own footer.
        MatchUnit(
            modifier =
            Modifier
                .alpha(collapseFraction)
                .onSizeChanged { headerHeight.floatValue = it.height.toFloat() },
            data = matchHeaderModel.matchUnitDataModel,
            backgroundColor = Color.Transparent,
            onMatchClick = {},
        )
        MatchLivePlayersKeyEvents(
            modifier =
            Modifier
                .alpha(collapseFraction)
                .onSizeChanged { keyEventHeight.floatValue = it.height.toFloat() },
            events = matchHeaderModel.matchKeyEvents,
            keyEventCallback = onPlayerClicked,
        )
        // Null when there is no stream, which takes the else branch and shows the footer.
        val videoAvailable =
            matchHeaderModel.streamingUiModel
                ?.videos
                ?.filterIsInstance<YoutubeStreamUiModel>()
                ?.isNotEmpty()
        if (videoAvailable == true) {
            // Keeps the UEFA videos that carry an auth code. Videos of other types are dropped by
            // the safe cast.
            val youtubeClip =
                matchHeaderModel.streamingUiModel?.videos?.filter {
                    (it as? UefaVideoUiModel)
                        ?.videoHeaderModel
                        ?.videoAsset
                        ?.authCode != null
                }.orEmpty()
            // The footer is left out only when the stream has at least one YouTube stream and at
            // least one UEFA video with an auth code.
            if (youtubeClip.isNotEmpty()) {
                // do nothing
            } else {
                MatchHeaderFooter(
                    modifier =
                    Modifier
                        .alpha(collapseFraction)
                        .onSizeChanged { footerHeight.floatValue = it.height.toFloat() },
                    headerModel = matchHeaderModel,
                )
            }
        } else {
            MatchHeaderFooter(
                modifier =
                Modifier
                    .alpha(collapseFraction)
                    .onSizeChanged { footerHeight.floatValue = it.height.toFloat() },
                headerModel = matchHeaderModel,
            )
        }
    }
}

/**
 * The header's key events, one row of scorers per kind. A click opens the scorer's player page
 * with the params that the scorer carries.
 */
@Composable
internal fun MatchLivePlayersKeyEvents(
    modifier: Modifier,
    events: List<KeyEventsUiModel>,
    keyEventCallback: (playerId: String, params: PlayerDetailParams) -> Unit,
) {
    // One KeyEvents row per event, in list order. An empty list gives an empty Column whose
    // measured height is zero.
    Column(modifier) {
        // The click handler looks up the player id among this event's home scorers first, then
        // away. With duplicate ids the home scorer's params win, and an id with no match calls
        // nothing. The params that KeyEvents passes in are ignored.
        events.forEach { event ->
            KeyEvents(
                model = event,
                onPlayerClicked = { playerId, _ ->
                    (event.homeTeamScorers + event.awayTeamScorers)
                        .firstOrNull { it.playerId == playerId }
                        ?.let { keyEventCallback(playerId, it.playerDetailParams) }
                },
            )
        }
    }
}
