/*
 * Drives the clip player's screen: clipListScreen creates state that lasts as long as the screen
 * and passes it to ClipNavHost, whose ClipListRoute entries each render ClipTabsScreen. On
 * arrival, every entry compares its route with the routes seen so far in ClipListStateHolder to
 * pick Initial, Forward, Backward or Replace. That choice sets the opened reason and the dismissal
 * report. Back presses that leave the screen and the embedded host's close listener both end in
 * closeClipAndTrack, which tracks ad or clip dismissal where it applies and then finishes the
 * activity. Small effect helpers tie setup and teardown of the activity provider, embedded
 * navigation and player visibility to the composition.
 */
package com.torsano.cliprefactoring.presentation.clip.navigation

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.torsano.cliprefactoring.presentation.clip.tabs.ClipTabsScreen
import com.torsano.ui.common.applyIf
import android.app.Activity
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.torsano.cliprefactoring.domain.model.clip.ClipKey
import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.cliprefactoring.domain.providers.ActivityProvider
import com.torsano.cliprefactoring.presentation.clip.utils.ClipEventHolder
import com.torsano.cliprefactoring.presentation.model.ClipScreenState
import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.common.RequestFocusOnStart
import com.torsano.ui.common.isTvDevice
import com.torsano.ui.common.parseDuration
import com.torsano.ui.compose.embedded.StorytellerEmbeddedClipsState
import com.torsano.ui.di.compose.clips.ClipsDependencies
import com.torsano.ui.di.compose.rememberComponent
import com.torsano.ui.search.SearchInput
import com.torsano.ui.util.FocusNavigator
import com.torsano.ui.util.ClipRegistryLocal

/**
 * Tracks the closing of the current clip (ads report both the close and the dismissal,
 * regular clips are only tracked outside of search) and finishes the activity.
 */
internal fun closeClipAndTrack(activity: Activity, screenState: ClipScreenState) {
    // With no event data nothing is tracked, but the activity is still finished below.
    val eventData = screenState.eventData
    val clipAdsAnalyticsManager = screenState.clipAdsAnalyticsManager

    if (eventData != null) {
        // Time played and the watched paths come from callbacks held by the screen state. When a
        // callback is unset they fall back to 0f and an empty list, so clipsWatched is reported as
        // 0. For example, three paths give clipsWatched = 3.
        val timePlayed = screenState.listItemHandler?.invoke() ?: 0f
        val paths =
            screenState.listItemListener?.invoke()
                ?: emptyList()

        val clipModel = eventData.clipModel
        val clipKey = eventData.clipKey
        val searchInputCollections = eventData.searchInput
        val isMuted = eventData.isMuted
        val totalClips = eventData.totalClips
        val eventExtras = eventData.extras
        val primaryAction = clipModel.primaryAction
        val adMetaData = clipModel.standardAdMetaData

        // An ad sends two events, closed and then dismissed, built from the same primary action
        // and ad metadata. A regular clip sends one event only when no search input is set, so a
        // regular clip opened from search sends nothing.
        if (clipModel.isAd) {
            // The native ad's view is taken first. The banner ad's view is used only when there is
            // no native view, and the value is null when neither exists.
            val adView =
                adMetaData?.nativeAd?.nativeAdView
                    ?: adMetaData?.bannerAd?.bannerAdView

            // The ad events take extras from the screen state, while the regular clip event below
            // takes its extras from the event data.
            clipAdsAnalyticsManager.trackAdClosed(
                pendingLabel = clipModel.pendingLabel,
                id = clipModel.id,
                adId = clipModel.adId,
                adView = adView,
                duration =
                    parseDuration(
                        clipModel.duration,
                    ),
                hasPrimaryAction = primaryAction != null,
                primaryActionType = primaryAction?.type?.name,
                primaryActionTitle = primaryAction?.title,
                primaryActionUrl = primaryAction?.url,
                partnerName = clipKey.collection,
                searchData = searchInputCollections,
                adDescription = adMetaData?.details,
                adText = adMetaData?.text,
                pageType = clipModel.pageType,
                source = clipKey.type,
                index = clipModel.sortOrder,
                categories = clipModel.categories,
                totalClips = totalClips,
                isMuted = isMuted,
                pendingCount = clipModel.pendingCount,
                extras = screenState.extras,
            )

            // Compared with the closed event, the dismissal also reports the selected index, the
            // closed reason, the number of watched paths and the time played.
            clipAdsAnalyticsManager.trackAdDismissed(
                id = clipModel.id,
                adId = clipModel.adId,
                hasPrimaryAction = primaryAction != null,
                primaryActionType = primaryAction?.type?.name,
                primaryActionTitle = primaryAction?.title,
                primaryActionUrl = primaryAction?.url,
                partnerName = clipKey.collection,
                searchData = searchInputCollections,
                adDescription = adMetaData?.details,
                adTitle = adMetaData?.text,
                pageType = clipModel.pageType,
                source = clipKey.type,
                index = clipModel.sortOrder,
                categories = clipModel.categories,
                selectedIndex = clipModel.selectedIndex,
                closedReason = screenState.closedReason,
                clipsWatched = paths.size,
                totalClips = totalClips,
                timePlayed = timePlayed,
                isMuted = isMuted,
                pendingCount = clipModel.pendingCount,
                pendingLabel = clipModel.pendingLabel,
                extras = screenState.extras,
            )
        } else if (searchInputCollections == null) {
            val analyticsManager = screenState.clipAnalyticsManager
            // The arguments are positional, so their order must follow the manager's parameter
            // list. The sort order is passed as the index and the paths count as the number of
            // clips watched.
            analyticsManager.trackClipDismissed(
                clipModel,
                clipModel.sortOrder,
                screenState.closedReason,
                paths.size,
                clipModel.selectedIndex,
                timePlayed,
                clipKey.collection,
                clipKey.type,
                totalClips,
                clipModel.isSelected,
                isMuted,
                eventExtras,
            )
        }
    }
    // Reached on every path, whether something was tracked or not.
    activity.finish()
}

