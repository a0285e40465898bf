package com.bradara.feature.hls

/**
 * Translations of the hybrid language service: the text of a key in a language, for a competition.
 */
interface IHybridLanguageService {
    fun getTranslation(hlsTranslation: HLSTranslation, language: String, competitionCode: String): String
}
