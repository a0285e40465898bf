/*
 * Sets loadingState to true or false by checking idle state, the requested visibility, and whether
 * the current root matches a content type enabled for the selected competition.
 */
package com.bradara.feature.podcast.presentation

import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.LanguageHelper

suspend fun AudioStreamService.emitBottomBarVisibility(shouldBeVisible: Boolean) {

    val competitionId = competitionSwitcher.getSelectedCompetition().competitionId
    // A missing content entry counts as disabled, the same as enabled being false.
    val isRadioActive = rsRepository.getContent(CoreContent.Type.RADIO, competitionId)?.enabled ?: false
    val isPodcastActive = rsRepository.getContent(CoreContent.Type.PODCAST, competitionId)?.enabled ?: false
    val isAudioDescriptiveActive = rsRepository.getContent(CoreContent.Type.AUDIO_DESCRIPTIVE, competitionId)?.enabled ?: false

    // Radio also needs the current language to be English. Example: not idle, shouldBeVisible
    // true, podcast enabled and currentRootId "__PODCASTS__" emits true; any failed check emits
    // false.
    if (!isIdle &&
        shouldBeVisible &&
        ((isRadioActive &&
                LanguageHelper.isCurrentLanguageEnglish &&
                currentRootId == "__AUDIO_SHOW__") ||
                (isPodcastActive &&
                        currentRootId == "__PODCASTS__") ||
                (isAudioDescriptiveActive &&
                        currentRootId == "__AUDIO_DESCRIPTIVE__"))
    ) {

        loadingState.emit(true)

    } else {
        loadingState.emit(false)
    }

}
