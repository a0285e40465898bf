/*
 * Builds the bracket feature's navigation graph: a NavHost keyed by typed `Screens` routes,
 * starting at Splash, where each destination's callbacks are wired to `navController`. The host
 * sits inside a themed Surface and `ProvideMenuActions`, which publish the menu entries and the
 * global points action through composition locals for screens further down. Back navigation mostly
 * goes through `goBack`, which hands the press to the activity when nothing can be popped. Splash
 * and Tutorial drop themselves from the back stack when they move on, and finishing Edit clears
 * the whole graph so that Home is left alone.
 */
package com.bradara.calmetra.bracket.core

import android.content.Context
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import com.bradara.calmetra.bracket.core.model.League
import com.bradara.calmetra.bracket.core.screens.BottomSheets
import com.bradara.calmetra.bracket.core.screens.Edit
import com.bradara.calmetra.bracket.core.screens.Home
import com.bradara.calmetra.bracket.core.screens.HowToPlay
import com.bradara.calmetra.bracket.core.screens.Leaderboard
import com.bradara.calmetra.bracket.core.screens.LeagueSettings
import com.bradara.calmetra.bracket.core.screens.LeagueShare
import com.bradara.calmetra.bracket.core.screens.Leagues
import com.bradara.calmetra.bracket.core.screens.LocalBottomSheetDispatcher
import com.bradara.calmetra.bracket.core.screens.Playground
import com.bradara.calmetra.bracket.core.screens.Questions
import com.bradara.calmetra.bracket.core.screens.Screens
import com.bradara.calmetra.bracket.core.screens.Splash
import com.bradara.calmetra.bracket.core.screens.Tutorial
import com.bradara.calmetra.bracket.core.screens.View
import com.bradara.calmetra.bracket.core.screens.dialogs.points_breakdown.PointsBreakdownData
import com.bradara.calmetra.bracket.core.theme.themeParams
import com.bradara.calmetra.bracket.core.ui.BasicScreenContainer
import com.bradara.calmetra.bracket.core.ui.GlobalPointsActionProvider
import com.bradara.calmetra.bracket.core.ui.LocalGlobalPointsActionProvider
import com.bradara.calmetra.bracket.core.ui.LocalMenuActionProvider
import com.bradara.calmetra.bracket.core.ui.MenuActionProvider
import com.bradara.calmetra.bracket.core.ui.Sponsor
import com.bradara.calmetra.bracket.core.viewmodel.MainViewModel
import com.bradara.calmetra.bracket.core.viewmodel.TutorialViewModel
import com.bradara.calmetra.core.library.activityContext
import com.bradara.calmetra.ui.shared.editorial.ArticleComponent
import com.bradara.calmetra.ui.shared.editorial.ArticleComponentParams
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun Navigation(
    navController: NavHostController,
    viewModel: MainViewModel,
    modifier: Modifier = Modifier,
) {

    // Captured here so `goBack` can reach the hosting activity's back dispatcher from inside the
    // callbacks.
    val context = LocalContext.current
    val dispatcher = LocalBottomSheetDispatcher.current
    // Created once at this level, outside the NavHost, so the same instance is passed to both the
    // Tutorial and HowToPlay destinations.
    val tutorialViewModel: TutorialViewModel = hiltViewModel()

    // These callbacks are built once per composition of `Navigation` and shared by several
    // destinations below.
    val onQuestions = { navController.navigate(Screens.Questions) }
    val onOpenArticle: (String) -> Unit = { navController.openArticle(it) }
    val onLeagues = { navController.navigate(Screens.Leagues) }
    val onLeagueSettings: (Int) -> Unit = { navController.navigate(Screens.LeagueSettings(it)) }
    // With a target screen, the stack is popped back to that screen and the screen stays on it;
    // with null, one entry is popped.
    val onBack: (Screens?) -> Unit = { navController.goBack(context, it) }
    val onBackPressed = { onBack(null) }

    Surface(
        modifier = modifier,
        color = Theme.colors.elevation.background,
        contentColor = LocalContentColor.current,
    ) {
        // Each entry pairs the screens it applies to with a string resource and an action. The
        // empty list makes point scoring always available, while how-to-play only appears while
        // Home or Edit is current; on View, for example, the menu holds only point scoring.
        navController.ProvideMenuActions(
            emptyList<Screens>() to (R.string.gh_bracket_menu_point_scoring to {
                dispatcher.show(BottomSheets.PointScoring)
            }),
            listOf(Screens.Home, Screens.Edit) to (R.string.gh_bracket_menu_how_to_play to {
                navController.navigate(Screens.HowToPlay)
            }),
            globalPointsAction = {
                dispatcher.show(BottomSheets.PointsBreakdown, PointsBreakdownData(onQuestions))
            }
        ) {
            // Splash is the root, so every other entry sits above it until Splash removes itself.
            NavHost(navController, startDestination = Screens.Splash) {
                composable<Screens.Splash> {
                    Splash(viewModel) {
                        // Users with `predicted` set skip the tutorial and land on Home; everyone
                        // else sees Tutorial first.
                        val next = if (viewModel.predicted) Screens.Home else Screens.Tutorial
                        navController.navigate(next) {
                            // Removing Splash inclusively means back from the next screen never
                            // returns to the splash.
                            popUpTo(Screens.Splash) { inclusive = true }
                        }
                    }
                }
                composable<Screens.Tutorial> {
                    Tutorial(viewModel, tutorialViewModel) {
                        // After the tutorial, users without a prediction go straight to Edit;
                        // Tutorial is popped the same way Splash was.
                        val next = if (viewModel.predicted) Screens.Home else Screens.Edit
                        navController.navigate(next) {
                            popUpTo(Screens.Tutorial) { inclusive = true }
                        }
                    }
                }
                composable<Screens.HowToPlay> {
                    // The exit pops one entry; if HowToPlay were the only entry, `goBack` would
                    // pass the press to the activity instead.
                    HowToPlay(viewModel, tutorialViewModel, onOpenArticle) { onBackPressed() }
                }
                composable<Screens.Home> {
                    Home(
                        viewModel,
                        { navController.navigate(Screens.View) },
                        { navController.navigate(Screens.Playground) },
                        onQuestions,
                        onLeagues,
                        onOpenArticle
                    )
                }
                composable<Screens.View> {
                    View(
                        viewModel,
                        { navController.navigate(Screens.Edit) },
                        { onBackPressed() }
                    )
                }
                composable<Screens.Edit> {
                    // Back from Edit targets View. After Splash→Tutorial→Edit, only Edit remains
                    // on the stack, so `popBackStack(View)` returns false and the activity handles
                    // the press.
                    Edit(
                        viewModel,
                        onOpenArticle,
                        {
                            // Home becomes the only entry left on the back stack
                            navController.navigate(Screens.Home) {
                                // Popping up to the graph's own id inclusively removes every
                                // entry, not only those above Home.
                                popUpTo(navController.graph.id) { inclusive = true }
                            }
                        },
                        { onBack(Screens.View) }
                    )
                }
                composable<Screens.Playground> {
                    Playground(viewModel) { onBackPressed() }
                }
                composable<Screens.Questions> {
                    // Questions also returns to View. When it was opened from Home and View is not
                    // on the stack, nothing is popped and the press goes to the activity.
                    Questions(viewModel) { onBack(Screens.View) }
                }
                composable<Screens.Leagues> {
                    // The share callback needs a non-null league, but the leaderboard callback
                    // accepts null. In that case every route field is null. The league type
                    // travels as its enum ordinal because the route stores an Int.
                    Leagues(
                        viewModel,
                        { league: League ->
                            navController.navigate(Screens.LeagueShare(league.id, league.name, league.code))
                        },
                        onLeagueSettings,
                        { league: League? ->
                            navController.navigate(
                                Screens.Leaderboard(
                                    id = league?.id,
                                    name = league?.name,
                                    code = league?.code,
                                    type = league?.type?.ordinal,
                                    trackingCategory = league?.trackingCategory,
                                    usersNumber = league?.usersNumber,
                                    usersNumberText = league?.totalUsers
                                )
                            )
                        },
                        onBackPressed
                    )
                }
                composable<Screens.LeagueShare> {
                    // `toRoute` rebuilds the typed route object from the entry's arguments, so its
                    // fields match what the Leagues callback put in.
                    val share = it.toRoute<Screens.LeagueShare>()
                    LeagueShare(
                        vmMain = viewModel,
                        leagueId = share.id,
                        name = share.name,
                        code = share.code ?: "",
                        openSettings = onLeagueSettings,
                        goBack = onBackPressed
                    )
                }
                composable<Screens.LeagueSettings> {
                    val leagueId = it.toRoute<Screens.LeagueSettings>().leagueId
                    LeagueSettings(
                        viewModel = viewModel,
                        leagueId = leagueId,
                        onLeagueDeleted = { navController.popBackStack(Screens.Leagues, inclusive = false) },
                        onBack = onBackPressed
                    )
                }
                composable<Screens.Leaderboard> {
                    val leaderboard = it.toRoute<Screens.Leaderboard>()
                    Leaderboard(
                        vmMain = viewModel,
                        seasonId = leaderboard.matchDayId,
                        initialLeagueId = leaderboard.id,
                        initialLeagueName = leaderboard.name,
                        initialLeagueCode = leaderboard.code,
                        initialLeagueTypeInt = leaderboard.type,
                        initialLeaguePageTracking = leaderboard.trackingCategory,
                        initialLeagueUsersNumber = leaderboard.usersNumber,
                        initialLeagueTotalUsers = leaderboard.usersNumberText,
                        openSettings = onLeagueSettings,
                        goBack = onBackPressed
                    )
                }
                composable<Screens.Article> {
                    val article = it.toRoute<Screens.Article>()
                    // The back action here pops directly instead of using `goBack`, so the
                    // activity gets no fallback if the article is the only entry.
                    BasicScreenContainer("", { navController.popBackStack() }) {
                        Sponsor(viewModel)
                        ArticleComponent(
                            article.identifier,
                            ArticleComponentParams(themeParams().competitionId, false, true)
                        )
                    }
                }
            }
        }
    }
}

