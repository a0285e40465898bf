package com.bradara.calmetra.uclfantasy.framework.ui.feature_card

import com.bradara.calmetra.uclfantasy.business.domain.feature_card.config.FeatureCardConfig
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Holds the feature card config that the card repository fetched last, for the endpoint managers
 * and tracking. It is null until the first fetch, and a fetch without data clears it.
 */
@Singleton
class FCStore @Inject constructor() {
    var config: FeatureCardConfig? = null
        private set

    @JvmName("currentConfig")
    fun getConfig(): FeatureCardConfig? = config

    @JvmName("updateConfig")
    fun setConfig(config: FeatureCardConfig?) {
        this.config = config
    }
}
