/*
 * Holds what is needed to draw the ticketing header inside a collapsing toolbar scope. Called as a
 * composable function, it renders TicketingPageHeader with the decoration from CoreUiResources
 * only when the UI model has an article header model, and otherwise draws nothing.
 */
package com.bradara.feature.ticketing

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.ticketing.ui.models.TicketingScreenUIModel
import com.bradara.feature.ticketing.viewmodel.TicketingViewModel
import me.onebone.toolbar.CollapsingToolbarScaffoldState
import me.onebone.toolbar.CollapsingToolbarScope

class ToolbarContent(
    val uiModel: TicketingScreenUIModel,
    val toolbarState: CollapsingToolbarScaffoldState,
    val resources: CoreUiResources,
    val viewModel: TicketingViewModel,
    val onBackPressed: () -> Unit,
) {


    @Composable
    operator fun invoke(scope: CollapsingToolbarScope) {
        uiModel.articleHeaderUIModel?.let {
            val resolver = resources.getTicketingHeaderDecoration()
            // Keyed on viewModel, so the same function instance is handed to the header across
            // recompositions until the view model changes.
            val openLinkFn = remember(viewModel) {
                viewModel::openLink
            }
            TicketingPageHeader(scope, toolbarState, it, resolver, openLinkFn, onBackPressed)
        }
    }
}
