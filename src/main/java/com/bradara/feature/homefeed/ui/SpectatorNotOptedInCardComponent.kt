package com.bradara.feature.homefeed.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bradara.android.core.component.ui.compose.eventcompanion.SpectatorCityCard
import com.bradara.feature.homefeed.ui.models.SpectatorCardUiModel

/**
 * Passes the model's fields and onCardClicked to SpectatorCityCard unchanged. Any navigation
 * starts inside that card.
 */
@Composable
internal fun RenderSpectatorNotOptedInCard(
    modifier: Modifier,
    model: SpectatorCardUiModel,
    onCardClicked: (HomeFeedContract.Directions) -> Unit,
) {
    SpectatorCityCard(
        modifier = modifier,
        backgroundResId = model.backgroundResId,
        cityList = model.cities,
        competitionLabelUiData = model.competitionLabelUiModel,
        translations = model.translations,
        cityCardBackgroundColor = model.cityCardBackgroundColor,
        onCardClicked = onCardClicked,
    )
}