/**
 * Reports the dismissal of a category when its list entry is left for an earlier one
 * (ClipDismissedAnalyticsLambda tracks only the Backward mode).
 */
@Composable
private fun observeRoute(
    route: ClipListRoute,
    clipState: ClipAnalyticsData?,
    mode: ClipListCallbacks,
    viewModel: ClipNavigationViewModel,
    searchParams: SearchInput?,
    clipKey: ClipKey,
) {
    // This reruns whenever route changes by equality, so each distinct route is reported once.
    LaunchedEffect(route) {
        // The lambda is built and called at once inside the effect. It sees the analytics data
        // from the composition that launched the effect; later changes to that data do not rerun
        // it, because only the route is a key.
        ClipDismissedAnalyticsLambda(clipState, mode, viewModel, route, searchParams, clipKey)()
    }
}

/**
 * Calls onOpened when the screen enters the composition and onClosed when it leaves. Keyed on
 * Unit, so the callbacks captured on the first composition are the ones used, even if later
 * recompositions pass new ones.
 */
@Composable
private fun PlayerScreenEffect(
    onOpened: () -> Unit,
    onClosed: () -> Unit,
) {
    DisposableEffect(Unit) {
        onOpened()
        onDispose { onClosed() }
    }
}

/**
 * Runs the block once, in a coroutine, each time this call enters the composition. Blocks passed
 * on later recompositions are ignored.
 */
@Composable
private fun LaunchOnce(block: () -> Unit) {
    LaunchedEffect(Unit) {
        block()
    }
}

/**
 * Attaches this back stack entry and controller to the embedded state under clipKey, and detaches
 * the same key when the entry leaves. A null state makes both steps no-ops. Keyed on Unit, so a
 * changed clipKey is not re-attached.
 */
@Composable
fun EmbeddedNavigationEffect(
    embeddedClipsState: StorytellerEmbeddedClipsState?,
    entry: NavBackStackEntry,
    navController: NavHostController,
    clipKey: ClipKey,
) {
    DisposableEffect(Unit) {
        embeddedClipsState?.attachNavigation(clipKey, entry, navController)
        onDispose { embeddedClipsState?.detachNavigation(clipKey) }
    }
}

/**
 * Gives the activity to the provider while this is composed and clears it to null on dispose. If a
 * different provider instance arrives, the old one is cleared first and then the new one is set.
 */
@Composable
private fun ActivityProviderEffect(
    activityProvider: ActivityProvider,
    activity: Activity,
) {
    DisposableEffect(activityProvider) {
        activityProvider.setActivity(activity)
        onDispose { activityProvider.setActivity(null) }
    }
}

