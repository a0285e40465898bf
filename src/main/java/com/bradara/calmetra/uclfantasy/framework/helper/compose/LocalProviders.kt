package com.bradara.calmetra.uclfantasy.framework.helper.compose

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import com.bradara.calmetra.uclfantasy.business.domain.feature_card.config.FeatureCardConfig

/**
 * The feature card's config (brand, winner team and the rest), as the game card's [LocalProviders]
 * hands it down; null outside it and until the config has loaded.
 */
val LocalCardConfig = staticCompositionLocalOf<FeatureCardConfig?> { null }

/**
 * Hands the game card's config and translations down to the feature card composables. The card's
 * [bundle] (list, index, screen params) is read by the card itself; the composables below read only
 * the config and the translations.
 */
@Composable
fun LocalProviders(
    bundle: Bundle?,
    cardConfig: FeatureCardConfig?,
    translations: Map<String, String>,
    content: @Composable () -> Unit
) {
    CompositionLocalProvider(
        LocalCardConfig provides cardConfig,
        LocalTranslations provides translations
    ) {
        content()
    }
}
