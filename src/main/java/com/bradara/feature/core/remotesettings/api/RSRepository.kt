/*
 * Serves remote settings and competition lookups from a local cache, which is refilled from a
 * remote API. Construction starts a background job that waits five seconds and then fetches
 * settings, unless refreshSettings has already run. Most lookups follow one path: resolve a
 * Competition (by id, code or slug, else the competition selected in CompetitionSwitcher), take
 * its CompetitionSettings from the cached map, pick content by type and read one field. Nothing is
 * loaded on demand, so every read sees whatever the local data source last saved.
 */
package com.bradara.feature.core.remotesettings.api

import android.content.Context
import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.feature.common.api.competition.repository.CompetitionStructureRepository
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.general.CompetitionSettings
import com.bradara.feature.common.datamodels.general.Content
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.general.SponsorConfigDataModel
import com.bradara.feature.common.datamodels.general.SponsorConfigDataModelImpl
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.configuration.ICompetitionFallbacks
import com.bradara.feature.core.network.misc.RsEnvironment
import com.bradara.feature.core.remotesettings.api.datasource.RSLocalDataSource
import com.bradara.feature.core.remotesettings.api.datasource.RSRemoteDataSource
import com.bradara.feature.core.remotesettings.data.Distribution
import com.bradara.feature.core.remotesettings.data.RemoteSettingsModel
import com.bradara.feature.core.utils.DiamondShapeHelper

import dagger.Lazy
import dagger.hilt.android.qualifiers.ApplicationContext

import java.util.Locale
import javax.inject.Inject

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import timber.log.Timber

