package com.bradara.feature.homefeed.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bradara.android.core.component.ui.compose.sponsored.promoCard
import com.bradara.feature.homefeed.ui.models.PromoCardUiModel

/**
 * The click reports the card's title, its sponsor name and its promo link, as the promo click
 * handler takes them (title, entity, link).
 */
@Composable
internal fun PromoCard(
    modifier: Modifier,
    model: PromoCardUiModel,
    onCardClicked: (String, String?, String?) -> Unit
) {
    promoCard(
        modifier = modifier,
        title = model.title,
        imageUrl = model.backgroundImageUrl,
        sponsorLogoUrl = model.sponsorLogoUrl,
        sponsorName = model.sponsorName,
        model = model.competitionLabelUiModel,
        onCardClicked = { onCardClicked(model.title, model.sponsorName, model.promoLink) }
    )
}
