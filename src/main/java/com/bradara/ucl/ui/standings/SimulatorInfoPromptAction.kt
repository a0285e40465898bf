/*
 * When invoked, shows the simulator info prompt for the standings hub. It reads its texts from the
 * fragment's resources and passes them to the fragment's navigator. The first button opens the
 * simulator, and the second is labelled not now.
 */
package com.bradara.ucl.ui.standings

import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.general.ActionablePromptContentCtaType
import com.bradara.feature.common.datamodels.infoprompt.InfoPromptDataModel
import com.bradara.feature.common.datamodels.infoprompt.InfoPromptFragmentCta

class SimulatorInfoPromptAction(private val fragment: AllStandingsHubFragment) : Function0<Unit> {
    /**
     * Each call builds a new prompt model, so the strings are read from the fragment's resources
     * at that moment.
     */
    override fun invoke() {
        // Dismissing sets the fragment's showInfoPrompt field to false. If there is no
        // competitionId argument, the prompt is for the selected competition.
        fragment.navigator.showInfoPrompt(
            InfoPromptDataModel(
                title = fragment.resources.getString(R.string.simulator_info_prompt_title),
                description = fragment.resources.getString(R.string.simulator_info_prompt_description),
                firstButton = fragment.resources.getString(R.string.core_lib_try_now),
                firstButtonAction = InfoPromptFragmentCta(ActionablePromptContentCtaType.SIMULATOR, null),
                secondButtonText = fragment.resources.getString(R.string.core_lib_not_now),
                onDismiss = { fragment.showInfoPrompt = false },
                competitionId = fragment.competitionId ?: fragment.competitionSwitcher.selectedCompetition.competitionId
            )
        )
    }
}
