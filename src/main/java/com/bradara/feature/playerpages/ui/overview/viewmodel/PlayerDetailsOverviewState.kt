/*
 * Holds the overview rows, and any entry in the list may be null.
 */
package com.bradara.feature.playerpages.ui.overview.viewmodel

internal data class PlayerDetailsOverviewState(
    val items: List<LabelValue?>,
)
