/*
 * Builds the app's two-level Compose navigation. An outer NavHost in Navigation runs Splash,
 * optionally Tutorial, then Main, and pushes full-screen destinations on top: H2H, league share,
 * league settings, leaderboard and article. Main owns a second NavHostController with two tab
 * graphs, predictions and leagues, and receives the outer navigation lambdas so screens inside a
 * tab can open outer destinations. Each route is a Screens type passed to type-safe navigate and
 * composable calls and read back with toRoute. Back presses go through goBack, which pops the
 * relevant controller and hands the press to the activity when nothing was popped.
 */
package com.bradara.calmetra.predictor.core

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navigation
import androidx.navigation.toRoute
import com.bradara.calmetra.core.library.activityContext
import com.bradara.calmetra.predictor.core.model.League
import com.bradara.calmetra.predictor.core.screens.FriendsPredictions
import com.bradara.calmetra.predictor.core.screens.H2H
import com.bradara.calmetra.predictor.core.screens.Leaderboard
import com.bradara.calmetra.predictor.core.screens.LeagueSettings
import com.bradara.calmetra.predictor.core.screens.LeagueShare
import com.bradara.calmetra.predictor.core.screens.Leagues
import com.bradara.calmetra.predictor.core.screens.Predictions
import com.bradara.calmetra.predictor.core.screens.Screens
import com.bradara.calmetra.predictor.core.screens.Splash
import com.bradara.calmetra.predictor.core.screens.Tutorial
import com.bradara.calmetra.predictor.core.theme.themeParams
import com.bradara.calmetra.predictor.core.ui.BasicScreenContainer
import com.bradara.calmetra.predictor.core.ui.BottomBar
import com.bradara.calmetra.predictor.core.ui.Sponsor
import com.bradara.calmetra.predictor.core.viewmodel.MainViewModel
import com.bradara.calmetra.ui.shared.editorial.ArticleComponent
import com.bradara.calmetra.ui.shared.editorial.ArticleComponentParams
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme
import kotlin.math.abs

