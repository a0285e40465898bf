/*
 * Renders one pager page of event companion settings and builds a handler object for each click
 * callback. City, delete and FAQ clicks reach the view model, and the host city click toggles the
 * bottom sheet in the given scope.
 */
package com.bradara.feature.eventcompanion.settings

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import com.bradara.feature.eventcompanion.ui.components.settings.models.AllEcSettingsPages
import kotlinx.coroutines.CoroutineScope

internal class EcSettingsPagesContent(
    private val pages: AllEcSettingsPages,
    private val viewModel: EventCompanionSettingsViewModel,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
) {

    @Composable
    operator fun invoke(page: Int) {
        // Inside run the view model is the receiver, so this::onLoginButtonClicked binds to the
        // view model, and the class's own scope is reached with a qualified this.
        viewModel.run {
            val pageState = pages.pages[page]
            EcSettingsPage(
                data = pageState,
                onCityClick = SingleCitySelectedHandler(viewModel, pageState),
                onHostCityClick = SettingsActionHandler(ACTION_HIDE_EXPANDED_SHEET, this@EcSettingsPagesContent.scope, sheetState),
                onDeleteClick = SettingsActionHandler(ACTION_DELETE_CITY, viewModel, pageState),
                onFaqClick = SettingsActionHandler(ACTION_OPEN_FAQ, viewModel, pageState),
                onLoginClick = this::onLoginButtonClicked
            )
        }
    }
}
