/*
 * Registers the Compose destinations for the app shell (splash, overview, leaderboards, sponsor
 * web view), the MOL game and the quiz game, as three NavGraphBuilder extensions. Each destination
 * turns its screen's callbacks into calls on the shared AppComposeNavigator and on one
 * MainViewModel passed in by the caller, so game state and social sharing go through that one
 * instance across screens. The result screens read the game id from GameScreens.activeGameData
 * when they are composed, not from their navigation arguments. Game screens and the quiz result
 * screen remove themselves from the back stack when they hand off to another route.
 */
package com.bradara.calmetra.quizcore.core.navigation

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.bradara.calmetra.quizcore.core.ui.screens.SplashScreen
import com.bradara.calmetra.quizcore.core.ui.screens.SponsorWebview
import com.bradara.calmetra.quizcore.core.ui.viewmodel.MainViewModel
import com.bradara.calmetra.quizcore.gamemol.presentation.game.MOLGameScreenParent
import com.bradara.calmetra.quizcore.gamemol.presentation.scorecard.MOLResultScreen
import com.bradara.calmetra.quizcore.gamequiz.paresentation.game.QuizGameScreen
import com.bradara.calmetra.quizcore.gamequiz.paresentation.result.QuizScoreCardScreen
import com.bradara.calmetra.quizcore.leaderboard.presentation.LeaderBoardBaseScreen
import com.bradara.calmetra.quizcore.leaderboard.presentation.LeaderBoardRankingScreen
import com.bradara.calmetra.quizcore.leaderboard.presentation.LeaderBoardViewModel
import com.bradara.calmetra.quizcore.overview.SharedNotificationViewModel
import com.bradara.calmetra.quizcore.overview.presentation.Overview

@Suppress("FunctionNaming")
internal fun NavGraphBuilder.gameNavigation(
    composeNavigator: AppComposeNavigator,
    viewModel: MainViewModel,
    sharedNotificationViewModel: SharedNotificationViewModel,
) {
    composable(GameScreens.Splash.name) {
        // The init lambda starts initGame with an empty completion callback, and the trailing
        // lambda is the splash screen's finish handler.
        SplashScreen(state = viewModel.uiState, init = { viewModel.initGame {} }) {
            // Clearing the back stack takes Splash off it, so pressing back on Overview cannot
            // return to the splash.
            composeNavigator.navigateAndClearBackStack(GameScreens.Overview.name)
        }
    }
    composable(route = GameScreens.Overview.name) {
        // The arguments are positional: the notification view model, general route navigation,
        // sharing under the "/overview" path, and opening the base leaderboard.
        Overview(
            sharedNotificationViewModel,
            { route -> composeNavigator.navigate(route) },
            { viewModel.onSocialShareClick("/overview") },
            { composeNavigator.navigate(GameScreens.QuizBaseLeaderBoard.name) },
        )
    }

    composable(route = GameScreens.QuizBaseLeaderBoard.name) {
        LeaderBoardBaseScreen(
            onBackClick = { composeNavigator.navigateUp() },
            navigateToScreen = { route ->
                composeNavigator.navigate(route)
            },
        )
    }
    composable(
        route = GameScreens.QuizLeaderBoardRanking.name,
        arguments = GameScreens.QuizLeaderBoardRanking.navArguments,
    ) { backStackEntry ->
        val quizId = backStackEntry.arguments?.getString("quizId")
        val gameType = backStackEntry.arguments?.getString("gameType")
        val navController = composeNavigator.navHostController
        // Share the view model with the parent graph's entry when there is one.
        val parentRoute = backStackEntry.destination.parent?.route
        // When this destination sits inside a nested graph with a route, the view model is scoped
        // to that graph's entry, so sibling destinations in the graph get the same instance;
        // otherwise it is scoped to this entry alone.
        val leaderBoardViewModel: LeaderBoardViewModel =
            if (parentRoute != null) {
                val parentEntry =
                    remember(backStackEntry) {
                        navController.getBackStackEntry(parentRoute)
                    }
                hiltViewModel(parentEntry)
            } else {
                hiltViewModel()
            }

        // Keyed on Unit, so both fetches run once when the entry enters composition and not again
        // on recomposition, dropdown info first and then the ranking.
        LaunchedEffect(Unit) {
            leaderBoardViewModel.fetchLeaderBoardDropDownInfo(quizId)
            leaderBoardViewModel.fetchRanking(quizId)
        }
        LeaderBoardRankingScreen(
            viewModel = leaderBoardViewModel,
            onNavigationClick = { composeNavigator.navigateUp() },
            onSocialShareClick = {
                viewModel.onSocialShareClick(
                    "/leaderboard",
                    quizId.orEmpty(),
                    leaderBoardViewModel.uiState.gameType,
                )
            },
        )
    }
    composable(route = GameScreens.SponsorWebViewScreen.name) {
        SponsorWebview { composeNavigator.navigateUp() }
    }
}

