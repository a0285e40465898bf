package com.bradara.ucl.di

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.navigation.AutoLoginTicketingBrowserOpener
import com.bradara.feature.core.navigation.AutoLoginTicketingBrowserOpenerArgs
import com.bradara.feature.core.navigation.LoginManagerProvider
import com.bradara.feature.core.navigation.RegCampaignConstants
import com.bradara.feature.core.navigation.links.LinkNavigationHandler
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.ticketing.di.ITicketingLinkResolver

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Routes ticketing URLs. They open in a browser app when the content config asks for it, through
 * login and auto-login when they match a ticketing universal link's pattern, and otherwise
 * through auto-login.
 */
class TicketingLinkResolverImpl constructor(
    private val remoteSettingsRepository: RSRepository,
    private val competitionSwitcher: CompetitionSwitcher,
    private val autoLoginTicketingBrowserOpener: AutoLoginTicketingBrowserOpener,
    private val loginManagerProvider: LoginManagerProvider,
    private val scope: CoroutineScope,
    private val linkNavigationHandler: LinkNavigationHandler
) : ITicketingLinkResolver {

    override fun resolveLink(context: Context, competitionId: String?, url: String) {
        // A null competitionId means the currently selected competition is used.
        val competition = if (competitionId != null) {
            remoteSettingsRepository.getCompetition(competitionId)
        } else {
            competitionSwitcher.selectedCompetition
        }

        // Missing ticketing content counts as not opening externally.
        val ticketingContent =
            remoteSettingsRepository.getContent(CoreContent.Type.TICKETING,
                competition.competitionId)

        (ticketingContent?.openUrlsExternally ?: false).let { openExternally ->
            if (openExternally) {
                try {
                    // Targets the browser app category and carries the URL as data.
                    val browserSelector = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN,
                        Intent.CATEGORY_APP_BROWSER)
                    val selectorIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                        selector = browserSelector
                    }
                    // NEW_TASK is needed when the context is not an Activity.
                    selectorIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(selectorIntent)
                } catch (exception: Exception) {
                    // If no browser activity can be started, the URL falls back to the auto-login
                    // opener.
                    Timber.d(exception)
                    autoLoginTicketingBrowserOpener.openAutoLoginTicketingBrowser(
                        AutoLoginTicketingBrowserOpenerArgs(startUrl = url))
                }
            } else {
                // Only the ticketing universal links count (destination TICKETS or TICKETING).
                // Their URL patterns are regular expressions, and any that fail to compile are
                // dropped.
                val ticketingUniversalLink = remoteSettingsRepository.localDataSource.getCachedSettings().universalLinks
                    .filter {
                        it.destination == CoreContent.Type.TICKETS.toString() || it.destination == CoreContent.Type.TICKETING.toString()
                    }
                    .flatMap { universalLink ->
                        universalLink.urlPatterns
                    }.mapNotNull {
                        runCatching { Regex(it) }.getOrNull()
                    }

                // A trailing slash is removed first, so "x/" and "x" match the same pattern. The
                // whole URL must match.
                ticketingUniversalLink.forEach { regexTicketingLink ->
                    if (url.removeSuffix("/").matches(regexTicketingLink)) {
                        // Already logged in: the URL opens at once.
                        if (loginManagerProvider.isLoggedIn()) {
                            autoLoginTicketingBrowserOpener.openAutoLoginTicketingBrowser(
                                AutoLoginTicketingBrowserOpenerArgs(startUrl = url))
                        } else {
                            // Not logged in: the URL opens once the login state
                            // emits true.
                            val onAuthenticatedAction: () -> Unit = {
                                autoLoginTicketingBrowserOpener.openAutoLoginTicketingBrowser(
                                    AutoLoginTicketingBrowserOpenerArgs(startUrl = url)
                                )
                            }
                            // Collects in the injected scope. The action runs on the first true
                            // login-state emission.
                            scope.launch {
                                loginManagerProvider.loginState.first { isLoggedIn -> isLoggedIn }
                                onAuthenticatedAction()
                            }
                            // Opens login with the ticketing campaign parameters.
                            loginManagerProvider.startLoginFlow(
                                loginPageType = LoginManagerProvider.LoginPageType.LOGIN,
                                regCampaignConstants = RegCampaignConstants.TICKETING
                            )
                        }
                        // The first matching pattern handles the URL. Later patterns and the
                        // fallback below are skipped.
                        return
                    }
                }
                // No pattern matched, or none was configured: the URL opens through auto-login.
                autoLoginTicketingBrowserOpener.openAutoLoginTicketingBrowser(
                    AutoLoginTicketingBrowserOpenerArgs(startUrl = url))
            }
        }
    }
}
