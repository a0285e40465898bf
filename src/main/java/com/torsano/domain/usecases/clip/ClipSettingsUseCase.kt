package com.torsano.domain.usecases.clip

import com.torsano.data.settings.SettingsRepository2

/**
 * Whether follows are handled by Storyteller (settings' followFrom "storyteller") rather than by
 * the integrating app, which is then told of each follow and unfollow.
 */
internal class ClipSettingsUseCase(val settingsRepository: SettingsRepository2) {
    operator fun invoke(): Boolean = settingsRepository.getSettings().followFrom == "storyteller"
}
