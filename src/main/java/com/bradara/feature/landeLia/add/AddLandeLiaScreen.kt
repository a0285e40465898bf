/*
 * Renders the add-teams sub-screen from the view model's state flows. It collects the bottom-sheet
 * data and the UI state, and registers this sub-screen as the view model's current one. It then
 * draws a loading, error or success layout. On success, a column holds a close button, a search
 * field and a lazy list. `landeLiaListContent` builds that list by filtering each team section to
 * the given gender and handing it to `sublist`. User actions go back to view model methods
 * (`handleBackPress`, `filterTeams`, `onTeamClicked`), and their results return through the same
 * collected flows.
 */
package com.bradara.feature.landeLia.add

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bradara.euro2016.R
import com.bradara.android.core.component.ui.compose.buttons.close.IconCloseButton
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.dialog.favFolTeam.FavFolTeamBottomSheetComponent
import com.bradara.feature.common.components.paneka.error.PkAppError
import com.bradara.feature.common.components.paneka.error.PkAppErrorData
import com.bradara.feature.common.components.paneka.loading.LoadingProgress
import com.bradara.feature.common.components.paneka.search.PkSearchField
import com.bradara.feature.common.components.row.team.following.TeamAndFollowingStatus
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.compose.provideTheme
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.core.utils.getNavigationBarHeight
import com.bradara.feature.core.utils.pxToDp
import com.bradara.feature.permissions.viewModel.INotificationPermissionViewModel
import com.bradara.feature.landeLia.GeneralData
import com.bradara.feature.landeLia.LandeLiaState
import com.bradara.feature.landeLia.LandeLiaViewModel
import com.bradara.feature.landeLia.navigation.LandeLiaSubScreen
import com.bradara.feature.landeLia.components.SubListDivider
import com.bradara.feature.landeLia.components.SubListHeader
import com.bradara.feature.landeLia.components.sublist
import kotlinx.coroutines.flow.MutableStateFlow

@Composable
fun AddLandeLiaScreen(
    generalData: GeneralData,
    isNavBarVisible: Boolean,
    viewModel: LandeLiaViewModel,
    permissionViewModel: INotificationPermissionViewModel,
    gender: Gender
) {
    // This value ties three things together: it is matched against the bottom sheet's target, set
    // as the view model's current sub-screen, and passed to the list so team clicks report which
    // sub-screen they came from.
    val addLandeLiaSubScreen = LandeLiaSubScreen.ADD_TEAMS
    val bottomSheetState by viewModel.bottomSheetData.collectAsStateWithLifecycle()
    // The sheet is only shown when it targets this sub-screen
    bottomSheetState?.takeIf { addLandeLiaSubScreen == it.landeLiaSubScreen }?.let { sheetState ->
        FavFolTeamBottomSheetComponent(
            color = UefaTheme.colors.elevation.background,
            bottomSheetDialogData = sheetState.bottomSheetDialogData
        )
    }

    // Keyed on `Unit`, so the assignment runs when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.currentSubScreen = addLandeLiaSubScreen
    }

    val uiStateVal by viewModel.uiState.collectAsStateWithLifecycle()

    when (val uiState = uiStateVal) {
        is UIState.Loading -> LoadingProgress()
        is UIState.Error -> {
            // The error icon comes from the view model's `generalData`, not from the `generalData`
            // parameter.
            PkAppError(
                modifier = Modifier.fillMaxSize(),
                data = PkAppErrorData(
                    title = ComposeStringBuilder(R.string.something_went_wrong_error_message),
                    iconResId = viewModel.generalData.errorIconResId,
                )
            )
        }

        is UIState.Success -> {
            val context = LocalContext.current
            // `remember` has no keys, so the padding is computed once while the Success branch
            // stays composed. A later change to `isNavBarVisible` does not recompute it. With the
            // nav bar hidden, the bottom padding equals the system navigation bar height converted
            // from px to dp; with it visible, the padding is zero.
            val paddingBottomPx = remember {
                if (isNavBarVisible) {
                    0.dp
                } else {
                    context.getNavigationBarHeight().pxToDp()
                }
            }

            // A safe cast, so if the data is not a `LandeLiaState`, both the tooltip id and the
            // tooltip flow below are null.
            val landeLiaState = uiState.data as? LandeLiaState
            val showFirstFollowedTeamTooltipForId = landeLiaState?.showFirstFollowedTeamTooltipForId
            val toolTipStateShown = landeLiaState?.toolTipStateShown
            // Read before `provideTheme`, so this colour comes from the theme in effect outside
            // `generalData.theme`. The composables inside the block read the provided theme
            // instead.
            val backgroundColor = UefaTheme.colors.elevation.elevation01
            provideTheme(generalData.theme) {
                Column(
                    modifier = Modifier
                        .padding(bottom = paddingBottomPx),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Spacer(
                        modifier = Modifier
                            .height(UefaTheme.sizes.spacing.l)
                    )

                    Box(
                        modifier = Modifier
                            .fillMaxWidth(),
                        contentAlignment = Alignment.CenterEnd
                    ) {
                        // Closing does no navigation here. It only delegates to the view model's
                        // back-press handling.
                        IconCloseButton(
                            modifier = Modifier
                                .padding(horizontal = UefaTheme.sizes.spacing.s),
                            backgroundColor = UefaTheme.colors.elevation.elevation01,
                            iconColor = UefaTheme.colors.neutral.text01,
                            onClick = {
                                viewModel.handleBackPress()
                            }
                        )
                    }

                    PkSearchField(
                        modifier = Modifier
                            .padding(horizontal = UefaTheme.sizes.spacing.m),
                        placeholderText = stringResource(R.string.search_hint_search_teams)
                    ) {
                        // Every search-text change goes to the view model. The filtered team lists
                        // return through `uiState` and recompose the list below.
                        viewModel.filterTeams(it)
                    }

                    Spacer(
                        modifier = Modifier
                            .height(UefaTheme.sizes.spacing.m)
                    )

                    // `fillMaxSize` lets the list take the remaining height of the column below
                    // the search field and spacers.
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                    ) {
                        landeLiaListContent(
                            uiState = uiState,
                            gender = gender,
                            generalData = generalData,
                            landeLiaViewModel = viewModel,
                            permissionsViewModel = permissionViewModel,
                            backgroundColor = backgroundColor,
                            showFirstFollowedTeamTooltipForId = showFirstFollowedTeamTooltipForId,
                            toolTipStateShown = toolTipStateShown,
                            currentSubScreen = addLandeLiaSubScreen,
                        )
                    }
                }
            }
        }
    }
}

