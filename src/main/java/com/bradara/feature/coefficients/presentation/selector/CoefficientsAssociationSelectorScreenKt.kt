/*
 * Builds the association selector. The entry composable collects the view model's association
 * filter state and passes it, together with the view model's theme and UI resources, to the screen
 * body. The grid shows the model's displayed associations in four columns, and each item sends its
 * own association back through the click callback. The header offers cancel and done actions. Each
 * one runs its callback and then pops the navigation back stack.
 */
package com.bradara.feature.coefficients.presentation.selector

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController

import com.bradara.euro2016.R
import com.bradara.feature.coefficients.components.composable.renderAssociationSelection
import com.bradara.feature.coefficients.presentation.CoefficientsScreenViewModel
import com.bradara.feature.coefficients.presentation.model.Association
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.panenka.compose.provideTheme

@Composable
fun CoefficientsAssociationSelectorScreen(navController: NavController, viewModel: CoefficientsScreenViewModel) {
    // The flow is collected as State so that each new filter state triggers recomposition.
    // Collection pauses while the lifecycle is below started.
    val filterState = viewModel.associationFilterState.collectAsStateWithLifecycle()
    provideTheme(viewModel.theme) {
        AssociationSelectorScreen(navController = navController, viewModel = viewModel, uiState = filterState, coreUiResources = viewModel.uiResources)
    }
}

@Composable
fun AssociationSelectorGrid(model: CoefficientsAssociationSelectorScreenModel, onAssociationClick: (Association) -> Unit) {
    // GridCells.Fixed(4) always gives four equal columns whatever the screen width, so 10
    // associations lay out as rows of 4, 4 and 2.
    LazyVerticalGrid(columns = GridCells.Fixed(4), modifier = Modifier.fillMaxSize().background(UefaTheme.colors.elevation.background, RectangleShape)) {
        associations(model.displayedAssociations, onAssociationClick)
    }
}

@Composable
fun FilterHeader(navController: NavController, onCancel: () -> Unit, onDone: () -> Unit) {
    Row(
        modifier = Modifier.padding(start = UefaTheme.sizes.spacing.m, top = 0.dp, end = UefaTheme.sizes.spacing.m, bottom = UefaTheme.sizes.spacing.m),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.player_ranking_filters_cancel_button),
            modifier = Modifier.clickable(onClick = { onCancel(); navController.popBackStack() }),
            color = UefaTheme.colors.brand.interaction,
            style = UefaTheme.typography.s_110_SystemSemiBold
        )

        Text(
            text = stringResource(R.string.player_ranking_filters_title),
            modifier = Modifier.weight(1f),
            color = UefaTheme.colors.neutral.text01,
            textAlign = TextAlign.Center,
            style = UefaTheme.typography.l_130_SystemBold
        )

        Text(
            text = stringResource(R.string.player_ranking_filters_done_button),
            modifier = Modifier.clickable(onClick = { onDone(); navController.popBackStack() }),
            color = UefaTheme.colors.brand.interaction,
            style = UefaTheme.typography.s_110_SystemSemiBold
        )
    }
}

fun LazyGridScope.associations(associations: List<Association>, onAssociationClick: (Association) -> Unit) {
    items(associations) { association ->
        renderAssociationSelection(association.name, association.clubLogoData, association.isSelected) {
            // The lambda captures this item's association, so a click reports exactly the instance
            // that was rendered, including the isSelected value it was drawn with.
            onAssociationClick(association)
        }
    }
}
