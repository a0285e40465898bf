/*
 * Wraps navigation destination bodies and a pager page body as objects that implement function
 * types. Each object keeps its dependencies as constructor fields and forwards them to a screen
 * function when invoked. The coefficients pager page looks up its selection type and items by page
 * index, then passes a remembered click lambda to the card component. The hospitality adapters
 * call their screens with the stored navigation controller and view model, and one of them reads
 * arguments from the back stack entry. The bracket and predictor adapters implement plain function
 * types that take a Composer and change flags, and they hand these, with the scope and the entry
 * or padding, straight to the destination body.
 */
package com.bradara.feature.homefeed.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.bradara.feature.coefficients.components.model.CoefficientsListItemDataModel
import com.bradara.feature.coefficients.components.model.CoefficientsSelectionType
import com.bradara.feature.homefeed.ui.models.HFCoefficientsCardUiModel
import com.bradara.feature.hospitality.presentation.screen.home.HospitalityHomeScreen
import com.bradara.feature.hospitality.presentation.screen.registration.HospitalityRegistrationViewModel
import com.bradara.feature.hospitality.presentation.screen.registration.passtype.HospitalityPassTypeScreen
import com.bradara.calmetra.bracket.core.api.API
import com.bradara.calmetra.bracket.core.db.DB
import com.bradara.calmetra.bracket.core.screens.howToPlayScreenContent
import com.bradara.calmetra.bracket.core.screens.invokeQuestionsScreen
import com.bradara.calmetra.bracket.core.screens.leaderboardScreenContent
import com.bradara.calmetra.bracket.core.showHome
import com.bradara.calmetra.bracket.core.util.Screen
import com.bradara.calmetra.bracket.core.util.TrackingData
import com.bradara.calmetra.bracket.core.viewmodel.LeaderboardViewModel
import com.bradara.calmetra.bracket.core.viewmodel.MainViewModel
import com.bradara.calmetra.predictor.core.showLeaderboardScreen
import com.bradara.calmetra.predictor.core.showMainScreen
import com.bradara.calmetra.predictor.core.viewmodel.MainViewModel as PredictorMainViewModel

internal class CoefficientsPagerPageContent(
    private val selectionTypes: List<CoefficientsSelectionType>,
    private val itemsByType: Map<CoefficientsSelectionType, List<CoefficientsListItemDataModel>>,
    private val onCardClick: (HFCoefficientsCardUiModel, MutableState<Int>, Int) -> Unit,
    private val cardModel: HFCoefficientsCardUiModel,
    private val selectedPage: MutableState<Int>,
) : @Composable PagerScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: PagerScope, page: Int) {
        // page must be a valid index into selectionTypes, and because of the !! every selection
        // type needs an entry in itemsByType, or this throws a NullPointerException.
        val selectionType = selectionTypes[page]
        val items = itemsByType[selectionType]!!
        // The lambda is rebuilt only when the callback, the card model or the page changes. A
        // click passes the stored selectedPage state together with this page's index.
        val onClick = remember(onCardClick, cardModel, page) {
            { onCardClick(cardModel, selectedPage, page) }
        }
        HFCoefficientsCardComponent(selectionType, items, onClick)
    }
}

internal class HomeFeedRouteAdapter(
    private val navController: NavHostController,
    private val viewModel: HospitalityRegistrationViewModel,
    private val initialAccessCode: String,
    private val onBack: () -> Unit,
    private val onNext: () -> Unit,
) : @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope, entry: NavBackStackEntry) {
        // A missing arguments bundle falls back to false, and Bundle.getBoolean also returns false
        // for a missing key, so fromHome is true only when the entry carries it as true.
        val fromHome = entry.arguments?.getBoolean("fromHome") ?: false
        // Coming from home, the access code is read from the entry and is null if absent.
        // Otherwise the constructor's code is used, so fromHome=false always yields
        // initialAccessCode.
        val accessCode = if (fromHome) entry.arguments?.getString("accessCode") else initialAccessCode
        
        HospitalityPassTypeScreen(
            navController = navController,
            viewModel = viewModel,
            accessCode = accessCode,
            fromHome = fromHome,
            onBack = onBack,
            onNext = onNext
        )
    }
}

internal class HospitalityRouteAdapter(
    private val navController: NavHostController,
    private val viewModel: HospitalityRegistrationViewModel,
    private val onMyPassesClick: () -> Unit,
    private val onPassTileClick: (String?) -> Unit,
    private val onRegisterPassClick: () -> Unit,
) : @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope, entry: NavBackStackEntry) {
        // Neither the back stack entry nor the scope is read here, and the home screen gets a null
        // contextProvider along with the stored callbacks.
        HospitalityHomeScreen(
            navController = navController,
            contextProvider = null,
            viewModel = viewModel,
            onMyPassesClick = onMyPassesClick,
            onPassTileClick = onPassTileClick,
            onRegisterPassClick = onRegisterPassClick
        )
    }
}

