package com.torsano.cliprefactoring.presentation.clip.navigation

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
import com.torsano.ui.di.compose.clips.ClipsComponent
import com.torsano.ui.di.compose.rememberComponent
import com.torsano.ui.search.SearchInput
import com.torsano.ui.util.FocusNavigator
import com.torsano.ui.util.ClipRegistryLocal

/**
 * Tracks the closing of the current clip (ads report both the close and the dismissal,
 * regular clips are only tracked outside of search) and finishes the activity.
 */
internal fun closeClipAndTrack(activity: Activity, screenState: ClipScreenState) {
    val eventData = screenState.eventData
    val clipAdsAnalyticsManager = screenState.clipAdsAnalyticsManager

    if (eventData != null) {
        // A missing handler counts as zero time played, and a missing listener as an empty path
        // list, so clipsWatched is reported as 0.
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

        // Ads always report both the close and the dismissal. Regular clips are only tracked when
        // searchInput is null.
        if (clipModel.isAd) {
            // The native ad view is preferred over the banner view. It is null when the clip has
            // neither.
            val adView =
                adMetaData?.nativeAd?.nativeAdView
                    ?: adMetaData?.bannerAd?.bannerAdView

            // Both ad events get screenState.extras, while the regular-clip dismissal below gets
            // eventData.extras instead.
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
    // The activity finishes even when eventData is null. In that case nothing is tracked.
    activity.finish()
}

@Composable
fun ClipListComposable(
    clipListRoute: ClipListRoute,
    analyticsData: ClipAnalyticsData,
    navigator: ClipListNavigator,
    clipNavViewModel: ClipNavigationViewModel,
    searchInput: SearchInput?,
    clipKey: ClipKey,
) {
    // This reruns whenever clipListRoute changes by equality, so each distinct route is reported
    // to the navigator once.
    LaunchedEffect(clipListRoute) {
        navigator.onRouteOpened(analyticsData, clipNavViewModel, clipListRoute, searchInput, clipKey)
    }
}

@Composable
private fun PlayerScreenEffect(
    onOpened: () -> Unit,
    onClosed: () -> Unit,
) {
    // With the Unit key, onOpened runs once on entering composition and onClosed once on leaving
    // it.
    DisposableEffect(Unit) {
        onOpened()
        onDispose { onClosed() }
    }
}

@Composable
private fun LaunchOnce(block: () -> Unit) {
    // This runs once per entry into composition. If it leaves and re-enters, block runs again.
    LaunchedEffect(Unit) {
        block()
    }
}

@Composable
fun EmbeddedNavigationEffect(
    embeddedClipsState: StorytellerEmbeddedClipsState?,
    entry: NavBackStackEntry,
    navController: NavHostController,
    clipKey: ClipKey,
) {
    // The clipKey is captured at first composition. A later clipKey is not re-attached, and detach
    // uses the original key.
    DisposableEffect(Unit) {
        embeddedClipsState?.attachNavigation(clipKey, entry, navController)
        onDispose { embeddedClipsState?.detachNavigation(clipKey) }
    }
}

@Composable
private fun ActivityProviderEffect(
    activityProvider: ActivityProvider,
    activity: Activity,
) {
    // Clearing on dispose stops the provider from holding the activity after this effect leaves
    // composition. If the provider changes, the old one is cleared before the new one is set.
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
    onStoryDismiss: (ClipModel) -> Unit = {},
    onCollection: (String) -> Unit = {},
    autoPlayAcrossCollection: Boolean = false,
    themeOverride: UiTheme.Theme? = null,
    resolvedIsAutoMode: Boolean,
    resolvedIsAddCountryFlagEnabled: Boolean,
    extras: HashMap<String, Any?>?
) {
    val navController = rememberNavController()
    // This cast throws unless the composition is hosted directly in an Activity context.
    val activity = LocalContext.current as Activity
    val clipsComponent: ClipsComponent = rememberComponent(null) { it.clipsComponent() }
    // Keying on the activity hash gives each activity its own ViewModel in the store, instead of
    // one shared default-keyed instance.
    val clipNavViewModel: ClipNavigationViewModel = viewModel(
        key = activity.hashCode().toString(),
        factory = ClipNavigationViewModelFactory(clipsComponent),
    )

    // The route is rebuilt on every recomposition from the current collectionId and clipId.
    val clipListRoute = ClipListRoute(collectionId, clipId, null)
    val clipListStateHolder = remember { ClipListStateHolder() }
    val isTv = isTvDevice()
    val routeState = remember { mutableStateOf<ClipListState?>(null) }

    // On TV the player views live in a shared container
    val clipRegistry = remember(isTv) {
        if (isTv) {
            FocusNavigator(FrameLayout(activity))
        } else {
            null
        }
    }

    val isOnClosePartOfThePlayerHidden = remember {
        mutableStateOf(false)
    }

    val requester = remember { FocusRequester() }
    // The categoryId argument only seeds the first value. After that, the saved state wins over
    // later arguments.
    val categoryIdState = rememberSaveable {
        mutableStateOf(categoryId)
    }

    val clipIdState = rememberSaveable {
        mutableStateOf(clipId)
    }

    // This is built once, so a later change to the extras argument is not picked up.
    val screenState = remember {
        ClipScreenState(
            clipNavViewModel.clipAnalyticsManager,
            clipNavViewModel.clipAdsAnalyticsManager,
            extras
        )
    }

    val clipEventHolder = remember { ClipEventHolder() }

    RequestFocusOnStart(requester)

    PlayerScreenEffect(
        onOpened = clipNavViewModel.playerScreenTracker::onPlayerScreenOpened,
        onClosed = { clipNavViewModel.onPlayerScreenClosed() },
    )

    // When both deferred flags turn false, the effect leaves composition and the provider's
    // activity is reset to null.
    if (clipNavViewModel.deferredAdsSetup.value || clipNavViewModel.deferredAnalyticsSetup.value) {
        val activityProvider = clipsComponent.activityProvider()
        ActivityProviderEffect(activityProvider, activity)
    }

    // The close listener is registered once. It closes over the screenState and activity
    // remembered at that point.
    LaunchOnce {
        embeddedClipsState?.setOnCloseListener { closeClipAndTrack(activity, screenState) }
    }

    LaunchedEffect(Unit) {
        embeddedClipsState?.let { state -> clipEventHolder.bind(state) }
    }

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
