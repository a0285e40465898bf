/*
 * Gives the hub card's config and translations, each wrapped in Resource.
 */
package com.bradara.calmetra.quizcore.core.business.repository

import com.bradara.calmetra.quizcore.core.business.domain.model.ghcard.GHCardConfigModel
import com.bradara.calmetra.quizcore.core.business.utils.Resource

/**
 * The gaming hub card of the quiz.
 */
interface GHCardRepository {
    suspend fun fetchGHCardConfigDetails(configId: String): Resource<GHCardConfigModel>

    /**
     * Takes a language, unlike the network source's endpoint template, and promises a non-null
     * map.
     */
    suspend fun fetchGHCardTranslation(language: String): Resource<Map<String,String>>
}
