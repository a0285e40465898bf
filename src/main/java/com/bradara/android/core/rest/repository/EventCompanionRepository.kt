package com.bradara.android.core.rest.repository

import com.bradara.features.eidos.api.models.ArticleDetailModel
import com.bradara.features.eidos.api.repository.EidosRepository
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.lastOrNull

/**
 * The event companion's content for a host city: the article that the city's spectator tag names,
 * whose page links list the city's guides and whose nodes hold them.
 */
class EventCompanionRepository @Inject constructor(
    private val eidosRepository: EidosRepository,
) {

    /**
     * The city's article in the language of [locale]: the server's answer, else the stored copy;
     * null when neither is there.
     */
    suspend fun getDataForCityByTag(tag: String, locale: Locale): ArticleDetailModel? =
        eidosRepository.loadArticleByTagInLanguage(tag, locale.language).lastOrNull()
}