// Hands the raw composer and change flags straight to the destination body.
internal class BracketHomeRouteAdapter(
    private val viewModel: MainViewModel,
    private val navController: NavHostController,
    private val onBack: () -> Unit,
    private val onClose: () -> Unit,
    private val onNavigate: (String) -> Unit,
) : AnimatedContentScope.(NavBackStackEntry, Composer, Int) -> Unit {
    /**
     * Extends a plain, non-composable function type, so the caller supplies the Composer and the
     * changed flags itself, and they are forwarded unchanged after the scope and the entry.
     */
    override fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        showHome(viewModel, navController, onBack, onClose, onNavigate, scope, backStackEntry, composer, changed)
    }
}

internal class HowToPlayContentAdapter(
    private val screenState: MutableState<Screen?>,
    private val viewModel: MainViewModel,
    private val onEvent: (String) -> Unit,
    private val title: String,
    private val pages: List<*>,
) : BoxScope.(Dp, Composer, Int) -> Unit {
    /**
     * Arguments are passed by position, so their order must match howToPlayScreenContent's
     * parameter list. The box scope and inner padding come after the stored fields.
     */
    override fun invoke(scope: BoxScope, innerPadding: Dp, composer: Composer, changed: Int) {
        howToPlayScreenContent(screenState, viewModel, onEvent, title, pages, scope, innerPadding, composer, changed)
    }
}

internal class LeaderboardContentAdapter(
    private val viewModel: LeaderboardViewModel,
    private val trackingData: TrackingData,
    private val screen: Screen,
    private val onBack: () -> Unit,
    private val onNavigate: (String) -> Unit,
) : BoxScope.(Dp, Composer, Int) -> Unit {
    override fun invoke(scope: BoxScope, innerPadding: Dp, composer: Composer, changed: Int) {
        // Forwards by position in the same way: stored fields first, then scope, padding, composer
        // and change flags.
        leaderboardScreenContent(
            viewModel,
            trackingData,
            screen,
            onBack,
            onNavigate,
            scope,
            innerPadding,
            composer,
            changed
        )
    }
}

internal class HgdShowMainScreenAdapter(
    private val viewModel: PredictorMainViewModel,
    private val navigationController: NavHostController,
    private val navigate: (String, String) -> Unit,
    private val openDeepLinkFromFeedbackData: (String?) -> Unit,
    private val resetAppTheme: (TrackingData) -> Unit,
) : AnimatedContentScope.(NavBackStackEntry, Composer, Int) -> Unit {
    /**
     * Named arguments map each stored callback onto showMainScreen. Here resetAppTheme takes
     * TrackingData, unlike the no-argument version held by the leaderboard adapter.
     */
    override fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        showMainScreen(
            viewModel = viewModel,
            navigationController = navigationController,
            navigate = navigate,
            openDeepLinkFromFeedbackData = openDeepLinkFromFeedbackData,
            resetAppTheme = resetAppTheme,
            scope = scope,
            backStackEntry = backStackEntry,
            composer = composer,
            changed = changed
        )
    }
}

internal class HgdShowLeaderboardScreenAdapter(
    private val viewModel: PredictorMainViewModel,
    private val navigate: (String, String) -> Unit,
    private val openDeepLinkFromFeedbackData: (String?) -> Unit,
    private val switchToPredictAndWin: (String) -> Unit,
    private val resetAppTheme: () -> Unit,
) : AnimatedContentScope.(NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        // switchToPredictAndWin goes only to this destination, while the view model, navigate and
        // deep-link callbacks have the same types as those given to the main screen adapter.
        showLeaderboardScreen(
            viewModel = viewModel,
            navigate = navigate,
            openDeepLinkFromFeedbackData = openDeepLinkFromFeedbackData,
            switchToPredictAndWin = switchToPredictAndWin,
            resetAppTheme = resetAppTheme,
            scope = scope,
            backStackEntry = backStackEntry,
            composer = composer,
            changed = changed
        )
    }
}

internal class HgdShowQuestionsScreenAdapter(
    private val screenState: androidx.compose.runtime.State<com.bradara.calmetra.bracket.core.util.Screen?>,
    private val trackingData: TrackingData,
    private val viewModel: com.bradara.calmetra.bracket.core.viewmodel.MainViewModel,
    private val dbHelper: DB,
    private val api: API,
) : BoxScope.(Dp, Composer, Int) -> Unit {
    override fun invoke(scope: BoxScope, innerPadding: Dp, composer: Composer, changed: Int) {
        // The screen state here is a read-only State, whereas HowToPlayContentAdapter takes a
        // MutableState of the same Screen type. The database helper and API client are passed
        // through as given.
        invokeQuestionsScreen(
            screenState = screenState,
            trackingData = trackingData,
            viewModel = viewModel,
            dbHelper = dbHelper,
            api = api,
            scope = scope,
            innerPadding = innerPadding,
            composer = composer,
            changed = changed
        )
    }
}
