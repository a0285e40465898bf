/*
 * Starts a sync for the competition on the page the pager shows at click time. currentPage must be
 * a valid index into pages, or the list lookup throws.
 */
package com.bradara.feature.eventcompanion.settings

import androidx.compose.foundation.pager.PagerState
import com.bradara.feature.eventcompanion.ui.components.settings.models.AllEcSettingsPages

internal class SyncButtonClickHandler(
    private val viewModel: EventCompanionSettingsViewModel,
    private val pages: AllEcSettingsPages,
    private val pagerState: PagerState,
) : () -> Unit {

    override fun invoke() {
        val competitionId = pages.pages[pagerState.currentPage].competitionId
        viewModel.onSyncButtonClicked(competitionId)
    }
}
