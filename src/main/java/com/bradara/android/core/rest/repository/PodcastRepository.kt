/*
 * Loads podcast content from the Eidos repository by tag. Each call builds the tag from a uId with
 * "EN" and passes false.
 */
package com.bradara.android.core.rest.repository

import com.bradara.features.eidos.api.EidosUrlParamBuilder
import com.bradara.features.eidos.api.models.ArticleDetailModel
import com.bradara.features.eidos.api.models.WebContainerModel
import com.bradara.features.eidos.api.repository.EidosRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class PodcastRepository(private val eidosRepository: EidosRepository) {

    suspend fun loadAudioShowCard(uId: String): Flow<ArticleDetailModel?> {
            // Only the call that builds and returns the Flow runs on Dispatchers.IO.
            return withContext(Dispatchers.IO) {
                eidosRepository.loadArticleByTag(EidosUrlParamBuilder(uId, "EN")
                    .buildUpperParam(), false)
            }
    }

    /**
     * A null uId returns null without any repository call.
     */
    suspend fun loadPodcastsWebContainer(uId: String?): WebContainerModel? = uId?.let {
            return withContext(Dispatchers.IO) {
                eidosRepository.loadWebContainerByTag(EidosUrlParamBuilder(uId, "EN")
                    .buildUpperParam(), false)
            }

    }
}
