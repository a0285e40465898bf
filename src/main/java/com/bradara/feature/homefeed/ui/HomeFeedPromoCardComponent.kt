package com.bradara.feature.homefeed.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bradara.android.core.component.ui.compose.sponsored.promoCard
import com.bradara.feature.homefeed.ui.models.PromoCardUiModel

/**
 * The click reports campaign name, promo name and caption, in that order. This differs from the
 * order in which the card receives them.
 */
@Composable
internal fun PromoCard(
    modifier: Modifier,
    model: PromoCardUiModel,
    onCardClicked: (String, String, String) -> Unit
) {
    promoCard(
        modifier = modifier,
        promoName = model.promoName,
        campaignName = model.campaignName,
        caption = model.caption,
        promoImageOverlayUrl = model.promoImageOverlayUrl,
        competition = model.competition,
        onCardClick = { onCardClicked(model.campaignName, model.promoName, model.caption) }
    )
}
