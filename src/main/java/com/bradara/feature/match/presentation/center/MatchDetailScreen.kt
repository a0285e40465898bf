/*
 * Renders the match centre screen from a view model's UI state. MatchDetailScreen collects that
 * state, and for each matchId it may run the initial load, restarts the update polling and loads
 * data. It draws Content only while the state is a success. Content keeps the video page, the
 * portrait flag and the full-screen flag, and hands them to CollapsingToolbar as MutableState so
 * the header can write page changes and toggles back. Those writes recompose Content, which then
 * shows either the full-screen video or a collapsing scaffold with the header, the tab row and the
 * selected tab's body.
 */
package com.bradara.feature.match.presentation.center

import androidx.compose.animation.AnimatedVisibility
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import com.bradara.android.videoplayer.VideoFormat
import com.bradara.android.videoplayer.VideoPlayerManager
import com.bradara.feature.core.navigation.LoginManagerProvider
import com.bradara.feature.core.navigation.PlayerDetailParams
import com.bradara.feature.core.navigation.RegCampaignConstants
import com.bradara.feature.core.navigation.TabUiModel
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.compose.provideTheme
import com.bradara.feature.common.components.tabs.TabRowComponent
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.match.ui.match.center.MatchHeaderFullScreen
import com.bradara.feature.match.ui.match.center.models.UefaVideoUiModel
import com.bradara.feature.match.ui.match.center.models.YoutubeStreamUiModel
import kotlinx.coroutines.launch
import androidx.compose.ui.unit.dp
import com.bradara.feature.match.ui.match.center.MatchHeaderComponent
import kotlin.jvm.internal.Ref
import me.onebone.toolbar.AppBarConfig
import me.onebone.toolbar.CollapsingToolbarScaffoldState
import me.onebone.toolbar.CollapsingToolbarScope
import me.onebone.toolbar.CollapsingToolbarScaffold
import me.onebone.toolbar.ScrollStrategy
import me.onebone.toolbar.rememberCollapsingToolbarScaffoldState

/**
 * The host callbacks are passed through as given, except in the full-screen exit path, which first
 * clears isFullScreen. Every branch reads the video at currentVideoIndex, so the page reported by
 * the header decides which video's format and lock state control the layout.
 */
