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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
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
import com.bradara.feature.common.datamodels.general.PreferencesTeam
import com.bradara.feature.core.navigation.LandeLiaUsage
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.tracking.ScreenTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.tracking.global.trackScreen
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.core.utils.getSystemBarHeight
import com.bradara.feature.core.utils.toDpSafe
import com.bradara.feature.permissions.viewModel.INotificationPermissionViewModel
import com.bradara.feature.landeLia.model.LandeLiaBottomSheetDialogData
import com.bradara.feature.landeLia.navigation.LandeLiaSubScreen
import com.bradara.feature.landeLia.navigation.navigateToSearchTeams
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Renders one pager page: the favourite/follow bottom sheet, if it belongs here, plus the team
 * list for this gender.
 */
@Composable
fun LandeLiaList(
    screen: LandeLiaSubScreen,
    gender: Gender,
    isExpanded: Boolean,
    title: String,
    lastAddedTeams: ArrayList<TeamAndFollowingStatus>,
    favouriteTeams: ArrayList<TeamAndFollowingStatus>,
    followingTeams: ArrayList<TeamAndFollowingStatus>,
    permissionViewModel: INotificationPermissionViewModel,
    clickId: String,
    lastAddedState: MutableStateFlow<Map<Gender, Boolean>>,
    onTeamClick: (TeamAndFollowingStatus) -> Unit,
    onFollowClick: (PreferencesTeam, LandeLiaSubScreen) -> Unit,
    onCollapse: (Gender) -> Unit,
    dialogState: MutableStateFlow<LandeLiaBottomSheetDialogData?>
) {
    val dialogData = dialogState.collectAsStateWithLifecycle()
    // Keying on the dialog data restarts the sheet's composition whenever a new value arrives, so
    // it starts with fresh state; null removes it.
    key(dialogData.value) {
        dialogData.value?.let {
            // The bottom sheet belongs only to the page it was opened from
            if (screen == it.screen && gender == it.gender) {
                FavFolTeamBottomSheetComponent(UefaTheme.colors.elevation.background, it.data)
            }
        }
    }

    // The LazyColumn builder is not a composable scope, so theme values are read here and passed
    // in.
    val contentColor = UefaTheme.colors.neutral.text01
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        LandeLiaLazyListContent(
            lastAddedTeamList = lastAddedTeams,
            title = title,
            permissionViewModel = permissionViewModel,
            clickId = clickId,
            lastAddedState = lastAddedState,
            onTeamClick = onTeamClick,
            list = favouriteTeams,
            list2 = followingTeams,
            isExpanded = isExpanded,
            contentColor = contentColor,
            onFollowClick = onFollowClick,
            landeLiaSubScreen = screen,
            onCollapse = onCollapse,
            gender = gender
        )
    }
}

/**
 * Maps the shared UI state to loading, error, the team list, or an empty state with a call to add
 * teams.
 */
@Composable
fun LandeLiaStateContent(
    navController: NavHostController,
    emptyImage: Int,
    errorImage: Int,
    title: String,
    gender: Gender,
    isExpanded: Boolean,
    screen: LandeLiaSubScreen,
    state: UIState<LandeLiaState>,
    dialogState: MutableStateFlow<LandeLiaBottomSheetDialogData?>,
    permissionViewModel: INotificationPermissionViewModel,
    onTeamClick: (TeamAndFollowingStatus) -> Unit,
    onFollowClick: (PreferencesTeam, LandeLiaSubScreen) -> Unit,
    onCollapse: (Gender) -> Unit
) {
    when (state) {
        is UIState.Loading -> LoadingProgress()

        is UIState.Error -> PkAppError(
            Modifier.fillMaxSize(),
            PkAppErrorData(
                ComposeStringBuilder(R.string.something_went_wrong_error_message),
                errorImage
            )
        )

        is UIState.Success -> {
            val landeLiaState = state.data
            val screenState = landeLiaState.screenState
            // Followed teams only count while the section is expanded
            val following = if (isExpanded) screenState.following else emptyList()
            val allTeams = following + (screenState.favourites + screenState.lastAdded)
            if (allTeams.any { it.team.gender == gender }) {
                // Each list is narrowed to this page's gender. The following list is passed
                // unfiltered by isExpanded because the list content applies that flag itself.
                LandeLiaList(
                    screen,
                    gender,
                    isExpanded,
                    title,
                    landeLiaState.screenState.lastAdded.filterTo(ArrayList()) { it.team.gender == gender },
                    landeLiaState.screenState.favourites.filterTo(ArrayList()) { it.team.gender == gender },
                    landeLiaState.screenState.following.filterTo(ArrayList()) { it.team.gender == gender },
                    permissionViewModel,
                    landeLiaState.clickId,
                    landeLiaState.lastAddedExpanded,
                    onTeamClick,
                    onFollowClick,
                    onCollapse,
                    dialogState
                )
            } else {
                // The call to action opens team search already set to this page's gender.
                PkAppError(
                    Modifier.fillMaxSize(),
                    PkAppErrorData(
                        ComposeStringBuilder(R.string.your_teams_empty_screen_title),
                        emptyImage,
                        ComposeStringBuilder(R.string.your_teams_empty_screen_subtitle),
                        PkAppErrorData.Action(
                            ComposeStringBuilder(R.string.your_teams_cta_add_teams_title),
                            { navController.navigateToSearchTeams(gender) }
                        )
                    )
                )
            }
        }
    }
}

