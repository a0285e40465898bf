/*
 * Holds the in-app browser's state and handles its web view callbacks. On creation it reads the
 * start URL and display flags from the saved state, picks the default competition's theme,
 * publishes one state snapshot and tracks an outbound-link click. After that, page-finished and
 * title callbacks replace the title and subtitle in that snapshot. Resource loads ask it whether a
 * host should leave the web view for the system.
 */
package com.bradara.feature.browser

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.bradara.feature.core.configuration.ICompetitionFallbacks
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.links.LinkNavigationHandler
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.getThemeForCompetition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
class InAppBrowserViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    @ApplicationContext val context: Context,
    val navigator: Navigator,
    val linkNavigationHandler: LinkNavigationHandler,
    val config: InAppBrowserConfig,
    themeProvider: ThemeProvider,
    competitionFallbacks: ICompetitionFallbacks,
) : ViewModel() {

    /**
     * Read from the saved state under START_URL. Null means no page is loaded and no click is
     * tracked.
     */
    private var startUrl: String? = savedStateHandle["START_URL"]
    val uiState: MutableStateFlow<InAppBrowserData>

    init {
        var theme = themeProvider.getThemeForCompetition(competitionFallbacks.getDefaultCompetitionCode())
        // Missing flags fall back to defaults: title and URL shown, actions shown, and no reload
        // until successful.
        var showTitleAndUrl = savedStateHandle.get<Boolean>("SHOW_TITLE_AND_URL")
            ?: true

        var showActions = savedStateHandle.get<Boolean>("SHOW_ACTIONS")
            ?: true

        var reloadUntilSuccessful = savedStateHandle.get<Boolean>("RELOAD_UNTIL_SUCCESSFUL")
            ?: false

        var clickableText = savedStateHandle.get<String>("URL_DESCRIPTION")

        var title: String? = null
        var subTitle: String? = null

        uiState = MutableStateFlow(
            InAppBrowserData(
                theme = theme,
                startUrl = startUrl,
                showTitleAndUrl = showTitleAndUrl,
                showActions = showActions,
                reloadUntilSuccessful = reloadUntilSuccessful,
                title = title,
                clickableText = clickableText,
                subTitle = subTitle
            )
        )

        // Runs once per view model, so a configuration change that keeps the view model does not
        // track the click again.
        startUrl?.let { url ->
            GlobalTrackerHelper.Click.trackOutboundLink(
                destinationText = uiState.value.clickableText,
                destinationURL = url
            )
        }
    }

    // Hands links to a dynamic link host over to the system instead of loading them in the web view
    fun openDynamicLink(uri: Uri): Boolean {
        // The host match ignores case. A URI without a host never matches, and an empty domain
        // list always returns false.
        for (link in config.dynamicLinkDomains) {
            if (link.equals(other = uri.host, ignoreCase = true)) {
                val intent = Intent(Intent.ACTION_VIEW, uri)
                navigator.startExternalIntent(intent)
                return true
            }
        }
        return false
    }

    fun onPageFinished(title: String?, url: String?) {
        startUrl = url
        updateTitleAndUrl(title = title, subTitle = url)
    }

    fun onReceivedTitle(title: String?, url: String?) {
        updateTitleAndUrl(title = title, subTitle = url)
    }

    fun updateTitleAndUrl(title: String?, subTitle: String?) {
        // With titles hidden, calls are dropped and the toolbar keeps a null title and subtitle.
        if (uiState.value.showTitleAndUrl) {
            val uiStateValue = uiState.value
            // Every other field is copied unchanged. The state flow emits only when the new
            // snapshot differs from the old one by equals.
            uiState.value = InAppBrowserData(
                theme = uiStateValue.theme,
                startUrl = uiStateValue.startUrl,
                showTitleAndUrl = uiStateValue.showTitleAndUrl,
                showActions = uiStateValue.showActions,
                reloadUntilSuccessful = uiStateValue.reloadUntilSuccessful,
                title = title,
                clickableText = uiStateValue.clickableText,
                subTitle = subTitle
            )
        }
    }

    companion object
}
