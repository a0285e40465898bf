/*
 * Receives Pushwoosh push messages and works out whether each carries a deep link of type MATCH
 * while tracking is enabled. The deep link is read from the message's custom data, with a second
 * try on the user data extracted from it. The push text then fills the link's title when the link
 * has none.
 */
package com.bradara.ucl.push

import android.text.TextUtils
import com.pushwoosh.notification.NotificationServiceExtension
import com.pushwoosh.notification.PushMessage
import com.bradara.android.core.data.AppPreferences
import com.bradara.android.core.ui.helper.DeepLink
import com.bradara.feature.common.datamodels.general.Validator
import com.bradara.ucl.di.push.NotificationListenerEntryPoint
import com.bradara.ucl.ui.helper.deeplink.DeepLinkResolver
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject

class NotificationListenerServiceRouter : NotificationServiceExtension() {
    @Inject
    lateinit var appPreferences: AppPreferences

    /**
     * appPreferences is injected through the Hilt entry point only when applicationContext is
     * non-null at construction.
     */
    init {
        applicationContext?.let {
            EntryPointAccessors
                .fromApplication(it, NotificationListenerEntryPoint::class.java)
                .inject(this)
        }
    }

    override fun onMessageReceived(message: PushMessage): Boolean {
        val context = applicationContext
        val customData = message.customData
        val title = message.message
        var deepLink = DeepLinkResolver.parseDeepLink(customData)
        if (!Validator.isValid(deepLink)) {
            // Second attempt, used when the link parsed from the raw custom data fails validation.
            deepLink = DeepLinkResolver.parseDeepLink(DeepLinkResolver.extractUserData(customData))
        }
        // The push text becomes the title only when the link has none of its own.
        if (!title.isNullOrEmpty() && deepLink != null && TextUtils.isEmpty(deepLink.title)) {
            deepLink.title = title
        }

        // True only for a MATCH link while tracking is enabled; without a link, appPreferences is
        // never read.
        return deepLink != null && appPreferences.isTrackingEnabled() &&
            DeepLink.Type.MATCH == deepLink.type
    }
}