/**
 * Public so callers outside this graph can open an article by identifier on any NavController.
 */
fun NavController.openArticle(identifier: String) {
    navigate(Screens.Article(identifier))
}

// Pops the back stack (to the given screen if any); when nothing could be popped,
// the back press is handed to the hosting activity.
private fun NavController.goBack(context: Context, screen: Screens? = null) {
    // `popBackStack(screen, inclusive = false)` leaves `screen` on top and returns false when that
    // screen is not on the stack, in which case nothing is popped.
    val popped = if (screen != null) popBackStack(screen, inclusive = false) else popBackStack()
    if (!popped) {
        // Safe calls mean that, if no activity is found, the press is simply dropped.
        context.activityContext()?.onBackPressedDispatcher?.onBackPressed()
    }
}

// Entries with an empty screen list are always offered; the others only while
// one of their screens is the current destination.
@Composable
private fun NavController.ProvideMenuActions(
    vararg config: Pair<List<Screens>, Pair<Int, () -> Unit>>,
    globalPointsAction: () -> Unit,
    content: @Composable () -> Unit
) {
    CompositionLocalProvider(
        LocalMenuActionProvider provides object : MenuActionProvider {
            // The filter runs on every call against the back stack entry current at that moment,
            // so the list follows navigation without recomposing this provider.
            override fun actions(): List<Pair<Int, () -> Unit>> {
                // An entry passes if its list is empty or if any listed screen's class matches the
                // current destination's route. On Edit, for example, both entries pass and the two
                // actions are returned in declaration order.
                return config.filter { item ->
                    item.first.isEmpty() || item.first.any { screen ->
                        currentBackStackEntry?.destination?.hasRoute(screen::class) == true
                    }
                }
                    .map { it.second }
            }
        },
        LocalGlobalPointsActionProvider provides object : GlobalPointsActionProvider {
            // Forwards the click unchanged to the action passed in by `Navigation`, which opens
            // the points breakdown sheet.
            override fun onClick() {
                globalPointsAction.invoke()
            }
        },
        content = content
    )
}
