/*
 * Builds the gender-paged team screen. LandeLiaScreen collects the view model's UI state, builds
 * the toolbar actions and owns the pager and the selected page index. It keeps the two in step
 * through two effects, tracks a screen view on each page change, then hands all of it to
 * LandeLiaScreenContent. Each page runs LandeLiaStateContent, which shows a spinner, an error, an
 * empty state offering to add teams, or LandeLiaList. LandeLiaList filters the shared state to its
 * page's gender and shows the bottom sheet only on the page it was opened from.
 */
@file:JvmName("LandeLiaScreenKt")

package com.bradara.feature.landeLia

import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.bradara.android.core.component.ui.compose.animations.EasyInEasyOutEasing
import com.bradara.euro2016.R
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.dialog.favFolTeam.FavFolTeamBottomSheetComponent
import com.bradara.feature.common.components.paneka.error.PkAppError
import com.bradara.feature.common.components.paneka.error.PkAppErrorData
import com.bradara.feature.common.components.paneka.loading.LoadingProgress
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarAction
import com.bradara.feature.common.components.row.team.following.TeamAndFollowingStatus
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.core.navigation.LandeLiaUsage
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.compose.provideTheme
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.tracking.global.trackScreenWithConfig
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.permissions.viewModel.INotificationPermissionViewModel
import com.bradara.feature.landeLia.components.SubListDivider
import com.bradara.feature.landeLia.components.SubListHeader
import com.bradara.feature.landeLia.components.sublist
import com.bradara.feature.landeLia.navigation.LandeLiaSubScreen
import com.bradara.feature.landeLia.navigation.navigateToSearchTeams

/**
 * Renders one pager page: the favourite/follow bottom sheet, if it belongs here, plus the team
 * list for this gender: favourites and followed teams, then the suggested ones under their
 * header.
 */
@Composable
fun LandeLiaList(
    screen: LandeLiaSubScreen,
    gender: Gender,
    generalData: GeneralData,
    landeLiaState: LandeLiaState,
    viewModel: LandeLiaViewModel,
    permissionViewModel: INotificationPermissionViewModel,
) {
    val dialogData = viewModel.bottomSheetData.collectAsStateWithLifecycle()
    // Keying on the sheet data throws away the sheet's composition state whenever the data
    // changes, so each new sheet starts fresh.
    key(dialogData.value) {
        dialogData.value?.let {
            // The bottom sheet belongs only to the page it was opened from
            if (screen == it.landeLiaSubScreen && gender == it.gender) {
                FavFolTeamBottomSheetComponent(UefaTheme.colors.elevation.background, it.bottomSheetDialogData)
            }
        }
    }

    val screenState = landeLiaState.landeLiaScreenState
    // Favourites come first, then followed teams, kept only for this page's gender; a team in both
    // lists would appear twice.
    val yourTeams = (screenState.favTeams + screenState.folTeams).filterTo(ArrayList()) { it.team.gender == gender }
    val suggested = screenState.landeLiaSuggested.filterTo(ArrayList()) { it.team.gender == gender }
    // Serves both row taps and follow-button taps, so a follow tap also goes to onTeamClicked; a
    // null team is ignored.
    val onTeamClick: (TeamAndFollowingStatus?) -> Unit = { it?.let { viewModel.onTeamClicked(it.team, screen) } }
    val backgroundColor = UefaTheme.colors.elevation.elevation01
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        if (yourTeams.isNotEmpty()) {
            sublist(
                teams = yourTeams,
                locale = generalData.logoUrlFormat,
                permissionViewModel = permissionViewModel,
                backgroundColor = backgroundColor,
                label = landeLiaState.showFirstFollowedTeamTooltipForId,
                stateFlow = landeLiaState.toolTipStateShown,
                onTeamClick = onTeamClick,
                onFollowButtonClick = onTeamClick,
            )
        }
        if (suggested.isNotEmpty()) {
            // The divider goes only between two non-empty sections, so it never opens the list.
            if (yourTeams.isNotEmpty()) item { SubListDivider() }
            // Only the suggested section gets a header; both sections share the tooltip label and
            // its shown-state flow.
            sublist(
                teams = suggested,
                locale = generalData.logoUrlFormat,
                permissionViewModel = permissionViewModel,
                backgroundColor = backgroundColor,
                header = { SubListHeader(backgroundColor, R.string.onboarding_following_clubs_section_teams_following) },
                label = landeLiaState.showFirstFollowedTeamTooltipForId,
                stateFlow = landeLiaState.toolTipStateShown,
                onTeamClick = onTeamClick,
                onFollowButtonClick = onTeamClick,
            )
        }
    }
}

/**
 * Decides per page, so with one shared state one gender's page can list teams while another shows
 * the empty state.
 */
