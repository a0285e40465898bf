/*
 * Serves as a one-argument function whose branch is picked by mode: 0 and any other value test a
 * push notification, while 1 starts a login and returns Unit.
 */
package com.bradara.ucl.applinker.links

import com.bradara.feature.core.navigation.LoginManagerProvider
import com.bradara.ucl.applinker.adapters.PushNotificationLink
import com.bradara.ucl.helper.idp.IdpHelper

class LinkActionHandler2(
    private val link: Any?,
    private val mode: Int,
) : (Any?) -> Any {

    override fun invoke(p1: Any?): Any {
        return if (mode == 0) {
            val notification = p1 as PushNotificationLink?
            "SETTINGS" == notification?.type && notification?.subType == "NOTIFICATIONS"
        } else if (mode == 1) {
            // Mode 1 ignores the argument and reads link as a string map instead.
            val params = link as Map<String, String>
            IdpHelper.login(LoginManagerProvider.LoginPageType.LOGIN, params)
            Unit
        } else {
            val notification = p1 as PushNotificationLink?
            "USER_PROFILE" == notification?.type
        }
    }
}
