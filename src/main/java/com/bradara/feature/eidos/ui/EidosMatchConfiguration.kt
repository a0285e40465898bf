package com.bradara.feature.eidos.ui

import com.bradara.feature.eidos.ui.data.RelatedMatchItem
import com.bradara.features.eidos.api.models.legacy.Article
import kotlinx.coroutines.flow.Flow

interface EidosMatchConfiguration {
    /**
     * The element type is left open, so collectors get each update as Any?.
     */
    fun subscribeToMatchUpdates(matchId: String): Flow<*>

    /**
     * The article's related match as an item of the article screen; null when it has none.
     */
    suspend fun loadRelatedMatch(article: Article): RelatedMatchItem?
}