/**
 * The add-teams list for one gender: the suggested, the still-playing and the knocked-out teams,
 * each section only when it has teams, with a divider before the second and third. Both a row tap
 * and its follow button go to the view model's team handler for this sub-screen.
 */
internal fun LazyListScope.landeLiaListContent(
    uiState: UIState.Success<LandeLiaState>,
    gender: Gender,
    generalData: GeneralData,
    landeLiaViewModel: LandeLiaViewModel,
    permissionsViewModel: INotificationPermissionViewModel,
    backgroundColor: Color,
    showFirstFollowedTeamTooltipForId: String?,
    toolTipStateShown: MutableStateFlow<Boolean>?,
    currentSubScreen: LandeLiaSubScreen,
) {
    // All three team lists come from this single sub-state of the success data.
    val state = uiState.data.addLandeLiaScreenState
    // Null rows are ignored. A non-null row sends its team together with the sub-screen it was
    // tapped on.
    val onTeamClick: (TeamAndFollowingStatus?) -> Unit = { it?.let { landeLiaViewModel.onTeamClicked(it.team, currentSubScreen) } }
    // The order of these pairs fixes the display order. Each pair joins a section header string
    // resource with its team list.
    val sections = listOf(
        R.string.onboarding_following_clubs_section_teams_following to state.addLandeLiaSuggested,
        R.string.onboarding_following_clubs_section_teams_playing to state.activeTeams,
        R.string.onboarding_following_clubs_section_teams_knocked_out to state.knockedOutTeams,
    )
    // Tracks whether any section has been emitted yet, so a divider goes only between shown
    // sections. Example: suggested empty, playing and knocked-out non-empty gives the playing
    // header with no divider, then a divider, then knocked-out.
    var first = true
    sections.forEach { (titleRes, teams) ->
        val genderTeams = teams.filterTo(ArrayList()) { it.team.gender == gender }
        // An empty section adds nothing: no header, no rows and no divider.
        if (genderTeams.isNotEmpty()) {
            if (!first) item { SubListDivider() }
            first = false
            // Each emitted section gets the same tooltip id and tooltip flow, the same background
            // colour and the same click handler for rows and follow buttons.
            sublist(
                teams = genderTeams,
                locale = generalData.logoUrlFormat,
                permissionViewModel = permissionsViewModel,
                backgroundColor = backgroundColor,
                header = { SubListHeader(backgroundColor, titleRes) },
                label = showFirstFollowedTeamTooltipForId,
                stateFlow = toolTipStateShown,
                onTeamClick = onTeamClick,
                onFollowButtonClick = onTeamClick,
            )
        }
    }
}
