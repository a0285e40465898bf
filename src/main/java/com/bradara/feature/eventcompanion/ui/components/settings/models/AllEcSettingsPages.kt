/*
 * Holds every settings page state in display order, plus one optional snackbar shared across them.
 */
package com.bradara.feature.eventcompanion.ui.components.settings.models

import com.bradara.feature.common.components.snackbar.SnackbarData

data class AllEcSettingsPages(
    val pages: List<EcSettingsPageUiState>,
    val snackBarData: SnackbarData?
)
