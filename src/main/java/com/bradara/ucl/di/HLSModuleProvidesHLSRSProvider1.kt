package com.bradara.ucl.di

import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.preferences.data.EventCompanionPreferences
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.hls.IHLSRSProvider

public class HLSModuleProvidesHLSRSProvider1(
    public val rsRepository: RSRepository,
    public val eventCompanionPreferences: EventCompanionPreferences,
) : IHLSRSProvider {
    /**
     * Returns null when the repository has no content for this type and competition.
     * eventCompanionPreferences is not read here.
     */
    public override fun loadSupportedLanguages(type: CoreContent.Type, competitionId: String):
            List<*>? = rsRepository.content(type, competitionId)?.supportedLanguages
}
