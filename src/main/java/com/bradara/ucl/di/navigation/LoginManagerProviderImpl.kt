/*
 * Adapts the static IdpHelper to the injected LoginManagerProvider. Login state is read straight
 * from IdpHelper's StateFlow, and both login entry points pass a campaign map built from the given
 * constants and the currently selected competition, with no activity.
 */
package com.bradara.ucl.di.navigation

import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.navigation.LoginManagerProvider
import com.bradara.feature.core.navigation.RegCampaignConstants
import com.bradara.ucl.helper.calmetra.CalmeTraHelper
import com.bradara.ucl.helper.idp.IdpHelper
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.StateFlow

@Singleton
class LoginManagerProviderImpl @Inject constructor(
    private val competitionSwitcher: CompetitionSwitcher
) : LoginManagerProvider {

    override val loginState: StateFlow<Boolean>
        get() = IdpHelper.loginState

    override fun isLoggedIn(): Boolean {
        return IdpHelper.loginState.value
    }

    override fun getFanPhotoUrl(): String {
        // A missing photo URL is returned as an empty string.
        return IdpHelper.getFanPhotoUrl() ?: ""
    }

    override fun startLoginFlow(
        loginPageType: LoginManagerProvider.LoginPageType,
        languageCode: String,
        regCampaignConstants: RegCampaignConstants
    ) {
        IdpHelper.startLoginFlow(
            loginPageType,
            CalmeTraHelper.buildRegCampaignMap(regCampaignConstants, competitionSwitcher.getSelectedCompetition()),
            languageCode,
            activity = null
        )
    }


    override fun startLoginFlow(
        loginPageType: LoginManagerProvider.LoginPageType,
        regCampaignConstants: RegCampaignConstants
    ) {
        // Same as the overload above, except that no language code is passed to IdpHelper.
        IdpHelper.startLoginFlow(
            loginPageType,
            CalmeTraHelper.buildRegCampaignMap(regCampaignConstants, competitionSwitcher.getSelectedCompetition()),
            activity = null
        )
    }
}
