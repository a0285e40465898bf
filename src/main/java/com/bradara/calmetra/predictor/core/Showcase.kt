/*
 * Renders four showcase composables one after another, and each one receives the same theme config
 * and optional bundle.
 */
package com.bradara.calmetra.predictor.core

import android.os.Bundle
import androidx.compose.runtime.Composable
import com.bradara.calmetra.predictor.core.showcase.CardNotificationsShowcase
import com.bradara.calmetra.predictor.core.showcase.CardShowcase
import com.bradara.calmetra.predictor.core.showcase.GameCardShowcase
import com.bradara.calmetra.predictor.core.showcase.MessagingCardShowcase
import com.bradara.calmetra.ui.shared.theme.core.ThemeConfig

@Composable
fun Showcase(
    config: ThemeConfig,
    args: Bundle? = null
) {
    // The call order here is the order in which their content is emitted.
    MessagingCardShowcase(config, args)
    CardNotificationsShowcase(config, args)
    CardShowcase(config, args)
    GameCardShowcase(config, args)
}
