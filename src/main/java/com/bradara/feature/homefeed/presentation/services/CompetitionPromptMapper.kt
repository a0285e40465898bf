package com.bradara.feature.homefeed.presentation.services

import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.general.ActionablePrompt
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.InfoPrompt

internal object CompetitionPromptMapper {

    /**
     * Pairs the competition code with its onboarding actionable prompt. The prompt is null when no
     * onboarding content exists for that competition id; a competition without a code gives no pair.
     */
    fun forJourney(service: CompetitionInfoPrompUiService): (Competition) -> Pair<String, ActionablePrompt?>? = { comp ->
        comp.competitionCode?.let { code ->
            code to service.rsRepository
                .getContent(CoreContent.Type.ONBOARDING, comp.competitionId)
                ?.actionablePrompt
        }
    }

    /**
     * Same onboarding lookup as forJourney, but it takes the info prompt instead.
     */
    fun forEvent(service: CompetitionInfoPrompUiService): (Competition) -> Pair<String, InfoPrompt?>? = { comp ->
        comp.competitionCode?.let { code ->
            code to service.rsRepository
                .getContent(CoreContent.Type.ONBOARDING, comp.competitionId)
                ?.infoPrompt
        }
    }
}
