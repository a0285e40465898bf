package com.bradara.feature.playerpages.ui.stats.seasonstats.loginprovider

import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.core.navigation.RegCampaignConstants
import kotlinx.coroutines.flow.Flow

/**
 * The season stats tab's view of the login: whether the user is logged in (its locked videos play
 * once this turns true) and opening the login for a campaign.
 */
public interface StatsLoginManagerProvider {
    fun loginState(): Flow<Boolean>

    fun openLogin(campaign: RegCampaignConstants, competition: Competition)
}