@Composable
fun clipListScreen(
    collectionId: String,
    clipId: String,
    searchInput: SearchInput? = null,
    categoryId: String? = null,
    embeddedClipsState: StorytellerEmbeddedClipsState? = null,
    clipOpenReason: OpenedReason?,
    onStoryDismiss: (String) -> Unit = {},
    onCollection: (String) -> Unit = {},
    autoPlayAcrossCollection: Boolean = false,
    themeOverride: UiTheme.Theme? = null,
    resolvedIsAutoMode: Boolean,
    resolvedIsAddCountryFlagEnabled: Boolean,
    extras: HashMap<String, Any?>?
) {
    val navController = rememberNavController()
    // A ClassCastException is thrown if the composition's context is not an Activity.
    val activity = LocalContext.current as Activity
    val clipsComponent: ClipsDependencies = rememberComponent(null) { it.clipsComponent() }
    // Keyed by the activity's hash, so each activity instance gets its own view model, and that
    // view model is reused across recompositions. The same hash goes into every entry's ClipKey.
    val clipNavViewModel: ClipNavigationViewModel = viewModel(
        key = activity.hashCode().toString(),
        factory = ClipNavigationViewModelFactory(clipsComponent),
    )

    // The start route never carries a category. A requested category is reached afterwards by
    // navigating from the entry's DisposableEffect. Because route equality is used, rebuilding
    // this value on each recomposition still compares equal to the start entry's route.
    val clipListRoute = ClipListRoute(collectionId, clipId, null)
    // Outlives the individual entries, so the list of routes seen survives while entries leave and
    // re-enter the composition.
    val clipListStateHolder = remember { ClipListStateHolder() }
    val isTv = isTvDevice()
    // Starts as null and is read by every entry when it reports a route.
    val routeState = remember { mutableStateOf<ClipAnalyticsData?>(null) }

    // On TV the player views live in a shared container
    val clipRegistry = remember(isTv) {
        if (isTv) {
            // A single FrameLayout tied to the activity, kept for as long as isTv stays the same.
            FocusNavigator(FrameLayout(activity))
        } else {
            null
        }
    }

    // Written through the BooleanStateSetter given to ClipTabsScreen and read by the TV focus
    // modifier.
    val isOnClosePartOfThePlayerHidden = remember {
        mutableStateOf(false)
    }

    val requester = remember { FocusRequester() }
    // Saved across recreation. Once the requested category has been opened and cleared, it is not
    // opened again after a configuration change.
    val categoryIdState = rememberSaveable {
        mutableStateOf(categoryId)
    }

    // Saved across recreation. ClipTabsScreen gets this value, not the entry route's clip id.
    val clipIdState = rememberSaveable {
        mutableStateOf(clipId)
    }

    // Created once, so the analytics managers and extras from the first composition are kept even
    // if the parameters change later.
    val screenState = remember {
        ClipScreenState(
            clipNavViewModel.clipAnalyticsManager,
            clipNavViewModel.clipAdsAnalyticsManager,
            extras
        )
    }

    // The same holder is given to the embedded state and to every ClipTabsScreen.
    val clipEventHolder = remember { ClipEventHolder() }

    // The same requester is also handed to the TV focus modifier on the NavHost.
    RequestFocusOnStart(requester)

    PlayerScreenEffect(
        onOpened = clipNavViewModel.clipPlayerVisibilityTracker::onPlayerScreenOpened,
        onClosed = { clipNavViewModel.onPlayerScreenClosed() },
    )

    // The provider effect is composed only while either deferred flag is true. If both flags read
    // false on a later recomposition, the effect leaves the composition and its dispose clears the
    // activity.
    if (clipNavViewModel.deferredAdsSetup.value || clipNavViewModel.deferredAnalyticsSetup.value) {
        val activityProvider = clipsComponent.activityProvider()
        ActivityProviderEffect(activityProvider, activity)
    }

    LaunchOnce {
        // A close from the embedded host follows the same tracking and finish path as a back press
        // that leaves the screen.
        embeddedClipsState?.setOnCloseListener { closeClipAndTrack(activity, screenState) }
    }

    LaunchedEffect(Unit) {
        embeddedClipsState?.setClipStateHolder(clipEventHolder)
    }

    // Every composable below reads the registry, which is null when the device is not a TV.
    CompositionLocalProvider(ClipRegistryLocal provides clipRegistry) {
        ClipNavHost(
            isTv = isTv,
            navController = navController,
            clipListRoute = clipListRoute,
            isOnClosePartOfThePlayerHidden = isOnClosePartOfThePlayerHidden,
            requester = requester,
            clipRegistry = clipRegistry,
            activity = activity,
            clipNavViewModel = clipNavViewModel,
            searchInput = searchInput,
            embeddedClipsState = embeddedClipsState,
            clipOpenReason = clipOpenReason,
            autoPlayAcrossCollection = autoPlayAcrossCollection,
            themeOverride = themeOverride,
            resolvedIsAutoMode = resolvedIsAutoMode,
            resolvedIsAddCountryFlagEnabled = resolvedIsAddCountryFlagEnabled,
            screenState = screenState,
            clipEventHolder = clipEventHolder,
            onStoryDismiss = onStoryDismiss,
            onCollection = onCollection,
            routeState = routeState,
            clipIdState = clipIdState,
            clipListStateHolder = clipListStateHolder,
            categoryIdState = categoryIdState,
        )
    }
}

