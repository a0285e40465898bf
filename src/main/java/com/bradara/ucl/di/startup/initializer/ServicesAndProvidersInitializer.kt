package com.bradara.ucl.di.startup.initializer

import android.content.Context
import android.content.pm.PackageManager
import androidx.startup.Initializer
import com.bradara.android.core.App
import com.bradara.android.core.base.ThirdPartyConfigs
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.helper.RoundsProvider
import com.bradara.android.core.helper.contentprovider.season.SeasonProvider
import com.bradara.feature.common.api.competition.repository.CompetitionStructureRepository
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.loader.team.TeamLogoLoader
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.standings.data.provider.StandingsProvider
import com.bradara.features.eidos.api.repository.polls.PollService
import com.bradara.calmetra.core.library.CalmeTra
import com.bradara.ucl.di.startup.InitializerEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Initializer that sets up the services and providers
 *
 * @property app the injected [App]
 * @property coreUiResourceProvider the injected [UefaUiResourcesProvider]
 * @property remoteSettings the injected [RSRepository]
 * @property competitionSwitcher the injected [CompetitionSwitcher]
 * @property standingsProvider the injected [StandingsProvider]
 * @property pollService the injected [PollService]
 */
internal class ServicesAndProvidersInitializer : Initializer<Unit> {
    /**
     * Injects the dependencies and initializes the services and providers
     *
     * @param applicationContext the context of the application
     */
    override fun create(applicationContext: Context) {
        // Must run first: every lateinit property below is read afterwards, and reading one before
        // injection throws UninitializedPropertyAccessException.
        InitializerEntryPoint.getEntryPoint(applicationContext).injectServicesAndProviders(this)

        TeamLogoLoader.remoteSettings = remoteSettings
        TeamLogoLoader.uiResourcesProvider = coreUiResourceProvider

        // One rounds setup and one standings schedule per live-score competition, keyed by its
        // competitionId; an empty list schedules nothing.
        remoteSettings.getCompetitionsByType(CoreContent.Type.LIVESCORE, null).mapNotNull { it.competitionId }.forEach { contentId ->
            // Loads the competition's rounds into the provider's cache.
            roundsProvider.updateRounds(null, contentId)

            standingsProvider.standingsUpdater.initialize(contentId) { round ->
                standingsProvider.selectRound(contentId, round)
            }
        }
        SeasonProvider.repository = competitionStructureRepository

        // Falls back to the fixed client id when there is no home content or it carries no
        // relevancyClientId.
        pollService.uuid = remoteSettings.getHomeContent()?.relevancyClientId ?: "UCL_ANDROID"

        // Launched on the injected scope, so create() returns without waiting for the Gaming Hub
        // setup below.
        coroutineScope.launch {
            // Called before the Gaming Hub key is read; its result is discarded.
            competitionSwitcher.getSelectedCompetition()

            val calmeTraKey =
                UefaCoreConfiguration
                    .getInstance()
                    .thirdPartyConfigs
                    .getValue(ThirdPartyConfigs.Type.GAMING_HUB_MODULE)
            // Flags 0 asks for no extra package data; an unknown package yields null instead of an
            // exception escaping the coroutine.
            val versionName =
                try {
                    val pInfo =
                        applicationContext.packageManager.getPackageInfo(
                            applicationContext.packageName,
                            0,
                        )
                    pInfo.versionName
                } catch (e: PackageManager.NameNotFoundException) {
                    null
                }

            // Gaming Hub is set up only when both its environment and the version name are available;
            // otherwise it is skipped without any log.
            if (calmeTraKey != null && versionName != null) {
                CalmeTra.init(
                    context = applicationContext,
                    env = calmeTraKey,
                    clientId = "NTC_APP_ANDROID",
                    appVersion = versionName,
                    locale = LanguageHelper.getCurrentLanguageString(),
                )
            }
        }
    }

    /**
     * @return the list of dependencies
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(CoreInitializer::class.java, ApiInitializer::class.java)

    @Inject
    lateinit var app: App

    @Inject
    lateinit var competitionStructureRepository: CompetitionStructureRepository

    @Inject
    lateinit var coreUiResourceProvider: UefaUiResourcesProvider<CoreUiResources>
    @Inject
    lateinit var remoteSettings: RSRepository

    @Inject
    lateinit var competitionSwitcher: CompetitionSwitcher

    @Inject
    lateinit var standingsProvider: StandingsProvider

    @Inject
    lateinit var pollService: PollService

    @Inject
    lateinit var roundsProvider: RoundsProvider

    @Inject
    lateinit var coroutineScope: CoroutineScope
}
