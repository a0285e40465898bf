package com.bradara.feature.core.navigation

import com.bradara.ucl.ui.history.HistoryHubFragment

/**
 * Only a factory method here; no open method is declared.
 */
interface HistoryHubOpener {
    fun createHistoryHubFragment(): HistoryHubFragment
}
