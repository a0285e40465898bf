/*
 * Opens the device's email app for a mailto link or a bare e-mail address found under the "url"
 * key of the link content. canHandle and open apply the same EmailLink check, so open rejects the
 * same inputs canHandle would. open then builds a mailto URI and starts a SENDTO intent, reporting
 * false when no app can take it.
 */
package com.bradara.ucl.applinker.links

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.links.TrackingParams
import com.bradara.ucl.applinker.AppLink
import com.bradara.ucl.helper.SiblingAppHelper

import timber.log.Timber

private const val MailTo = "mailto:"

/**
 * AppLink to support mailto: links.
 * Opens an email client for the address given in the link's url.
 */
class EmailAppLink : AppLink {

    override val order: Int = 99

    override val type: String = "EMAIL"

    override val contentType: CoreContent.Type? = null

    override fun canHandle(siblingAppHelper: SiblingAppHelper, content: Map<String, String>): Boolean {
        return EmailLink.isValidEmail(content["url"])
    }

    override fun open(
        context: Context,
        content: Map<String, String>,
        params: TrackingParams?,
        showFullScreenError: Boolean,
        instantLinkData: String?,
        fromMainDeeplink: String?,
        loginClickAction: () -> Unit,
        navigator: Navigator,
        settingsHelper: SettingsHelperV2,
        siblingAppHelper: SiblingAppHelper,
        onFeatureDisabled: () -> Unit,
    ): Boolean {
        val url = content["url"]
        
        if (url == null || !EmailLink.isValidEmail(url)) {
            return false
        }
        val emailUri = if (url.startsWith(MailTo, true)) {
            Uri.parse(url).normalizeScheme()
        } else {
            Uri.parse("$MailTo$url")
        }
        val intent = Intent(Intent.ACTION_SENDTO, emailUri).apply {
            // Needed because the context may not be an Activity, and starting an activity from a
            // non-Activity context requires a new task.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        
        return try {
            context.startActivity(intent)
            Timber.d("EmailLink: opened email client for $emailUri")
            true
        } catch (e: ActivityNotFoundException) {
            Timber.w(e, "EmailLink: no email client found for $emailUri")
            false
        }
    }
}
