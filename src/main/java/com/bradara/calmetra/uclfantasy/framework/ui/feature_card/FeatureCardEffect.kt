/*
 * Declares the one-shot effects the feature card screen can emit: either nothing, or navigation to
 * a game carrying the chosen card.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.feature_card

import com.bradara.calmetra.uclfantasy.business.domain.feature_card.FeatureCard
import com.bradara.calmetra.uclfantasy.framework.ui.common.UiEffect

sealed class FeatureCardEffect : UiEffect {
    object None : FeatureCardEffect()
    data class NavigateToGame(val card: FeatureCard) : FeatureCardEffect()
}
