/*
 * A function object that, when invoked, starts the view model's login flow on the login page,
 * tagged with the highlights registration campaign.
 */
package com.bradara.feature.eventcompanion.settings

import com.bradara.feature.core.navigation.LoginManagerProvider
import com.bradara.feature.core.navigation.RegCampaignConstants

class EcSettingsLoginAction(private val viewModel: EventCompanionSettingsViewModel) :
    () -> Unit {
    override fun invoke() {
        viewModel.loginManagerProvider.startLoginFlow(
            loginPageType = LoginManagerProvider.LoginPageType.LOGIN,
            regCampaignConstants = RegCampaignConstants.HIGHLIGHTS
        )
    }
}
