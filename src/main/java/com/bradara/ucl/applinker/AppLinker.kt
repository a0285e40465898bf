/*
 * Picks and opens the AppLink that matches a content map. It sorts the injected implementations by
 * order once and opens the first whose canHandle accepts the map. While a link is open, it keeps
 * that link and its content in currentLink and currentContent. It gives open a login callback that
 * sets both fields again, reopens the link as unregistered through
 * forceOpenCurrentNonRegisteredLink, and clears them. openUrl wraps a bare address in a content
 * map under AppLink.URL. isContentEnabled checks the remote settings for a content type.
 */
package com.bradara.ucl.applinker

import android.content.Context
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.links.TrackingParams
import com.bradara.ucl.helper.SiblingAppHelper
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class AppLinker @Inject constructor(
    links: Set<@JvmSuppressWildcards AppLink>,
    private val settingsHelperV2: SettingsHelperV2,
    private val siblingAppHelper: SiblingAppHelper,
    private val navigator: Navigator
) {

    /**
     * The set is sorted on first use and kept after that. sortedBy is stable, so links with equal
     * order stay in the set's iteration order.
     */
    private val links = lazy { links.sortedBy { it.order } }

    /**
     * Both are non-null only while handleLink is inside open(). If the login callback runs after
     * handleLink returns, it sets them again for its own reopen and clears them afterwards.
     */
    var currentLink: AppLink? = null
    var currentContent: Map<String, String>? = null

    fun handleLink(
        context: Context,
        content: Map<String, String>,
        source: TrackingParams?,
        hasRegisteredCookie: Boolean,
        callerTrackingName: String?,
        callerChannel: String?,
        onFeatureDisabled: () -> Unit
    ): Boolean {
        // If no link matches, nothing is opened and handleLink returns false.
        val selectedLink = links.value.firstOrNull { appLink ->
            appLink.canHandle(siblingAppHelper, content)
        }

        Timber.d("Link tapped: $content")
        currentLink = selectedLink
        currentContent = content

        // The result only says whether some link matched; the Boolean returned by open is not
        // used.
        val canHandle = (selectedLink != null)

        if (selectedLink != null) {
            selectedLink.open(
                context,
                content,
                source,
                hasRegisteredCookie,
                callerTrackingName,
                callerChannel,
                {
                    // The callback may run after handleLink has cleared the fields, so it sets
                    // them again before the reopen reads them.
                    currentLink = selectedLink
                    currentContent = content
                    // The reopen passes empty tracking values, no source, no registered cookie and
                    // no-op callbacks, so it cannot start another login round.
                    forceOpenCurrentNonRegisteredLink(context)
                    currentContent = null
                    currentLink = null
                },
                navigator,
                settingsHelperV2,
                siblingAppHelper,
                onFeatureDisabled
            )
        }

        // Cleared once open() returns; a later login callback sets them again for its reopen.
        currentContent = null
        currentLink = null
        return canHandle
    }

    fun openUrl(
        context: Context,
        url: String,
        callerTrackingName: String?,
        callerChannel: String?,
        source: TrackingParams?,
        isRegistered: Boolean,
        onFeatureDisabled: () -> Unit
    ) {
        // The content map holds one entry, AppLink.URL mapped to the address.
        val content: Map<String, String> = mapOf(AppLink.URL to url)
        handleLink(context, content, source, isRegistered, callerTrackingName, callerChannel, onFeatureDisabled)
    }

    private fun forceOpenCurrentNonRegisteredLink(context: Context) {
        // If either field is null, nothing is opened.
        currentContent?.let { content ->
            currentLink?.open(
                activityContext = context,
                content = content,
                callerChannel = "",
                callerTrackingName = "",
                source = null,
                hasRegisteredCookie = false,
                loginClickAction = {},
                navigator = navigator,
                settingsHelper = settingsHelperV2,
                siblingAppHelper = siblingAppHelper,
                onFeatureDisabled = {}
            )
        }
    }

    /**
     * A missing content type or setting, or a null enabled flag, counts as disabled.
     */
    fun isContentEnabled(contentType: CoreContent.Type?, type: String?): Boolean {
        // A null content type returns false before the settings are queried.
        return settingsHelperV2.getContent(contentType ?: return false, type)?.enabled == true
    }
}
