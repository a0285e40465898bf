package com.bradara.ucl.di

import com.bradara.feature.core.navigation.LoginManagerProvider
import com.bradara.feature.playerpages.ui.stats.seasonstats.loginprovider.StatsLoginManagerProvider

/**
 * Adapts the shared LoginManagerProvider to the stats feature's provider interface.
 */
class StatsLoginManagerProviderImpl(private val loginManagerProvider: LoginManagerProvider) : StatsLoginManagerProvider {
}