/**
 * The clip lists' navigation graph: one ClipListRoute destination per collection or category,
 * started at [clipListRoute]. On TV the host also takes the focus and the remote's keys while the
 * close part of the player is shown.
 */
@Composable
private fun ClipNavHost(
    isTv: Boolean,
    navController: NavHostController,
    clipListRoute: ClipListRoute,
    isOnClosePartOfThePlayerHidden: MutableState<Boolean>,
    requester: FocusRequester,
    clipRegistry: FocusNavigator?,
    activity: Activity,
    clipNavViewModel: ClipNavigationViewModel,
    searchInput: SearchInput?,
    embeddedClipsState: StorytellerEmbeddedClipsState?,
    clipOpenReason: OpenedReason?,
    autoPlayAcrossCollection: Boolean,
    themeOverride: UiTheme.Theme?,
    resolvedIsAutoMode: Boolean,
    resolvedIsAddCountryFlagEnabled: Boolean,
    screenState: ClipScreenState,
    clipEventHolder: ClipEventHolder,
    onStoryDismiss: (String) -> Unit,
    onCollection: (String) -> Unit,
    routeState: MutableState<ClipAnalyticsData?>,
    clipIdState: MutableState<String>,
    clipListStateHolder: ClipListStateHolder,
    categoryIdState: MutableState<String?>,
) {
    // The focus modifier is applied only on TV. Otherwise the plain Modifier reaches the NavHost.
    NavHost(
        navController = navController,
        startDestination = clipListRoute,
        modifier = Modifier.applyIf(
            isTv,
            ConditionalClipFocusModifier(isOnClosePartOfThePlayerHidden, requester, clipRegistry),
        ),
        enterTransition = ClipEnterTransition,
        exitTransition = NavExitTransition,
        popEnterTransition = NavEnterTransition,
        popExitTransition = NavExitTransition,
    ) {
        // Every ClipListRoute entry shares the states above, so the list of routes seen so far is
        // common to them.
        composable<ClipListRoute> { entry ->
            val route = entry.toRoute<ClipListRoute>()
            val categoryId = route.categoryId
            // Built from the route's collection and category plus the activity hash. Entries of
            // different categories or activities therefore get distinct keys, and the same key is
            // used to drop the feed when this entry is disposed.
            val key = ClipKey(
                collection = route.collectionId,
                type = ClipKey.Type.Default,
                categoryId = categoryId,
                hashCodeActivity = activity.hashCode(),
            )
            // Computed once for each distinct route while the entry stays composed, so
            // recompositions do not change the list again. For example, with list [A] a new route
            // B gets index -1 and becomes Forward, giving [A,B]. If A later re-enters, it gets
            // index 0, which is below lastIndex 1, so it becomes Backward and the list is trimmed
            // to [A].
            val direction = remember(route) {
                // Whether this is the route the graph started with
                val isStartDestination = route == clipListRoute
                // Routes seen so far
                val stack = clipListStateHolder.entries
                // Position of this route in the saved list, or -1
                val index = stack.indexOfFirst { saved ->
                    saved.collectionId == route.collectionId &&
                        saved.clipId == route.clipId &&
                        saved.categoryId == categoryId
                }
                when {
                    // Only the start route, arriving while the list is still empty, counts as the
                    // first launch.
                    isStartDestination && stack.isEmpty() -> {
                        /** Case A: first launch */
                        stack.add(route)
                        ClipListCallbacks.Initial
                    }

                    // Routes after the found one are dropped from the end. For example, [A,B,C]
                    // with A found at index 0 removes C and then B, leaving [A].
                    index != -1 && index < stack.lastIndex -> {
                        // Usually Back-Transition
                        while (stack.size > index + 1) {
                            stack.removeAt(stack.lastIndex)
                        }
                        ClipListCallbacks.Backward
                    }

                    // Also matches when the start entry re-enters the composition while it is the
                    // only route in the list, for example [A] with index 0 and lastIndex 0.
                    index == stack.lastIndex -> {
                        // Case route == last element
                        ClipListCallbacks.Replace
                    }

                    else -> {
                        /** Case B: forward navigation */
                        stack.add(route)
                        // Reached when the route is absent from a non-empty list, so the route is
                        // appended to the end.
                        ClipListCallbacks.Forward
                    }
                }
            }

            val openedReason = when (direction) {
                // On first visit the screen's launch reason is used.
                ClipListCallbacks.Initial -> clipOpenReason ?: OpenedReason.AUTOMATIC_PLAYBACK
                // When going to the list of clips, set "LIST_TAP".
                ClipListCallbacks.Forward -> OpenedReason.CATEGORY_LIST_TAP
                // When returning to the level above, set "BACK_TAP".
                ClipListCallbacks.Backward -> OpenedReason.CATEGORY_BACK_TAP
                // We keep the initial reason.
                ClipListCallbacks.Replace -> clipOpenReason ?: OpenedReason.AUTOMATIC_PLAYBACK
            }

            // Passes the analytics data held at this composition together with the direction
            // chosen above.
            observeRoute(route, routeState.value, direction, clipNavViewModel, searchInput, key)

            // Started once when this entry enters the composition: a category the host asked for
            // is opened once, then cleared, and leaving drops this key's cached feed.
            DisposableEffect(Unit) {
                categoryIdState.value?.let { category ->
                    // Cleared before navigating, so a re-run of the effect cannot navigate to the
                    // same category twice. The embedded state's initial category is reset too.
                    categoryIdState.value = null
                    embeddedClipsState?.resetInitialCategory()
                    // The copy differs only in its category, so it is a new route and is
                    // classified as Forward. For example, a start route with saved category "x"
                    // leads to the list [start, x-route] with reason CATEGORY_LIST_TAP.
                    navController.navigate(route.copy(categoryId = category))
                }
                onDispose { clipNavViewModel.clipFeedRemoveByKeyUseCase.removeClipByKey(key) }
            }

            // Navigation is linked to the embedded state only when the screen is embedded.
            if (embeddedClipsState != null) {
                EmbeddedNavigationEffect(embeddedClipsState, entry, navController, key)
            }

            // Handles back presses for this entry. Whichever branch runs, the screen closes
            // through closeClipAndTrack when no level can be left.
            BackHandler {
                if (route.categoryId == null) {
                    // The root list: the host listener may consume the back press at the top
                    // level; the screen closes only when it does not.
                    if (embeddedClipsState?.listener?.onTopLevelBackPressed() != true) {
                        closeClipAndTrack(activity, screenState)
                    }
                } else if (!navController.popBackStack()) {
                    // A category route pops one level; with nothing to pop the clip screen closes.
                    closeClipAndTrack(activity, screenState)
                }
            }

            /** Clip List UI */
            ClipTabsScreen(
                clipIdState.value,
                key,
                searchInput,
                autoPlayAcrossCollection,
                themeOverride,
                openedReason,
                resolvedIsAutoMode,
                resolvedIsAddCountryFlagEnabled,
                screenState,
                clipEventHolder,
                ClipListNavigator(navController),
                // Uses clipListRoute, not this entry's route, so a refresh pops back to the start
                // destination.
                ClipListBackAction(navController, clipListRoute, activity, screenState),
                onStoryDismiss,
                embeddedClipsState,
                {},
                null,
                remember(isOnClosePartOfThePlayerHidden) { BooleanStateSetter(isOnClosePartOfThePlayerHidden) },
                null,
            )
        }
    }
}
