/*
 * Runs one of several no-argument actions, chosen by caseId, against one simulator view model.
 * Case 0 clears the teams of the match last interacted with from the current UI state. Cases 1 to
 * 3 read simulator or standings content for the view model's competition from its repository.
 * Every other caseId returns a share link for the current video.
 */
package com.bradara.feature.simulator.presentation

import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.getLocalized

class SimulatorSupplier(val viewModel: SimulatorScreenViewModel, val caseId: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (caseId) {
            0 -> {
                val data = viewModel.currentUiStateData()
                // With no current state data, nothing is updated and Unit is still returned.
                if (data != null) {
                    viewModel.updateUiState(data.copy(interactedMatchTeams = null))
                }
                return Unit
            }

            1 -> {
                return viewModel.rsRepository.getContent(CoreContent.Type.SIMULATOR_V2, viewModel.competitionId)?.simulatorContent
            }

            2 -> {
                return viewModel.rsRepository.getContent(CoreContent.Type.STANDINGS, viewModel.competitionId)?.standingsLeagueFormat?.divider
            }

            3 -> {
                // Missing content or a missing flag both count as false.
                return viewModel.rsRepository.getContent(CoreContent.Type.STANDINGS, viewModel.competitionId)?.isTiebreakerEnabled
                        ?: false
            }

            else -> {
                // Uses the localized share URL, falls back to its English entry, and returns null
                // when there is no video or no share URL.
                val shareUrl = viewModel.eidosVideoService.value?.shareUrl
                return shareUrl?.getLocalized()
                        ?: shareUrl?.get(
                            Language.EN
                        )
            }
        }
    }
}