@Singleton
class RSRepository @Inject constructor(
    @ApplicationContext val applicationContext: Context,
    val rsEnvironment: RsEnvironment,
    val remoteDataSource: RSRemoteDataSource,
    val localDataSource: RSLocalDataSource,
    val competitionFallbacks: ICompetitionFallbacks,
    val competitionSwitcher: Lazy<CompetitionSwitcher>,
    val competitionStructureRepository: CompetitionStructureRepository,
    coroutineScope: CoroutineScope,
) {
    /**
     * Set by refreshSettings and read by the delayed startup job, so that an earlier explicit
     * refresh stops a second automatic fetch.
     */
    private var settingsRefreshed = false

    init {
        coroutineScope.launch(Dispatchers.IO) {
            // Waits REMOTE_SETTINGS_REFRESH_TIMEOUT_MS (5000 ms) before checking the flag, which
            // gives other callers time to refresh first.
            delay(REMOTE_SETTINGS_REFRESH_TIMEOUT_MS)
            if (!settingsRefreshed) {
                refreshSettings()
            }
        }
    }

    /**
     * Fetches settings from the endpoint chosen by rsEnvironment, caches a successful body and
     * returns the raw response so that callers can inspect failures.
     */
    suspend fun refreshSettings(): NetworkResponse<*, *> {
        val response = with(remoteDataSource.rsApi) {
            when (rsEnvironment) {
                RsEnvironment.PRE -> fetchPreSettings()
                RsEnvironment.PROD -> fetchSettings()
            }
        }

        // runBlocking makes the save finish before the flag is set and the response is returned,
        // so callers read the new cache straight afterwards.
        runBlocking {
            if (response is NetworkResponse.Success) {
                Timber.d("Caching remote settings locally. Done")
                // Only a Success response is cached; on any other response the previous cached
                // settings stay in place.
                localDataSource.save(response.body as RemoteSettingsModel)
            }
        }

        // Set whatever the outcome, so the delayed startup job skips its fetch even when this call
        // failed.
        settingsRefreshed = true

        return response
    }

    /**
     * Returns settings of competition.
     */
    fun getSettings(competition: Competition): CompetitionSettings {
        // A null competitionCode gives null here and goes on to the fallback branch.
        val settings = competition.competitionCode?.let { localDataSource.getCachedSettings().competitions[it] }

        return if (settings == null) {
            // Retries with the code uppercased in LanguageHelper.locale, e.g. "ucl" missing but
            // "UCL" present returns the UCL settings. If neither matches, the first entry of the
            // map is used, and first() throws NoSuchElementException when the cached map is empty.
            competition.competitionCode?.uppercase(LanguageHelper.locale)?.let { localDataSource.getCachedSettings().competitions[it] }
                ?: localDataSource.getCachedSettings().competitions.entries.first().value
        } else {
            settings
        }
    }

    /**
     * Returns settings of competition.
     */
    fun getSettingsById(competitionId: String): CompetitionSettings {
        // An unknown id resolves to the selected competition, so this returns settings for some
        // competition rather than null.
        return getSettings(getCompetition(competitionId))
    }

    /**
     * Returns allowed theme of the content or null.
     */
    fun getAllowedTheme(type: CoreContent.Type, competitionId: String): String? {
        return getSettingsById(competitionId).getContentByType(type)?.allowedTheme
    }

    /**
     * Returns provided menu title or null.
     *
     * TYPE : String
     */
    fun getMenuTitle(type: CoreContent.Type, competitionId: String): String? {
        // Takes the first menu entry of the given type and returns its title for the current
        // language.
        return getSettingsById(competitionId).menu.entries
            .find { it.type == type }?.titleForLang()
    }

    /**
     * Returns home configuration or null.
     */
    fun getHomeContent(): Content? {
        // getCompetition(null) never matches a map key, so this always reads the selected
        // competition's settings.
        return getSettings(getCompetition(null)).content.find { it.type == CoreContent.Type.HOME }
    }

    /**
     * Returns list of competitions.
     */
    fun getCompetitionsByType(type: CoreContent.Type, competitionCode: String?): List<Competition> {
        // competitionCode is matched against competition ids by getCompetition; if none matches,
        // the selected competition's settings are used.
        val content = getSettings(getCompetition(competitionCode)).getContentByType(type)
        val competitionsCodes = content?.allowedCompetitions
        // A missing or empty allowed list yields a single fallback competition instead of an empty
        // list.
        return if (competitionsCodes.isNullOrEmpty()) {
             listOf(competitionFallbacks.getFallbackCompetition(null))
        } else {
             // Codes are compared uppercased on both sides, and codes with no cached competition
             // are dropped. The order follows allowedCompetitions.
             competitionsCodes.mapNotNull { competitionCode ->
                localDataSource.getCachedCompetitions().find {
                    competitionCode.uppercase(LanguageHelper.locale) == it.competitionCode?.uppercase(LanguageHelper.locale)
                }
            }
        }
    }

    /**
     * Returns Competition by slug from remote settings.
     */
    fun getCompetitionBySlug(competitionSlug: String): Competition? {
        return localDataSource.getCachedCompetitions().find {
            // Searches every phase's slug list, ignoring case; competitions with no slug map never
            // match.
            it.competitionSlugsByPhase?.values?.flatten()?.any { slug ->
                slug.equals(competitionSlug, true)
            } ?: false
        }
    }

    /**
     * Returns phase from Competition slug.
     */
    fun getPhaseBySlug(competitionSlug: String): String? {
        val competition = localDataSource.getCachedCompetitions().find {
            it.competitionSlugsByPhase?.values?.flatten()?.any { slug ->
                slug.equals(competitionSlug, true)
            } ?: false
        } ?: return null

        // Here the slug must match a phase list exactly. The first matching key is uppercased with
        // Locale.ROOT, e.g. key "group" holding the slug gives "GROUP".
        return competition.competitionSlugsByPhase?.entries?.filter {
            it.value?.contains(competitionSlug) == true
        }?.map { it.key }
            ?.firstOrNull()
            ?.uppercase(Locale.ROOT)
    }

    /**
     * Returns configuration type
     */
    fun getConfigType(competitionId: String): String? {
        return getSettingsById(competitionId).configuration.type
    }

    /**
     * A null competitionId reads the selected competition's content.
     */
    fun getContent2(type: CoreContent.Type, competitionId: String?): Content? {
        return getSettings(getCompetition(competitionId)).getContentByType(type)
    }

    /**
     * The same lookup as getContent2, under the name that most callers use.
     */
    fun getContent(type: CoreContent.Type, competitionId: String?): Content? = getContent2(type, competitionId)

    fun getContent(type: CoreContent.Type) : Content? {
        // Always uses the selected competition's id, so the result follows CompetitionSwitcher.
        return getSettings(getCompetition(competitionSwitcher.get().getSelectedCompetition().competitionId)).getContentByType(type)
    }

    fun getDistribution(context : Context): Distribution? {
        // Distributions are keyed by the app's package name in lower case.
        return localDataSource.getCachedSettings().distributions[context.packageName.lowercase(Locale.ROOT)]
    }

    fun getContextValue(type: CoreContent.Type, competitionId: String): String? {
        return getSettingsById(competitionId).advertisement?.bannerConfig?.contextMapping?.get(type)
    }

    fun getNationalTeamColor(teamId: String): Content.NationalTeamColor? {
        // Returns the first colour definition whose teamIds contain the team.
        return localDataSource.getCachedSettings().nationalTeamColorDefinitions
            .find { it.teamIds.contains(teamId) }
    }

    fun getCompetitionByCode(competitionCode: String?): Competition {
        // Matches codes ignoring case; a null code matches only competitions whose code is also
        // null. Otherwise it falls back to the selected competition.
        return localDataSource.getCachedCompetitions().find { it.competitionCode.equals(competitionCode, true) } ?: competitionSwitcher.get().getSelectedCompetition()
    }

    fun getCompetition(competitionId: String?) : Competition {
        return getCompetitionsMap()[competitionId] ?: competitionSwitcher.get().getSelectedCompetition()
    }

    fun getAdUnitId(competitionId: String, version: String?): String? {
        return getSettingsById(competitionId).advertisement?.bannerConfig?.getAdUnitIdFormat(version)
    }

    /**
     * Needs both a sponsors map and an ad unit id. The content's sponsor keys are mapped to
     * definitions, and the first one that SponsorConfigDataModelImpl.from turns into a non-null
     * config is returned.
     */
    fun getSponsorConfig(type: CoreContent.Type, competitionId: String, version: String?): SponsorConfigDataModel? {
        val sponsors = getSettingsById(competitionId).advertisement?.sponsors

        val adUnitKey = getAdUnitId(competitionId, version)
        val context = getContextValue(type, competitionId)
        if (sponsors != null && adUnitKey != null) {
            // A content type with no sponsor list ends the lookup with null.
            val contentTypeSponsors = getContent2(type, competitionId)?.sponsors ?: return null
            val sponsorsDefinitions = contentTypeSponsors.mapNotNull { sponsors[it] }
            sponsorsDefinitions.forEach {
                // The return inside this inline lambda exits getSponsorConfig itself, which stops
                // the loop at the first usable sponsor.
                SponsorConfigDataModelImpl.from(it, adUnitKey, context)?.also { sponsorConfig -> return sponsorConfig }
            }
        }
        return null
    }

    fun getCompetitionsMap(): Map<String, Competition> {
        // Competitions with a null id share the "" key, and associateBy keeps only the last of
        // them.
        return localDataSource.getCachedCompetitions().associateBy { it.competitionId.orEmpty() }
    }

    fun getTeamsBadgeUrl(swissId: String?, seasonYear: String?, phase: String?): String? {
        // Without a swissId the selected competition is used, and season and phase fall back to
        // that competition's structure model.
        val competitionId = swissId ?: getCompetition(null).competitionId.orEmpty()
        val model = competitionStructureRepository.getStructureModel(competitionId)
        val teamsContent = getContent2(CoreContent.Type.TEAMS, competitionId)
        val badgeUrlFormat = teamsContent?.teamBadgeUrlFormat
        return DiamondShapeHelper.resolvePhaseValue(
            seasonYear ?: model.seasonYear,
            phase ?: model.phase,
            badgeUrlFormat
        )
    }

    fun isCompetitionBadgeShown(type: CoreContent.Type, appCompetitionId: String, itemCompetitionId: String): Boolean {
        // The Elvis operator binds tighter than ||, so the result is true when the app
        // competition's flag is true or the item's content flag is true.
        return localDataSource.getCachedCompetitions().find {
            it.competitionId == appCompetitionId
        }?.shouldShowCompetitionBadge == true || getContent2(
            type, itemCompetitionId)?.shouldShowCompetitionBadge ?: false
    }

    fun getTeamsLegalText(version: String?): String? {
        // version is resolved as a competition id through getCompetition; with no content the
        // result is null.
        val teamsContent = getContent2(CoreContent.Type.TEAMS_DISCLAIMER, getCompetition(version).competitionId.orEmpty()) ?: return null
        val enabled = teamsContent.enabled
        // Legal text is returned only when enabled is exactly true; false and null both give null.
        val legalTexts = if (enabled == true) {
            teamsContent.legalText
        } else {
            null
        }

        return legalTexts?.let {
            // Uses the text for the current language, else the English text.
            LanguageHelper.getLocalized(it) ?: it.get(Language.EN)
        }
    }

    fun getStandingsPhase(competitionId: String): String? {
        val standingsContent = getSettingsById(competitionId).getContentByType(CoreContent.Type.STANDINGS)

        return standingsContent?.competitionPhase
    }

    fun getStatisticsPhase(competitionId: String): String? {
        return getSettingsById(competitionId).getContentByType(CoreContent.Type.STATISTICS)?.activePhase
    }

    fun shouldDisplayRoundsName(itemCompetitionId: String): Boolean {
        // Missing content or a missing flag counts as false.
        return getContent2(CoreContent.Type.MATCHES_DRAWS, itemCompetitionId)?.displayRoundsName ?: false
    }

    companion object {
        /**
         * 5 × 1000 = 5000 ms delay before the automatic startup refresh.
         */
        const val REMOTE_SETTINGS_REFRESH_TIMEOUT_MS = 5 * 1_000L // 5 secs
    }
}
