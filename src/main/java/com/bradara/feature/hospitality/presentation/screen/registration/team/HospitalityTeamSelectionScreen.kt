/*
 * Renders the team-selection step of hospitality registration. The view model's access-code flow
 * picks what is shown: a loading spinner, an error view, or the content. The content is a
 * collapsing toolbar over a lazy list of each match's home team, with a continue button pinned
 * below. The selected team lives in local Compose state shared by all list items, and picks are
 * also forwarded to the view model. Continue runs the push update, then the view model's continue
 * handler, then navigation, in that order.
 */
package com.bradara.feature.hospitality.presentation.screen.registration.team

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.bradara.android.core.component.ui.compose.buttons.PrimaryButton
import com.bradara.euro2016.R
import android.content.Context
import com.bradara.feature.core.navigation.NavigationDestination
import com.bradara.feature.common.components.paneka.error.PkAppError
import com.bradara.feature.common.components.paneka.loading.LoadingProgress
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.hospitality.compose.registration.HospitalityHostTeamSelectionItem
import com.bradara.feature.hospitality.presentation.screen.registration.HospitalityRegistrationViewModel
import com.bradara.feature.hospitality.presentation.screen.registration.passtype.PassTypeAppBarContent
import me.onebone.toolbar.CollapsingToolbarScaffold
import me.onebone.toolbar.ScrollStrategy
import me.onebone.toolbar.rememberCollapsingToolbarScaffoldState

@Composable
fun HospitalityTeamSelectionScreen(
    navController: NavController,
    viewModel: HospitalityRegistrationViewModel,
    updatePushWoosh: () -> Unit,
    nextDestination: (Context) -> NavigationDestination) {

    // This is collected before the `when` so the subscription stays in place whichever branch is
    // shown. Its Int value goes to the app bar.
    val localTooltipText = viewModel.tooltipText.collectAsStateWithLifecycle()

    val state = viewModel.accessCodeStateFlow.collectAsStateWithLifecycle().value

    when (state) {
        is UIState.Loading -> {
            LoadingProgress()
        }

        is UIState.Error -> {
            // The error content comes from the view model's `errorData`, not from the Error state
            // object.
            PkAppError(data = viewModel.errorData)
        }

        is UIState.Success -> {
            val screenStateModel = state.data

            // Keying `remember` on the view model keeps these callbacks the same instances across
            // recompositions, so `Content` is not handed new lambdas each time.
            Content(
                navController = navController,
                model = screenStateModel,
                onSelectTeam = remember(viewModel) { viewModel::onTeamSelected },
                updatePushWoosh = updatePushWoosh,
                nextDestination = nextDestination,
                onContinue = remember(viewModel) { viewModel::onTeamSelectionContinueClicked },
                tooltipText = localTooltipText.value,
                onBack = remember(viewModel, navController) { { viewModel.onBackListener(navController) } }
            )
        }
    }

}

@Composable
private fun Content(
    navController: NavController,
    model: HospitalityTeamSelectionScreenStateModel,
    onSelectTeam: (teamId: Int) -> Unit,
    updatePushWoosh: () -> Unit,
    nextDestination: (Context) -> NavigationDestination,
    onContinue: (isFirstOfTheList: Boolean) -> Unit,
    tooltipText: Int,
    onBack: () -> Unit
) {

    val scaffoldState = rememberCollapsingToolbarScaffoldState()

    // This one state object, starting as null, is passed to every list item. It is remembered
    // without keys, so it survives recomposition but resets when the screen leaves composition.
    val selectedTeamState = remember {
        mutableStateOf<Int?>(null)
    }

    Column(
        modifier = Modifier.background(
            color = UefaTheme.colors.elevation.background,
            shape = RectangleShape
        )
    ) {
        // `weight(1f)` gives the scaffold the leftover height of the column, which keeps the
        // continue button visible at the bottom. The toolbar is the pass-type app bar with
        // registration state 1.
        CollapsingToolbarScaffold(
            modifier = Modifier
                .weight(1f)
                .background(
                    color = UefaTheme.colors.elevation.background,
                    shape = RectangleShape
                ),
            state = scaffoldState,
            scrollStrategy = ScrollStrategy.ExitUntilCollapsed,
            toolbar = {
                PassTypeAppBarContent(scaffoldState, tooltipText, onBack = onBack, registrationState = 1)
            }
        ) {

            LazyColumn {
                // `index` is the position in `model.matches`, not among the items drawn. With
                // matches [no home team, A], A sits at index 1, so no top spacer is drawn.
                itemsIndexed(model.matches) { index, match ->
                    // Matches without a team are skipped
                    match.homeTeam?.let { team ->
                        if (index == 0) {
                            Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.xs3))
                        }
                        // The index passed here is the match's list position, so it can have gaps
                        // where matches were skipped.
                        HospitalityHostTeamSelectionItem(
                            selectedTeamState,
                            index,
                            team.displayName,
                            ClubLogoData.of(team.logoUrl),
                            onSelectTeam
                        )
                    }
                }
            }

        }

        // The context must be read here during composition, because `LocalContext` cannot be read
        // inside `onClick`.
        val context = LocalContext.current

        ContinueButton(
            isEnabled = model.isContinueEnabled,
            onClick = remember(onContinue, updatePushWoosh, navController, nextDestination, context) {
                {
                    // The push choice is updated first, then the registration finishes, and only
                    // then does the next screen open (push or home).
                    updatePushWoosh()
                    // `isFirstOfTheList` is passed as the literal `true` here, not derived from
                    // `selectedTeamState`.
                    onContinue(true)
                    // The destination is computed at click time, using the context captured during
                    // composition.
                    navController.navigate(nextDestination(context).route)
                }
            }
        )
    }
}

@Composable
private fun ContinueButton(
    modifier: Modifier = Modifier,
    isEnabled: Boolean,
    onClick: () -> Unit
) {
    // The two-value padding is horizontal xs3 and vertical xs2.
    Box(modifier = Modifier
        .fillMaxWidth()
        .background(UefaTheme.colors.elevation.background)
        .padding(UefaTheme.sizes.spacing.xs3, UefaTheme.sizes.spacing.xs2)) {
        PrimaryButton(
            text = stringResource(id = R.string.button_continue),
            enabled = isEnabled,
            onClick = onClick,
            modifier = Modifier.fillMaxWidth()
        )
    }
}
