/*
 * Builds MatchWrapper objects from the match repository and adds highlight videos and media access
 * rights to finished matches. Callers get matches by filter, by id, from an article's relations,
 * or by competitions and city. The id, article and city paths then pass their wrappers through
 * loadHighlights. That method changes the wrappers in place and returns the same list. It depends
 * on matchData.id and isFinished, which are already set when a wrapper is created.
 */
package com.bradara.android.core.rest.match

import android.content.Context
import com.bradara.android.core.helper.MatchUnitCompositionMapper
import com.bradara.android.core.helper.MatchWrapper
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.eventcompanion.utils.ECLanguageService
import com.bradara.feature.match.api.repository.MatchRepository
import com.bradara.feature.match.ui.data.legacy.MatchDataModelImpl
import com.bradara.features.eidos.api.models.ContentTeaser
import com.bradara.features.eidos.api.models.FootballEntities
import com.bradara.features.eidos.api.models.legacy.Article
import com.bradara.features.eidos.api.models.legacy.ContentRelation
import com.bradara.features.eidos.api.repository.EidosRepository
import com.bradara.features.mas.model.MediaAccessRights
import com.bradara.features.mas.repository.MasRepository
import com.bradara.feature.common.datamodels.general.LanguageHelper
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Deprecated("")
class MatchWrapperRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val matchRepository: MatchRepository,
    private val eidosRepository: EidosRepository,
    private val mediaAccessRepository: MasRepository,
    private val environment: Environment,
    private val matchUnitCompositionMapper: MatchUnitCompositionMapper,
    private val ecLanguageService: ECLanguageService) {

    /**
     * Returns list of match wrappers for given team ids
     */
    suspend fun getMatchWrappers(teamIds: Array<String>? = null, sortOrder: String? = null, dateFrom: String? = null,
                                 dateTo: String? = null, status: String? = null, round: String? = null, competition: List<String>? = null): List<MatchWrapper> {
        return withContext(Dispatchers.IO) {
            // The lists go to the endpoint's filters as comma-separated ids.
            val matches = matchRepository.getMatches(
                teamId = teamIds?.joinToString(","), order = sortOrder, fromDate = dateFrom, toDate = dateTo,
                status = status, roundId = round, competitionId = competition?.joinToString(","),
            )
            // If getMatches returns null, the caller gets an empty list, not null. Each match is
            // converted with the default locale, and no highlights are loaded here.
            matches?.map { matchDataModel -> MatchWrapper.create(MatchDataModelImpl.createFromMatchDefaultLocale(context, matchDataModel)) }
                    ?: emptyList()
        }
    }

    /**
     * Loads and assigns highlight info (like videoId & accessRight) to the given match wrappers
     */
    suspend fun loadHighlights(matches: List<MatchWrapper>): List<MatchWrapper> {
        // Only finished matches that lack a video or access rights are looked up. For example, a
        // finished match that has a video but null rights is fetched again, while an unfinished
        // match is never touched.
        val filterHighlights = matches.filter { it.isFinished && (it.highlightsVideo == null || it.mediaAccessRights == null) }
        val matchIds = filterHighlights.map { it.matchData.id }.toSet()
        // If there is nothing to look up, the input comes back unchanged and no network call is
        // made.
        if (matchIds.isEmpty()) return matches

        val allHighlights = eidosRepository.loadHighlights(matchIds)

        // This loop assigns videos to every wrapper in matches, not only the filtered ones. Each
        // highlight is compared only through the first match entity extracted from it. If several
        // highlights name the same match, the last one wins.
        matches.forEach { matchWrapper ->
            allHighlights.forEach { highlightInfo ->
                val match = FootballEntities.extractMatches(highlightInfo.attributes.footballEntities)?.firstOrNull()
                if (match != null && matchWrapper.matchData.id == match.matchId) {
                    matchWrapper.highlightsVideo = ContentTeaser.fromVideoDetail(highlightInfo, environment)
                }
            }
        }

        // An empty result clears the highlight on every wrapper that was looked up, so access rights are
        // never requested with an empty id set.
        val allAccessRights = if (allHighlights.isEmpty()) {
            // Only the wrappers that were looked up are cleared; the others keep their existing
            // videos.
            filterHighlights.forEach { matchWrapper ->
                matchWrapper.highlightsVideo = null
            }
            emptyMap<String, MediaAccessRights>()
        } else {
            val highlightIds = allHighlights.map { it.id }.toSet()
            mediaAccessRepository.loadAccessRightsByIds(highlightIds)
        }

        // Rights are set only on looked-up wrappers that now have a video. A video id missing from
        // the map sets the rights to null.
        filterHighlights.forEach { matchWrapper ->
            matchWrapper.highlightsVideo?.let {
                matchWrapper.mediaAccessRights = allAccessRights[it.id]
            }
        }

        return matches
    }

    /**
     * Returns a matchDataModel wrapper for the given matchId
     */
    suspend fun loadMatchById(matchId: String?): MatchWrapper? {
        // A null id, or a null result from getMatch, returns null before any highlight lookup.
        val matchDataModelImpl = matchId?.let { matchRepository.getMatch(it) }?.let { MatchDataModelImpl.createFromMatchDefaultLocale(context, it) }
                ?: return null
        val loadHighlightsForMatches = loadHighlights(listOf(MatchWrapper.create(matchDataModelImpl)))
        return loadHighlightsForMatches.firstOrNull()
    }

    /**
     * The city filter applies only when cityId is given, and it then drops matches with no stadium
     * or no city. A null locale falls back to LanguageHelper.locale. Every item is built with
     * position 0, and a null fetch result ends as an empty list.
     */
    suspend fun loadMatchesForCity(competitionIds: Array<String>, cityId: String? = null, locale: Locale?) =
        matchRepository.getMatches(competitionId = competitionIds.joinToString(","))
                ?.filter { cityId == null || it.stadium?.city?.id == cityId }
                ?.map { match -> MatchWrapper.create(MatchDataModelImpl.createFromMatch(context, match, locale ?: LanguageHelper.locale)) }
                ?.let { loadHighlights(it) }
                ?.map { matchWrapper -> matchUnitCompositionMapper.buildMatchItem(matchWrapper, 0, ecLanguageService) }.orEmpty()

    /**
     * Loads the match related to the given article
     */
    suspend fun loadRelatedMatchFromArticle(article: Article): MatchWrapper? {
        // Only the first relation of type MATCH is used. An article with no such relation returns
        // null.
        val matchId = ContentRelation.filterByType(article.relations, ContentRelation.Type.MATCH).firstOrNull()?.id
        val matchDataModelImpl = matchId?.let { id ->
            matchRepository.getMatch(id)?.let {
                MatchDataModelImpl.createFromMatchDefaultLocale(context, it)
            }
        } ?: return null

        val loadHighlightsForMatches = loadHighlights(listOf(MatchWrapper.create(matchDataModelImpl)))
        return loadHighlightsForMatches.firstOrNull()
    }
}
