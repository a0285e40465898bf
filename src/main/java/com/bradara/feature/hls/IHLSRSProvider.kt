package com.bradara.feature.hls

import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.preferences.data.EventCompanionPreferences
import com.bradara.feature.core.remotesettings.api.RSRepository

/**
 * The remote settings that the hybrid language service reads: which languages a content type of a
 * competition supports (HLSModule provides it).
 */
interface IHLSRSProvider {
    val rsRepository: RSRepository
    val eventCompanionPreferences: EventCompanionPreferences

    fun loadSupportedLanguages(type: CoreContent.Type, competitionId: String): List<String>?
}
