/*
 * Builds the root screen of the quiz game: it works out screen insets, ties the main and
 * notification view models to a nav controller, and reacts to login state, incoming deep links and
 * view-model effects through separate LaunchedEffects. The signed-in user (a LiveData) and
 * CalmeTra's event flow feed the view model. The view model's effect flow in turn drives
 * navigation, sharing and toasts. The content is wrapped in ThemeProvider and LocalProviders,
 * which hand config, translations, tracking, inset and the nav controller down to GameNavHost. A
 * dialog overlay shows network messages while a game screen is current, and two helpers convert
 * between pixels and dp.
 */
package com.bradara.calmetra.quizcore.core.ui

import android.content.res.Resources
import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.bradara.calmetra.core.library.CalmeTra
import com.bradara.calmetra.core.library.CalmeTraAuthManager
import com.bradara.calmetra.quizcore.GameConfig
import com.bradara.calmetra.quizcore.LocalProviders
import com.bradara.calmetra.quizcore.getTranslation
import com.bradara.calmetra.uclfantasy.framework.Logger
import com.bradara.calmetra.quizcore.core.navigation.GameNavHost
import com.bradara.calmetra.quizcore.core.navigation.GameScreens
import com.bradara.calmetra.quizcore.core.ui.common.CommonDialog
import com.bradara.calmetra.quizcore.core.ui.utils.getDeeplinkData
import com.bradara.calmetra.quizcore.core.ui.utils.DeeplinkData
import com.bradara.calmetra.uclfantasy.framework.helper.NetworkStatus
import com.bradara.calmetra.quizcore.core.ui.viewmodel.MainViewModel
import com.bradara.calmetra.quizcore.core.ui.viewmodel.MainViewModelContract
import com.bradara.calmetra.quizcore.core.ui.utils.getRedirectUrl
import com.bradara.calmetra.quizcore.core.ui.utils.shareContent
import com.bradara.calmetra.quizcore.core.business.utils.MessageEvent
import com.bradara.calmetra.quizcore.overview.SharedNotificationViewModel
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme
import com.bradara.calmetra.ui.shared.theme.core.provider.ThemeProvider

