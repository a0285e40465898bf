/*
 * Declares the inputs the feature card screen can receive: an initial load, a detail fetch with a
 * force flag, and a tap on a card.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.feature_card

import com.bradara.calmetra.uclfantasy.business.domain.feature_card.FeatureCard
import com.bradara.calmetra.uclfantasy.framework.ui.common.UiEvent

sealed class FeatureCardEvent : UiEvent {
    object InitFeatureCard : FeatureCardEvent()
    data class FetchCardDetail(val forceFetch: Boolean) : FeatureCardEvent()
    data class CardClick(val featureCard: FeatureCard) : FeatureCardEvent()
}