@Composable
fun LandeLiaStateContent(
    navController: NavHostController,
    generalData: GeneralData,
    gender: Gender,
    screen: LandeLiaSubScreen,
    state: UIState<LandeLiaState>,
    viewModel: LandeLiaViewModel,
    permissionViewModel: INotificationPermissionViewModel,
) {
    when (state) {
        is UIState.Loading -> LoadingProgress()

        is UIState.Error -> PkAppError(
            Modifier.fillMaxSize(),
            PkAppErrorData(
                ComposeStringBuilder(R.string.something_went_wrong_error_message),
                generalData.errorIconResId
            )
        )

        is UIState.Success -> {
            val screenState = state.data.landeLiaScreenState
            val allTeams = screenState.favTeams + screenState.folTeams + screenState.landeLiaSuggested
            // All three lists count, so for example a gender with no favourite or followed teams
            // but two suggested ones still gets LandeLiaList, showing only the headed suggested
            // section with no divider.
            if (allTeams.any { it.team.gender == gender }) {
                LandeLiaList(screen, gender, generalData, state.data, viewModel, permissionViewModel)
            } else {
                // The empty state's action opens team search on this page's gender.
                PkAppError(
                    Modifier.fillMaxSize(),
                    PkAppErrorData(
                        ComposeStringBuilder(R.string.your_teams_empty_screen_title),
                        generalData.noTeamsIconResId,
                        ComposeStringBuilder(R.string.your_teams_empty_screen_subtitle),
                        PkAppErrorData.Action(
                            ComposeStringBuilder(R.string.your_teams_cta_add_teams_title),
                            onClick = { navController.navigateToSearchTeams(gender) }
                        )
                    )
                )
            }
        }
    }
}

/**
 * Fixed to the YOUR_TEAMS sub-screen, which goes to the view model, to the content and to the
 * bottom-sheet page check.
 */
@Composable
fun LandeLiaScreen(
    navController: NavHostController,
    isShowProfile: Boolean,
    isShowDivider: Boolean,
    isBottomNavigationAvailable: Boolean,
    usage: LandeLiaUsage?,
    generalData: GeneralData,
    viewModel: LandeLiaViewModel,
    permissionViewModel: INotificationPermissionViewModel,
    onBackPressed: () -> Unit
) {
    val subScreen = LandeLiaSubScreen.YOUR_TEAMS
    val landeLiaState = viewModel.uiState.collectAsStateWithLifecycle()

    // Keyed on Unit, so it runs once when the screen enters composition.
    LaunchedEffect(Unit) {
        viewModel.currentSubScreen = subScreen
    }

    // Rebuilt on every recomposition. Back appears only when no divider is shown, adding teams
    // always, and Profile only when requested.
    val actionList: MutableList<ToolbarAction> = mutableListOf<ToolbarAction>().apply {
        if (!isShowDivider) {
            add(ToolbarAction.Icon.Back)
        }
        add(ToolbarAction.Icon.AddFollowing)
        if (isShowProfile) add(ToolbarAction.Profile(imageUrl = viewModel.userPhotoUrl))
    }

    // The page count is read from the tabs whenever the pager asks, keeping tabs[page] in range
    // downstream.
    val pagerState = rememberPagerState { generalData.tabs.size }
    // Starts from the pager's current page; tab taps and the effect below both write this index.
    val selectedPage = remember { mutableIntStateOf(pagerState.currentPage) }

    // Restarts whenever the index changes, cancelling any scroll still running: it tracks the
    // view, then animates the pager over 400 ms. Tab taps reach here directly, and swipes reach it
    // through the effect below.
    LaunchedEffect(selectedPage.intValue) {
        val genderValue: Gender = selectedPage.intValue.let { page ->
            try {
                generalData.tabs[page].gender
            } catch (e: IndexOutOfBoundsException) {
                Gender.MALE
            }
        }
        // Read once when the effect starts, not observed; loading or error counts as no teams, and
        // suggested teams never count.
        val screenState = (landeLiaState.value as? UIState.Success<LandeLiaState>)?.data?.landeLiaScreenState
        val hasNoTeams = screenState == null || (screenState.favTeams.isEmpty() && screenState.folTeams.isEmpty())

        // With no usage nothing is tracked, but the pager still scrolls.
        usage?.let {
            // The lowercased gender name feeds both contentSection2 and the screen name suffix,
            // for example MALE gives male.
            GlobalTrackerHelper.trackScreenWithConfig(
                ScreenTrackingDefinition(
                    pageType = "landelia",
                    innerPageSubType = when (it) {
                        LandeLiaUsage.YOUR_TEAMS -> "your teams"
                        LandeLiaUsage.PROFILE -> "profile"
                    },
                    contentSection1 = if (hasNoTeams) "empty" else "selected",
                    contentSection2 = genderValue.name.lowercase(),
                    screenContentType = CoreContent.Type.FAVOURITE_FOLLOWED,
                    competition = null,
                    screenNameSuffix = genderValue.name.lowercase()
                )
            )
        }

        pagerState.animateScrollToPage(
            page = selectedPage.intValue,
            animationSpec = tween(
                durationMillis = 400,
                easing = EasyInEasyOutEasing
            )
        )
    }

    // Copies pager moves into selectedPage, so a swipe moves the tab highlight and runs the
    // tracking effect above.
    LaunchedEffect(pagerState.currentPage) {
        selectedPage.intValue = pagerState.currentPage
    }

    // The theme from generalData wraps the whole content, both toolbar and pages; reading
    // landeLiaState.value here recomposes the content on each emission.
    provideTheme(generalData.theme) {
        LandeLiaScreenContent(
            genderPage = selectedPage,
            generalData = generalData,
            viewModel = viewModel,
            permissionViewModel = permissionViewModel,
            navController = navController,
            isBottomNavigationAvailable = isBottomNavigationAvailable,
            isShowDivider = isShowDivider,
            pagerState = pagerState,
            followingList = landeLiaState.value,
            actionToolBarList = actionList,
            onBackPressed = onBackPressed,
            landeLiaSubScreen = subScreen,
        )
    }
}
