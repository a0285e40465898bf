/*
 * Resolves an article screen's navigation parameters into a single lookup on
 * EidosArticleDetailProvider and returns that lookup's Flow of a nullable Article. The checks run
 * in a fixed priority, so when several identifiers are present only the first non-empty one is
 * used.
 */
package com.bradara.features.eidos.api.repository

import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.navigation.ArticleDetailParams
import com.bradara.features.eidos.api.EidosUrlParamBuilder
import com.bradara.features.eidos.api.models.legacy.Article
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class ArticlesRepository @Inject constructor(private val eidosArticleDetailProvider: EidosArticleDetailProvider) {

    /**
     * There are multiple options to load article:
     * if params.articleId is set - load it directly
     * if params.tag is set - find article using `Tag`
     * if params.venueId is set - find article using `venueId`
     */
    suspend fun loadArticle(params: ArticleDetailParams): Flow<Article?> {
        val articleId = params.articleId
        val competitionId = params.competitionId
        val venueId = params.venuId
        val tag = params.tag

        // Order matters here. With articleId "a1" and tag "news" both set, only loadArticleById
        // runs. A null or "" value counts as absent and falls through to the next check.
        return when {
            !articleId.isNullOrEmpty() ->
                eidosArticleDetailProvider.loadArticleById(
                    articleId = params.articleId ?: return flowOf(null),
                )

            !tag.isNullOrEmpty() -> {
                // A forced language takes precedence over the current language and goes unchanged
                // into the upper param built from the tag.
                val language = params.forcedLanguage ?: LanguageHelper.getCurrentLanguageString()

                eidosArticleDetailProvider.loadArticleByTag(
                    EidosUrlParamBuilder(
                        listname = tag,
                        language = language
                    ).buildUpperParam()
                )
            }
            // Unlike the tag path, this one lowercases the current language with the helper's
            // locale and sends a missing competitionId as an empty string. If none of the three
            // identifiers is non-empty, the caller gets a flow that emits a single null.
            !venueId.isNullOrEmpty() -> {
                eidosArticleDetailProvider.loadArticleByVenuId(
                    competition = competitionId.orEmpty(),
                    venueId = venueId,
                    language = LanguageHelper.getCurrentLanguageString().lowercase(LanguageHelper.locale)
                )
            }
            else -> flowOf(null)
        }
    }
}
