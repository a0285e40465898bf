/*
 * Draws the quiz landing screen: a collapsing header bar over a background image, a
 * pull-to-refresh list that renders each landing-page entry by its kind, and the notification
 * prompt and channel-settings dialogs. Overview reads list, loading and refresh state from
 * OverviewViewModel and notification flags from SharedNotificationViewModel, and sends user
 * actions back as events or method calls on those models, or out through navigate, openLeaderBoard
 * and onBack. The same scrollBehavior is given to the Scaffold's nestedScroll and to
 * CollapsingAppBarWithBackgroundImage, so scrolling the list collapses the header. ObserverEffect
 * collects a flow only while the screen's lifecycle is at least STARTED.
 */
package com.bradara.calmetra.quizcore.overview.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MediumTopAppBar
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.Typography
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.bradara.calmetra.core.library.CalmeTra
import com.bradara.calmetra.quizcore.CoreModule
import com.bradara.calmetra.quizcore.Event
import com.bradara.calmetra.quizcore.LocalParams
import com.bradara.calmetra.quizcore.LocalTracking
import com.bradara.calmetra.quizcore.getTranslation
import com.bradara.calmetra.quizcore.observeLifecycleEvents
import com.bradara.calmetra.quizcore.core.business.model.DropDownItem
import com.bradara.calmetra.quizcore.core.business.utils.MessageEvent
import com.bradara.calmetra.quizcore.core.navigation.GameScreens
import com.bradara.calmetra.quizcore.core.preference.SessionCache
import com.bradara.calmetra.quizcore.core.ui.common.PullToRefreshLazyColumn
import com.bradara.calmetra.quizcore.core.ui.calmetra.TrackScreenEvent
import com.bradara.calmetra.quizcore.core.ui.screens.BottomAdView
import com.bradara.calmetra.quizcore.core.ui.screens.LoadingScreen
import com.bradara.calmetra.quizcore.core.ui.screens.HorizontalSponsorStrip
import com.bradara.calmetra.quizcore.core.ui.utils.NetworkStatusTracker
import com.bradara.calmetra.quizcore.overview.SharedNotificationViewModel
import com.bradara.calmetra.quizcore.overview.business.domain.model.OverviewItem
import com.bradara.calmetra.quizcore.overview.presentation.items.InviteFriendCard
import com.bradara.calmetra.quizcore.overview.presentation.items.QuizCardItemLarge
import com.bradara.calmetra.quizcore.overview.presentation.items.QuizLeaderBoardListItem
import com.bradara.calmetra.quizcore.overview.presentation.notification.InvokedFrom
import com.bradara.calmetra.quizcore.overview.presentation.notification.KebabMenuIcon
import com.bradara.calmetra.quizcore.overview.presentation.notification.NotificationChannelSettingsDialog
import com.bradara.calmetra.quizcore.overview.presentation.notification.NotificationPromptDialog
import com.bradara.calmetra.quizcore.overview.presentation.notification.QuizRemainderStrip
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * Top bar whose background image sits behind a transparent MediumTopAppBar, so the image shows
 * through both the expanded and collapsed states; the kebab dropdown is only built when
 * dropDownItems is non-null.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CollapsingAppBarWithBackgroundImage(
    title: String,
    backgroundImage: Painter,
    scrollBehavior: TopAppBarScrollBehavior,
    navigationIcon: @Composable () -> Unit,
    actions: @Composable () -> Unit = {},
    dropDownItems: List<DropDownItem>? = null,
    onNavigate: (GameScreens) -> Unit = {},
) {
    // MediumTopAppBar styles its expanded title with headlineSmall and its collapsed title with
    // titleLarge, so only these two slots are overridden and every other style keeps the
    // Typography defaults.
    val overviewTypography = Typography(
        headlineSmall = Theme.typography.headerTitleExpanded, // Custom large title
        titleLarge = Theme.typography.headerTitle
    )
    // Open state of the dropdown; rememberSaveable keeps it across recomposition and configuration
    // changes, so an open menu stays open after rotation.
    var expanded by rememberSaveable { mutableStateOf(false) }
    Box(
        modifier = Modifier
    ) {
        // matchParentSize takes the Box size set by the app bar without affecting it, so as the
        // bar collapses the image shrinks with it and Crop keeps it filling the area.
        Image(
            painter = backgroundImage,
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.Crop
        )
        // Typography is overridden only around the bar so the rest of the screen keeps the
        // surrounding theme.
        MaterialTheme(typography = overviewTypography) {
            MediumTopAppBar(
                title = {
                    Text(
                        text = title,
                        color = Theme.colors.neutral.ui01,
                    )
                },
                navigationIcon = navigationIcon,
                actions = {
                    actions()
                    dropDownItems?.let {
                        // A non-null but empty list still shows this icon, opening an empty menu;
                        // the network flag is read at tap time, so taps while offline leave the
                        // menu closed.
                        IconButton(onClick = {
                            if (NetworkStatusTracker.isInternetAvailable.value) {
                                expanded = true
                            }
                        }) {
                            Icon(Icons.Filled.MoreVert, contentDescription = null)
                        }
                        // The Material 2 DropdownMenu takes its surface shape from the medium
                        // shape, so this local theme gives the menu 8dp rounded corners without
                        // changing other components.
                        androidx.compose.material.MaterialTheme(shapes = androidx.compose.material.MaterialTheme.shapes.copy(medium = RoundedCornerShape(8.dp))) {
                            DropdownMenu(
                                modifier = Modifier.background(Theme.colors.neutral.ui06),
                                expanded = expanded,
                                onDismissRequest = { expanded = false }) {
                                // Every item closes the menu, but only an item whose text is
                                // exactly "Leaderboards" navigates; a null text renders as an
                                // empty label.
                                it.forEach { dropDownItem ->
                                    DropdownMenuItem(
                                        onClick = {
                                            if (dropDownItem.text == "Leaderboards") {
                                                onNavigate(GameScreens.QuizBaseLeaderBoard)
                                            }
                                            expanded = false
                                        },
                                        modifier = Modifier.padding(horizontal = 26.dp)) {
                                        Text(
                                            dropDownItem.text ?: "",
                                            color = Color.Black,
                                        )
                                    }
                                }
                            }
                        }
                    }
                },
                colors = TopAppBarDefaults.mediumTopAppBarColors(
                    containerColor = Color.Transparent,
                    scrolledContainerColor = Color.Transparent
                ),
                scrollBehavior = scrollBehavior,
            )
        }
    }
}

