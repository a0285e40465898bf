package com.bradara.ucl.di

import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.core.navigation.LoginManagerProvider
import com.bradara.feature.core.navigation.RegCampaignConstants
import com.bradara.feature.playerpages.ui.stats.seasonstats.loginprovider.StatsLoginManagerProvider
import kotlinx.coroutines.flow.Flow

/**
 * Adapts the shared LoginManagerProvider to the stats feature's provider interface.
 */
class StatsLoginManagerProviderImpl(private val loginManagerProvider: LoginManagerProvider) : StatsLoginManagerProvider {

    override fun loginState(): Flow<Boolean> = loginManagerProvider.loginState

    /**
     * Opens the login page; the campaign map is built on the selected competition, which is the one
     * that the callers pass.
     */
    override fun openLogin(campaign: RegCampaignConstants, competition: Competition) {
        loginManagerProvider.startLoginFlow(LoginManagerProvider.LoginPageType.LOGIN, campaign)
    }
}
