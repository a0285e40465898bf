/*
 * Builds the full-screen association picker, wired to CoefficientsScreenViewModel. A fixed top
 * part, a header with cancel and done actions and then a search field, passes user actions
 * straight to the view model's handlers. The area below switches on the current UIState between a
 * loading indicator, the association grid and a generic error. Data moves one way: queries, clicks
 * and confirmations go to the view model, and the screen only renders whatever uiState holds,
 * keeping no state of its own.
 */
package com.bradara.feature.coefficients.presentation.selector

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.bradara.euro2016.R
import com.bradara.feature.coefficients.presentation.CoefficientsScreenViewModel
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.paneka.error.PkAppError
import com.bradara.feature.common.components.paneka.error.PkAppErrorData
import com.bradara.feature.common.components.paneka.loading.LoadingProgress
import com.bradara.feature.common.components.paneka.search.PkSearchField
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.utils.UIState

/**
 * uiState comes in as a Compose State rather than a plain value, so reading its value inside the
 * column is tracked and redraws the content area whenever a new state is pushed.
 */
@Composable
fun AssociationSelectorScreen(
    navController: NavController,
    viewModel: CoefficientsScreenViewModel,
    uiState: State<UIState<CoefficientsAssociationSelectorScreenModel>>,
    coreUiResources: CoreUiResources
) {
    // systemBarsPadding comes before background, so the background colour starts inside the system
    // bar insets and not behind the bars.
    Column(
        Modifier
            .fillMaxSize()
            .systemBarsPadding()
            .background(
                color = UefaTheme.colors.elevation.background,
                shape = RectangleShape
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(
            Modifier
                .height(height = UefaTheme.sizes.spacing.s)
        )

        // Cancel and done are bound as method references to the view model. The NavController is
        // handed only to this header and is not used elsewhere on the screen.
        FilterHeader(
            navController = navController,
            onCancel = viewModel::onAssociationSelectionCancel,
            onDone = viewModel::onAssociationSelectionDone
        )

        // The search field sits outside the state switch, so it stays visible and keeps sending
        // queries while results are loading or after an error.
        PkSearchField(
            modifier = Modifier
                .padding(horizontal = UefaTheme.sizes.spacing.s),
            placeholderText = stringResource(R.string.player_ranking_filters_search_hint),
            onQueryChange = viewModel::onQueryChange
        )

        Spacer(
            Modifier
                .height(height = UefaTheme.sizes.spacing.s)
        )

        // On success the whole screen model goes to the grid, and clicks are routed back to the
        // view model. Every error case shows the same fixed message with the empty-goal icon,
        // since no detail is read from the state. The loading indicator repeats the screen
        // background colour.
        when (val state = uiState.value) {
            is UIState.Loading -> LoadingProgress(
                Modifier
                    .background(
                        color = UefaTheme.colors.elevation.background,
                        shape = RectangleShape
                    )
            )

            is UIState.Success -> AssociationSelectorGrid(
                model = state.data,
                onAssociationClick = viewModel::onAssociationSelectionClick
            )

            is UIState.Error -> PkAppError(
                modifier = Modifier.fillMaxSize(),
                data = PkAppErrorData(
                    title = ComposeStringBuilder(stringResource(R.string.something_went_wrong_error_message)),
                    iconResId = coreUiResources.getEmptyGoal()
                )
            )
        }
    }
}
