package com.bradara.feature.hospitality.presentation.screen.home

import androidx.compose.runtime.Composable
import com.bradara.feature.hospitality.compose.home.HospitalityMatchComponent
import com.bradara.feature.hospitality.compose.home.HospitalityMoreOrLessComponent
import com.bradara.feature.hospitality.compose.home.HospitalityPredictorComponent
import com.bradara.feature.hospitality.compose.home.SupportedLanguageComponent
import com.bradara.feature.hospitality.compose.models.HospitalityItem
import com.bradara.feature.hospitality.compose.models.HospitalityMatchItem
import com.bradara.feature.hospitality.compose.models.HospitalityMoreOrLessItem
import com.bradara.feature.hospitality.compose.models.HospitalityPredictorItem
import com.bradara.feature.hospitality.compose.models.HospitalitySupportedLanguageItem

/**
 * One item of the hospitality home list, drawn by its kind: the predictor, the More or Less game
 * card, a match (the only one that reports a tap) or the supported-language note. Other kinds draw
 * nothing.
 */
@Composable
internal fun HospitalityItemContent(
    item: HospitalityItem,
    onClick: (HospitalityMatchItem) -> Unit,
) {
    when (item) {
        is HospitalityPredictorItem -> HospitalityPredictorComponent(item)
        is HospitalityMoreOrLessItem -> HospitalityMoreOrLessComponent(item)
        is HospitalityMatchItem -> HospitalityMatchComponent(item, onClick)
        is HospitalitySupportedLanguageItem -> SupportedLanguageComponent()
        else -> Unit
    }
}