/**
 * LaunchedEffect restarts collection when the flow or lifecycle instance changes;
 * repeatOnLifecycle cancels collection below STARTED and starts it again on return, and
 * Main.immediate runs onEvent without an extra dispatch when already on the main thread.
 */
@Composable
fun <T> ObserverEffect(
    flow: Flow<T>,
    onEvent: (T) -> Unit
) {
    val lifecycleOwner = androidx.compose.ui.platform.LocalLifecycleOwner.current
    LaunchedEffect(flow, lifecycleOwner.lifecycle) {
        withContext(Dispatchers.Main.immediate) {
            lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                flow.collect(onEvent)
            }
        }
    }
}

/**
 * model defaults to a Hilt view model but can be passed in so the notification dialogs act on a
 * shared instance; OverviewViewModel is always resolved here from Hilt.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Overview(
    model: SharedNotificationViewModel = hiltViewModel(),
    navigate: (String) -> Unit,
    onBack: () -> Unit = {},
    openLeaderBoard: () -> Unit,
) {
    val tracking = LocalTracking.current
    // Login state drives both the tracked screen path and whether the notification kebab icon is
    // shown.
    val isLoggedIn by SessionCache.isUserLogIn.collectAsState()
    val viewModel: OverviewViewModel = hiltViewModel()
    val state = model.uiState
    // Nullable flag: null and false both hide the kebab icon, only true shows it.
    val kebabMenu = viewModel.uiState.isKebabMenu

    // Records which control asked for the channel settings dialog (MENU, CARD or POPUP); the
    // dialog below is only drawn once this is non-null, and it is remembered but not saved across
    // configuration changes.
    var from by remember { mutableStateOf<InvokedFrom?>(null) }

    // Keyed on isLoggedIn so logging in or out rebuilds the params with the other path; when
    // tracking is null, screenParams is null and is passed on as null to tracking calls and the
    // sponsor strip.
    val screenParams = remember(isLoggedIn) {
        tracking?.getScreenParams(
            if (isLoggedIn) "/landing-page-logged-in" else "/landing-page-logged-out"
        )
    }
    TrackScreenEvent(screenParams)
    // Ties the view model to this screen's lifecycle so it can react to lifecycle events.
    viewModel.observeLifecycleEvents(LocalLifecycleOwner.current.lifecycle)
    ObserverEffect(viewModel.effect) { event ->
        when (event) {
            is OverviewContract.Effect.OpenPreviousResult -> {
            }
        }
    }
    val overviewState = viewModel.uiState
    val listState = rememberLazyListState()

    // exitUntilCollapsed shrinks the bar while the list scrolls up and only expands it again once
    // the list is back at its top.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(rememberTopAppBarState())
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            val title = "gaming_hub_title".getTranslation("Quiz Hub")
            val backgroundImage = painterResource(LocalParams.current.drawables.overviewHeaderBg)
            CollapsingAppBarWithBackgroundImage(
                title = title,
                backgroundImage = backgroundImage,
                scrollBehavior = scrollBehavior,
                navigationIcon = {},
                actions = {
                    if (isLoggedIn) {
                        // Shown only when logged in and the view model reports true.
                        kebabMenu?.let {
                            if (it) {
                                // MENU is stored before the popup is requested so the settings
                                // dialog is composed with its origin already set.
                                KebabMenuIcon(showMenu = true, onNotificationClick = {
                                    from = InvokedFrom.MENU
                                    model.showNotificationChannelSettingPopup()
                                })
                            }
                        }
                    }
                },
                onNavigate = { openLeaderBoard() },
                dropDownItems = null
            )
        },
        snackbarHost = { SnackbarHost(it) },
        content = {
            val bgColor =
                if (CoreModule.isUWCLGame()) Color(0xFF000040)
                else Theme.colors.elevation.background
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = bgColor)
            ) {
                // Items are drawn in landingPageList order; each OverviewItem kind maps to exactly
                // one composable below.
                PullToRefreshLazyColumn(items = overviewState.landingPageList, content = { item: OverviewItem ->
                    when (item) {
                        OverviewItem.Sponsor -> {
                            // Horizontal Sponsor Strip View
                            HorizontalSponsorStrip(bundle = screenParams)
                        }

                        is OverviewItem.QuizItemItem -> {
                            // LocalParams.current can only be read during composition, so gameId
                            // is captured here for use inside the login click lambda.
                            val gameId = LocalParams.current.gameId
                            // A card click is tracked, then a route is built: MOL games go to
                            // MOLGameScreen, all other types to QuizGame, both from the same
                            // twelve card fields in the same order.
                            QuizCardItemLarge(item.cardItem, onCardClicked = { it ->
                                tracking?.trackCTA(Event.GenerateQuiz(it.typeTrackingKey), screenParams)
                                val route = if(it.gameType==GameTypeEnum.MOL){
                                    GameScreens.MOLGameScreen.createRoute(
                                        it.title,
                                        it.gameId,
                                        it.gameType.type,
                                        it.gaTitle,
                                        it.isMediaQuiz,
                                        it.isDifficultyApplied,
                                        it.difficultyLevels,
                                        it.defaultDifficulty,
                                        it.difficultyTimer,
                                        it.gaPageTitle,
                                        it.gaPageName,
                                        it.gaPageSubType
                                    )
                                }else{
                                    GameScreens.QuizGame.createRoute(
                                        it.title,
                                        it.gameId,
                                        it.gameType.type,
                                        it.gaTitle,
                                        it.isMediaQuiz,
                                        it.isDifficultyApplied,
                                        it.difficultyLevels,
                                        it.defaultDifficulty,
                                        it.difficultyTimer,
                                        it.gaPageTitle,
                                        it.gaPageName,
                                        it.gaPageSubType
                                    )
                                }
                                navigate(route)
                            }, onLoginClick = {
                                tracking?.trackCTA(Event.LoginToPlay(it.typeTrackingKey), screenParams)
                                CalmeTra.login(gameId)
                            }, onTryAsGuestClick = {
                                tracking?.trackCTA(Event.TryAsGuest(it.typeTrackingKey), screenParams)
                                val route = if(it.gameType==GameTypeEnum.MOL){
                                    // The guest path builds exactly the same route as a card click
                                    // and differs only in its tracking event, so a change to one
                                    // route builder must be copied to the other.
                                    GameScreens.MOLGameScreen.createRoute(
                                        it.title,
                                        it.gameId,
                                        it.gameType.type,
                                        it.gaTitle,
                                        it.isMediaQuiz,
                                        it.isDifficultyApplied,
                                        it.difficultyLevels,
                                        it.defaultDifficulty,
                                        it.difficultyTimer,
                                        it.gaPageTitle,
                                        it.gaPageName,
                                        it.gaPageSubType
                                    )
                                }else{
                                    GameScreens.QuizGame.createRoute(
                                        it.title,
                                        it.gameId,
                                        it.gameType.type,
                                        it.gaTitle,
                                        it.isMediaQuiz,
                                        it.isDifficultyApplied,
                                        it.difficultyLevels,
                                        it.defaultDifficulty,
                                        it.difficultyTimer,
                                        it.gaPageTitle,
                                        it.gaPageName,
                                        it.gaPageSubType
                                    )
                                }
                                navigate(route)
                            }, modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp))
                        }

                        is OverviewItem.LeaderBoardModel -> QuizLeaderBoardListItem(
                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
                            item.leaderBoardRankingModel,
                            onViewAllClick = { openLeaderBoard() },
                            openSpecificRanking = { quizType, quizId ->
                                // navigate to leaderboard ranking
                                val route = GameScreens.QuizLeaderBoardRanking.createRoute(quizId)
                                navigate(route)
                            })

                        // A tap is tracked with the screen params before control passes to the
                        // caller's onBack.
                        OverviewItem.SocialShare -> {
                            InviteFriendCard(
                                modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp), onClick = {
                                    tracking?.trackCTA(Event.InviteFriends, screenParams)
                                    onBack()
                                })
                        }

                        // NOTHING renders no content.
                        OverviewItem.NOTHING -> {}
                        // AD_BANNER renders a BottomAdView in the list.
                        OverviewItem.AD_BANNER -> BottomAdView()
                        // First lambda dismisses the reminder card; second turns notifications on.
                        OverviewItem.NotificationItem -> {
                            QuizRemainderStrip(modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
                                { model.dismissNotificationMessageCard() },
                                {
                                    // With exactly one channel it is enabled directly; any other
                                    // count, including zero, opens the settings dialog marked as
                                    // from CARD. For example, one channel enables channel 0, while
                                    // three channels open the dialog.
                                    val totalChannels = model.notificationChannels.value
                                    if (totalChannels.size == 1) {
                                        model.enableNotifications(totalChannels[0])
                                    } else {
                                        from = InvokedFrom.CARD
                                        model.showNotificationChannelSettingPopup()
                                    }
                                })
                        }
                    }
                }, refreshing = overviewState.isRefreshing, onRefresh = {
                    viewModel.setEvent(
                        OverviewContract.Event.RefreshLandingPage(true)
                    )
                }, state = listState, contentPadding = PaddingValues(bottom = 6.dp))
                // Drawn after the list in the same Box so it overlays it while isLoading is true.
                LoadingScreen(isLoading = overviewState.isLoading)
                // Visibility follows the view model flag; dismissing calls back into
                // OverviewViewModel, which owns that flag.
                QuizUserAlreadyPlayedScreen(
                    overviewState.isUserAlreadyPlayerSheetOpen,
                    onDismiss = {
                        viewModel.userAlreadyPlayerQuizScreenState()
                    })
            }
        },
    )

    // Drawn outside the Scaffold so the dialog sits above the whole screen; the popup is marked as
    // shown on the model as soon as this block composes.
    if (state.shouldShowNotificationPopup) {
        model.markNotificationPopupAsShown()
        val message = "notification_toast_message".getTranslation("You can turn on notifications anytime from your profile ")
        TrackScreenEvent(tracking?.getScreenParams("/quiz-notifications"))
        // Lambdas in order: dismiss, enable and decline. Enable and decline are each tracked with
        // their own path before acting.
        NotificationPromptDialog({ model.onDismissNotificationPromptDialog() }, {
            // The argument is evaluated only when tracking is non-null, and tracking is a local
            // val, so it is smart-cast and needs no safe call here.
            tracking?.trackNotificationPopCta(
                tracking.getScreenParam("/gh_notifications_enabled")
            )
            // Same rule as the reminder card: exactly one channel is enabled at once, otherwise
            // POPUP is recorded and the settings dialog is requested.
            val totalChannels = model.notificationChannels.value
            if (totalChannels.size == 1) {
                model.enableNotifications(totalChannels[0])
            } else {
                from = InvokedFrom.POPUP
                model.showNotificationChannelSettingPopup()
            }
            // The prompt is dismissed in both branches, after any settings request, so the prompt
            // and settings dialog are not both left open.
            model.onDismissNotificationPromptDialog()
        }, {
            // Declining is tracked, the prompt is dismissed, and a toast tells the user
            // notifications can be enabled from their profile.
            tracking?.trackNotificationPopCta(
                tracking.getScreenParam("/gh_notifications_disabled")
            )
            model.onDismissNotificationPromptDialog()
            MessageEvent.showToast(message)
        })
    }
    // The screen event is tracked whenever the flag is set, but the dialog itself also needs from
    // to be recorded by one of the menu, card or popup paths.
    if (state.shouldShowSettingsSheet) {
        TrackScreenEvent(tracking?.getScreenParams("/push-notification-dialog"))
        from?.let {
            // The shared model is passed in so the dialog acts on the same notification state this
            // screen reads.
            NotificationChannelSettingsDialog(
                onDismiss = { model.onDismissSettingsSheet() }, from = it,
                model
            )
        }
    }
}
