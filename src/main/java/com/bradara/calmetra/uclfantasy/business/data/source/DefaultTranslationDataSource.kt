package com.bradara.calmetra.uclfantasy.business.data.source

/**
 * The translations that ship with the app, read before the game's own are fetched: the cards'
 * and the game's, by key.
 */
interface DefaultTranslationDataSource {
    suspend fun getDefaultCardTranslation(): Map<String, String>

    suspend fun getDefaultGameTranslation(): Map<String, String>
}
