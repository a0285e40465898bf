/*
 * Turns Eidos editorial content into feed teasers. The suspend method gathers match ids from the
 * given wrappers and asks the repository's remote source for match background, report and review
 * articles in the current language. It then pairs each result with the wrapper whose id equals the
 * content's first football match, and builds a validated article teaser. The companion function
 * maps one content item to an article, video or gallery teaser by its content type, without using
 * the repository.
 */
package com.bradara.android.core.helper.contentprovider

import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.rest.model.MatchArticleTeaser
import com.bradara.feature.common.datamodels.general.FeedItemTeaser
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.homefeed.data.legacy.teasers.PhotoGalleryTeaser
import com.bradara.features.eidos.api.models.ContentData
import com.bradara.features.eidos.api.models.ContentTeaser
import com.bradara.features.eidos.api.models.ContentType
import com.bradara.features.eidos.api.models.FootballEntities
import com.bradara.features.eidos.api.repository.EidosRepository
import javax.inject.Inject

class EidosEditorialContentProvider @Inject constructor(
    private val environment: Environment,
    private val eidosRepository: EidosRepository
) : EditorialContentProvider {

    /**
     * Retrieving Eidos Editorial content for the given matches.
     *
     * @param matches [List<MatchWrapper>?]
     * @return [List<FeedItemTeaser>?]
     */
    suspend fun loadMatchRelatedArticles(matches: List<MatchWrapper>?): List<FeedItemTeaser>? {
        // Set of tags we are interested in
        val tags: Set<String> =
            HashSet(
                listOf(
                    "Match Background",
                    "Match Report",
                    "Match Review"
                )
            )

        // Searching for match related editorial content
        val matchIds = HashSet<String>()
        // A null list leaves the id set empty, and duplicate ids collapse into one entry, so the
        // search is still issued with an empty id set.
        matches?.forEach { matchWrapper -> matchIds.add(matchWrapper.matchData.id) }
        // A null repository result makes this return null, not an empty list. The remote source
        // hands its three arguments to the article search by position: language, story types
        // (the tags) and match ids.
        val result = eidosRepository.remoteDataSource.loadMatchRelatedArticles(
            LanguageHelper.currentLanguageString.lowercase(),
            HashSet(tags),
            matchIds
        ) ?: return null

        // Mapping content to Footbal match ids
        return result.mapNotNull { contentData ->
            val footballMatch = FootballEntities.extractMatches(contentData.attributes.footballEntities)?.firstOrNull()

            // Only the first extracted football match counts; content with no extracted match, or
            // whose match id equals no given wrapper's id, yields null and mapNotNull drops it.
            footballMatch?.let { match ->
                matches!!.firstOrNull { it.matchData.id == match.matchId }?.let { matchWrapper ->
                    FeedItemTeaser.create(FeedItemTeaser.Type.ARTICLE,
                        MatchArticleTeaser().apply {
                            // Content fields are filled first and the match is attached next, so
                            // isValid sees both; a teaser that fails isValid is passed to create
                            // as null.
                            ContentTeaser.applyContentData(this, contentData, environment)
                            this.match = matchWrapper
                        }.takeIf { it.isValid() }
                    )
                }
            }
        }
    }

    companion object {
        fun createFeedItemTeaser(
            contentData: ContentData,
            environment: Environment
        ): FeedItemTeaser? {
            // An article also needs a web URL, so ARTICLE content with a null webUrl falls through
            // to the else branch and yields null.
            val isArticle =
                contentData.contentType == ContentType.ARTICLE && contentData.webUrl != null
            val isVideo = contentData.contentType == ContentType.VIDEO
            val isGallery = contentData.contentType == ContentType.GALLERY

            // Each flag tests a different content type, so at most one is true and the branch
            // order does not change the result.
            return when {
                isArticle -> FeedItemTeaser.create(FeedItemTeaser.Type.ARTICLE,
                    ContentTeaser().also {
                        ContentTeaser.applyContentData(it, contentData, environment)
                    }
                )
                isVideo -> FeedItemTeaser.create(FeedItemTeaser.Type.VIDEO,
                    ContentTeaser().also {
                        ContentTeaser.applyContentData(it, contentData, environment)
                    }
                )
                // Galleries use PhotoGalleryTeaser but are filled by the same applyContentData
                // call as the other two types.
                isGallery -> FeedItemTeaser.create(FeedItemTeaser.Type.GALLERY,
                    PhotoGalleryTeaser().also {
                        ContentTeaser.applyContentData(it, contentData, environment)
                    }
                )
                else -> null
            }
        }
    }
}
