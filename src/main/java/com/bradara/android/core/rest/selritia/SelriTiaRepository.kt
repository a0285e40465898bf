/*
 * Fetches the live-blog info for a match and turns the tag name/value pairs of the response into a
 * reporter summary. It also adapts a flow of posts into a flow of their loaded content.
 * loadSelriTiaInfo calls the API on the IO dispatcher. For each returned item it reads single tags
 * with findTagValue and repeated reporter tags with collectReporters. EidosPostCollector reaches
 * the repository through the companion helper and loads each post's content before passing it to
 * the downstream collector.
 */
package com.bradara.android.core.rest.selritia

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.helper.EditorialPostsHighlightVideosHelper
import com.bradara.android.core.rest.selritia.mapper.SelriTiaInfoResponseMapper
import com.bradara.android.core.rest.selritia.model.selritia.Item
import com.bradara.android.core.rest.selritia.model.selritia.SelriTiaInfo
import com.bradara.android.core.rest.selritia.model.selritia.SelriTiaReporter
import com.bradara.android.core.rest.selritia.model.selritia.LiveBlogsInfoResponse
import com.bradara.android.core.rest.selritia.model.selritia.Tag
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.network.misc.Environment
import com.bradara.features.eidos.api.models.ContentData
import com.bradara.features.eidos.api.models.EidosPost
import com.bradara.features.eidos.api.repository.EidosRepository
import com.bradara.features.eidos.api.source.loadResourceById
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import javax.inject.Inject

class SelriTiaRepository @Inject constructor(
    private val api: ISelriTiaAPI,
    highLightsVideosHelper: EditorialPostsHighlightVideosHelper,
    private val eidosRepository: EidosRepository,
    private val environment: Environment
) {

    /**
     * Returns null for any non-success response, for a success with no body, and when items is
     * null or empty. Otherwise it returns the info built from the last item.
     */
    suspend fun loadSelriTiaInfo(matchId: String): SelriTiaInfo? {
        return withContext(Dispatchers.IO) {
            val result =
                api.getSelriTiaInfo(
                    languageAndCountryCode = LanguageHelper.languageAndCountryCode,
                    matchId = matchId
                );
            when (result) {
                is NetworkResponse.Success -> {
                    // return@withContext leaves the whole IO block with null, so nothing after
                    // this line runs for a bodiless success.
                    val liveBlogsInfoResponse: LiveBlogsInfoResponse =
                        result.body ?: return@withContext null;

                    // Each item overwrites the previous one, so the last item wins
                    var selriTiaInfo: SelriTiaInfo? = null
                    liveBlogsInfoResponse.items?.forEach { item: Item ->
                        val rolesHomeTeamName = "homeTeamReporterRole"
                        val rolesAwayTeamName = "awayTeamReporterRole"
                        val rolesMatchName = "matchReporterRole"

                        val homeTeamReporterRole = item.tags.findTagValue(rolesHomeTeamName)
                        val awayTeamReporterRole = item.tags.findTagValue(rolesAwayTeamName)
                        val matchReporterRole = item.tags.findTagValue(rolesMatchName)

                        val homeTeamReporterName = "homeTeamReporter"
                        val awayTeamReporterName = "awayTeamReporter"
                        val matchReporterName = "matchReporter"

                        val homeTeamReporters =
                            collectReporters(
                                item.tags,
                                homeTeamReporterName,
                                homeTeamReporterRole
                            )

                        val awayTeamReporters =
                            collectReporters(
                                item.tags,
                                awayTeamReporterName,
                                awayTeamReporterRole
                            )

                        val matchReporters =
                            collectReporters(item.tags, matchReporterName, matchReporterRole)

                        // The tag name is matched exactly as written, in lower case, because
                        // findTagValue compares names with ==.
                        val matchid = item.tags.findTagValue("matchid")
                        val competition = item.tags.findTagValue("competition")
                        // String?.toBoolean gives true only for "true" in any letter case, so a
                        // missing tag gives false.
                        val matchReportersActive =
                            item.tags.findTagValue("matchReporterActive").toBoolean()

                        // When the item has no competition tag, competitionId falls back to the
                        // competition currently selected in the core configuration.
                        selriTiaInfo =
                            SelriTiaInfo(
                                selriTiaId = item.selriTiaId,
                                homeTeamReporters = homeTeamReporters,
                                awayTeamReporters = awayTeamReporters,
                                matchReporters = matchReporters,
                                matchId = matchid,
                                matchReporterActive = matchReportersActive,
                                summary = null,
                                listAmbassadors = null,
                                competitionId = competition
                                    ?: UefaCoreConfiguration.getInstance().switcherCompetition.competitionId,
                                reactionsAvailableFromDate = null,
                                reactionsAvailableToDate = null
                            )
                    }

                    return@withContext selriTiaInfo
                }

                else -> {
                    return@withContext null
                }
            }
        }
    }

    /**
     * Null tags are treated as an empty list. The first tag with a matching name wins, and the
     * result is null when no tag matches or the match has a null value.
     */
    private fun List<Tag>?.findTagValue(name: String): String? =
        this.orEmpty().find { it.name == name }?.value

    private fun collectReporters(
        tags: List<Tag>,
        name: String,
        rolesName: String?
    ): List<SelriTiaReporter> {
        // All tags with this name are kept, in list order, and those whose value is null or fails
        // to parse are dropped. For example, tags homeTeamReporter=A, homeTeamReporter=B and
        // homeTeamReporterRole=Coach give two reporters with role Coach, if both values parse.
        return tags.filter { it.name == name }
            .mapNotNull { tag ->
                val reporter = tag.value?.let { SelriTiaInfoResponseMapper.parseReporter(it) }
                reporter?.apply { if (!rolesName.isNullOrEmpty()) role = rolesName }
            }
    }

    companion object {
        /**
         * Takes the repository explicitly because EidosPostCollector is nested rather than inner,
         * so it has no outer instance. It returns null when the load gives null.
         */
        private suspend fun loadEidosPost(repository: SelriTiaRepository, eidosPost: EidosPost): ContentData? {
            return repository.eidosRepository.remoteDataSource.loadResourceById(eidosPost.resourceId)?.data
        }
    }

    // Maps each post to its loaded content and fails when the content is missing
    class EidosPostCollector(
        private val collector: FlowCollector<ContentData>,
        private val repository: SelriTiaRepository
    ) : FlowCollector<EidosPost> {

        /**
         * Posts are handled one at a time, and each load finishes before its content is emitted,
         * so output order follows input order. A null load throws and ends collection with that
         * exception.
         */
        override suspend fun emit(eidosPost: EidosPost) {
            val contentData = loadEidosPost(repository, eidosPost) ?: throw NullPointerException(
                "Eidos post is null"
            )
            collector.emit(contentData)
        }
    }
}
