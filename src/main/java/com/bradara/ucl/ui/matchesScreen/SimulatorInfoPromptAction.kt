/*
 * Builds and shows the simulator info prompt each time it is invoked, using the fragment it wraps
 * for strings, view models and navigation. It pairs a try-now call to action of type SIMULATOR
 * with a not-now button, and sends dismissal back to the fragment's standings view model.
 */
package com.bradara.ucl.ui.matchesScreen

import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.general.ActionablePromptContentCtaType
import com.bradara.feature.common.datamodels.infoprompt.InfoPromptDataModel
import com.bradara.feature.common.datamodels.infoprompt.InfoPromptFragmentCta

/**
 * Implementing () -> Unit lets an instance be passed anywhere a plain callback is expected. The
 * getString calls need the fragment to be attached, or they throw IllegalStateException.
 */
class SimulatorInfoPromptAction(private val receiver: MatchesFragment) : () -> Unit {
    override fun invoke() {
        val promptTitle = receiver.getString(R.string.simulator_info_prompt_title)
        val description = receiver.getString(R.string.simulator_info_prompt_description)
        val ctaText = receiver.getString(R.string.core_lib_try_now)
        val cta = InfoPromptFragmentCta(
            type = ActionablePromptContentCtaType.SIMULATOR
        )
        val dismissText = receiver.getString(R.string.core_lib_not_now)

        // A null competitionId argument falls back to the competition currently selected in the
        // switcher.
        val infoPromptDataModel = InfoPromptDataModel(
            title = promptTitle,
            description = description,
            firstButton = ctaText,
            firstButtonAction = cta,
            secondButtonText = dismissText,
            onDismiss = { (receiver.standingsViewModel.onSimulatorInfoPrompDismiss()) },
            competitionId = (receiver.competitionId
                ?: receiver.competitionSwitcher.getSelectedCompetition().competitionId)
        )

        receiver.navigator.showInfoPrompt(infoPromptDataModel)
    }
}