// Tabbed main screen with its own nested navigation and a bottom bar
@Composable
private fun Main(
    viewModel: MainViewModel,
    navigateToLeaderboard: (League?, Int) -> Unit,
    navigateToH2H: (Int, Int) -> Unit,
    navigateToLeagueShare: (League) -> Unit,
    navigateToLeagueSettings: (Int) -> Unit,
    navigateToArticle: (String) -> Unit,
) {

    // Only navigateBack uses this, so that goBack can reach the activity when the inner stack has
    // nothing to pop.
    val context = LocalContext.current
    // The inner controller is separate from the one passed to Navigation, so tab switches stay
    // inside this NavHost while outer destinations cover the whole Main screen, bottom bar
    // included.
    val navController: NavHostController = rememberNavController()
    // When true, the Scaffold's inner padding and the navigation-bar insets are both left off the
    // NavHost.
    val isStandalone = !Framework.isGamingApp
    // Starts shown; it is written only by the scroll connection below and read by BottomBar.
    var isBottomBarVisible by remember { mutableStateOf(true) }
    // Shows or hides the bottom bar depending on the scroll direction
    val nestedScrollConnection = remember {
        // remember keeps a single connection across recompositions, and it writes through the
        // state delegate, so each change of visibility recomposes the Scaffold.
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                // A frame delta of 4px leaves the flag as it is, while a delta of 15px or -15px
                // sets it to shown or hidden.
                if (abs(available.y) > 10f) { // Ignore micro-movements
                    isBottomBarVisible = available.y > 0f // Scrolling up -> Show, Scrolling down -> Hide
                }
                // Returning Offset.Zero consumes nothing, so the child's own scrolling is
                // unaffected and the connection only observes.
                return Offset.Zero
            }
        }
    }

    // popUpTo the start destination with saveState, paired with restoreState, keeps a separate
    // back stack per tab. For example, leaving FriendsPredictions for the leagues tab and coming
    // back restores FriendsPredictions. launchSingleTop stops a reselected tab from stacking a
    // second copy.
    val navigateToTab: (Screens) -> Unit = { screen ->
        navController.navigate(screen) {
            popUpTo(navController.graph.findStartDestination().id) {
                saveState = true
            }
            launchSingleTop = true
            restoreState = true
        }
    }
    // Lets the predictions screens jump to the leagues tab with the same save-and-restore
    // behaviour as a bottom-bar tap.
    val navigateToLeagues = {
        navigateToTab(Screens.TabLeagues)
    }
    // Bound to the inner controller, so back from FriendsPredictions returns to Predictions within
    // the tab.
    val navigateBack = {
        goBack(navController, context)
    }

    // contentWindowInsets is zero, so innerPadding reflects only the bottom bar. The nestedScroll
    // modifier sits on the Scaffold, so scrolling in any tab's content reaches the connection.
    Scaffold(
        modifier = Modifier.nestedScroll(nestedScrollConnection),
        bottomBar = {
            BottomBar(
                navController,
                isStandalone,
                isBottomBarVisible,
                navigateToTab
            )
        },
        containerColor = Color.Unspecified,
        contentColor = LocalContentColor.current,
        contentWindowInsets = WindowInsets(0.dp),
    ) { innerPadding ->
        val padding = if (isStandalone) PaddingValues(0.dp) else innerPadding
        // The start destination is the TabPredictions graph, whose own start is Predictions.
        // Wrapping each tab in a nested graph is what gives saveState and restoreState a per-tab
        // stack to keep.
        NavHost(
            navController,
            startDestination = Screens.TabPredictions,
            modifier = Modifier
                .padding(padding)
                .then(if (!isStandalone) Modifier.windowInsetsPadding(WindowInsets.navigationBars) else Modifier),
            builder = {
                navigation<Screens.TabPredictions>(startDestination = Screens.Predictions) {
                    // Friends' predictions are pushed on the inner controller, so they open inside
                    // the predictions tab with the bottom bar still present.
                    composable<Screens.Predictions> {
                        Predictions(
                            viewModel,
                            navigateToLeagues,
                            { matchDayId, matchId ->
                                navController.navigate(Screens.FriendsPredictions(matchDayId, matchId))
                            },
                            navigateToArticle
                        )
                    }
                    // matchDayId and matchId are decoded from the route's arguments rather than
                    // read from shared state.
                    composable<Screens.FriendsPredictions> { entry ->
                        val friendsPredictions = entry.toRoute<Screens.FriendsPredictions>()
                        FriendsPredictions(
                            viewModel = viewModel,
                            matchDayId = friendsPredictions.matchDayId,
                            matchId = friendsPredictions.matchId,
                            navigateToLeagues = navigateToLeagues,
                            navigateToLeaderboard = navigateToLeaderboard,
                            navigateToH2H = navigateToH2H,
                            navigateToArticle = navigateToArticle,
                            goBack = navigateBack,
                        )
                    }
                }
                navigation<Screens.TabLeagues>(startDestination = Screens.Leagues) {
                    // Opening a leaderboard from the leagues list always passes 0 as the match-day
                    // id.
                    composable<Screens.Leagues> {
                        Leagues(
                            viewModel,
                            navigateToLeagueShare,
                            navigateToLeagueSettings,
                            { league ->
                                navigateToLeaderboard(league, 0)
                            },
                            navigateToH2H,
                            navigateToArticle
                        )
                    }
                }
            }
        )
    }
}

/**
 * The caller owns the outer controller. The lambdas below are created once per composition and
 * shared by Main and the top-level destinations.
 */
