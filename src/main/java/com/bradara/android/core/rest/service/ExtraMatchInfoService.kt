/*
 * Fills in extra data on a list of match wrappers: highlight videos with their media access
 * rights, related match articles, and broadcasters, each from its own repository or provider. Each
 * loader writes properties onto the given wrapper objects in place, so loadExtraMatchData can run
 * all three in turn and return its input. Empty input is returned at once, with no remote call.
 */
package com.bradara.android.core.rest.service

import com.bradara.android.core.helper.MatchWrapper
import com.bradara.android.core.helper.contentprovider.EidosEditorialContentProvider
import com.bradara.android.core.rest.model.MatchArticleTeaser
import com.bradara.feature.core.network.misc.Environment
import com.bradara.features.broadcasters.repository.BroadcasterRepository
import com.bradara.features.eidos.api.models.ContentTeaser
import com.bradara.features.eidos.api.models.FootballEntities
import com.bradara.features.eidos.api.repository.EidosRepository
import com.bradara.features.mas.repository.MasRepository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ExtraMatchInfoService @Inject internal constructor(
    val eidosRepository: EidosRepository,
    val environment: Environment,
    val masRepository: MasRepository,
    private val broadcastersRepository: BroadcasterRepository,
    val eidosEditorialContentProvider: EidosEditorialContentProvider
) {
    /**
     * Queries broadcasters for the kick-off span of unfinished matches only. It gives each wrapper
     * the broadcasters whose matchId equals its id, and wrappers without an entry keep their
     * current value.
     */
    suspend fun loadBroadcasters(matches: List<MatchWrapper>): List<MatchWrapper> {
        if (matches.isEmpty()) {
            return matches
        }

        // The date range to query is spanned by the earliest and latest matches that are not finished yet
        val sortedMatches = matches.sortedBy { it.matchData.kickOffDate }
        // With kick-offs A (finished), B and C, the span is B to C. If every match is finished,
        // both ends are null and the input is returned.
        val firstMatch = sortedMatches.filterNot { it.isFinished }.firstOrNull()
        val lastMatch = sortedMatches.filterNot { it.isFinished }.lastOrNull()

        val startDate = firstMatch?.matchData?.kickOffDate
        val endDate = lastMatch?.matchData?.kickOffDate

        if (startDate == null || endDate == null) {
            return matches
        }

        val broadcasters = broadcastersRepository.loadBroadcastersByDate(startDate = startDate, endDate = endDate)
            ?: return matches
        // associateBy keeps the last collection when a matchId repeats.
        val broadcasterMap = broadcasters.associateBy { it.matchId }

        // The copy holds the same wrapper objects, so these assignments also reach the caller's
        // list.
        val result = matches.toMutableList()
        result
            .forEach { wrapper ->
                broadcasterMap[wrapper.matchData.id]?.let { collection ->
                    wrapper.broadcasters = collection.broadcasters
                }
            }

        return result
    }

    suspend fun loadExtraMatchData(matches: List<MatchWrapper>): List<MatchWrapper> {
        // The returned lists are ignored, because the results live on the mutated wrappers.
        loadHighlights(matches)
        loadRelatedMatchArticle(matches)
        loadBroadcasters(matches)

        return matches
    }

    suspend fun loadHighlights(matches: List<MatchWrapper>): List<MatchWrapper> {
        if (matches.isEmpty()) {
            return matches
        }

        val matchIds = matches.filter { it.isFinished }.map { it.matchData.id }.toSet()

        val highlights = eidosRepository.loadHighlights(matchIds)
        // With no highlights, every wrapper's video is cleared. When some exist, wrappers that
        // match none keep their previous video.
        if (highlights.isEmpty()) {
            matches.forEach {
                it.highlightsVideo = null
            }
            return matches
        }

        matches.forEach { match ->
            highlights.forEach { singleHighlight ->
                val matchData = FootballEntities.extractMatches(singleHighlight.attributes.footballEntities)?.firstOrNull()
                if (matchData != null && match.matchData.id == matchData.matchId) {
                    match.highlightsVideo = ContentTeaser.fromVideoDetail(singleHighlight, environment)
                }
            }
        }

        val highlightIds = highlights.map { it.id }.toSet()
        // Rights are fetched for all highlight ids and looked up by teaser id, so wrappers without
        // a video get no rights update.
        val accessRights = masRepository.loadAccessRightsByIds(highlightIds)
        matches.forEach {
            it.highlightsVideo?.let { teaser ->
                it.mediaAccessRights = accessRights[teaser.id]
            }
        }

        return matches
    }

    suspend fun loadRelatedMatchArticle(matches: List<MatchWrapper>): List<MatchWrapper> {
        if (matches.isEmpty()) {
            return matches
        }

        // Only upcoming or finished matches are sent. With repeated ids, the last wrapper per id
        // is kept.
        val filteredMatches = matches.filter { it.isUpcoming || it.isFinished }.associateBy { it.matchData.id }
        val matchRelatedMatchArticles =
            eidosEditorialContentProvider.loadMatchRelatedArticles(
                filteredMatches.values.toMutableList()
            ) ?: return matches

        matchRelatedMatchArticles.forEach { article ->
            val teaser = article.teaser
            if (teaser is MatchArticleTeaser) {
                val mappedMatch = teaser.match
                filteredMatches[mappedMatch.matchData.id]?.let { matchWrapper ->
                    matchWrapper.relatedArticle = article.teaser as ContentTeaser
                }
            }
        }

        val result = matches.toMutableList()
        // Puts each kept wrapper back at positions holding its id. Since these are the input's own
        // objects, the list changes only when ids repeat.
        result.listIterator().let { listIterator ->
            while (listIterator.hasNext()) {
                val mutableElement = listIterator.next()
                filteredMatches[mutableElement.matchData.id]?.let {
                    listIterator.set(it)
                }
            }
        }

        return result
    }
}
