package com.bradara.ucl.applinker.links

import android.content.Context
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.links.TrackingParams
import com.bradara.ucl.applinker.AppLink
import com.bradara.ucl.applinker.UniversalLinkAppLinkerOutput
import com.bradara.ucl.applinker.adapters.UniversalLinkAdapter
import com.bradara.ucl.helper.LinkHelper
import com.bradara.ucl.helper.SiblingAppHelper
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

/**
 * Opens a plain web link in the browser, outside the app (key BROWSER, no content type): the universal-link adapter gives
 * the BROWSER destination to a url that no remote-settings link pattern takes. Like [EmailAppLink] it hands the url to
 * another app, so, unlike an [AnyAppLink], it needs no remote-settings universal link that names its destination.
 * Its order, 143, stands in no file: the adapter gives BROWSER only to a url that no remote-settings pattern takes, so no
 * other link's universal link meets it, but a push that carries a url gives it too; past the built links, the push's own
 * link takes such a push first (AppLinker takes the first link that matches, in order).
 */
@InstallIn(SingletonComponent::class)
@Module
class BrowserLink {

    /**
     * The decompiled factory resolves two Lazy dependencies that it leaves unnamed; the link needs only the link helper,
     * Lazy because the helper holds AppLinker, which holds this link.
     */
    @Provides
    @IntoSet
    fun makeLink(linkHelper: Lazy<LinkHelper>): AppLink = object : AppLink {
        override val order: Int = 143

        override val type: String = "BROWSER"

        override val contentType: CoreContent.Type? = null

        override fun canHandle(siblingAppHelper: SiblingAppHelper, content: Map<String, String>): Boolean =
            content[AppLink.URL] != null && UniversalLinkAdapter().resolve(siblingAppHelper, content).orEmpty()
                .any { it is UniversalLinkAppLinkerOutput && it.universalLink.destination == "BROWSER" }

        override fun open(
            activityContext: Context,
            content: Map<String, String>,
            source: TrackingParams?,
            hasRegisteredCookie: Boolean,
            callerTrackingName: String?,
            callerChannel: String?,
            loginClickAction: () -> Unit,
            navigator: Navigator,
            settingsHelper: SettingsHelperV2,
            siblingAppHelper: SiblingAppHelper,
            onFeatureDisabled: () -> Unit,
        ): Boolean {
            val url = content[AppLink.URL] ?: return false
            // An ACTION_VIEW intent, started as the app starts outside intents; the click is tracked with its source.
            linkHelper.get().openWithViewIntent(url, source)
            return true
        }
    }
}
