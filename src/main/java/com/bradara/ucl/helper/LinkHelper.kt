/*
 * Routes outgoing links. openLink checks the URL against the remote-settings campaign list, then
 * hands it to AppLinker or a plain view intent, and shows a snackbar when AppLinker fails.
 * openInCustomTab opens a custom tab and falls back to a view intent only if the context unwraps
 * to a BaseActivity. Both outbound paths record a click through GlobalTrackerHelper when tracking
 * params are given.
 */
package com.bradara.ucl.helper

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import com.bradara.android.core.ui.base.BaseActivity
import com.bradara.euro2016.R
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.snackbar.SnackbarData
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.links.LinkNavigationHandler
import com.bradara.feature.core.navigation.links.TrackingParams
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.ucl.applinker.AppLinker
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LinkHelper @Inject constructor(
    private val appLinker: AppLinker,
    private val navigator: Navigator,
    private val remoteSettings: RSRepository,
    @ApplicationContext private val context: Context
) : LinkNavigationHandler {

    /**
     * isInternal is passed as useViewIntent, so true selects the view-intent branch unless the URL
     * is a campaign URL.
     */
    override fun navigateToLink(url: String, params: TrackingParams, isInternal: Boolean) =
        openLink(url, params, isInternal)

    /**
     * A null url does nothing. Campaign matching is exact string equality and runs only when
     * campaign content exists and is enabled. A match wins over useViewIntent and gets CAMPAIGN
     * tracking when none is given.
     */
    fun openLink(url: String?, itemToTrack: TrackingParams?, useViewIntent: Boolean) {
        url?.let {
            val campaignContent = remoteSettings.getContent(CoreContent.Type.CAMPAIGN)
            val campaignUrl = if (campaignContent?.enabled == true)
                campaignContent.campaignUrls.firstOrNull { campaignUrl -> campaignUrl == it } else null
            when {
                campaignUrl != null -> {
                    val tracking = itemToTrack ?: TrackingParams(it, "CAMPAIGN")
                    appLinker.openUrl(context, it, null, null, tracking, false) {
                        showDeeplinkError()
                    }
                }
                useViewIntent -> {
                    openWithViewIntent(it, itemToTrack)
                }
                else -> {
                    appLinker.openUrl(context, it, null, null,
                        itemToTrack, false) {
                        showDeeplinkError()
                    }
                }
            }
        }
    }

    fun openInCustomTab(url: String, itemToTrack: TrackingParams?) {
        try {
            val builder = CustomTabsIntent.Builder()
            val customTabsIntent = builder.build()
            val customTabsIntentIntent = customTabsIntent.intent

            itemToTrack?.apply {
                GlobalTrackerHelper.Click.trackOutboundLink(clickableText, this.url)
            }
            // The browser application id extra is set to Chrome's package. NEW_TASK is needed
            // because the injected context is the application context, not an activity.
            customTabsIntentIntent.putExtra("com.android.browser.application_id", "com.android.chrome")
            customTabsIntentIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            customTabsIntentIntent.data = Uri.parse(url)
            context.startActivity(customTabsIntentIntent, customTabsIntent.startAnimationBundle)
        } catch (e: ActivityNotFoundException) {
            // Walks baseContext through the ContextWrapper chain until a BaseActivity appears. The
            // view-intent fallback runs only when one is found, otherwise the failure is dropped.
            val activity = when {
                context is BaseActivity -> {
                    context
                }
                context is ContextWrapper && context.baseContext is ContextWrapper -> {
                    var baseContext: Context = context
                    while (baseContext is ContextWrapper) {
                        if (baseContext is BaseActivity) {
                            break
                        }
                        baseContext = (baseContext as ContextWrapper).baseContext
                    }
                    if (baseContext is BaseActivity) baseContext else null
                }
                else -> {
                    null
                }
            }
            activity?.let { openWithViewIntent(url, itemToTrack) }
        }
    }

    /**
     * Tracking happens before the intent starts, so a click is recorded even when no activity
     * handles the URL and the exception is swallowed.
     */
    fun openWithViewIntent(url: String, itemToTrack: TrackingParams?) {
        val openUrlIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

        try {
            itemToTrack?.apply {
                GlobalTrackerHelper.Click.trackOutboundLink(clickableText, this.url)
            }
            navigator.startExternalIntent(openUrlIntent)
        } catch (e: ActivityNotFoundException) {
            // no browser application
        }
    }

    /**
     * Passed to AppLinker.openUrl as the failure callback from openLink.
     */
    fun showDeeplinkError() {
        navigator.showSnackbar(
            SnackbarData(ComposeStringBuilder(
                context.getString(R.string.deeplink_not_working_error_message)
            ))
        )
    }
}
