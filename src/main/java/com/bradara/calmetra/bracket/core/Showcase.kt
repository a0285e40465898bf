/*
 * Emits the messaging-card, promo-card and card showcases one after another, with no layout of its
 * own wrapping them, and passes each the same theme config.
 */
package com.bradara.calmetra.bracket.core

import android.os.Bundle
import androidx.compose.runtime.Composable
import com.bradara.calmetra.bracket.core.showcase.CardShowcase
import com.bradara.calmetra.bracket.core.showcase.MessagingCardShowcase
import com.bradara.calmetra.bracket.core.showcase.PromoCardShowcase
import com.bradara.calmetra.ui.shared.theme.core.ThemeConfig

@Composable
fun Showcase(
    config: ThemeConfig,
    bundle: Bundle? = null
) {
    MessagingCardShowcase(config)
    PromoCardShowcase(config)
    CardShowcase(config)
}
