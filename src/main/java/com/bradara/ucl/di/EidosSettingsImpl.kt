/*
 * Supplies the article feature's settings: the theme colour from the UI resources, related-match
 * loading and live updates through MatchConfiguration, and video availability through the app's
 * VideosOpener. The class is both the settings and the configuration, so videosOpener hands back
 * this object itself. MatchConfiguration wraps the match repository, item repository and polling
 * service, and turns each match wrapper into a RelatedMatchItem with the same localized label.
 */
package com.bradara.ucl.di

import android.content.Context
import com.bradara.android.core.rest.match.MatchWrapperRepository
import com.bradara.android.core.service.MatchPollingService
import com.bradara.android.core.ui.matches.data.ItemRepository
import com.bradara.euro2016.R
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.eidos.ui.EidosMatchConfiguration
import com.bradara.feature.eidos.ui.EidosSettings
import com.bradara.feature.eidos.ui.IEidosConfiguration
import com.bradara.feature.eidos.ui.data.RelatedMatchItem
import com.bradara.feature.eidos.video.VideosOpener
import com.bradara.features.eidos.api.models.legacy.Article
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import java.util.Date

class EidosSettingsImpl(
    private val matchWrapperRepository: MatchWrapperRepository,
    private val context: Context,
    private val itemRepository: ItemRepository,
    private val matchPollingService: MatchPollingService,
    private val appVideosOpener: VideosOpener,
    private val uefaUiResourcesProvider: UefaUiResourcesProvider<CoreUiResources>,
) : EidosSettings, IEidosConfiguration {

    /**
     * A new MatchConfiguration is built on each read, holding the same four collaborators; nothing
     * is cached.
     */
    override val matchConfiguration: EidosMatchConfiguration
        get() = createMatchConfiguration()

    /**
     * Returns this object, whose isEnabledAt answers whether a video is available.
     */
    override val videosOpener: IEidosConfiguration
        get() = this

    /**
     * The regular header of the resources that the theme identifiers select.
     */
    override fun getThemeColor(themeIdentifiers: List<String>): Int =
        uefaUiResourcesProvider.getResourcesForIds(themeIdentifiers).getRegularHeader()

    fun createMatchConfiguration(): MatchConfiguration {
        return MatchConfiguration(
            matchWrapperRepository = matchWrapperRepository,
            context = context,
            itemRepository = itemRepository,
            matchPollingService = matchPollingService
        )
    }

    /**
     * Returns false without asking the opener when either the id or the date is null; only when
     * both are present does the opener's isAvailableOn decide.
     */
    override fun isEnabledAt(videoId: String?, videoDate: Date?) =
        videoId != null && videoDate != null && appVideosOpener.isAvailableOn(videoId, videoDate)

    class MatchConfiguration(
        private val matchWrapperRepository: MatchWrapperRepository,
        private val context: Context,
        private val itemRepository: ItemRepository,
        private val matchPollingService: MatchPollingService
    ) : EidosMatchConfiguration {
        // Returns null when the repository finds no match for the article. Otherwise the item
        // carries the localized related-match label, the match item built from the wrapper, and
        // that match's competition id.
        override suspend fun loadRelatedMatch(article: Article): RelatedMatchItem? {
            val matchWrapper = matchWrapperRepository
                .loadRelatedMatchFromArticle(article)

            return matchWrapper?.let {
                RelatedMatchItem(
                    content = context.getString(R.string.core_lib_article_related_match),
                    matchItem = itemRepository.toMatchItem(matchWrapper, 0),
                    competitionId = matchWrapper.matchData.competitionId
                )
            }
        }

        // Emits one RelatedMatchItem for each wrapper the polling service emits for this id, built
        // the same way as in loadRelatedMatch, so the flow never emits null.
        override fun subscribeToMatchUpdates(matchId: String): Flow<RelatedMatchItem> =
            matchPollingService
                .observeMatch(matchId)
                .map { matchWrapper ->
                    RelatedMatchItem(
                        content = context.getString(R.string.core_lib_article_related_match),
                        matchItem = itemRepository.toMatchItem(matchWrapper, 0),
                        competitionId = matchWrapper.matchData.competitionId
                    )
                }
    }
}
