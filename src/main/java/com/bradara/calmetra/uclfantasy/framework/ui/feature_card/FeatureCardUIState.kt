/*
 * Holds the feature card screen's state: an optional config, a string-to-string translation map
 * and an optional card.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.feature_card

import com.bradara.calmetra.uclfantasy.business.domain.feature_card.FeatureCard
import com.bradara.calmetra.uclfantasy.business.domain.feature_card.config.FeatureCardConfig
import com.bradara.calmetra.uclfantasy.framework.ui.common.UiState

/**
 * Every field has an empty or null default, so FeatureCardUIState() gives a blank starting state.
 */
data class FeatureCardUIState(
    val cardConfig: FeatureCardConfig? = null,
    val translations: Map<String, String> = mapOf(),
    val featureCard: FeatureCard? = null,
) : UiState