@Suppress("FunctionNaming")
internal fun NavGraphBuilder.molNavigation(
    composeNavigator: AppComposeNavigator,
    viewModel: MainViewModel,
    sharedNotificationViewModel: SharedNotificationViewModel,
) {
    composable(
        route = GameScreens.MOLGameScreen.name,
        arguments = GameScreens.MOLGameScreen.navArguments,
    ) {
        // Held with remember, so the exit-dialog flag survives recomposition but resets if this
        // entry is recreated.
        val showExitDialog = remember { mutableStateOf(false) }
        MOLGameScreenParent(
            mainViewModel = viewModel,
            onNavigate = { screen ->
                composeNavigator.popUpTo(screen.name, false)
            },
            onRoute = { route ->
                composeNavigator.navigate(route) {
                    // Inclusive pop removes the MOL game screen, so back from the new route does
                    // not return to the game.
                    popUpTo(GameScreens.MOLGameScreen.name) { inclusive = true }
                }
            },
            showExitDialog = showExitDialog,
        )
    }

    composable(
        route = GameScreens.MOLGameResultScreen.name,
        arguments = GameScreens.MOLGameScreen.navArguments,
    ) {
        // Read once at composition and captured by the share lambda below.
        val gameId = GameScreens.activeGameData.gameId
        val uiState = viewModel.uiState
        MOLResultScreen(
            mainState = uiState,
            sharedViewModel = sharedNotificationViewModel,
            onNavigationIconClick = {
                composeNavigator.navigateUp()
            },
            onGoToQuizArenaClick = { screen ->
                composeNavigator.popUpTo(screen.name, false)
            },
            onRankClick = { path ->
                composeNavigator.navigate(path)
            },
            onShareImageUri = { uri ->
                viewModel.setCaptureScreen(uri)
                viewModel.onSocialShareClick("/quiz-result", gameId)
            },
            onYourRankClick = { quizId ->
                composeNavigator.navigate(GameScreens.QuizLeaderBoardRanking.createRoute(quizId))
            },
        )
    }
}

/**
 * Defines the quiz game navigation graph destinations.
 *
 * @param composeNavigator Used to navigate to other supported screens.
 */

@Suppress("FunctionNaming")
internal fun NavGraphBuilder.quizNavigation(
    composeNavigator: AppComposeNavigator,
    viewModel: MainViewModel,
    sharedNotificationViewModel: SharedNotificationViewModel,
) {
    composable(
        route = GameScreens.QuizGame.name,
        arguments = GameScreens.QuizGame.navArguments,
    ) {
        // Remembered per entry and handed to the game screen so it can track back presses across
        // recompositions.
        val backPressedState = remember { mutableStateOf(false) }

        QuizGameScreen(
            mainViewModel = viewModel,
            onNavigate = { screen ->
                composeNavigator.popUpTo(screen.name, false)
            },
            onOpenUrl = { route ->
                composeNavigator.navigate(route) {
                    popUpTo(GameScreens.QuizGame.name) { inclusive = true }
                }
            },
            backPressedState = backPressedState,
        )
    }

    composable(
        route = GameScreens.QuizResult.name,
        arguments = GameScreens.QuizResult.navArguments,
    ) { backStackEntry ->
        val gameId = GameScreens.activeGameData.gameId
        val uiState = viewModel.uiState

        // The arguments are positional: state, notification view model, back, pop to a screen,
        // navigate replacing the result, share the captured image, and open a quiz's ranking.
        QuizScoreCardScreen(
            uiState,
            sharedNotificationViewModel,
            {
                composeNavigator.navigateUp()
            },
            { screen ->
                composeNavigator.popUpTo(screen.name, false)
            },
            { route ->
                composeNavigator.navigate(route) {
                    // Inclusive pop removes the result screen, so back from the new route skips
                    // it.
                    popUpTo(GameScreens.QuizResult.name) { inclusive = true }
                }
            },
            { uri ->
                viewModel.setCaptureScreen(uri)
                // Shares under "/quiz-result" with the game id read when this screen was composed.
                viewModel.onSocialShareClick("/quiz-result", gameId)
            },
            { quizId ->
                composeNavigator.navigate(GameScreens.QuizLeaderBoardRanking.createRoute(quizId))
            },
        )
    }
}
