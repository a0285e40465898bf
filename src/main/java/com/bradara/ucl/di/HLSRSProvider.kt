/*
 * Gives the HLS feature access to remote settings, reading a content entry's supported languages
 * from the repository.
 */
package com.bradara.ucl.di

import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.preferences.data.EventCompanionPreferences
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.hls.IHLSRSProvider
import javax.inject.Inject

public class HLSRSProvider @Inject constructor(
    public override val rsRepository: RSRepository,
    public override val eventCompanionPreferences: EventCompanionPreferences,
) : IHLSRSProvider {
    /**
     * Returns null whenever getContent finds no entry for this type and competition id.
     */
    public override fun loadSupportedLanguages(type: CoreContent.Type, competitionId: String):
            List<String>? = rsRepository.getContent(type, competitionId)?.supportedLanguages
}
