package com.bradara.android.core.ui.matches.data

import com.bradara.feature.common.datamodels.general.Content
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.match.ui.match.data.DateGroupHeader
import com.bradara.feature.match.ui.match.data.Item
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Enriches all [DateGroupHeader] items whose competition supports
 * multi-match live blogs with the competition's season year.
 *
 * The season year is fetched concurrently for all eligible competition IDs
 * that are not yet in [selritiaCache].
 */
suspend fun FixturesAndResultScreenDataContainer.enrichWithSelritiaInfo(
    loadedItems: List<Item>,
): List<Item> = coroutineScope {

    // A header qualifies only with a competition ID and a label whose SELRITIA content has
    // multiMatchSelritiaEnabled set to true. A null label or missing content excludes it.
    val headersWithSelriTia = loadedItems
        .filterIsInstance<DateGroupHeader>()
        .filter {
            it.competitionId != null &&
                    it.competitionLabel?.let { label ->
                        rsRepository.getContent2(CoreContent.Type.SELRITIA, label)
                            ?.multiMatchSelritiaEnabled == true
                    } == true
        }

    val headersWhoseSelriTiaInfoIsUnknown = headersWithSelriTia
        .mapNotNull { it.competitionId }
        .filter { !selritiaCache.containsKey(it) }

    // fill up cache
    if (headersWhoseSelriTiaInfoIsUnknown.isNotEmpty()) {
        // The language is read once, before launching, so every concurrent fetch uses the same
        // language.
        val language = LanguageHelper.getCurrentLanguageString().lowercase()

        headersWhoseSelriTiaInfoIsUnknown
            .map { competitionId ->
                async {
                    // Each result is paired with its ID so it can be cached under it after
                    // awaitAll. The cache is written only once every fetch succeeds. If one fetch
                    // throws, coroutineScope cancels the rest and nothing is cached.
                    competitionId to fetchSelritiaInfo(
                        competitionId = competitionId,
                        language = language,
                    )
                }
            }
            .awaitAll()
            .forEach { (competitionId, seasonYear) ->
                selritiaCache[competitionId] = seasonYear
            }
    }

    val competitionIdsWithSelriTia = headersWithSelriTia
        .mapNotNull { it.competitionId }
        .toSet()

    // enrich
    loadedItems.map { item ->
        if (item is DateGroupHeader && item.competitionId in competitionIdsWithSelriTia) {
            // With no cached season year, the original header is returned unchanged.
            item.competitionId?.let { competitionId ->
                selritiaCache[competitionId]?.let { seasonYear ->
                    DateGroupHeader(
                        date = item.date,
                        pageIndex = item.pageIndex,
                        // Every date header of this list is built without a subtitle (empty).
                        subtitle = "",
                        displayCompetitionHeaders = item.displayCompetitionHeaders,
                        competitionId = item.competitionId,
                        competitionLabel = item.competitionLabel,
                        seasonYear = seasonYear,
                    )
                }
            } ?: item
        } else {
            item
        }
    }
}

// The remote settings' content model in the build (Content and its JSON adapter) holds no
// multi-match live blog flag, so no competition's date headers are enriched.
private val Content.multiMatchSelritiaEnabled: Boolean? get() = null

// The body of this loader stands nowhere in the tree: the competition's season year is its first
// loaded season's, as the bracket loader resolves it. Not reached while no competition enables the
// multi-match live blog (above).
private suspend fun FixturesAndResultScreenDataContainer.fetchSelritiaInfo(
    competitionId: String,
    @Suppress("UNUSED_PARAMETER") language: String,
): String? = competitionRepository.loadSeasons(competitionId)?.firstOrNull()?.seasonYear