@Composable
fun CoreGame(
    gameConfig: GameConfig,
    bundle: Bundle? = null,
) {
    val context = LocalContext.current
    val density = LocalDensity.current

    // Both values are raw pixels read through the current density; they are turned into dp below
    // only if the launch bundle gives no usable insets.
    val top: Int = WindowInsets.statusBars.getTop(density)
    val bottom: Int = WindowInsets.systemBars.getBottom(density)

    // Insets from the bundle win over the system ones, and the value is recomputed when the bundle
    // or either pixel inset changes; for example, a 72 px status bar at density 3 gives a top of
    // 24 dp.
    val inset: GameInset = remember(bundle, bottom, top) {
        getInset(bundle) ?: GameInset(top.getToDp().dp, bottom.getToDp().dp)
    }

    val user by CalmeTraAuthManager.getUser().observeAsState()

    val navHostController: NavHostController = rememberNavController()
    val mainViewModel: MainViewModel = hiltViewModel()
    val notificationViewModel: SharedNotificationViewModel = hiltViewModel()
    val uiState = mainViewModel.uiState
    val appComposeNavigator = mainViewModel.appComposeNavigator

    // Handle navigation
    LaunchedEffect(key1 = context) {
        // Keyed on context, so the navigator gets this nav controller once per context rather than
        // on every recomposition.
        appComposeNavigator.handleNavigationCommands(navHostController)
    }

    LaunchedEffect(key1 = context) {
        mainViewModel.userSession()
    }

    // Null until CalmeTra.event first emits, so no deep link is built at start-up.
    val event by CalmeTra.event.collectAsState(null)
    // Rebuilt per event, so each new event makes a fresh state from its "link" string; an event
    // with no data or no link gives a state holding null.
    val deepLinkData: MutableState<DeeplinkData?> = remember(event) {
        val data = event?.data
        val link = data?.getString("link")
        mutableStateOf(link?.getDeeplinkData())
    }
    // The effect collector below is keyed only on the effect flow, so it reads through this to
    // clear the state of the latest event, not the one captured when collection began.
    val currentDeepLinkData by rememberUpdatedState(deepLinkData)
    // Handle side effects
    LaunchedEffect(mainViewModel.effect) {
        mainViewModel.effect.collect { effect ->
            when (effect) {
                is MainViewModelContract.Effect.ProcessDeepLink -> {
                    // The game's settings travel with the effect, in the order the game routes
                    // take them.
                    appComposeNavigator.navigate(
                        effect.deeplink.getRedirectUrl(
                            effect.gameTitle,
                            effect.gameTypeEnum,
                            effect.gaTitle,
                            effect.isMediaQuiz,
                            effect.isDifficultyTimer,
                            effect.difficultyLevels,
                            effect.defaultDifficulty,
                            effect.difficultyTimer,
                            effect.gaPageTitle,
                            effect.gaPageName,
                            effect.gaPageSubType
                        )
                    )
                    // A handled link is not opened again.
                    currentDeepLinkData.value = null
                }

                is MainViewModelContract.Effect.SocialShare -> {
                    // The captured screen, when one was set, goes along as the image.
                    effect.shareUiModel?.let { share ->
                        shareContent(
                            context,
                            share.modalTitle,
                            share.modalDesc,
                            share.loadText,
                            share.loadLink,
                            mainViewModel.uiState.captureFile
                        )
                    }
                }

                is MainViewModelContract.Effect.ShowMessage -> MessageEvent.showToast(effect.message)
                is MainViewModelContract.Effect.Loading -> {}
            }
        }
    }

    val initializationComplete = mainViewModel.uiState.initializationComplete
    LaunchedEffect(user, initializationComplete) {
        // A null user and an anonymous user both count as logged out.
        val isUserLoggedIn = user != null && user?.anonymous == false

        mainViewModel.manageGuestUser(!isUserLoggedIn)

        // The effect reruns when initializationComplete flips, so a user known before
        // initialization is logged into the game once it finishes.
        if (isUserLoggedIn && mainViewModel.uiState.initializationComplete) {

            // Check if need to show event overview.
            notificationViewModel.checkIfNotificationPopupShouldBeShown()

            // Check if loged from pop up screen
            val isQuizResultPopup =
                navHostController.currentDestination?.route == GameScreens.QuizResult.name ||
                        navHostController.currentDestination?.route == GameScreens.MOLGameResultScreen.name

            // Login to the game
            mainViewModel.loginUserInGame(isQuizResultPopup) {
                // Runs after game login; when login began on a result screen, the stack goes back
                // to Overview, keeping Overview itself.
                if (isQuizResultPopup) {
                    appComposeNavigator.popUpTo(GameScreens.Overview.name, false)
                }
            }

        } else if (!isUserLoggedIn) {
            // Logout does not wait for initialization, unlike login.
            mainViewModel.logoutUserFromGame()
        }
    }

    // Refreshing translations
    LaunchedEffect(key1 = uiState.systemLanguage) {
        // Also runs once on first composition, then again on each change of the system language.
        mainViewModel.refreshTranslation()
    }

    // Setting content
    ThemeProvider(
        gameConfig.theme,
    ) {
        // The ad unit id held in the view model state replaces the one in the passed config.
        LocalProviders(
            gameConfig.copy(
                adUnitId = mainViewModel.uiState.adUnitId
            ),
            bundle,
            mainViewModel.uiState.translations,
            mainViewModel.track,
            uiState.sponsorModel,
            inset,
            uiState.config,
            navHostController,
        ) {
            Scaffold(
                modifier = Modifier.navigationBarsPadding(),
                content = { paddingValues ->
                    Box(
                        modifier = Modifier
                            .padding(paddingValues),
                        contentAlignment = Alignment.TopStart
                    ) {
                        GameNavHost(
                            navHostController,
                            appComposeNavigator,
                            mainViewModel,
                            notificationViewModel
                        )
                    }
                    // Opens a pending deep link once initialization is complete, unless a guest
                    // user already played the linked game
                    LaunchedEffect(deepLinkData.value, uiState.initializationComplete) {
                        // A pending link waits here until initialization completes; the effect
                        // restarts when either key changes.
                        if (uiState.initializationComplete) {
                            deepLinkData.value?.let { deeplinkData ->
                                val currentUser = user
                                // Same login rule as the user effect above: anonymous users count
                                // as guests.
                                val isUserLoggedIn = currentUser != null && !currentUser.anonymous
                                val isAvailable =
                                    uiState.userPlayedGameId.any { it.quizid == deeplinkData.param1 }

                                // The link is skipped only when all three hold: the quiz id was
                                // already played, the user is a guest, and the route is "game".
                                // For example, a guest opening route "game" with a played quizid
                                // is not routed. The state is not cleared either, since only the
                                // ProcessDeepLink effect clears it.
                                if (!(isAvailable && !isUserLoggedIn && deeplinkData.route == "game")) {
                                    mainViewModel.manageDeeplink(
                                        deeplinkData,
                                        deeplinkData.param1,
                                        deeplinkData.route
                                    )
                                }
                            }
                        }
                    }
                }
            )

            // Compares the current route with the two game screens' names; any other destination,
            // or none, gives false.
            val isGameUnavailable =
                navHostController.currentDestination?.route == GameScreens.QuizGame.name ||
                        navHostController.currentDestination?.route == GameScreens.MOLGameScreen.name

            // The overlay shows only while a network message is set and a game screen is current.
            val text = if (uiState.networkStateMessage.isNotEmpty() && isGameUnavailable) true else false

            InternetStatusView(
                modifier = Modifier.padding(top = inset.top),
                visible = text,
                networkStatus = uiState.networkStatus,
                message = uiState.networkStateMessage,
                isGameUnavailable = isGameUnavailable
            )
        }
    }
}