@Composable
internal fun Content(
    vm: MatchDetailScreenViewModel,
    theme: Theme,
    state: MatchDetailUiState,
    tabId: Int,
    headerBackgroundRes: Int,
    videoPlayerManager: VideoPlayerManager,
    selectedTab: TabUiModel.Tab,
    getFragmentForTab: @Composable (TabUiModel.Tab, MatchDetailUiState, MutableState<Boolean>) -> Unit,
    onPlayerClicked: (playerId: String, params: PlayerDetailParams) -> Unit,
    onBackPressed: () -> Unit,
    removeMiniPlayer: () -> Unit,
    onToggleVideoPagerVisibility: () -> Unit,
    onBellIconPressed: (Boolean) -> Unit,
    onSharePressed: (String) -> Unit,
    onTabClicked: (Int) -> Unit,
    onTrackTabSelected: (Int) -> Unit,
    onLoginButtonClicked: () -> Unit,
    requestedOrientation: (Boolean) -> Unit,
    onYTVideoPositionChanged: (Float) -> Unit,
    onKeepScreenOn: (Boolean) -> Unit,
    onLiveStreamStateChanged: (PlayerState) -> Unit,
    onFullScreenClicked: (fullScreenModeAllowed: Boolean) -> Unit,
    onUefaVideoStateChangedCallback: (Boolean) -> Unit = {},
    checkMatchWrapperEvents: (Any?) -> Unit,
) {

    // The lifecycle owner keys the DisposableEffect below, so a new owner moves the observer to
    // it.
    val lifecycleOwner = LocalLifecycleOwner.current

    val currentVideoIndex = rememberSaveable { mutableStateOf(0) } // save is for configuration changes

    // Plain remember is enough here because the isFullScreen block below writes this flag again
    // each time it runs, including after a configuration change.
    val isPortrait = remember { mutableStateOf(false) }

    // Recomputed when the current video or the streamingUiModel changes. A YouTube stream starts
    // full screen; a Uefa video starts full screen only when it is unlocked and not portrait, and
    // only a portrait Uefa video sets isPortrait. Any other model, or a
    // null streaming model, gives false. The list must hold an entry at currentVideoIndex, or
    // get() throws.
    val isFullScreen = remember(currentVideoIndex.value, state.matchHeaderModel.streamingUiModel) {
        // The flag is cleared first so a YouTube stream or a missing model never keeps the
        // portrait flag of the video shown before.
        isPortrait.value = false
        // Each key change creates a new state object, so a toggle made through the header is
        // dropped when the page or the streaming model changes. CollapsingToolbar's fullScreenRef
        // is then rebuilt around the new object.
        mutableStateOf(
            when (val videoModel =
                state.matchHeaderModel.streamingUiModel?.videos?.get(currentVideoIndex.value)) {
                is YoutubeStreamUiModel -> true
                is UefaVideoUiModel -> {
                    val uiModel = videoModel.videoHeaderModel

                    // For example, a portrait unlocked video sets the flag to true and yields
                    // false. A landscape unlocked video yields true, and a landscape locked video
                    // yields false.
                    isPortrait.value =
                        uiModel.videoAsset.format == VideoFormat.Portrait
                    !isPortrait.value && uiModel.isUnlocked
                }
                else -> false
            }
        )
    }

    // A portrait video follows isFullScreen alone. Any other video is full screen only when tabId
    // is not 1, so a landscape unlocked video gives false for tabId 1 and true for tabId 0.
    val isVideoFullScreenMode = if (isPortrait.value) isFullScreen.value else {
        tabId != 1 && isFullScreen.value
    }

    // Keyed on the wrapper value, so the check runs on first composition and again only when an
    // unequal wrapper arrives.
    LaunchedEffect(key1 = state.matchWrapper) {
        checkMatchWrapperEvents(state.matchWrapper)
    }

    // Copies the pager visibility into the player manager after composition, each time it changes.
    LaunchedEffect(key1 = state.matchHeaderModel.isVideoPagerVisible) {
        videoPlayerManager.isVideoPagerVisible = state.matchHeaderModel.isVideoPagerVisible
    }

    // Only a change of isFullScreen restarts this effect, and the pager visibility is read when it
    // starts. Portrait videos skip both calls. Full screen with the pager visible gives
    // keepScreenOn(true) and orientation(true); full screen with the pager hidden gives (false,
    // false); leaving full screen gives (false, true).
    LaunchedEffect(isFullScreen.value) {
        val isVideoPagerVisible = state.matchHeaderModel.isVideoPagerVisible
        if (!isPortrait.value) {
            onKeepScreenOn(isFullScreen.value && isVideoPagerVisible)

            requestedOrientation(!isFullScreen.value || isVideoPagerVisible)
        }
    }

    // Removing the observer on dispose keeps it registered with one owner at a time, for as long
    // as Content stays in composition.
    DisposableEffect(lifecycleOwner) {
        val observer = MatchDetailLifecycleObserver(vm)
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    when {
        // Both flags must hold. If the streaming model or its list is null, let yields nothing and
        // this branch draws no content at all.
        isVideoFullScreenMode && state.matchHeaderModel.isVideoPagerVisible ->
            state.matchHeaderModel.streamingUiModel?.videos?.get(currentVideoIndex.value)?.let {
                // The exit button sets isFullScreen to false before reporting the portrait flag.
                // That switches the next composition to the scaffold branch and restarts the
                // screen-on and orientation effect.
                MatchHeaderFullScreen(
                    it,
                    videoPlayerManager = videoPlayerManager,
                    onBackPressed = onBackPressed,
                    onYTVideoPositionChanged = onYTVideoPositionChanged,
                    onLiveStreamStateChanged = onLiveStreamStateChanged,
                    onFullScreenClicked = {
                        isFullScreen.value = false
                        onFullScreenClicked(isPortrait.value)
                    },
                    onTryAgain = onUefaVideoStateChangedCallback,
                )
            }
        else -> {

            // The toolbar state is remembered only inside this branch, so it starts fresh after
            // each return from full screen.
            val toolbarState = rememberCollapsingToolbarScaffoldState()

            val localCurrentTabItems = state.matchHeaderModel.availableTabs

            // The selected tab is expected to be in availableTabs. Otherwise indexOfFirst gives
            // -1, and the tab row and the body both receive that index. The value is rebuilt when
            // either the list or the selected tab changes.
            val selectedTabIndex = remember(localCurrentTabItems, selectedTab) {
                derivedStateOf { localCurrentTabItems.indexOfFirst { it.tab == selectedTab } }
            }

            // Held as state so CollapsingToolbar can swap the config later.
            val toolbarAppBarConfig = remember {
                mutableStateOf(AppBarConfig.StandardConfig)
            }

            // Saved across configuration changes. It becomes true once the header reports its
            // collapsed height, and it is passed to the tab body as a MutableState.
            val isVideoVisible = rememberSaveable { mutableStateOf(false) }

            // Reports the index on first composition and on every later change, including a -1
            // result.
            LaunchedEffect(selectedTabIndex.value) {
                onTrackTabSelected(selectedTabIndex.value)
            }

            // The scaffold reads the current app bar config on every recomposition, so a new
            // collapsed height from the header takes effect on the next frame drawn.
            CollapsingToolbarScaffold(
                modifier = Modifier.fillMaxSize(),
                state = toolbarState,
                scrollStrategy = ScrollStrategy.ExitUntilCollapsed,
                appBarConfig = toolbarAppBarConfig.value,
                toolbar = {
                    CollapsingToolbar(
                        currentVideoIndex = currentVideoIndex,
                        state = state,
                        theme = theme,
                        toolbarState = toolbarState,
                        videoPlayerManager = videoPlayerManager,
                        headerBackgroundRes = headerBackgroundRes,
                        onToggleVideoPagerVisibility = onToggleVideoPagerVisibility,
                        onPlayerClicked = onPlayerClicked,
                        onBackPressed = onBackPressed,
                        removeMiniPlayer = removeMiniPlayer,
                        onBellIconPressed = onBellIconPressed,
                        onSharePressed = onSharePressed,
                        onLoginButtonClicked = onLoginButtonClicked,
                        isVideoVisible = isVideoVisible,
                        onYTVideoPositionChanged = onYTVideoPositionChanged,
                        onLiveStreamStateChanged = onLiveStreamStateChanged,
                        onUefaVideoStateChangedCallback = onUefaVideoStateChangedCallback,
                        toolbarAppBarConfig = toolbarAppBarConfig,
                        isFullScreen = isFullScreen,
                        onFullScreenClicked = onFullScreenClicked,
                        isPortrait = isPortrait,
                    )
                },
                toolbarBottom = {
                    MatchDetailTabs(
                        tabs = localCurrentTabItems,
                        selectedTabIndex = selectedTabIndex.value,
                        onTabClicked = onTabClicked,
                    )
                },
                body = {
                    getFragmentForTab(
                        localCurrentTabItems[selectedTabIndex.value].tab,
                        state,
                        isVideoVisible,
                    )
                },
            )
        }
    }
}

/**
 * Draws a full-size block in the theme's background colour with no content. When visible turns
 * false it fades out after a 50 ms delay; when it turns true it uses the default enter transition.
 */
@Composable
internal fun AnimatedBackground(visible: Boolean) {
    AnimatedVisibility(
        visible = visible,
        modifier = Modifier
            .background(UefaTheme.colors.elevation.background)
            .fillMaxSize(),
        exit = fadeOut(
            animationSpec = tween(
                delayMillis = 50,
            )
        ),
        content = {},
    )
}
/**
 * Entry point of the screen. It draws Content only while the collected state is a success; a
 * loading or error state leaves the themed area empty.
 */
@Composable
internal fun MatchDetailScreen(
    matchId: String,
    viewModel: MatchDetailScreenViewModel,
    getFragmentForTab: @Composable (TabUiModel.Tab, MatchDetailUiState, MutableState<Boolean>) -> Unit,
    onBellIconPressed: (Boolean) -> Unit,
    onBackPressed: () -> Unit,
    removeMiniPlayer: () -> Unit,
    requestedOrientation: (Boolean) -> Unit,
    tabId: Int,
    onKeepScreenOn: (Boolean) -> Unit,
    onLiveStreamStateChanged: (PlayerState) -> Unit,
    onFullScreenClicked: (Boolean) -> Unit,
    onShareAction: (String) -> Unit,
    checkMatchWrapperEvents: (Any?) -> Unit,
) {
    // Collection follows the lifecycle, so state updates are not collected while the screen is
    // below the started state.
    val state by viewModel.uiStateFlow.collectAsStateWithLifecycle()

    // Runs once per matchId, not on recomposition, and runs again when a different id arrives.
    LaunchedEffect(key1 = matchId) {

        // Only start the initial load when the state is not already a success.
        if (viewModel.uiStateFlow.value !is UIState.Success) {
            viewModel.initialLoad(matchId = matchId)
        }
        // The previous job is cancelled before the new one is stored, so each launch of this
        // effect leaves one running subscription. It runs in the view model's scope on its IO
        // dispatcher, so it can outlive this composable.
        viewModel.pollingJob?.cancel()
        viewModel.pollingJob = viewModel.viewModelScope.launch(viewModel.ioDispatcher) {
            viewModel.subscribeMatchUpdates(matchId = matchId)
        }
        // Runs on every launch of the effect, even when the initial load was skipped because the
        // state was already a success.
        viewModel.loadData(matchId)
    }

    provideTheme(theme = viewModel.theme) {

        when (val uiState = state) {
            is UIState.Success -> {
                // One view model backs several callbacks through TargetViewModel with selectors 0,
                // 1 and 2, and through MatchDetailPollingAction with 1. Player clicks use the
                // opener's matchId, which may be null, rather than the matchId argument, and they
                // wrap the params in a one-element list.
                Content(
                    vm = viewModel,
                    theme = viewModel.theme,
                    state = uiState.data,
                    tabId = tabId,
                    headerBackgroundRes = viewModel.resourceId,
                    videoPlayerManager = viewModel.videoPlayerManager,
                    selectedTab = uiState.data.matchHeaderModel.selectedTab.tab,
                    getFragmentForTab = getFragmentForTab,
                    onPlayerClicked = { playerId, params ->
                        viewModel.playerDetailOpener.openPlayerDetail(
                            playerId,
                            viewModel.openerData?.matchId,
                            null,
                            listOf(params)
                        )
                    },
                    onBackPressed = onBackPressed,
                    removeMiniPlayer = removeMiniPlayer,
                    onToggleVideoPagerVisibility = MatchDetailPollingAction(viewModel, 1),
                    onBellIconPressed = onBellIconPressed,
                    onSharePressed = onShareAction,
                    onTabClicked = TargetViewModel(viewModel, 1),
                    onTrackTabSelected = TargetViewModel(viewModel, 0),
                    onLoginButtonClicked = {
                        viewModel.loginManagerProvider.startLoginFlow(
                            LoginManagerProvider.LoginPageType.LOGIN,
                            RegCampaignConstants.HIGHLIGHTS,
                        )
                    },
                    requestedOrientation = requestedOrientation,
                    onYTVideoPositionChanged = TargetViewModel(viewModel, 2),
                    onKeepScreenOn = onKeepScreenOn,
                    onLiveStreamStateChanged = onLiveStreamStateChanged,
                    onFullScreenClicked = onFullScreenClicked,
                    checkMatchWrapperEvents = checkMatchWrapperEvents,
                )
            }
            else -> {}
        }
    }
}

/** The match centre's tab row: one tab per available tab, titled by its title. */
@Composable
internal fun MatchDetailTabs(
    tabs: List<TabUiModel>,
    selectedTabIndex: Int,
    onTabClicked: (Int) -> Unit,
) {
    // The titles are copied into a new ArrayList in tab order, so the positions line up with
    // selectedTabIndex.
    TabRowComponent(
        selectedIndex = selectedTabIndex,
        titles = ArrayList(tabs.map { it.title }),
        onTabSelected = onTabClicked,
    )
}

/**
 * The collapsing match header. The pager reports its page into [currentVideoIndex], and the
 * measured collapsed height becomes the app bar's collapsed height (and shows the video). A
 * portrait video's full-screen button turns [isFullScreen] on in place; any other video asks
 * [onFullScreenClicked].
 */
@Composable
internal fun CollapsingToolbarScope.CollapsingToolbar(
    currentVideoIndex: MutableState<Int>,
    state: MatchDetailUiState,
    theme: Theme,
    toolbarState: CollapsingToolbarScaffoldState,
    videoPlayerManager: VideoPlayerManager,
    headerBackgroundRes: Int,
    onToggleVideoPagerVisibility: () -> Unit,
    onPlayerClicked: (playerId: String, params: PlayerDetailParams) -> Unit,
    onBackPressed: () -> Unit,
    removeMiniPlayer: () -> Unit,
    onBellIconPressed: (Boolean) -> Unit,
    onSharePressed: (String) -> Unit,
    onLoginButtonClicked: () -> Unit,
    isVideoVisible: MutableState<Boolean>,
    onYTVideoPositionChanged: (Float) -> Unit,
    onLiveStreamStateChanged: (PlayerState) -> Unit,
    onUefaVideoStateChangedCallback: (Boolean) -> Unit,
    toolbarAppBarConfig: MutableState<AppBarConfig>,
    isFullScreen: MutableState<Boolean>,
    onFullScreenClicked: (Boolean) -> Unit,
    isPortrait: MutableState<Boolean>,
) {
    // The Ref holds the same state object that Content owns. It is rebuilt only when Content
    // passes a new object, after a page or streaming model change.
    val fullScreenRef = remember(isFullScreen) {
        Ref.ObjectRef<MutableState<Boolean>>().apply { element = isFullScreen }
    }
    val matchHeaderModel = state.matchHeaderModel
    // Data flows both ways here. The pager's page is written into currentVideoIndex, which re-keys
    // isFullScreen in Content. Each collapsed height measured is taken as dp, copied into the app
    // bar config and marks the video visible. The collapse fraction comes from the scaffold's
    // toolbar progress.
    MatchHeaderComponent(
        theme = theme,
        scaffoldState = toolbarState,
        pagerIndex = currentVideoIndex.value,
        collapseFraction = toolbarState.toolbarState.progress,
        backgroundImage = headerBackgroundRes,
        matchHeaderModel = matchHeaderModel,
        videoPlayerManager = videoPlayerManager,
        onToggleVideoPagerVisibility = onToggleVideoPagerVisibility,
        isLoading = false,
        onPlayerClicked = onPlayerClicked,
        onBackPressed = onBackPressed,
        removeMiniPlayer = removeMiniPlayer,
        // The bell's state: whether the header shows the active icon.
        onBellIconPressed = { onBellIconPressed(matchHeaderModel.bellIconResId != null) },
        onSharePressed = onSharePressed,
        onLoginButtonClicked = onLoginButtonClicked,
        onCollapsedHeightMeasured = { height ->
            isVideoVisible.value = true
            toolbarAppBarConfig.value = toolbarAppBarConfig.value.copy(collapsedAppbarHeight = height.dp)
        },
        onVideoPositionChanged = onYTVideoPositionChanged,
        onPagerPageChanged = { page -> currentVideoIndex.value = page },
        onLiveStreamStateChanged = onLiveStreamStateChanged,
        onFullScreenClicked = BooleanToggleHandler(fullScreenRef, onFullScreenClicked, isPortrait, 1),
        onTryAgain = onUefaVideoStateChangedCallback,
    )
}