/**
 * Hosts the gender tabs and pager, keeps tab selection and pager position in sync, and tracks a
 * screen view per selected tab.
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
    val lastAdded = viewModel.lastAddedState.collectAsStateWithLifecycle()

    // Runs once when this screen enters composition, not on every recomposition.
    LaunchedEffect(Unit) {
        viewModel.currentScreen = subScreen
    }

    // Rebuilt on every recomposition. Back appears only when no divider is shown, Search always,
    // and Profile only when requested.
    val actionList: MutableList<ToolbarAction> = mutableListOf<ToolbarAction>().apply {
        if (!isShowDivider) {
            add(ToolbarAction.Icon.Back)
        }
        add(ToolbarAction.Icon.Search)
        if (isShowProfile) add(ToolbarAction.Profile(viewModel.profile))
    }

    val context = LocalContext.current

    // No keys, so this is computed once; a later change to isBottomNavigationAvailable keeps the
    // first value.
    val topContentPadding = remember {
        if (isBottomNavigationAvailable) 0.dp
        else context.getSystemBarHeight().toDpSafe()
    }

    val pagerState = rememberPagerState { generalData.tabs.size }
    // Single source of the selected tab. The TabRow writes to it on click and the effect below
    // writes to it on swipe.
    val selectedPage = remember { mutableIntStateOf(pagerState.currentPage) }

    // Restarts on every change of selected page, from a tab click or a swipe, so each change
    // tracks one screen view. A newer change cancels a scroll still running.
    LaunchedEffect(selectedPage.intValue) {
        val genderValue: Gender = selectedPage.intValue.let { page ->
            try {
                generalData.tabs[page].gender
            } catch (e: IndexOutOfBoundsException) {
                // An index outside the tabs, such as when there are no tabs, falls back to the
                // men's tab for tracking.
                Gender.MALE
            }
        }
        val hasNoTeams =
            viewModel.favouriteTeams.value.isEmpty() && viewModel.followedTeams.value.isEmpty()
        val competition = viewModel.competitionProvider.getCompetition(null)

        // Slashes are removed for siteSectionGroupDetail but kept in siteSectionModule.
        val screenNameModule = genderValue.trackingName()

        // Without a usage nothing is tracked, but the pager still scrolls below.
        usage?.let {
            val parameters = ScreenTrackingDefinition(
                siteSection = "landelia",
                siteSectionGroup = if (hasNoTeams) "selected" else "empty",
                siteSectionDetail = when (it) {
                    LandeLiaUsage.YOUR_TEAMS -> "your teams"
                    LandeLiaUsage.PROFILE -> "profile"
                },
                siteSectionGroupDetail = screenNameModule.replace("/", ""),
                siteSectionSub = null,
                contentType = CoreContent.Type.FAVOURITE_FOLLOWED,
                competition = competition,
                siteSectionModule = "landelia/${screenNameModule}"
            )
            GlobalTrackerHelper.trackScreen(parameters)
        }

        // After a swipe this targets the page already shown, so only tab clicks produce a visible
        // 400 ms scroll.
        pagerState.animateScrollToPage(
            page = selectedPage.intValue,
            animationSpec = tween(
                durationMillis = 400,
                easing = EasyInEasyOutEasing
            )
        )
    }

    // Copies swipes back into selectedPage so the tab highlight follows the pager.
    LaunchedEffect(pagerState.currentPage) {
        selectedPage.intValue = pagerState.currentPage
    }

    UefaTheme(themeData = generalData.themeData) {
        LandeLiaScreenContent(
            topContentPadding = topContentPadding,
            generalData = generalData,
            viewModel = viewModel,
            isShowDivider = isShowDivider,
            actionToolBarList = actionList,
            permissionViewModel = permissionViewModel,
            onBackPressed = onBackPressed,
            navController = navController,
            genderPage = selectedPage,
            pagerState = pagerState,
            followingList = landeLiaState.value,
            lastAdded = lastAdded.value,
            landeLiaSubScreen = subScreen,
            isBottomNavigationAvailable = isBottomNavigationAvailable
        )
    }
}