/**
 * Shows a dimmed full-screen dialog with one translated line about the connection, and nothing
 * when visible is false.
 */
@Composable
private fun InternetStatusView(
    modifier: Modifier = Modifier,
    visible: Boolean,
    networkStatus: NetworkStatus?,
    message: String,
    isGameUnavailable: Boolean,
    networkStatusMessage: String? = null
) {
    if (visible) {
        // On a game screen with the network back, the user is told to relaunch. Otherwise the
        // message itself is used as the translation key, with a status-based fallback; a null
        // status falls back to the message itself.
        val networkStatusText = when (isGameUnavailable && networkStatus == NetworkStatus.Available) {
            true -> "internet_connection_back_message".getTranslation("Please relaunch the app")
            false -> message.getTranslation(when (networkStatus) {
                    NetworkStatus.Available -> "You are back online"
                    NetworkStatus.Unavailable -> "No internet connection"
                    null -> message
                })
        }
        // Dismissal does nothing, so the dialog stays until the caller stops passing visible as
        // true.
        CommonDialog(
            modifier = Modifier.fillMaxSize(),
            color = Color.Black.copy(alpha = 0.4f),
            isVisible = visible,
            onDismiss = { },
            content = {
                Box(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(35.dp)
                            .background(
                                Theme.colors.neutral.ui06,
                                RoundedCornerShape(10.dp)
                            )
                            .align(Alignment.Center)
                    ) {
                        // Logs the chosen text each time this content composes.
                        Logger.d("CoreGame", "" + networkStatusText)
                        Text(
                            text = networkStatusText,
                            modifier = Modifier
                                .padding(25.dp)
                                .align(Alignment.Center),
                            color = Color.Black, fontSize = 18.sp,
                            style = Theme.typography.MM.copy(
                                color = Theme.colors.neutral.text01
                            )
                        )
                    }
                }
            }
        )
    }
}

@Preview(
    showBackground = false
)
@Composable
private fun InternetStatusViewPreview() {
    // Renders the "back online" case off a game screen, so the status-based fallback branch is
    // what shows.
    InternetStatusView(
        modifier = Modifier,
        visible = true,
        networkStatus = NetworkStatus.Available,
        message = "You are offline",
        isGameUnavailable = false
    )
}

/**
 * Reads pixel insets from nested "data" → "insets" bundles in the launch bundle; a missing nested
 * bundle gives null, while a missing int key reads as 0.
 */
fun getInset(bundle: Bundle?): GameInset? {
    val systemTop: Int? = bundle?.getBundle("data")
        ?.getBundle("insets")
        ?.getBundle("statusBars")
        ?.getInt("top")
    val systemBottom: Int? = bundle?.getBundle("data")
        ?.getBundle("insets")
        ?.getBundle("systemBars")
        ?.getInt("bottom")

    // Returns null when either value is absent or both are 0, so the caller falls back to live
    // system insets. For example, top 0 and bottom 48 at density 2 gives GameInset(0.dp, 24.dp).
    return if (systemTop != null && systemBottom != null && (systemTop > 0 || systemBottom > 0)) {
        GameInset(systemTop.getToDp().dp, systemBottom.getToDp().dp)
    } else null
}

/**
 * Divides by the system display density, not the context's, and truncates; 25 px at density 2
 * gives 12, not 12.5.
 */
fun Int.getToDp(): Int = ((this.toFloat() / Resources.getSystem().displayMetrics.density)).toInt()
/**
 * The inverse conversion, also truncated; 15 dp at density 2.625 gives 39 px, not 39.375.
 */
fun Int.getToPx(): Int = ((this.toFloat() * Resources.getSystem().displayMetrics.density)).toInt()