@Composable
fun Navigation(viewModel: MainViewModel, navController: NavHostController) {

    val context = LocalContext.current

    val navigateToH2H: (Int, Int) -> Unit = { userId, matchDayId ->
        navController.navigate(Screens.H2H(userId, matchDayId))
    }
    val navigateToLeagueSettings: (Int) -> Unit = { leagueId ->
        navController.navigate(Screens.LeagueSettings(leagueId))
    }
    // Goes through the openArticle extension, so every caller builds the same Article route.
    val navigateToArticle: (String) -> Unit = {
        navController.openArticle(it)
    }
    // Unlike Main's version, this pops the outer controller, leaving full-screen destinations such
    // as H2H or the leaderboard.
    val navigateBack = {
        goBack(navController, context)
    }

    // Supplies the themed background behind every outer destination.
    Surface(
        color = Theme.colors.elevation.background,
        contentColor = LocalContentColor.current,
        content = {
            NavHost(
                navController,
                startDestination = Screens.Splash,
                builder = {
                    composable<Screens.Splash> {
                        // viewModel.predicted is read when openNext fires, not when Splash is
                        // composed. Popping Splash inclusively removes it, so back from Main or
                        // Tutorial does not return to it.
                        Splash(
                            viewModel,
                            openNext = {
                                navController.navigate(if (viewModel.predicted) Screens.Main else Screens.Tutorial) {
                                    popUpTo(Screens.Splash) {
                                        inclusive = true
                                    }
                                }
                            }
                        )
                    }

                    composable<Screens.Tutorial> {
                        // Tutorial is removed the same way, so Main becomes the bottom of the
                        // outer stack.
                        Tutorial(
                            viewModel,
                            openNext = {
                                navController.navigate(Screens.Main) {
                                    popUpTo(Screens.Tutorial) {
                                        inclusive = true
                                    }
                                }
                            }
                        )
                    }

                    composable<Screens.Main> {
                        // The League is flattened into separate route fields, with its type stored
                        // as an ordinal. A null league leaves every league field null, so only the
                        // match-day id is carried.
                        Main(
                            viewModel,
                            navigateToLeaderboard = { league, matchDayId ->
                                navController.navigate(
                                    Screens.Leaderboard(
                                        matchDayId,
                                        league?.id,
                                        league?.name,
                                        league?.code,
                                        league?.type?.ordinal,
                                        league?.trackingCategory,
                                        league?.usersNumber,
                                        league?.usersNumberAbbr
                                    )
                                )
                            },
                            navigateToH2H = navigateToH2H,
                            navigateToLeagueShare = { league ->
                                navController.navigate(Screens.LeagueShare(league.id, league.name, league.code))
                            },
                            navigateToLeagueSettings = navigateToLeagueSettings,
                            navigateToArticle = navigateToArticle,
                        )
                    }

                    composable<Screens.H2H> {
                        // userId and matchDayId come from the route that navigateToH2H built.
                        val route = it.toRoute<Screens.H2H>()
                        H2H(
                            vmMain = viewModel,
                            userId = route.userId,
                            focusedMatchDayId = route.matchDayId,
                            openArticle = navigateToArticle,
                            goBack = navigateBack,
                        )
                    }

                    composable<Screens.LeagueShare> {
                        // The route's code may be null, and it is replaced by an empty string
                        // before LeagueShare receives it.
                        val leagueShare = it.toRoute<Screens.LeagueShare>()
                        LeagueShare(
                            vmMain = viewModel,
                            leagueId = leagueShare.id,
                            name = leagueShare.name,
                            code = leagueShare.code ?: "",
                            openSettings = navigateToLeagueSettings,
                            openArticle = navigateToArticle,
                            goBack = navigateBack,
                        )
                    }

                    composable<Screens.LeagueSettings> {
                        // Popping to Main with inclusive = false drops the settings screen and
                        // anything pushed above it in one step, while keeping Main.
                        LeagueSettings(
                            viewModel = viewModel,
                            leagueId = it.toRoute<Screens.LeagueSettings>().leagueId,
                            navigateToMain = {
                                navController.popBackStack(Screens.Main, inclusive = false)
                            },
                            navigateToArticle = navigateToArticle,
                            goBack = navigateBack,
                        )
                    }

                    composable<Screens.Leaderboard> {
                        // The Leaderboard route also carries its match-day id, which is passed as
                        // id.
                        val leaderboardRoute = it.toRoute<Screens.Leaderboard>()
                        // The route's league id goes in as initType and its type ordinal as
                        // initVisibility, which is how Leaderboard reads them.
                        Leaderboard(
                            vmMain = viewModel,
                            id = leaderboardRoute.matchDayId,
                            initType = leaderboardRoute.id,
                            initName = leaderboardRoute.name,
                            initCode = leaderboardRoute.code,
                            initVisibility = leaderboardRoute.type,
                            initTrackingCategory = leaderboardRoute.trackingCategory,
                            initUsersNumber = leaderboardRoute.usersNumber,
                            initTotalUsers = leaderboardRoute.usersNumberText,
                            openH2H = navigateToH2H,
                            openSettings = navigateToLeagueSettings,
                            openArticle = navigateToArticle,
                            goBack = navigateBack,
                        )
                    }

                    composable<Screens.Article> {
                        // The identifier is the string given to openArticle. Only this outer graph
                        // registers Screens.Article.
                        val article = it.toRoute<Screens.Article>()
                        // The container gets an empty title and the outer back handler. Sponsor is
                        // composed ahead of the article inside it.
                        BasicScreenContainer("", navigateBack) {
                            Sponsor(viewModel)
                            ArticleComponent(
                                article.identifier,
                                ArticleComponentParams(
                                    competitionId = themeParams().competitionId,
                                )
                            )
                        }
                    }
                }
            )
        }
    )
}

// Pops the back stack, or hands the back press to the activity when nothing is left to pop
private fun goBack(navController: NavController, context: Context) {
    // popBackStack returns false when nothing was popped. Only then is the press passed to the
    // activity's dispatcher, and if activityContext() yields null the safe calls make it a no-op.
    if (!navController.popBackStack()) {
        context.activityContext()?.onBackPressedDispatcher?.onBackPressed()
    }
}

/**
 * As an extension it can be called on any NavController, but only the outer NavHost here declares
 * the Article destination.
 */
fun NavController.openArticle(identifier: String) {
    navigate(Screens.Article(identifier))
}
