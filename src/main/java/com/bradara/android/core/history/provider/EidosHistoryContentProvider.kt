/*
 * Loads history content for the selected competition: video rails, an editor's pick, popular match
 * ids, a season photo-gallery header and videos across historical seasons. Three loaders first
 * read a tag from the HISTORY remote-settings content through rsRepository, then query the Eidos
 * repository with that tag and the current language string. Returned items become FeedItemTeasers
 * through EidosEditorialContentProvider, and items that yield null are dropped. A missing tag,
 * response or season set makes a loader return null rather than an empty list, except in
 * loadEditorsPick, which falls back to an empty tag.
 */
package com.bradara.android.core.history.provider

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.data.season.SeasonDataModelImpl
import com.bradara.android.core.component.data.season.SeasonStatusModel
import com.bradara.android.core.helper.contentprovider.EidosEditorialContentProvider
import com.bradara.android.core.rest.settings.SettingsHelper
import com.bradara.euro2016.R
import com.bradara.feature.common.api.competition.repository.CompetitionRepository
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.FeedItemTeaser
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.homefeed.data.legacy.teasers.PhotoGalleryTeaser
import com.bradara.features.eidos.api.EidosUrlParamBuilder
import com.bradara.features.eidos.api.models.FootballEntities
import com.bradara.features.eidos.api.repository.EidosRepository
import com.bradara.features.eidos.api.source.loadResourceByTag
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class EidosHistoryContentProvider @Inject constructor(
    private val environment: Environment,
    private val rsRepository: RSRepository,
    private val competitionSwitcher: CompetitionSwitcher,
    private val eidosRepository: EidosRepository,
    private val competitionRepository: CompetitionRepository,
) : HistoryContentProvider {

    /**
     * Returns the localized highlights title with the best-memories teasers. Any Throwable from
     * the settings read, formatting, getString or the repository is caught and turned into null,
     * the same result as a missing tag.
     */
    override suspend fun loadBestMemoriesVideos(
        context: Context,
        bestMemoriesSequenceNumber: Int,
    ): Pair<String, List<FeedItemTeaser>>? = try {
        val content = rsRepository.getContent2(
            type = CoreContent.Type.HISTORY,
            competitionId = competitionSwitcher.selectedCompetition.competitionId.orEmpty(),
        )
        // The settings tag is used as a String.format template filled with the sequence number, so
        // a template holding %d with sequence number 3 gives that tag with 3 in place of %d.
        val bestMemoriesTag = content?.bestMemoriesTag
            ?.let { tagTemplate -> String.format(tagTemplate, bestMemoriesSequenceNumber) }
        val title = context.getString(R.string.History_SeasonHighlightsVideos_Title)
        bestMemoriesTag
            ?.run {
                val languageCode = LanguageHelper.getCurrentLanguageString()
                // The first element of the returned pair is ignored, and the title from the string
                // resource above is paired with the videos instead.
                eidosRepository.loadVideoListWithTitleByTag(
                    tag = this,
                    language = languageCode,
                )
            }
            ?.let { (_, videos) ->
                Pair(title, videos.mapNotNull { video ->
                    EidosEditorialContentProvider.createFeedItemTeaser(
                        contentData = video,
                        environment = environment,
                    )
                })
            }
    } catch (throwable: Throwable) {
        null
    }


    /**
     * Works like loadBestMemoriesVideos but has no try/catch, so exceptions from the settings or
     * repository calls propagate to the caller.
     */
    override suspend fun loadClassicGames(
        context: Context,
    ): Pair<String, List<FeedItemTeaser>>? {
        val title = context.getString(R.string.History_ClassicGames_Title)
        val content = rsRepository.getContent2(
            type = CoreContent.Type.HISTORY,
            competitionId = competitionSwitcher.selectedCompetition.competitionId.orEmpty(),
        )
        // Without a classic-games tag no Eidos request is made.
        val classicGamesTag = content?.classicGamesTag
            ?: return null

        val languageCode = LanguageHelper.getCurrentLanguageString()
        val classicGames = eidosRepository.loadVideoListWithTitleByTag(
            tag = classicGamesTag,
            language = languageCode
        ) ?: return null
        // Only the second element of the loaded pair, the video list, is used; the list may be
        // shorter than the response when teaser creation returns null.
        return Pair(title, classicGames.second.mapNotNull { video ->
            EidosEditorialContentProvider.createFeedItemTeaser(
                contentData = video,
                environment = environment
            )
        })
    }

    /**
     * Gets the teaser by the editor's pick tag of the history settings
     */
    override suspend fun loadEditorsPick(): FeedItemTeaser? {
        // Settings come from SettingsHelper with a null argument here, not from rsRepository as in
        // the other tag-based loaders.
        val historySettings = SettingsHelper
            .getCompetitionSettings(null)
            .getContentByType(CoreContent.Type.HISTORY)
        // Missing settings or tag do not stop the method; an empty tag is used and the request is
        // still sent.
        val pickTag = historySettings?.editorsPickTag ?: ""
        val videoTag = "$pickTag.HP"

        val languageCode = LanguageHelper.getCurrentLanguageString()
        // The ".HP"-suffixed tag and the language are combined by EidosUrlParamBuilder into the
        // key passed to loadResourceByTag.
        val entryTag = EidosUrlParamBuilder(
            listname = videoTag,
            language = languageCode
        ).buildUpperParam()

        // Only a single resource is loaded, so at most one teaser results; a null resource gives
        // null.
        val videos = eidosRepository.remoteDataSource.loadResourceByTag(entryTag)
        return videos?.let { content ->
            EidosEditorialContentProvider.createFeedItemTeaser(
                contentData = content,
                environment = environment
            )
        }
    }

    /**
     * Returns the title and the match ids of the 'Popular Matches' section
     */
    override suspend fun loadPopularMatches(): Pair<String, List<String>>? {
        // read settings from RS
        val content = rsRepository.getContent2(
            type = CoreContent.Type.HISTORY,
            competitionId = competitionSwitcher.selectedCompetition.competitionId.orEmpty(),
        )
        // A missing popular-matches tag returns null before any Eidos request.
        val tag = content?.popularMatchesTag
            ?: return null

        val languageCode = LanguageHelper.getCurrentLanguageString()
        val popularMatchesTag = EidosUrlParamBuilder(
            listname = tag,
            language = languageCode,
        ).buildUpperParam()

        // The pair's title is the resource's display title rather than a string resource, and its
        // list holds the matchId of each match extracted from the football entities.
        return eidosRepository.remoteDataSource.loadResourceByTag(popularMatchesTag)?.let { content ->
            // parse the match list from the football entities attribute
            val matchIdList = FootballEntities.extractMatches(content.attributes.footballEntities)?.map { it.matchId }
            // Null or empty match lists both map to null, so callers never get a pair with an
            // empty list.
            return@let if (!matchIdList.isNullOrEmpty())
                Pair(content.getDisplayTitle(), matchIdList)
            else
                null
        }
    }

    /**
     * Gets the first photo gallery of the season for the SeasonHubHeader models
     */
    override suspend fun loadSeasonHubHeaderInfo(
        seasonId: Int,
    ): PhotoGalleryTeaser? {
        val languageCode = LanguageHelper.getCurrentLanguageString()
        // Every season content item becomes a teaser, and the first whose inner teaser is a
        // PhotoGalleryTeaser is returned; null when contents are null or no gallery exists.
        return eidosRepository.remoteDataSource
            .loadSeasonContents(
                languageCode = languageCode,
                competitionId = competitionSwitcher.selectedCompetition.competitionId.orEmpty(),
                seasonId = seasonId.toString()
            )
            ?.mapNotNull { content ->
                EidosEditorialContentProvider.createFeedItemTeaser(
                    contentData = content,
                    environment = environment,
                )
            }
            ?.mapNotNull { teaser -> teaser.teaser as? PhotoGalleryTeaser }
            ?.firstOrNull()
    }

    override suspend fun loadVideosBySeasonsAndSubType(
        limit: Int,
        videoSubTypeId: String?
    ): List<FeedItemTeaser>? {
        // This loader takes the competition from UefaCoreConfiguration's switcherCompetition, not
        // from the injected competitionSwitcher used elsewhere.
        val competition = UefaCoreConfiguration.getInstance().switcherCompetition
        val competitionId = competition.competitionId.orEmpty()
        // Keeps the distinct years of seasons whose status is HISTORICAL, skipping seasons that
        // fromSeason cannot map; an empty set returns null before any video request.
        val seasonYears = competitionRepository.loadSeasons(competitionId)
            ?.mapNotNull { SeasonDataModelImpl.fromSeason(it) }
            ?.filter { it.status == SeasonStatusModel.HISTORICAL }
            ?.map { it.seasonYear }
            ?.toSet()
            ?.takeIf { it.isNotEmpty() }
            ?: return null
        val language = LanguageHelper.getCurrentLanguageString()
        // limit and videoSubTypeId are forwarded unchanged, and a null response returns null.
        val videoEntries = eidosRepository.remoteDataSource.loadVideosBySeasonsAndSubType(
            languageCode = language,
            competitionId = competitionId,
            seasonYears = seasonYears,
            limit = limit,
            videoSubTypeId = videoSubTypeId
        ) ?: return null
        // Entries that cannot become a teaser are dropped, so the result can hold fewer items than
        // limit.
        return videoEntries.mapNotNull {
            EidosEditorialContentProvider.createFeedItemTeaser(
                contentData = it,
                environment = environment
            )
        }
    }
}
