/*
 * Runnable that carries out a campaign-driven action when it runs: kind 0 navigates to the
 * campaign as a link, and any other kind starts sign-up with the campaign attached. Both branches
 * first check that the activity is not finishing, so a run that arrives after the activity closes
 * does nothing.
 */
package com.bradara.ucl.ui

import com.bradara.feature.core.navigation.LoginManagerProvider
import com.bradara.feature.core.navigation.links.LinkNavigationHandler
import com.bradara.calmetra.core.library.CalmeTraAuthManager
import com.bradara.ucl.helper.idp.IdpHelper
import java.util.Collections

class MainActivityDeferredTask(
    private val activity: MainActivity,
    private val campaign: String?,
    private val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                if (!activity.isFinishing) {
                    val linkHandler: LinkNavigationHandler = activity.linkHelper.get()
                    linkHandler.navigateToLink(campaign, null)
                }
            }
            else -> {
                if (!activity.isFinishing) {
                    // A null campaign gives an empty map, so sign-up starts with no extra
                    // parameters; otherwise the campaign goes under the regCampaign key.
                    val registrationExtraParams: Map<String, String> = if (campaign != null) {
                        Collections.singletonMap(
                            "regCampaign",
                            campaign
                        )
                    } else {
                        emptyMap()
                    }
                    // Sign-up is skipped when a user is already logged in.
                    if (!CalmeTraAuthManager.isLoggedIn()) {
                        IdpHelper.startLoginFlow(
                            LoginManagerProvider.LoginPageType.SIGNUP,
                            registrationExtraParams
                        )
                    }
                }
            }
        }
    }
}
