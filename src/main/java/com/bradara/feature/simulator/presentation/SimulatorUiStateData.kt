/*
 * Bundles everything the simulator screen shows into one immutable value, with the footer content
 * grouped in a nested type.
 */
package com.bradara.feature.simulator.presentation

import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.dialog.AlertDialogComposeData
import com.bradara.feature.eidos.ui.data.VideoCardUiModel
import com.bradara.feature.match.ui.bracket.data.BracketViewUiModel
import com.bradara.feature.simulator.compose.panel.data.SimulatorPageData
import com.bradara.feature.simulator.compose.panel.data.SimulatorTableRowUiModel

/**
 * Being a data class, equality and copy cover all nine constructor properties, so a new state is
 * made by copying with changed fields, and two states are equal only when every field matches.
 */
data class SimulatorUiStateData(
    val shareURl: String?,
    val anyLiveMatch: Boolean,
    val tableData: List<SimulatorTableRowUiModel>,
    val footer: FooterData,
    val bracketData: BracketViewUiModel?,
    val simulatorPageData: SimulatorPageData,
    val alertDialogComposeData: AlertDialogComposeData?,
    /** The two teams of the match that the user changed last, so the table can point them out. */
    val latestInteractedMatchTeams: Pair<String, String>?
) {
    /**
     * Each legend entry pairs two ComposeStringBuilder values; the other three fields are
     * nullable.
     */
    data class FooterData(
        val legendData: List<Pair<ComposeStringBuilder, ComposeStringBuilder>>,
        val primaryFooterNotHtml: String?,
        val secondaryFooterNotHtml: String?,
        val videoCardUiModel: VideoCardUiModel?
    )
}
