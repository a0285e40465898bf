package com.bradara.feature.homefeed.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bradara.feature.common.datamodels.eventcompanion.EventCompanionCity
import com.bradara.android.core.component.ui.compose.eventcompanion.showCitiesCard
import com.bradara.feature.homefeed.ui.models.SpectatorCardUiModel

/**
 * Passes the model's fields and onCardClicked to the event companion cities card unchanged. Any
 * navigation starts from the city that card reports.
 */
@Composable
internal fun RenderSpectatorNotOptedInCard(
    modifier: Modifier,
    model: SpectatorCardUiModel,
    onCardClicked: (EventCompanionCity) -> Unit,
) {
    showCitiesCard(
        modifier = modifier,
        imageRes = model.backgroundResId,
        cities = model.cities.filterIsInstance<EventCompanionCity>(),
        competitionLabel = model.competitionLabelUiModel,
        translations = model.translations,
        secondaryBackgroundColor = model.cityCardBackgroundColor,
        onClick = onCardClicked,
    )
}
